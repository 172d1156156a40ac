/*
 * Binds the views of a ListActivity layout to its fields and connects four of its click targets to
 * its methods. inject looks up each required view by id in the source, casts it to the target
 * field's type and stores it, then attaches click listeners that call massage, back, intell and
 * choose on the target. reset only nulls the ten view fields. The listeners stay on the views and
 * keep a reference to the target.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridalin.callserviceclient.R;

public class ListActivity$$ViewInjector<T extends ListActivity> implements ButterKnife.Injector<T>{

  /**
   * findRequiredView fails if the id is not present in the source, and castView fails if the view
   * is not of the field's type. The quoted text names the field or method in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_id, "field 'zLv'");
    target.zLv = finder.castView(view, R.id.list_id, "field 'zLv'");
    view = finder.findRequiredView(source, R.id.list_search, "field 'mSerach'");
    target.mSerach = finder.castView(view, R.id.list_search, "field 'mSerach'");
    view = finder.findRequiredView(source, R.id.shop, "field 'shop'");
    target.shop = finder.castView(view, R.id.shop, "field 'shop'");
    view = finder.findRequiredView(source, R.id.top_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.top_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.services, "field 'services'");
    target.services = finder.castView(view, R.id.services, "field 'services'");
    view = finder.findRequiredView(source, R.id.ls_paixu, "field 'mPaixu'");
    target.mPaixu = finder.castView(view, R.id.ls_paixu, "field 'mPaixu'");
    view = finder.findRequiredView(source, R.id.technician, "field 'technician'");
    target.technician = finder.castView(view, R.id.technician, "field 'technician'");
    view = finder.findRequiredView(source, R.id.ls_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.ls_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.ls_kind, "field 'mKind'");
    target.mKind = finder.castView(view, R.id.ls_kind, "field 'mKind'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = finder.castView(view, R.id.title_text, "field 'title'");
    view = finder.findRequiredView(source, R.id.lin_massage, "method 'massage'");
    // DebouncingOnClickListener ignores clicks that arrive too quickly after one it has just
    // accepted. It then forwards the accepted click to doClick, so a double tap opens a popup
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.massage();
        }
      });
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.lin_intelligence, "method 'intell'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.intell();
        }
      });
    view = finder.findRequiredView(source, R.id.lin_near, "method 'choose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.choose();
        }
      });
  }

  /**
   * Only the field bindings are undone; after this call the click listeners set in inject can
   * still invoke methods on the target.
   */
  @Override public void reset(T target) {
    target.zLv = null;
    target.mSerach = null;
    target.shop = null;
    target.mRadioGroup = null;
    target.services = null;
    target.mPaixu = null;
    target.technician = null;
    target.mName = null;
    target.mKind = null;
    target.title = null;
  }
}
