/*
 * Fills one expanded child row of the order history with a single ordered product: name, price,
 * photo and item count. Price and count arrive as strings in the order response and are
 * reformatted for display, and the photo comes from two lookups by product id.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.ViewHolder.ChildViewHolder;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel;
import com.galmevio.shifu.view.event_manager.callback.EventGetPhotoProduct;
import com.galmevio.shifu.view.event_manager.callback.EventGetProduct;

public class MyOrdersChildViewHolder extends ChildViewHolder {
    private TextView productName;
    private TextView productPrice;
    private TextView productCount;
    private AppCompatImageView imgProduct;
    private Context mContext;

    /**
     * Package-private, so rows are created from within this package; the stored context is used
     * only for loading the photo.
     */
    MyOrdersChildViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        productName = itemView.findViewById(R.id.productName);
        productPrice = itemView.findViewById(R.id.productPrice);
        productCount = itemView.findViewById(R.id.productCount);
        imgProduct = itemView.findViewById(R.id.imgProduct);
    }

    @SuppressLint("SetTextI18n")
    public void bind(MyOrdersChildModel childModel, Context context) {
        String currency = context.getResources().getString(R.string.currency);
        // The string "-1.0" marks a missing price; the view is hidden, though its text is still
        // set below.
        if ("-1.0".equals(childModel.getResponse().getProductSum())) {
            productPrice.setVisibility(View.GONE);
        } else {
            productPrice.setVisibility(View.VISIBLE);
        }

        // Example: a sum of "250.5" shows as "250,5" followed by the currency string.
        productPrice.setText(childModel.getResponse().getProductSum().replace(".", ",") + currency);

        productName.setText(childModel.getResponse().getProductName());

        EventGetPhotoProduct photoProduct = new EventGetPhotoProduct();
        // This photo is used as is when the catalog has no product with this id.
        String photo = photoProduct.getPhoto(childModel.getResponse().getProductId());

        // Prefer the photo of the catalog product when it is available
        Product catalogProduct = EventGetProduct.Companion.getProduct(childModel.getResponse().getProductId());
        if (catalogProduct != null) {
            photo = catalogProduct.getPhoto();
        }
        GlideApp.with(mContext)
                .load(photo)
                .into(imgProduct);

        String count = "<font color='" + context.getResources().getColor(R.color.colorAccent) + "'>" + context.getString(R.string.counts) + "</font>";
        // The count is parsed as a double and printed without decimals, so "3.0" shows as 3; a
        // non-numeric value throws NumberFormatException. The label before it is wrapped in a font
        // tag carrying the accent colour integer.
        double totalCount = Double.parseDouble(childModel.getResponse().getNum());
        productCount.setText(Html.fromHtml(count + String.format("%.0f", totalCount)));

    }
}
