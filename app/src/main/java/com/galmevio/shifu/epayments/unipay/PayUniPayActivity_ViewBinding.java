/*
 * Connects a PayUniPayActivity to its layout: web_view goes into webView and btn_cancel clicks
 * call onBtnCancelClick. Without a source view, the window's decor view is searched, so
 * setContentView must have run first. unbind can run once. Unlike some bindings it has no
 * @CallSuper, since the class is final.
 */
package com.galmevio.shifu.epayments.unipay;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class PayUniPayActivity_ViewBinding implements Unbinder {
    private PayUniPayActivity target;

    private View view7f0900aa;

    @UiThread
    public PayUniPayActivity_ViewBinding(PayUniPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayUniPayActivity_ViewBinding(final PayUniPayActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClick'");
        view7f0900aa = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        PayUniPayActivity target = this.target;
        // The null check on target guards against a second unbind; target is set to null straight
        // after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
    }
}
