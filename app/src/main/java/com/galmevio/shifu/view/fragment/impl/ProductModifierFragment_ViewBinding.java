/*
 * Binds a ProductModifierFragment to its layout. The constructor looks up the name, the variant
 * radio group, two modifier containers, the buy button, the sum text and the toolbar, stores each
 * in the fragment, and reads the currency string from resources. No click listeners are attached,
 * so the binding keeps no views of its own. unbind, which may run only once, only nulls the
 * fragment's view fields.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BuyButtonView;

public final class ProductModifierFragment_ViewBinding implements Unbinder {
  private ProductModifierFragment target;

  /**
   * target need not be final here because no anonymous listener captures it; any missing id or
   * mismatched view class makes the lookup throw.
   */
  @UiThread
  public ProductModifierFragment_ViewBinding(ProductModifierFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.mRgProductVariants = Utils.findRequiredViewAsType(source, R.id.rg_product_variants, "field 'mRgProductVariants'", RadioGroup.class);
    target.mLvGroupModifiersContainer = Utils.findRequiredViewAsType(source, R.id.lv_group_modifiers_container, "field 'mLvGroupModifiersContainer'", ViewGroup.class);
    target.mLvModifiersContainer = Utils.findRequiredViewAsType(source, R.id.lv_modifiers_container, "field 'mLvModifiersContainer'", ViewGroup.class);
    target.mBuyButton = Utils.findRequiredViewAsType(source, R.id.btn_add_to_basket, "field 'mBuyButton'", BuyButtonView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The currency string comes from the source view's context, so it reflects that context's
    // configuration at bind time, and unbind does not clear it.
    target.mCurrency = res.getString(R.string.currency);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws.
    ProductModifierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mRgProductVariants = null;
    target.mLvGroupModifiersContainer = null;
    target.mLvModifiersContainer = null;
    target.mBuyButton = null;
    target.mTvSum = null;
    target.mToolbar = null;
  }
}
