/*
 * Binds ReservationTableFragment's toolbar, inputs and background view, and routes user actions to
 * the fragment. Edits to the person count call onPersonCountChanged. Taps on the date, duration
 * and reservation views call their handlers. The constructor keeps each wired view, plus the text
 * watcher, so unbind can remove exactly those listeners. unbind also nulls the fragment's fields,
 * and a second call throws.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ReservationTableFragment_ViewBinding implements Unbinder {
  private ReservationTableFragment target;

  private View view7f0802c7;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f0802c7TextWatcher;

  private View view7f0802aa;

  private View view7f0802ab;

  private View view7f0800ce;

  @UiThread
  public ReservationTableFragment_ViewBinding(final ReservationTableFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.et_person_count, "field 'etPersonCount' and method 'onPersonCountChanged'");
    target.etPersonCount = Utils.castView(view, R.id.et_person_count, "field 'etPersonCount'", EditText.class);
    view7f0802c7 = view;
    // Only onTextChanged reacts, calling onPersonCountChanged on every change including
    // programmatic ones; the other two callbacks are empty.
    view7f0802c7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPersonCountChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0802c7TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onBtnDateClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f0802aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duration, "field 'tvDuration' and method 'onBtnDurationClick'");
    target.tvDuration = Utils.castView(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDurationClick();
      }
    });
    target.msPoint = Utils.findRequiredViewAsType(source, R.id.ms_point, "field 'msPoint'", MaterialSpinner.class);
    // Bound as a plain View with no type check.
    target.bgReservation = Utils.findRequiredView(source, R.id.btn_reservation_bg, "field 'bgReservation'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // The reservation button is only wired for clicks and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_reservation, "method 'onBtnReservationClick'");
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReservationClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPersonCount = null;
    target.tvDate = null;
    target.tvDuration = null;
    target.msPoint = null;
    target.bgReservation = null;
    target.etComment = null;

    ((TextView) view7f0802c7).removeTextChangedListener(view7f0802c7TextWatcher);
    view7f0802c7TextWatcher = null;
    view7f0802c7 = null;
    view7f0802aa.setOnClickListener(null);
    view7f0802aa = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
  }
}
