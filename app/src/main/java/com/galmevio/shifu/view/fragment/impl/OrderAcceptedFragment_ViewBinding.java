/*
 * Binds an OrderAcceptedFragment to its layout. It stores the description text view in the
 * fragment and sends clicks from both the close button and the share-with-friends button into the
 * same onClick(View) handler. unbind, which may run only once, clears that field and both
 * listeners.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class OrderAcceptedFragment_ViewBinding implements Unbinder {
    private OrderAcceptedFragment target;

    private View view7f09011c;

    private View view7f090393;

    @UiThread
    public OrderAcceptedFragment_ViewBinding(final OrderAcceptedFragment target, View source) {
        this.target = target;

        View view;
        target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'mTextDescription'", TextView.class);
        // Both listeners pass the clicked view p0 to onClick, so the fragment must tell the close
        // and share buttons apart by that view, for example by its id.
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onClick'");
        view7f09011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shared_with_friends, "method 'onClick'");
        view7f090393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderAcceptedFragment target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextDescription = null;

        view7f09011c.setOnClickListener(null);
        view7f09011c = null;
        view7f090393.setOnClickListener(null);
        view7f090393 = null;
    }
}
