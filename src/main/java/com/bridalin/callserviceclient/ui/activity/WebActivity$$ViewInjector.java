/*
 * Binds WebActivity's title text and WebView fields from its layout and makes the title bar's back
 * view call its back handler through a debounced click listener. reset clears both field
 * references, while the click listener stays on its view.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridalin.callserviceclient.R;

public class WebActivity$$ViewInjector<T extends com.bridalin.callserviceclient.ui.activity.WebActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title_text, "field 'title'");
        view = finder.findRequiredView(source, R.id.web, "field 'mWebview'");
        target.mWebview = (WebView) finder.castView(view, R.id.web, "field 'mWebview'");
        // The lookup fails at inject time if the layout has no title_back view.
        view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.title = null;
        target.mWebview = null;
    }

}
