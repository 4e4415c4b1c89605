/*
 * Shows how close the basket sum is to the free-delivery threshold, as a 0–100 progress bar and a
 * text. The text gives either the amount still missing or a reached message.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.utils.TextHelper;

/** Basket header row: how much is left to order for free delivery. */
public class FreeDeliveryInfoViewHolder extends RecyclerView.ViewHolder {
    private final TextView mText;
    private final ProgressBar mProgress;

    public FreeDeliveryInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        mText = itemView.findViewById(R.id.free_delivery_text);
        mProgress = itemView.findViewById(R.id.free_delivery_progress);
    }

    public void bind(double currentSum, double freeDeliverySum) {
        double left = freeDeliverySum - currentSum;
        mProgress.setMax(100);
        // The percentage is capped at 100. For example, 300 of 500 gives 60, and 700 of 500 gives
        // 140, which is capped to 100. A threshold of zero gives 100 for a positive sum and 0 for
        // a zero sum, since NaN casts to 0.
        mProgress.setProgress((int) Math.min(100, currentSum * 100 / freeDeliverySum));
        // The remaining amount shows only while it is positive, formatted by TextHelper with the
        // currency after a space. For example, 500 − 300 leaves 200. A remainder of zero or less
        // shows the reached text.
        mText.setText(left > 0
                ? itemView.getContext().getString(R.string.free_delivery_left,
                TextHelper.getInstance().formatDoubleToPriceString(left) + " " + itemView.getContext().getString(R.string.currency))
                : itemView.getContext().getString(R.string.free_delivery_reached));
    }
}
