/*
 * Wires a PayVivaWalletActivity: its webView field gets the web_view view, and a click on
 * btn_cancel runs onBtnCancelClick. The one-argument form looks under the decor view, so it needs
 * the content view in place. unbind reverses the wiring once and throws on a second call.
 */
package com.galmevio.shifu.epayments.vivawallet;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class PayVivaWalletActivity_ViewBinding implements Unbinder {
    private PayVivaWalletActivity target;

    private View view7f0900aa;

    @UiThread
    public PayVivaWalletActivity_ViewBinding(PayVivaWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayVivaWalletActivity_ViewBinding(final PayVivaWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if web_view is absent or is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClick'");
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        PayVivaWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target becomes null before the cleanup steps, which marks this binding as used up for
        // any later unbind.
        this.target = null;

        target.webView = null;

        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
    }
}
