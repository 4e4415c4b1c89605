/*
 * Connects a BaseDesignDialog to the views under a given root. The constructor looks up each
 * required view by id, writes it into the dialog's fields and routes clicks on the close and OK
 * views to the dialog's handlers. unbind undoes all of that and may run only once. The two
 * clickable views are also kept here, so their listeners can still be removed after the dialog's
 * own fields have been nulled.
 */
package com.galmevio.shifu.view.dialog.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class BaseDesignDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected and rejected.
   */
  private BaseDesignDialog target;

  private View btnCloseView;

  private View btnOkView;

  /**
   * Runs on the UI thread. If an id is missing from source, or a view has the wrong type, the
   * lookup throws an IllegalStateException whose message includes the quoted description, so the
   * layout must contain every id used here.
   */
  @UiThread
  public BaseDesignDialog_ViewBinding(final BaseDesignDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onBtnCloseClick'");
    target.btnClose = view;
    btnCloseView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap reaches onBtnCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClick'");
    // The same view is held twice: the dialog gets it cast to TextView, and btnOkView keeps it as
    // a plain View for listener removal.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOkClick(p0);
      }
    });
    target.btnOkContainer = Utils.findRequiredView(source, R.id.btn_ok_container, "field 'btnOkContainer'");
    target.imageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTextOnImage = Utils.findRequiredViewAsType(source, R.id.text_on_image, "field 'tvTextOnImage'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvText'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseDesignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnOk = null;
    target.btnOkContainer = null;
    target.imageContainer = null;
    target.image = null;
    target.tvTextOnImage = null;
    target.tvText = null;
    target.tvDescription = null;

    // Removing the listener drops the reference the view holds, through the anonymous class, to
    // the dialog.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
