/*
 * Prediction popup driven by an injected presenter. The view binds itself to the presenter in
 * onCreateView and unbinds in onDestroyView. A 1.5-second, 720-degree spin of the image runs
 * first; the presenter hears when it ends, provided the view still exists. As the
 * PredictionContract view, showPrediction reveals the text and share button. sharePrediction sends
 * the text plus the app name through the system chooser, and close dismisses the dialog.
 */
package com.galmevio.shifu.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.presenter.base.IPredictionPresenter;
import com.galmevio.shifu.presenter.contracts.PredictionContract;
import com.galmevio.shifu.view.utils.constants.Constants;

import javax.inject.Inject;

/**
 * Shows a short animation, then the loaded prediction with a share button.
 */
public class PredictionDialog extends AppCompatDialogFragment implements PredictionContract {
    @Inject
    Constants mConstants;
    @Inject
    IPredictionPresenter mPresenter;

    private TextView mText;
    private View mBtnShare;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_prediction, container, false);
        mText = v.findViewById(R.id.prediction_text);
        mBtnShare = v.findViewById(R.id.btn_share);
        mBtnShare.setOnClickListener(view -> mPresenter.onBtnShareClick());
        v.findViewById(R.id.btn_close).setOnClickListener(view -> close());
        // Binding happens before the animation starts, so the presenter is attached by the time
        // the end action calls onAnimationEnd.
        mPresenter.bindView(this);
        v.findViewById(R.id.prediction_image).animate().rotationBy(720f).setDuration(1500)
                .withEndAction(() -> {
                    // mText is cleared in onDestroyView, so a spin that finishes after the view is
                    // gone does not notify the unbound presenter.
                    if (mText != null) mPresenter.onAnimationEnd();
                });
        return v;
    }

    @Override
    public void onDestroyView() {
        mPresenter.unbindView();
        // Nulling mText marks the view as destroyed; both showPrediction and the animation end
        // action test it.
        mText = null;
        super.onDestroyView();
    }

    @Override
    public void showPrediction(@NonNull String prediction) {
        if (mText == null) return;
        mText.setText(prediction);
        mText.setVisibility(View.VISIBLE);
        mBtnShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void sharePrediction(@Nullable String prediction) {
        // getContext is null once the fragment is detached, and getString and startActivity need
        // an attached fragment.
        if (prediction == null || getContext() == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, prediction + "\n" + getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    public void close() {
        // isAdded skips dismissing a detached fragment. Allowing state loss lets close run even
        // after the host has saved its state.
        if (isAdded()) dismissAllowingStateLoss();
    }
}
