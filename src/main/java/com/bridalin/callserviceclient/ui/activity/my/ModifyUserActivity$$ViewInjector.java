/*
 * Binds ModifyUserActivity's title and text-entry views to its fields. It also attaches debounced
 * click listeners that forward the back and commit views to the activity's back and commit
 * methods. A missing view, or a view of the wrong type, makes the lookup fail with the quoted
 * description. reset clears the two fields but leaves the listeners in place.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridalin.callserviceclient.R;

public class ModifyUserActivity$$ViewInjector<T extends ModifyUserActivity> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title_text, "field 'title'");
        view = finder.findRequiredView(source, R.id.modify_user_info, "field 'mText'");
        target.mText = (EditText) finder.castView(view, R.id.modify_user_info, "field 'mText'");
        // The back and commit views are not kept as fields; they only get listeners.
        view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.modify_user_commit, "method 'commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    public void reset(T target) {
        target.title = null;
        target.mText = null;
    }
}
