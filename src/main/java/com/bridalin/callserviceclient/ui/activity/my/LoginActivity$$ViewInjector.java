/*
 * Binds LoginActivity's views and click handlers. Each findRequiredView looks up a view in source
 * by id and fails with the quoted field or method description if it is absent, and castView turns
 * it into the field's type. The SMS, commit and back views get DebouncingOnClickListener instances
 * that forward to the activity's methods. reset clears only the three view fields and leaves the
 * listeners attached.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridalin.callserviceclient.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The SMS view is stored in btnSms and also given a click handler, so one lookup serves
        // both the field and the method.
        view = finder.findRequiredView(source, R.id.login_get_sms, "field 'btnSms' and method 'getSms'");
        target.btnSms = (TextView) finder.castView(view, R.id.login_get_sms, "field 'btnSms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.getSms();
            }
        });
        view = finder.findRequiredView(source, R.id.login_code, "field 'mCode'");
        target.mCode = (EditText) finder.castView(view, R.id.login_code, "field 'mCode'");
        view = finder.findRequiredView(source, R.id.login_account, "field 'mPhone'");
        target.mPhone = (EditText) finder.castView(view, R.id.login_account, "field 'mPhone'");
        // The commit and back views are looked up only to attach listeners and are not stored on
        // the target.
        view = finder.findRequiredView(source, R.id.login_commit, "method 'commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.commit();
            }
        });
        view = finder.findRequiredView(source, R.id.login_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    public void reset(T target) {
        target.btnSms = null;
        target.mCode = null;
        target.mPhone = null;
    }
}
