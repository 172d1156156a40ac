/*
 * Binds MyActivity's signature, avatar and nickname views to its fields and attaches
 * DebouncingOnClickListener instances to eleven views. Nine of them forward to onClick with the
 * clicked view, so onClick must tell them apart by id. The other two call MyDianping and MyFujuan
 * directly. Each findRequiredView fails with the quoted description if its id is missing from
 * source, and castView fails on a wrong view type. reset nulls the three fields and leaves the
 * listeners attached.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridalin.callserviceclient.R;

public class MyActivity$$ViewInjector<T extends MyActivity> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The signature view is stored but gets no click handler.
        view = finder.findRequiredView(source, R.id.my_personalized_signature, "field 'signText'");
        target.signText = (TextView) finder.castView(view, R.id.my_personalized_signature, "field 'signText'");
        // The avatar and nickname views are both stored and clickable, and they share onClick with
        // the list entries.
        view = finder.findRequiredView(source, R.id.my_head_portrait, "field 'headImgView' and method 'onClick'");
        target.headImgView = (ImageView) finder.castView(view, R.id.my_head_portrait, "field 'headImgView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Passes the clicked view p0 on, so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_nick_name, "field 'mName' and method 'onClick'");
        target.mName = (TextView) finder.castView(view, R.id.my_nick_name, "field 'mName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This entry calls MyDianping directly instead of going through onClick.
        view = finder.findRequiredView(source, R.id.lin_my_dianping, "method 'MyDianping'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.MyDianping();
            }
        });
        // From here on, views are looked up only to attach listeners and are not kept on the
        // target.
        view = finder.findRequiredView(source, R.id.my_exit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_my_scan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_my_person, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_my_purse_wallect, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_my_shop_tech, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_my_collection, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This entry calls MyFujuan rather than onClick.
        view = finder.findRequiredView(source, R.id.lin_my_service_quan, "method 'MyFujuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.MyFujuan();
            }
        });
    }

    public void reset(T target) {
        target.signText = null;
        target.headImgView = null;
        target.mName = null;
    }
}
