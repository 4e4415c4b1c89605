/*
 * Binds a BonusLevelFragment to its layout. Nine display views, covering the QR code text, image
 * and progress bar, the balance texts, and the level image, percent, name and txt_bales, are
 * looked up and cast to their types. The bonus-level view is stored and made clickable; the back
 * view is only made clickable. unbind nulls the ten fields and removes both listeners, once.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class BonusLevelFragment_ViewBinding implements Unbinder {
  private BonusLevelFragment target;

  /**
   * Kept so unbind can remove its listener after target.btnBonusLevel is nulled.
   */
  private View btnBonusLevelView;

  /**
   * Kept only for listener removal, because the fragment has no field for the back view.
   */
  private View btnBackView;

  @UiThread
  public BonusLevelFragment_ViewBinding(final BonusLevelFragment target, View source) {
    this.target = target;

    View view;
    target.txtQrCode = Utils.findRequiredViewAsType(source, R.id.txt_qr_code, "field 'txtQrCode'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_your_balance, "field 'txtBalance'", TextView.class);
    target.titleBalance = Utils.findRequiredViewAsType(source, R.id.title_your_balance, "field 'titleBalance'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.progressQrCode = Utils.findRequiredViewAsType(source, R.id.progress_qr_code, "field 'progressQrCode'", ProgressBar.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.levelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'", TextView.class);
    target.txtBales = Utils.findRequiredViewAsType(source, R.id.txt_bales, "field 'txtBales'", TextView.class);
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.btn_bonus_level, "field 'btnBonusLevel' and method 'onBtnBonusLevelsClick'");
    target.btnBonusLevel = view;
    btnBonusLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBonusLevelsClick();
      }
    });
    // The handler takes no argument, so the clicked view is dropped and the fragment cannot tell
    // which view fired it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnCloseClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    BonusLevelFragment target = this.target;
    // The first unbind set target to null, so a second call ends here with an exception before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQrCode = null;
    target.txtBalance = null;
    target.titleBalance = null;
    target.imgQrCode = null;
    target.progressQrCode = null;
    target.imgLevel = null;
    target.tvPercent = null;
    target.levelName = null;
    target.txtBales = null;
    target.btnBonusLevel = null;

    btnBonusLevelView.setOnClickListener(null);
    btnBonusLevelView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
