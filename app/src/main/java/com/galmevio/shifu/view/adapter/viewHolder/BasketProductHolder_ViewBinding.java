/*
 * The constructor resolves nine views of the basket row by id and stores them in the holder's
 * fields. Views stored with a type are checked against that class. A missing id or a wrong type
 * fails at binding time rather than later in use. unbind drops the target and nulls every field,
 * so the holder no longer keeps the row's views, and it throws if called twice.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.CustomDiscountLabel;
import com.galmevio.shifu.view.customView.QuantityPicker;

/** Binds a basket row's views; the minus button is the one inside the quantity picker. */
public final class BasketProductHolder_ViewBinding implements Unbinder {
  private BasketProductHolder target;

  @UiThread
  public BasketProductHolder_ViewBinding(BasketProductHolder target, View source) {
    this.target = target;
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.productName, "field 'name'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // mCard and mBtnChange are stored as plain View, so only the id must exist; any widget type is
    // accepted.
    target.mCard = Utils.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mBtnChange = Utils.findRequiredView(source, R.id.btn_change, "field 'mBtnChange'");
    target.mCustomDiscountLabel = Utils.findRequiredViewAsType(source, R.id.discountLabelBasket, "field 'mCustomDiscountLabel'", CustomDiscountLabel.class);
    target.mIvRemoveProduct = Utils.findRequiredViewAsType(source, R.id.ivRemoveProduct, "field 'mIvRemoveProduct'", AppCompatImageView.class);
    target.quantityPicker = Utils.findRequiredViewAsType(source, R.id.quantityPicker, "field 'quantityPicker'", QuantityPicker.class);
    // The lookup searches the whole row view, so this id is found even though it sits inside a
    // child such as the picker. If the id appeared twice in the row, whichever match the search
    // meets first would be used.
    target.mBtnMinus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'mBtnMinus'", ImageView.class);
  }

  @Override
  public void unbind() {
    BasketProductHolder target = this.target;
    // The target reference doubles as the "still bound" flag: it is cleared on the first unbind,
    // so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here as well, so a field added there needs a
    // matching line here.
    target.photo = null;
    target.name = null;
    target.mPrice = null;
    target.mCard = null;
    target.mBtnChange = null;
    target.mCustomDiscountLabel = null;
    target.mIvRemoveProduct = null;
    target.quantityPicker = null;
    target.mBtnMinus = null;
  }
}
