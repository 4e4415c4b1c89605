/*
 * Binds an AdditionalSalesFragment to its layout. The grid of additional products goes into
 * mGridView, and a debounced click on the close view calls the fragment's handler without passing
 * the view. unbind clears both and throws if it is called twice.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class AdditionalSalesFragment_ViewBinding implements Unbinder {
  private AdditionalSalesFragment target;

  private View closeAdditionalSalesView;

  @UiThread
  public AdditionalSalesFragment_ViewBinding(final AdditionalSalesFragment target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.additionalProducts, "field 'mGridView'", GridView.class);
    // Only a click handler is bound for this view, so the fragment has no field for it. The
    // reference here exists only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.closeAdditionalSales, "method 'onClick$space_sushi_1_0_eappRelease'");
    closeAdditionalSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$space_sushi_1_0_eappRelease();
      }
    });
  }

  @Override
  public void unbind() {
    AdditionalSalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;

    closeAdditionalSalesView.setOnClickListener(null);
    closeAdditionalSalesView = null;
  }
}
