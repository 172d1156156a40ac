/*
 * Binds the views of ProductListActivity's layout into its fields and wires four clickable views
 * to its handler methods; inject runs once the layout is set, and reset clears the field
 * references again. Each lookup goes through the Finder, which resolves the id against the source
 * and casts to the field's type, so a missing id or a view of the wrong type fails at inject time
 * rather than on first use.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridalin.callserviceclient.R;

import zrc.widget.ZrcListView;

public class ProductListActivity$$ViewInjector<T extends com.bridalin.callserviceclient.ui.activity.ProductListActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only labels the failure message with the field or method that could not
        // be bound.
        view = finder.findRequiredView(source, R.id.shop, "field 'shop'");
        target.shop = (RadioButton) finder.castView(view, R.id.shop, "field 'shop'");
        view = finder.findRequiredView(source, R.id.top_group, "field 'mRadioGroup'");
        target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.top_group, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.list_id, "field 'zLv'");
        target.zLv = (ZrcListView) finder.castView(view, R.id.list_id, "field 'zLv'");
        view = finder.findRequiredView(source, R.id.services, "field 'services'");
        target.services = (RadioButton) finder.castView(view, R.id.services, "field 'services'");
        view = finder.findRequiredView(source, R.id.list_search, "field 'mSerach'");
        target.mSerach = (TextView) finder.castView(view, R.id.list_search, "field 'mSerach'");
        view = finder.findRequiredView(source, R.id.ls_paixu, "field 'mPaixu'");
        target.mPaixu = (TextView) finder.castView(view, R.id.ls_paixu, "field 'mPaixu'");
        view = finder.findRequiredView(source, R.id.ls_name, "field 'mName'");
        target.mName = (TextView) finder.castView(view, R.id.ls_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title_text, "field 'title'");
        view = finder.findRequiredView(source, R.id.ls_kind, "field 'mKind'");
        target.mKind = (TextView) finder.castView(view, R.id.ls_kind, "field 'mKind'");
        view = finder.findRequiredView(source, R.id.technician, "field 'technician'");
        target.technician = (RadioButton) finder.castView(view, R.id.technician, "field 'technician'");
        // Clicks go through DebouncingOnClickListener, so a rapid second tap is dropped before it
        // reaches the activity's popup or back handlers.
        view = finder.findRequiredView(source, R.id.lin_near, "method 'choose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can call back into the same activity
                // instance when the view is clicked later.
                target.choose();
            }
        });
        view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.lin_massage, "method 'massage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.massage();
            }
        });
        view = finder.findRequiredView(source, R.id.lin_intelligence, "method 'intell'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intell();
            }
        });
    }

    /**
     * Only the ten view fields are cleared; the four click listeners stay attached to their views
     * and still reference the captured target.
     */
    @Override
    public void reset(T target) {
        target.shop = null;
        target.mRadioGroup = null;
        target.zLv = null;
        target.services = null;
        target.mSerach = null;
        target.mPaixu = null;
        target.mName = null;
        target.title = null;
        target.mKind = null;
        target.technician = null;
    }

}
