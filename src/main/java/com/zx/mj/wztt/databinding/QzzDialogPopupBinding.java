/*
 * Holds typed references to the content, cancel and confirm text views of the popup layout, looked
 * up once when bound. Inflating passes the new root to bind, which checks the three ids in order.
 * It throws a NullPointerException naming the first one missing, and otherwise builds the binding
 * around the root.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Views of R.layout.qzz_dialog_popup, a question with cancel and confirm.
 */
public final class QzzDialogPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  public QzzDialogPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to resolve its layout_* attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true with a null parent throws
    // in addView.
    View root = inflater.inflate(R.layout.qzz_dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the throw with id set to the lookup that failed. For
    // example, id is R.id.confirm_text when only cancel_text is found.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new QzzDialogPopupBinding((LinearLayout) rootView, cancelText, confirmText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
