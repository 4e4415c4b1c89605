/*
 * Binds an OrdersBasketFragment to its layout. The constructor looks up the total, bonuses,
 * empty-basket image, promo-code and gift containers, the promo input and the progress view, and
 * stores each in a fragment field. It attaches debounced listeners to the delete-promo-gift,
 * apply-promo and checkout buttons, and reads the authorization dialog title from resources.
 * unbind, which may run only once, nulls the view fields and detaches the three listeners.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BonusesViewBonus;

public final class OrdersBasketFragment_ViewBinding implements Unbinder {
  private OrdersBasketFragment target;

  private View view7f0900b0;

  private View view7f0900a4;

  private View view7f09010a;

  @UiThread
  public OrdersBasketFragment_ViewBinding(final OrdersBasketFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the id is absent from source or the
    // view has another class, so the layout must contain every one of these ids.
    target.mAdditionalPlace = Utils.findRequiredViewAsType(source, R.id.additionalProductsPlace, "field 'mAdditionalPlace'", FrameLayout.class);
    target.mTotalSum = Utils.findRequiredViewAsType(source, R.id.totalSum, "field 'mTotalSum'", TextView.class);
    target.mBonusesViewBonus = Utils.findRequiredViewAsType(source, R.id.bonusesViewBonus, "field 'mBonusesViewBonus'", BonusesViewBonus.class);
    target.mEmptyBasket = Utils.findRequiredViewAsType(source, R.id.emptyBasket, "field 'mEmptyBasket'", AppCompatImageView.class);
    target.promoCodeContainer = Utils.findRequiredViewAsType(source, R.id.promo_code_container, "field 'promoCodeContainer'", ViewGroup.class);
    target.currentGiftContainer = Utils.findRequiredViewAsType(source, R.id.current_gift_container, "field 'currentGiftContainer'", ViewGroup.class);
    // The delete and apply buttons are kept as plain Views both in the fragment and in the
    // binding; unbind later uses the binding's copy to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_delete_promo_code_gift, "field 'btnDeletePromoCodeGift' and method 'onBtnDeletePromoCodeGiftClick'");
    target.btnDeletePromoCodeGift = view;
    view7f0900b0 = view;
    // The handlers take no arguments, so each button needs its own listener; debouncing drops a
    // repeat click that arrives before the previous one is released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDeletePromoCodeGiftClick();
      }
    });
    target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.et_promo_code, "field 'etPromoCode'", EditText.class);
    target.tvCurrentPromoCode = Utils.findRequiredViewAsType(source, R.id.tv_current_promo_code, "field 'tvCurrentPromoCode'", TextView.class);
    target.tvCurrentGift = Utils.findRequiredViewAsType(source, R.id.tv_current_gift, "field 'tvCurrentGift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_promo_code, "field 'btnApplyPromoCode' and method 'onBtnApplyPromoCodeClick'");
    target.btnApplyPromoCode = view;
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnApplyPromoCodeClick();
      }
    });
    target.progressCheckPromo = Utils.findRequiredViewAsType(source, R.id.progress_check_promo, "field 'progressCheckPromo'", ProgressBar.class);
    // The checkout button is bound only for its click and has no fragment field; the handler is
    // called exactly by the name shown.
    view = Utils.findRequiredView(source, R.id.checkoutBtn, "method 'onClick$space_sushi_1_0_eappRelease'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$space_sushi_1_0_eappRelease();
      }
    });

    // The string is resolved through the source view's context, so it follows that context's
    // configuration at bind time, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is a string, not a view, and unbind leaves it in place.
    target.mAuthDialogTitle = res.getString(R.string.basket_authorization_dialog_title);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw instead of repeating the work.
    OrdersBasketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdditionalPlace = null;
    target.mTotalSum = null;
    target.mBonusesViewBonus = null;
    target.mEmptyBasket = null;
    target.promoCodeContainer = null;
    target.currentGiftContainer = null;
    target.btnDeletePromoCodeGift = null;
    target.etPromoCode = null;
    target.tvCurrentPromoCode = null;
    target.tvCurrentGift = null;
    target.btnApplyPromoCode = null;
    target.progressCheckPromo = null;

    // The anonymous listeners capture the fragment, so removing them stops the button views from
    // holding on to it.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
