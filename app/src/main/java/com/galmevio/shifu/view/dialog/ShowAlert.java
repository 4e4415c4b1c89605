/*
 * Alert dialog helper. Each instance holds one optional callback, and each dialog it shows reports
 * the tapped button to that callback. showAlertOk gives a single OK button with an optional title.
 * showCustomAlert takes the caller's button texts and has no title.
 */
package com.galmevio.shifu.view.dialog;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/** Simple message dialogs that report the user's answer to a callback. */
public class ShowAlert {

    /** Every method is optional; override the ones needed. */
    public interface AlertCallback {
        default void onSuccess(boolean result) {}

        default void onPositiveButtonClick() {}

        default void onNegativeButtonClick() {}
    }

    /** Lambda form of AlertCallback: only the answer, true for the positive button. */
    public interface Result extends AlertCallback {
        @Override
        void onSuccess(boolean result);
    }

    @Nullable
    private final AlertCallback mCallback;

    public ShowAlert(@Nullable AlertCallback callback) {
        mCallback = callback;
    }

    /**
     * Result has exactly one abstract method, so this overload lets a lambda be passed where
     * AlertCallback, with only defaults, cannot.
     */
    public ShowAlert(@Nullable Result callback) {
        mCallback = callback;
    }

    public void showAlertOk(Context context, String message) {
        showAlertOk(context, message, null);
    }

    public void showAlertOk(Context context, String message, @Nullable String title) {
        show(context, title, message, context.getString(android.R.string.ok), null);
    }

    /** An empty button text leaves that button out. */
    public void showCustomAlert(Context context, String message, String positive, String negative) {
        show(context, null, message, positive, negative);
    }

    private void show(Context context, @Nullable String title, String message, @Nullable String positive, @Nullable String negative) {
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so the
        // user answers with a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(false);
        if (title != null && !title.isEmpty()) builder.setTitle(title);
        if (positive != null && !positive.isEmpty()) builder.setPositiveButton(positive, (d, w) -> answer(true));
        if (negative != null && !negative.isEmpty()) builder.setNegativeButton(negative, (d, w) -> answer(false));
        builder.show();
    }

    private void answer(boolean positive) {
        // A null callback makes the answer a no-op. Otherwise the per-button method runs first,
        // then onSuccess with true for positive and false for negative. A Result therefore only
        // sees onSuccess.
        if (mCallback == null) return;
        if (positive) mCallback.onPositiveButtonClick();
        else mCallback.onNegativeButtonClick();
        mCallback.onSuccess(positive);
    }
}
