/*
 * Shows one basket row: name with modifiers, photo, animated price, discount label, remove icon
 * and quantity picker, and handles taps on the plus button. The constructor injects the holder's
 * shared objects from the App component and then binds the views; bind relies on both. bind runs
 * again each time the row is reused, and mLastPrice and mAnimDisposable carry over between those
 * calls, so the price animates from the last shown value. A gift of type 1 whose parameter equals
 * the product id locks the row: taps on the card are ignored and the quantity picker is hidden.
 * setCallback has to run before bind for the change button to get its listener.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.callbacks.BasketProductCallback;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Gift;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.utils.AwardsUtil;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.customView.CustomDiscountLabel;
import com.galmevio.shifu.view.customView.QuantityPicker;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.AnimationManager;
import com.galmevio.shifu.view.utils.FontManager;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import javax.inject.Inject;

public class BasketProductHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.photo) ImageView photo;
    @BindView(R.id.productName) TextView name;
    @BindView(R.id.price) TextView mPrice;
    @BindView(R.id.card) View mCard;
    @BindView(R.id.btn_change) View mBtnChange;
    @BindView(R.id.discountLabelBasket)
    CustomDiscountLabel mCustomDiscountLabel;

    @BindView(R.id.ivRemoveProduct)
    public AppCompatImageView mIvRemoveProduct;

    @BindView(R.id.quantityPicker)
    public QuantityPicker quantityPicker;

    @BindView(R.id.minus) ImageView mBtnMinus;

    @Inject ProductListSingleton mProductList;
    @Inject Constants mConstants;
    @Inject EventManager mEventManager;

    /**
     * Read only inside bind: if the callback is set after bind, the change button gets no new
     * listener until the next bind.
     */
    private BasketProductCallback mCallback;
    /**
     * The price shown by the previous bind, used as the start of the next animation; 0 means
     * nothing has been shown yet.
     */
    private double mLastPrice = 0;
    private RxCompositeDisposable mAnimDisposable = new RxCompositeDisposable();

    public BasketProductHolder(View itemView) {
        super(itemView);

        // Injection and view binding must both happen before setNormalStyle, which uses the bound
        // quantityPicker.
        App.getComponent().inject(this);
        ButterKnife.bind(this, itemView);
        quantityPicker.setNormalStyle();
    }

    @SuppressLint({"RestrictedApi", "SetTextI18n", "DefaultLocale"})
    public void bind(final Product product, BasketUseCase buc) {
        mCard.setOnClickListener(l -> {
            // The first-order gift takes priority; the promo-code gift is used only when there is
            // no first-order gift.
            Gift gift;
            if (mConstants.getFirstOrderGift() != null) {
                gift = mConstants.getFirstOrderGift();
            } else {
                gift = mConstants.getPromoCodeGift();
            }

            // Example: a promo gift of type 1 with parameter "42" and a product with id "42" means
            // the tap is ignored; any other type or id opens the product.
            if (gift == null || gift.getType() != 1 || !gift.getParameter().equals(product.getId())) {
                mEventManager.onItemClick(product);
            }
        });

        // The change button is hidden when modifiers are blocked for the whole app or when the
        // product has no modifications.
        if (mConstants.getBlockModifiers() || !product.hasModifications()) {
            mBtnChange.setVisibility(View.GONE);
        } else {
            mBtnChange.setVisibility(View.VISIBLE);

            // With no callback, no new listener is set, so a reused view keeps whatever listener
            // it already had.
            if (mCallback != null) {
                mBtnChange.setOnClickListener(l -> mCallback.onBtnChangeClick(product));
            }
        }

        name.setTypeface(FontManager.INSTANCE.getSemiBold(itemView.getContext()));
        String fullNameWithModifiers = TextHelper.getInstance().createFullNameForProduct(itemView.getContext(), product);
        name.setText(fullNameWithModifiers);

        Glide.with(itemView.getContext())
                .load(product.getPhoto())
                .thumbnail(0.2f)
                .centerCrop()
                .transform(new RoundedCorners(25))
                .into(photo);

        mPrice.setTypeface(FontManager.INSTANCE.getSemiBold(itemView.getContext()));

        double newPrice;
        // Award products show the award count needed for the quantity instead of a money price.
        if (product.getNeedAwards()) {
            newPrice = product.getNeedAwardsCountForQuantity();
        } else {
            newPrice = product.getPriceForQuantity();
        }

        // Awards get a space and then the award word; money gets the currency string appended with
        // no space.
        String currencyString = product.getNeedAwards() ? " " + itemView.getResources().getString(R.string.item_award_awards) :
                itemView.getResources().getString(R.string.currency);

        // This also applies when the last shown price was really 0: a row going from 0 to 150
        // jumps straight to 150.
        if (mLastPrice == 0) mLastPrice = newPrice; // to avoid initial animation effect
        // Each bind stops the animation of the row's earlier bind.
        mAnimDisposable.dispose();
        mAnimDisposable.add(AnimationManager.INSTANCE.runSumAnimation(mLastPrice, newPrice, (animatedValue) -> {
            String sumToAnimate;
            if (product.getNeedAwards()) {
                // Award counts are cut to an int, so an animated value of 12.7 shows as "12".
                sumToAnimate = String.valueOf(animatedValue.intValue());
            } else {
                sumToAnimate = TextHelper.getInstance().formatDoubleToPriceString(animatedValue.doubleValue());
            }

            mPrice.setText(sumToAnimate + currencyString);
        }));
        // Saved right after the animation starts, so the next bind animates from this target
        // rather than from the value shown mid-animation.
        mLastPrice = newPrice;

        quantityPicker.setProduct(product);
        quantityPicker.setVisibility(View.VISIBLE);

        if (product.isDiscount()) {
            mCustomDiscountLabel.setVisibility(View.VISIBLE);
            // The discount is rounded to a whole number in the default locale, so 15.4 shows as
            // "15".
            mCustomDiscountLabel.setDiscount(String.format("%.0f", product.getDiscountValue()));
            mCustomDiscountLabel.bringToFront();
            mPrice.setTextColor(itemView.getResources().getColor(R.color.red));
        } else {
            mCustomDiscountLabel.setVisibility(View.GONE);
            mPrice.setTextColor(itemView.getResources().getColor(R.color.colorAccent));
        }

        // This runs after the discount branch, so the gift product always ends up with a "100"
        // label and red price, whatever its own discount.
        if (mProductList.getGiftProduct() != null && product.getId().equals(mProductList.getGiftProduct().getId())) {
            mCustomDiscountLabel.setVisibility(View.VISIBLE);
            mCustomDiscountLabel.setDiscount("100");
            mCustomDiscountLabel.bringToFront();
            mPrice.setTextColor(itemView.getResources().getColor(R.color.red));
        }

        // Products from either default list cannot be removed; INVISIBLE hides the icon but keeps
        // its space in the layout.
        if (mProductList.getDefaultProducts().contains(product)) {
            mIvRemoveProduct.setVisibility(View.INVISIBLE);
        } else if (mProductList.getDefaultProductsZero().contains(product)) {
            mIvRemoveProduct.setVisibility(View.INVISIBLE);
        } else {
            mIvRemoveProduct.setVisibility(View.VISIBLE);
        }

        if (mProductList.getGiftProduct() != null && product.getId().equals(mProductList.getGiftProduct().getId())) {
            quantityPicker.setVisibility(View.INVISIBLE);
        }

        // The minus button shows the delete icon only when the amount equals the minimum quantity.
        if (product.getAmount() == product.getMinQuantity()) {
            mBtnMinus.setImageResource(R.drawable.ic_delete);
        } else {
            mBtnMinus.setImageResource(R.drawable.ic_minus);
        }

        // The gift is looked up again when the row is bound, using the same priority as the card
        // click.
        Gift appliedGift;
        if (mConstants.getFirstOrderGift() != null) {
            appliedGift = mConstants.getFirstOrderGift();
        } else {
            appliedGift = mConstants.getPromoCodeGift();
        }

        if (appliedGift != null && appliedGift.getType() == 1 &&
                appliedGift.getParameter().equals(product.getId())) {
            quantityPicker.setVisibility(View.INVISIBLE);
        }

        // Runs last, so a product that cannot be changed hides the picker and remove icon even if
        // an earlier step made them visible.
        if (!product.isChangeable()) {
            quantityPicker.setVisibility(View.INVISIBLE);
            mIvRemoveProduct.setVisibility(View.INVISIBLE);
        }

        quantityPicker.findViewById(R.id.plus).setOnClickListener(l -> {
            // Example: 5 left in storage, amount 4 and step 2 give 6, which is more than 5, so the
            // hard-coded out-of-stock alert shows and the quantity stays the same.
            if (product.hasStorageLeftovers() && product.getStorageLeftovers() < (product.getAmount() + product.getQuantityStep())) {
                new ShowAlert(confirmed -> {}).showAlertOk(itemView.getContext(), "Сожалеем, этот товар закончился :(");
                return;
            }

            // check the quantity of awards
            if (product.getNeedAwards() && !AwardsUtil.Companion.canBuyTheProduct(product, mConstants, buc)) {
                new AlertDialog.Builder(itemView.getContext())
                        .setMessage(R.string.item_award_not_enough_awards_msg)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            }

            // Order matters: the icon is reset from delete, the amount grows, the picker shows the
            // new amount, listeners hear about the new total and added product, and only then is
            // the product saved through the use case.
            mBtnMinus.setImageResource(R.drawable.ic_minus);
            product.increaseQuantity();
            quantityPicker.setQuantity(product.getAmount());
            EventManager.Companion.getInstance().notifyTotalSumHasChanged();
            EventManager.Companion.getInstance().notifyThatProductAdded();
            buc.updateProductDB(product);
        });
    }

    public void setCallback(BasketProductCallback callback) {
        mCallback = callback;
    }
}
