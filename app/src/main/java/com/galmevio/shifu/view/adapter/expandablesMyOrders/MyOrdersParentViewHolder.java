/*
 * Binds the collapsible header row of one past order and implements its repeat-order button. bind
 * shows status, total and date and wires a click that walks the order's products, matches each
 * against the loaded catalog and either raises the amount of a matching basket entry or adds a new
 * one, capped by storage leftovers. Each product put into the basket brings up a short
 * self-closing popup, and a product that cannot be added gives an out-of-stock toast. Expansion
 * changes swap or rotate the arrow icon.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.ViewHolder.ParentViewHolder;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.utils.DeliveryHistoryStatusHelper;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventAddProducts;
import com.galmevio.shifu.view.event_manager.callback.EventGetProduct;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class MyOrdersParentViewHolder extends ParentViewHolder {
    /**
     * Arrow angles in degrees for the expand and collapse rotation.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;
    private TextView date;
    private TextView productPrice;
    private ImageView ivCollapse;
    private EventAddProducts eventAddProducts = new EventAddProducts();
    private TextView transactionId;
    private Context mContext;
    private BasketUseCase basketUseCase;

    /**
     * Default product lists, used to tell silently skipped order items from missing ones when
     * repeating an order.
     */
    @Inject
    ProductListSingleton mProductListSingleton;

    @BindView(R.id.status)
    TextView mTvStatus;
    @BindView(R.id.btn_buy_container)
    View mBtnBuyContainer;
    private AppCompatImageView appCompatImageView;

    /**
     * Injection and ButterKnife binding both run before bind can work: the first sets
     * mProductListSingleton, the second mTvStatus and mBtnBuyContainer; the other views are looked
     * up directly.
     */
    MyOrdersParentViewHolder(View itemView, BasketUseCase basketUseCase, Context context) {
        super(itemView);
        App.getComponent().inject(this);
        ButterKnife.bind(this, itemView);
        this.basketUseCase = basketUseCase;
        mContext = context;
        date = itemView.findViewById(R.id.date);
        productPrice = itemView.findViewById(R.id.productPrice);
        ivCollapse = itemView.findViewById(R.id.image_view_collapse);
        appCompatImageView = itemView.findViewById(R.id.buy);
        transactionId = itemView.findViewById(R.id.trasactionId);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public void bind(MyOrdersParentModel parentModel) {

        // Config flags may show the status view, but the null-status check below runs afterwards
        // and sets the final visibility in every case.
        if (Constants.Companion.getInstance().isIiko()) {
            if (Constants.Companion.getInstance().isShowIikoOrderStatus()) {
                mTvStatus.setVisibility(View.VISIBLE);
            }
        } else if (Constants.Companion.getInstance().isFastOperator()) {
            mTvStatus.setVisibility(View.VISIBLE);
        }

        if (parentModel.getStatus() != null) {
            mTvStatus.setVisibility(View.VISIBLE);
        } else {
            mTvStatus.setVisibility(View.GONE);
        }

        // A price of exactly -1 marks an order without a usable total; the price and the repeat
        // button are both hidden.
        if (parentModel.getPrice() == -1d) {
            productPrice.setVisibility(View.GONE);
            mBtnBuyContainer.setVisibility(View.GONE);
        } else {
            productPrice.setVisibility(View.VISIBLE);
            mBtnBuyContainer.setVisibility(View.VISIBLE);
        }

        String price = TextHelper.getInstance().formatDoubleToPriceString(parentModel.getPrice());
        productPrice.setText(price);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        date.setText(sdf.format(parentModel.getDate()));

        Context context = itemView.getContext();
        if (parentModel.getStatus() != null) {
            // The status is mapped to a string resource and inserted into the
            // delivery_history_status template.
            int statusTxtRes = DeliveryHistoryStatusHelper.getTextResForStatus(parentModel.getStatus());
            mTvStatus.setText(context.getString(R.string.delivery_history_status, context.getString(statusTxtRes)));
        }

        // Repeat the order: put its products into the basket again
        appCompatImageView.setOnClickListener(v -> {
            // Nothing happens until both the catalog product list and the category list are
            // loaded.
            if (ProductListSingleton.getInstance().getProductList() == null
                    | ProductListSingleton.getInstance().getCategoriesList() == null)
                return;

            for (Product product : parentModel.getProductList()) {

                Product catalogProduct = EventGetProduct.Companion.getProduct(product.getId());

                if (catalogProduct != null) {
                    // Copies this order's modifier counts onto a fresh copy of the catalog
                    // product, so the basket lookup matches current catalog data with the ordered
                    // modifiers.
                    Product modifiedProduct = Product.Companion.cloneModifiersCounts(product, new Product(catalogProduct));

                    Product productSame = basketUseCase.findSameProduct(modifiedProduct);

                    if (productSame != null) {
                        int newAmount = productSame.getAmount() + product.getAmount();
                        // Leftovers of Double.MAX_VALUE mean unlimited stock. Example: basket
                        // amount 2, ordered 3, leftovers 4: 5 exceeds 4, so the amount is capped
                        // at 4; with leftovers 0 nothing changes and an out-of-stock toast
                        // appears.
                        if (productSame.getStorageLeftovers() == Double.MAX_VALUE
                                || productSame.getStorageLeftovers() >= newAmount) {
                            productSame.setAmount(newAmount);
                            // An existing basket entry is saved in place through updateProductDB.
                            addProductToBasket(productSame, true);
                        } else if (productSame.getStorageLeftovers() > 0) {
                            productSame.setAmount((int) productSame.getStorageLeftovers());
                            addProductToBasket(productSame, true);
                        } else {
                            showProductIsOutOfStockMsg();
                        }
                    } else {
                        int newAmount = product.getAmount();
                        // Without modifications the catalog instance itself is used, so setCheck
                        // and setAmount below change that shared catalog object; with
                        // modifications a copy carries the ordered modifier counts.
                        Product newProduct = catalogProduct;
                        if (catalogProduct.hasModifications()) {
                            newProduct = new Product(catalogProduct);
                            newProduct = Product.Companion.cloneModifiersCounts(product, newProduct);
                        }
                        if (newProduct.getStorageLeftovers() == Double.MAX_VALUE
                                || newProduct.getStorageLeftovers() >= newAmount) {
                            newProduct.setCheck(true);
                            newProduct.setAmount(newAmount);
                            addProductToBasket(newProduct, false);
                        } else if (newProduct.getStorageLeftovers() > 0) {
                            Product.Companion.cloneModifiersCounts(product, newProduct);
                            newProduct.setCheck(true);
                            // Leftovers are truncated to an int, so 2.7 becomes an amount of 2.
                            newProduct.setAmount((int) newProduct.getStorageLeftovers());
                            addProductToBasket(newProduct, false);
                        } else {
                            showProductIsOutOfStockMsg();
                        }
                    }
                } else {
                    // A product missing from the catalog is checked by id against both default
                    // lists; default ones are skipped without a message, any other gets an
                    // out-of-stock toast.
                    boolean isDefaultProduct = false;

                    for (Product defProduct : mProductListSingleton.getDefaultProducts()) {
                        String productId = defProduct.getId();
                        if (productId.equals(product.getId())) {
                            isDefaultProduct = true;
                        }
                    }
                    for (Product defProduct : mProductListSingleton.getDefaultProductsZero()) {
                        String productId = defProduct.getId();
                        if (productId.equals(product.getId())) {
                            isDefaultProduct = true;
                        }
                    }
                    if (!isDefaultProduct) {
                        showProductIsOutOfStockMsg();
                    }

                }
            }
            // Sent once after the loop, even when nothing was added.
            EventManager.Companion.getInstance().notifyThatProductAdded();
        });
    }

    @SuppressLint("SetTextI18n")
    private void showAlertAdditionalProduct(Context context, @Nullable Product additionalProduct,
                                            String productName) {
        // Builds a top-aligned, full-width popup from the dialog_header layout with the product's
        // photo, name, price and an added label.
        ViewHolder headerViewHolder = new ViewHolder(R.layout.dialog_header);

        final DialogPlus dialogPlusAlert = DialogPlus.newDialog(context).setContentHolder(headerViewHolder).
                setCancelable(true).setGravity(Gravity.TOP).setExpanded(false).setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT).
                setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setOutMostMargin(0, 0, 0, 0).create();

        ImageView imageView = (dialogPlusAlert.getHolderView()).findViewById(R.id.productImage);
        // A null additionalProduct throws on getPhoto, and the catch then shows a short toast
        // naming productName instead of the popup.
        try {
            GlideApp.with(context)
                    .load(additionalProduct.getPhoto())
                    .error(R.drawable.no_image)
                    .into(imageView);

            ((TextView) (dialogPlusAlert.getHolderView()).findViewById(R.id.productName)).setText(additionalProduct.getName());
            ((TextView) (dialogPlusAlert.getHolderView()).findViewById(R.id.productPrice)).setText(TextHelper.getInstance().formatDoubleToPriceString(additionalProduct.getPrice()).replace(".", ",") + context.getResources().getString(R.string.currency));
            ((TextView) (dialogPlusAlert.getHolderView()).findViewById(R.id.tvStatus)).setText(context.getString(R.string.added));
            dialogPlusAlert.show();

            // The popup closes itself after 700 ms; the isShowing check skips one already closed.
            // The handler posts to the looper of the calling thread.
            new Handler().postDelayed(() -> {
                if (dialogPlusAlert.isShowing()) {
                    dialogPlusAlert.dismiss();
                }
            }, 700);
        } catch (Exception ex) {
            Toast.makeText(itemView.getContext(), "Товар " + productName + " не найден", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }

    }

    @Override
    public void setExpanded(boolean initiallyExpanded) {
        super.setExpanded(initiallyExpanded);
        if (initiallyExpanded) {
            ivCollapse.setImageResource(R.drawable.ic_arrowup);
        } else {
            ivCollapse.setImageResource(R.drawable.ic_arrow);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {

        super.onExpansionToggled(expanded);

        RotateAnimation rotateAnimation;
        // Both directions end at 0 degrees, starting from 180 when expanding and from -180 when
        // collapsing, rotating about the icon's centre.
        if (expanded) {
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateAnimation.setDuration(200);
        // Keeps the final frame after the 200 ms animation instead of snapping back.
        rotateAnimation.setFillAfter(true);
        ivCollapse.startAnimation(rotateAnimation);
    }

    private void showProductIsOutOfStockMsg() {
        String text = mContext.getString(R.string.product_is_out_of_stock);
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void addProductToBasket(Product product, boolean isFullPrice) {
        // Matching basket entries arrive with their final amount and are saved by updateProductDB;
        // a new entry has its amount lowered by one before addProduct(product, true), so an
        // ordered amount of 3 is passed as 2.
        if (isFullPrice) {
            basketUseCase.updateProductDB(product);
        } else {
            product.setAmount(product.getAmount() - 1);
            basketUseCase.addProduct(product, true);
        }
        String id = product.getId();
        String name = product.getName();
        // The popup shows the catalog product found by id, while the basket product's name is used
        // only in the fallback toast.
        Product productToShow = EventGetProduct.Companion.getProduct(id);
        showAlertAdditionalProduct(mContext, productToShow, name);
    }
}
