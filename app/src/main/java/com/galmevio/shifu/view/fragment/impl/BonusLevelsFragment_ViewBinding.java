/*
 * Binds a BonusLevelsFragment to its layout. The RecyclerView with id recycler_view goes into
 * itemsContainer, and a debounced click on the back view calls onBtnBack. unbind clears the field
 * and the listener and throws if called twice.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class BonusLevelsFragment_ViewBinding implements Unbinder {
  private BonusLevelsFragment target;

  private View btnBackView;

  @UiThread
  public BonusLevelsFragment_ViewBinding(final BonusLevelsFragment target, View source) {
    this.target = target;

    View view;
    target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'itemsContainer'", RecyclerView.class);
    // The back view has no field in the fragment, so this is its only reference, used to remove
    // the listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    BonusLevelsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsContainer = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
