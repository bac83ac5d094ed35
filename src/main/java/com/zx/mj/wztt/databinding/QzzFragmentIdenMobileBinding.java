package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_iden_mobile, the SMS check of the bound mobile before it
 * is changed: the masked number, the code input, the get-code text, the help text and the submit
 * button.
 */
public final class QzzFragmentIdenMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText codeEditor;

  @NonNull
  public final TextView getCodeText;

  @Nullable
  public final TextView helpText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView submitText;

  public QzzFragmentIdenMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEditor, @NonNull TextView getCodeText, @Nullable TextView helpText, @NonNull TextView mobileText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.codeEditor = codeEditor;
    this.getCodeText = getCodeText;
    this.helpText = helpText;
    this.mobileText = mobileText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentIdenMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentIdenMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qzz_fragment_iden_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentIdenMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code_editor;
      EditText codeEditor = rootView.findViewById(id);
      if (codeEditor == null) {
        break missingId;
      }

      id = R.id.get_code_text;
      TextView getCodeText = rootView.findViewById(id);
      if (getCodeText == null) {
        break missingId;
      }

      // Optional: absent from some layout variants.
      TextView helpText = rootView.findViewById(R.id.help_text);

      id = R.id.mobile_text;
      TextView mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.submit_text;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      return new QzzFragmentIdenMobileBinding((LinearLayout) rootView, codeEditor, getCodeText, helpText, mobileText, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
