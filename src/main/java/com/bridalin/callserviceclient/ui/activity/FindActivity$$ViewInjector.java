/*
 * Binds FindActivity's views and click handlers through ButterKnife's Injector interface, matching
 * the @InjectView and @OnClick annotations on that class. inject looks up each id in source
 * through the Finder, requiring every view to exist. It stores the search EditText and the header
 * LinearLayout in the target's package-private fields and puts a DebouncingOnClickListener on six
 * views. Of these, good, service and stor call startResult, first_pic and second_pic call xianshi,
 * and find_search calls startrusult. reset clears only the two stored fields.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridalin.callserviceclient.R;

public class FindActivity$$ViewInjector<T extends FindActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the bound field or method so the Finder can report which
    // binding is missing its view.
    view = (View) finder.findRequiredView(source, R.id.find_edit_text, "field 'edit'");
    // castView converts the found view to the field's type, using the same id and description for
    // its error.
    target.edit = (EditText) finder.castView(view, R.id.find_edit_text, "field 'edit'");
    view = (View) finder.findRequiredView(source, R.id.find_lin, "field 'mLin'");
    target.mLin = (LinearLayout) finder.castView(view, R.id.find_lin, "field 'mLin'");
    // One startResult method serves three ids; it tells them apart by the View passed in.
    view = (View) finder.findRequiredView(source, R.id.good, "method 'startResult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startResult(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.service, "method 'startResult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startResult(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.stor, "method 'startResult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startResult(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.first_pic, "method 'xianshi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.xianshi(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.second_pic, "method 'xianshi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.xianshi(p0);
        }
      });
    // startrusult takes no parameter, so the clicked view p0 is not passed on.
    view = (View) finder.findRequiredView(source, R.id.find_search, "method 'startrusult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startrusult();
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.edit = null;
    target.mLin = null;
  }
}
