/*
 * Opens a screen for choosing a product's modifications or variants. newIntent packs the product
 * into the intent, and onCreate inflates the container layout and adds a ProductModifierFragment
 * built from that product.
 */
package com.galmevio.shifu.view.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.fragment.impl.ProductModifierFragment;

/**
 * Hosts ProductModifierFragment for one product; it finishes with RESULT_OK once the product is
 * added to the basket.
 */
public class ProductModifierActivity extends BaseActivity {
    private static final String EXTRA_PRODUCT = "product";

    public ProductModifierActivity() {
        super(new AppCompatActivity());
    }

    /**
     * Use this to build the intent so the extra key matches the one onCreate reads.
     */
    public static Intent newIntent(Context context, Product product) {
        return new Intent(context, ProductModifierActivity.class).putExtra(EXTRA_PRODUCT, product);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_modifier);
        // The fragment is added only on first creation; after a configuration change the fragment
        // manager restores the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Product product = getIntent().getParcelableExtra(EXTRA_PRODUCT);
            showFragment(this, ProductModifierFragment.newInstance(product), R.id.container, null, false);
        }
    }
}
