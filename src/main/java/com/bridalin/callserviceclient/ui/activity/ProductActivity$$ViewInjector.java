/*
 * Binds ProductActivity's click handlers with ButterKnife: inject finds five required views in the
 * source. The two picture views go to xianshi and the three work-show views to startResult, each
 * through a DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridalin.callserviceclient.R;

public class ProductActivity$$ViewInjector<T extends com.bridalin.callserviceclient.ui.activity.ProductActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target method and appears in the error ButterKnife raises
    // if this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.first_pic, "method 'xianshi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.xianshi(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.second_pic, "method 'xianshi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.xianshi(p0);
        }
      });
    // All three ids share startResult, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.work_show_most_beuty, "method 'startResult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startResult(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.work_show_make_up, "method 'startResult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startResult(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.work_show_star, "method 'startResult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startResult(p0);
        }
      });
  }

  /**
   * Nothing is released here because only listeners, not fields, were bound.
   */
  @Override public void reset(T target) {
  }
}
