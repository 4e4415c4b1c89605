/*
 * Formats values for display and order data. Static helpers reduce phone numbers to digits and
 * check e-mail syntax, while instance methods format sums and build product names with their
 * modifiers. The instance is a lazy singleton whose Constants are injected once, if App's
 * component already exists; while mConstants is null, no modifier group counts as hidden.
 */
package com.galmevio.shifu.view.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;

import com.galmevio.shifu.App;
import com.galmevio.shifu.di.components.AppComponent;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/** Formatting of phone numbers, prices and product names. */
public class TextHelper {
    private static TextHelper sInstance;

    @Inject
    Constants mConstants;

    /**
     * Synchronized so concurrent first calls create one instance. An instance made before the
     * component exists stays without Constants, because later calls skip this block.
     */
    public static synchronized TextHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TextHelper();
            AppComponent component = App.getComponent();
            if (component != null) component.inject(sInstance);
        }
        return sInstance;
    }

    /** Digits only ("+38 (050) 123-45-67" -> "380501234567"); "" for null. */
    public static String formatPhoneNumber(@Nullable String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    public static boolean isEmail(@Nullable String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** Two decimals, e.g. 12.5 -> "12.50". */
    public String formatDoubleToPriceString(double value) {
        // Locale.US keeps a dot as the separator whatever the device locale.
        return String.format(Locale.US, "%.2f", value);
    }

    /** Whole bonuses without decimals, otherwise up to two: 10.0 -> "10", 10.5 -> "10.5". */
    public String formatDoubleToBonusesString(double value) {
        // valueOf goes through the double's shortest string, so 2.005 rounds to 2.01.
        // stripTrailingZeros turns 10.00 into 1E+1, which toPlainString prints as "10".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The sum iiko expects: two decimals with a dot. */
    public String formatDoubleToIikoPrice(double value) {
        // The scale is kept, so 5 -> "5.00" and 3.456 -> "3.46".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public String formatBigDecimalToString(@Nullable BigDecimal value) {
        // Null counts as zero and gives "0.00".
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Product name followed by its chosen modifiers: "Pizza (Cheese, 2 x Sauce)". Hidden groups are left out. */
    public String createFullNameForProduct(Context context, Product product) {
        List<String> parts = new ArrayList<>();
        // The product's own modifiers come first, then those of each group in list order.
        addModifiers(parts, product.getModifiers());
        List<String> hidden = mConstants != null ? mConstants.getHiddenModifierGroups() : null;
        for (ProductGroupModifier group : product.getGroupModifiers()) {
            // A group is skipped only when its modifierId appears in the hidden list.
            if (hidden == null || !hidden.contains(group.getModifierId())) addModifiers(parts, group.getModifiers());
        }
        return parts.isEmpty() ? product.getName() : product.getName() + " (" + TextUtils.join(", ", parts) + ")";
    }

    private static void addModifiers(List<String> parts, List<ProductModifier> modifiers) {
        for (ProductModifier m : modifiers) {
            // Zero amounts and unnamed modifiers are dropped; amount 1 gives the bare name, and
            // amount 3 gives "3 x Sauce".
            if (m.getAmount() > 0 && m.getName() != null) parts.add(m.getAmount() > 1 ? m.getAmount() + " x " + m.getName() : m.getName());
        }
    }
}
