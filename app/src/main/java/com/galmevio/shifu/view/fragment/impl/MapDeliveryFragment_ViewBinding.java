/*
 * Connects a MapDeliveryFragment to the views of its inflated layout. The constructor looks up
 * each required view inside source and stores it in a field of the fragment. It also attaches
 * debounced click listeners to the call-driver and close buttons. unbind reverses this by nulling
 * those fields and detaching both listeners, and may run only once per binding. The constructor
 * must run on the UI thread after the layout exists, and unbind must run before the fragment's
 * views are discarded, so the fragment does not keep them alive.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.RoundedCornersButton;

public class MapDeliveryFragment_ViewBinding implements Unbinder {
    private MapDeliveryFragment target;

    /**
     * The views that carry listeners are kept here rather than read back from the fragment,
     * because unbind still needs them after it has nulled the fragment's fields; the close button
     * has no fragment field at all.
     */
    private View view7f09011c;
    private View view7f0900f0;

    /**
     * If an id is missing from source, or a view has the wrong class, Utils throws at once with
     * the quoted field description, so a layout that drops one of these ids fails here instead of
     * leaving a null field.
     */
    @UiThread
    public MapDeliveryFragment_ViewBinding(final MapDeliveryFragment target, View source) {
        this.target = target;

        View view;
        target.nestedScrollView = Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
        target.statusOrder = Utils.findRequiredViewAsType(source, R.id.statusOrder, "field 'statusOrder'", AppCompatTextView.class);
        target.ivFork = Utils.findRequiredViewAsType(source, R.id.ivFork, "field 'ivFork'", AppCompatImageView.class);
        target.viewTrack = Utils.findRequiredView(source, R.id.viewTrack, "field 'viewTrack'");
        target.ivTrack = Utils.findRequiredViewAsType(source, R.id.ivTrack, "field 'ivTrack'", AppCompatImageView.class);
        target.viewHouse = Utils.findRequiredView(source, R.id.viewHouse, "field 'viewHouse'");
        target.ivHouse = Utils.findRequiredViewAsType(source, R.id.ivHouse, "field 'ivHouse'", AppCompatImageView.class);
        target.mCountStarDriver = Utils.findRequiredViewAsType(source, R.id.countStarDriver, "field 'mCountStarDriver'", AppCompatTextView.class);
        target.mDriverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'mDriverName'", AppCompatTextView.class);
        target.mCountStarDriverBar = Utils.findRequiredViewAsType(source, R.id.countStarDriverBar, "field 'mCountStarDriverBar'", AppCompatRatingBar.class);
        target.mDriverPhoto = Utils.findRequiredViewAsType(source, R.id.driverPhoto, "field 'mDriverPhoto'", AppCompatImageView.class);
        // The call-driver view is looked up once and then cast, because it is both stored as
        // mCallDriver and given a listener; castView throws if it is not a RoundedCornersButton.
        view = Utils.findRequiredView(source, R.id.callDriver, "field 'mCallDriver' and method 'onClick'");
        target.mCallDriver = Utils.castView(view, R.id.callDriver, "field 'mCallDriver'", RoundedCornersButton.class);
        view7f0900f0 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // released on the main thread, so a quick double tap calls onClick only once; the clicked
        // view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onClickClose'");
        view7f09011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared first, so a second unbind call sees null and throws
        // instead of nulling everything again; @CallSuper requires any overriding subclass to call
        // this.
        MapDeliveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestedScrollView = null;
        target.statusOrder = null;
        target.ivFork = null;
        target.viewTrack = null;
        target.ivTrack = null;
        target.viewHouse = null;
        target.ivHouse = null;
        target.mCountStarDriver = null;
        target.mDriverName = null;
        target.mCountStarDriverBar = null;
        target.mDriverPhoto = null;
        target.mCallDriver = null;

        // Each anonymous listener captures the fragment, so the listeners are detached to stop
        // these views from keeping the fragment reachable.
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
        view7f09011c.setOnClickListener(null);
        view7f09011c = null;
    }
}
