/*
 * Wires an AccountActivity to its layout. inject finds each required view in source by resource
 * id, casts it and stores it in the matching field of target, then attaches click listeners that
 * call the target's handlers. Four ids (account_lin_code, lin_account_nick, lin_account_sign,
 * title_back) all go to click(View) with the tapped view, so the activity tells them apart by id,
 * while the other four rows each call their own no-argument method. reset nulls the eight view
 * fields. AccountActivity.onCreate reaches inject through ButterKnife.inject right after
 * setContentView, so every field is set before setUser reads it.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridalin.callserviceclient.R;

public class AccountActivity$$ViewInjector<T extends com.bridalin.callserviceclient.ui.activity.my.AccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the description string when the id is absent
    // from the inflated layout, so a layout without any of these ids breaks onCreate instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.account_sign, "field 'mSign'");
    // castView reports the same description if the found view is not of the declared type, for
    // example if account_sign became an ImageView.
    target.mSign = (TextView) finder.castView(view, R.id.account_sign, "field 'mSign'");
    view = finder.findRequiredView(source, R.id.account_nick, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.account_nick, "field 'mName'");
    view = finder.findRequiredView(source, R.id.account_icon, "field 'mIcon'");
    target.mIcon = (ImageView) finder.castView(view, R.id.account_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.account_xingqu, "field 'mXingqu'");
    target.mXingqu = (TextView) finder.castView(view, R.id.account_xingqu, "field 'mXingqu'");
    view = finder.findRequiredView(source, R.id.account_birthday, "field 'mBirthday'");
    target.mBirthday = (TextView) finder.castView(view, R.id.account_birthday, "field 'mBirthday'");
    view = finder.findRequiredView(source, R.id.account_sex, "field 'mSex'");
    target.mSex = (TextView) finder.castView(view, R.id.account_sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title_text, "field 'title'");
    view = finder.findRequiredView(source, R.id.account_mobile, "field 'mPhone'");
    target.mPhone = (TextView) finder.castView(view, R.id.account_mobile, "field 'mPhone'");
    // The clickable rows are separate views from the text fields they update: lin_account_sex
    // opens the sex chooser, while account_sex only shows the result.
    view = finder.findRequiredView(source, R.id.lin_account_sex, "method 'getSex'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not open two dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getSex();
        }
      });
    view = finder.findRequiredView(source, R.id.lin_account_birthday, "method 'getBirthday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getBirthday();
        }
      });
    view = finder.findRequiredView(source, R.id.lin_account_interest, "method 'chooseXinqu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseXinqu();
        }
      });
    view = finder.findRequiredView(source, R.id.account_lin_icon, "method 'getIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getIcon();
        }
      });
    view = finder.findRequiredView(source, R.id.account_lin_code, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view, and click(View) switches on its id, so this same forwarding
          // body serves all four ids that use it.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_account_nick, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_account_sign, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the eight field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mSign = null;
    target.mName = null;
    target.mIcon = null;
    target.mXingqu = null;
    target.mBirthday = null;
    target.mSex = null;
    target.title = null;
    target.mPhone = null;
  }
}
