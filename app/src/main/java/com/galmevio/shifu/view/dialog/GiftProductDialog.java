/*
 * Gift notice fragment built from a description and an optional product, both passed in arguments.
 * The view shows the description, and shows the product's name and a Glide-loaded photo only when
 * a product was given. OK adds a copy of the product to the basket through BasketUseCase unless a
 * same product is already there. It then posts the product-added and total-changed events and
 * closes. Injection happens in onCreate, before the view and its click handler exist.
 */
package com.galmevio.shifu.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.bumptech.glide.Glide;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.event_manager.EventManager;

import javax.inject.Inject;

/**
 * Tells the user about the first-order gift. A gift product is shown with its photo; OK makes sure
 * it is in the basket and refreshes the basket views.
 */
public class GiftProductDialog extends AppCompatDialogFragment {
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_PRODUCT = "product";

    @Inject
    BasketUseCase mBasketUseCase;
    @Inject
    EventManager mEventManager;

    public static GiftProductDialog newInstance(@Nullable String description, @Nullable Product product) {
        Bundle args = new Bundle();
        args.putString(ARG_DESCRIPTION, description);
        args.putParcelable(ARG_PRODUCT, product);
        GiftProductDialog dialog = new GiftProductDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_gift, container, false);
        Product product = requireArguments().getParcelable(ARG_PRODUCT);
        String description = requireArguments().getString(ARG_DESCRIPTION);
        TextView name = v.findViewById(R.id.gift_product_name);
        ImageView image = v.findViewById(R.id.gift_image);
        ((TextView) v.findViewById(R.id.gift_description)).setText(description != null ? description : "");
        // Without a product, the name and image are removed from the layout (GONE) rather than
        // left as blank space.
        name.setVisibility(product != null ? View.VISIBLE : View.GONE);
        image.setVisibility(product != null ? View.VISIBLE : View.GONE);
        if (product != null) {
            name.setText(product.getName());
            Glide.with(image).load(product.getPhoto()).placeholder(R.drawable.product_placeholder).into(image);
        }
        v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            // The findSameProduct check keeps a repeated OK or a reshown dialog from adding the
            // gift twice. A new Product built from the argument is added, not the argument
            // instance itself.
            if (product != null && mBasketUseCase.findSameProduct(product) == null) mBasketUseCase.addProduct(new Product(product), false);
            // Both events are posted even when nothing was added, so the basket views refresh
            // either way.
            mEventManager.notifyThatProductAdded();
            mEventManager.notifyTotalSumHasChanged();
            dismiss();
        });
        return v;
    }
}
