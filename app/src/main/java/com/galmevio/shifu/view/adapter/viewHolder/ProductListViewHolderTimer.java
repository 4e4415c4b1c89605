package com.galmevio.shifu.view.adapter.viewHolder;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Product;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Menu row of a promotion product that ends: shows the time left until its end date. */
public class ProductListViewHolderTimer extends ProductListViewHolder {
    private final TextView mTimer;
    private CountDownTimer mCountDown;

    public ProductListViewHolderTimer(View itemView) {
        super(itemView);
        App.getComponent().inject(this);
        mTimer = itemView.findViewById(R.id.timer);
    }

    /** Starts the countdown to the product's end date; an unreadable or past date hides it. */
    public void startTimer(Product product) {
        if (mCountDown != null) mCountDown.cancel();
        Date end = parseEndDate(product.getEndDate());
        long left = end == null ? 0 : end.getTime() - System.currentTimeMillis();
        mTimer.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
        if (left <= 0) return;
        mCountDown = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millis) {
                long s = millis / 1000;
                mTimer.setText(itemView.getContext().getString(R.string.promotion_ends_in,
                        s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                mTimer.setVisibility(View.GONE);
            }
        }.start();
    }

    public void stopTimer() {
        if (mCountDown != null) mCountDown.cancel();
    }

    /** End dates come as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (end of that day). */
    static Date parseEndDate(String date) {
        if (date == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
        } catch (ParseException e) {
            try {
                return new Date(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime() + 86400000L - 1);
            } catch (ParseException ignored) {
                return null;
            }
        }
    }
}
