/*
 * Replacement for the zrc.widget pull-to-refresh list (not served by any registry here): a ListView
 * whose refresh() runs the refresh listener, and whose load-more, once started, runs its listener
 * when the last row scrolls into view. The success and fail calls end the running state.
 */
package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

public class ZrcListView extends ListView {
    private OnStartListener refreshListener;
    private OnStartListener loadMoreListener;
    private boolean refreshing;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private boolean lastRowVisible;

    public interface OnStartListener {
        void onStart();
    }

    public interface OnItemClickListener {
        void onItemClick(ZrcListView parent, View view, int position, long id);
    }

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row in view of a scrolled list; a list whose rows all fit never loads more.
                boolean visible = firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
                // Only a last row that comes into view starts loading, not one that was already shown.
                if (visible && !lastRowVisible && loadMoreEnabled && !loadingMore && !refreshing
                        && loadMoreListener != null) {
                    loadingMore = true;
                    loadMoreListener.onStart();
                }
                lastRowVisible = visible;
            }
        });
    }

    /**
     * Header, footer and row animations are ignored, so nothing is drawn while refreshing or
     * loading; the real list draws them.
     */
    public void setHeadable(SimpleHeader header) {
    }

    public void setFootable(SimpleFooter footer) {
    }

    public void setItemAnimForTopIn(int anim) {
    }

    public void setItemAnimForBottomIn(int anim) {
    }

    public void setOnRefreshStartListener(OnStartListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreStartListener(OnStartListener listener) {
        loadMoreListener = listener;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(ZrcListView.this, view, position, id);
            }
        });
    }

    public void refresh() {
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onStart();
        }
    }

    public void setRefreshSuccess(String message) {
        refreshing = false;
    }

    public void setRefreshSuccess() {
        refreshing = false;
    }

    public void setRefreshFail() {
        refreshing = false;
    }

    public void startLoadMore() {
        loadMoreEnabled = true;
    }

    public void setLoadMoreSuccess() {
        loadingMore = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }
}
