/*
 * Resource lookups that return a fallback instead of failing when no context is at hand: an empty
 * string or a null drawable.
 */
package com.galmevio.shifu.view.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/** Null-safe resource lookups. */
public final class ResourcesHelper {
    private ResourcesHelper() {}

    /** The string, or "" without a context. */
    public static String getStr(@Nullable Context context, @StringRes int res) {
        return context == null ? "" : context.getString(res);
    }

    @Nullable
    public static Drawable getDrawable(@Nullable Context context, @DrawableRes int res) {
        return context == null ? null : ContextCompat.getDrawable(context, res);
    }

    /** Height of the toolbar (the theme's actionBarSize) in pixels. */
    public static int getToolbarSize(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = a.getDimensionPixelSize(0, 0);
        // Recycling hands the array back for reuse, so it must come after the value is read.
        a.recycle();
        // A theme without actionBarSize yields 0 here, so 56 dp is converted by screen density
        // instead, e.g. density 2.75 gives 154 px.
        return size > 0 ? size : Math.round(56 * context.getResources().getDisplayMetrics().density);
    }
}
