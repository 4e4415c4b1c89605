/*
 * Binds RegistrationFragment's fields to the views of a layout and routes three of those views'
 * clicks to fragment methods. The constructor looks up each id in source, checks its type and
 * assigns it. It also attaches click listeners that call clickEventObserver, onClickData and
 * clickOfferAgreementLink. unbind clears the fields and those listeners. After that the instance
 * can't be used again.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.RoundedCornersButton;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  /**
   * view7f0800b8 keeps the save button so unbind can detach its listener; view7f08015b and
   * view7f0802d6 do the same for the date field and the agreement link.
   */
  private View view7f0800b8;

  private View view7f08015b;

  private View view7f0802d6;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing; castView then
    // checks that the view is the expected type.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mSaveBtn' and method 'clickEventObserver'");
    target.mSaveBtn = Utils.castView(view, R.id.btn, "field 'mSaveBtn'", RoundedCornersButton.class);
    view7f0800b8 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before forwarding the tap to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'mFirstName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dbo, "field 'mDbo' and method 'onClickData'");
    target.mDbo = Utils.castView(view, R.id.dbo, "field 'mDbo'", TextView.class);
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickData();
      }
    });
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    target.mLineCity = Utils.findRequiredViewAsType(source, R.id.lineCity, "field 'mLineCity'", LinearLayout.class);
    target.offerAgreement = Utils.findRequiredViewAsType(source, R.id.offerAgreement, "field 'offerAgreement'", LinearLayout.class);
    target.mLineLevel = Utils.findRequiredViewAsType(source, R.id.lineLevel, "field 'mLineLevel'", LinearLayout.class);
    target.mLinePhone = Utils.findRequiredViewAsType(source, R.id.linePhone, "field 'mLinePhone'", LinearLayout.class);
    target.mSpinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'mSpinnerCity'", Spinner.class);
    target.mLinearDate = Utils.findRequiredViewAsType(source, R.id.linearDate, "field 'mLinearDate'", LinearLayout.class);
    target.offerAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.offerAgreementCheckBox, "field 'offerAgreementCheckBox'", CheckBox.class);
    // The link view is wired only for clicks and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.offerAgreementLink, "method 'clickOfferAgreementLink'");
    view7f0802d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOfferAgreementLink(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveBtn = null;
    target.mFirstName = null;
    target.mEmail = null;
    target.mDbo = null;
    target.llEmail = null;
    target.mLineCity = null;
    target.offerAgreement = null;
    target.mLineLevel = null;
    target.mLinePhone = null;
    target.mSpinnerCity = null;
    target.mLinearDate = null;
    target.offerAgreementCheckBox = null;

    // Removing the listeners stops these views from keeping the fragment reachable.
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
    view7f0802d6.setOnClickListener(null);
    view7f0802d6 = null;
  }
}
