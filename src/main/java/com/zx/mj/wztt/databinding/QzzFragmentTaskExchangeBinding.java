package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_task_exchange. Both the qzz and the toake views are
 * required, and bind rejects a layout that lacks any one of them.
 */
public final class QzzFragmentTaskExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView qzzExchangeAll;

  @NonNull
  public final EditText qzzExchangeEditor;

  @NonNull
  public final TextView qzzExchangeNote;

  @NonNull
  public final TextView qzzExchangeNoteTitle;

  @NonNull
  public final TextView qzzExchangeSubmit;

  @NonNull
  public final TextView qzzTaskExchangeRate;

  @NonNull
  public final LinearLayout qzzTaskExchangeRateLayout;

  @NonNull
  public final TextView qzzTaskExchangeTitle;

  @NonNull
  public final TextView qzzTaskGolds;

  @NonNull
  public final TextView qzzTaskGoldsTitle;

  /**
   * Bound as a plain View, so any widget type under this id satisfies bind.
   */
  @NonNull
  public final View toakeExchangeDevider1;

  @NonNull
  public final LeftBackCenterTextTitleView toakeTaskExchangeTitle;

  public QzzFragmentTaskExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qzzExchangeAll, @NonNull EditText qzzExchangeEditor,
      @NonNull TextView qzzExchangeNote, @NonNull TextView qzzExchangeNoteTitle,
      @NonNull TextView qzzExchangeSubmit, @NonNull TextView qzzTaskExchangeRate,
      @NonNull LinearLayout qzzTaskExchangeRateLayout, @NonNull TextView qzzTaskExchangeTitle,
      @NonNull TextView qzzTaskGolds, @NonNull TextView qzzTaskGoldsTitle,
      @NonNull View toakeExchangeDevider1,
      @NonNull LeftBackCenterTextTitleView toakeTaskExchangeTitle) {
    this.rootView = rootView;
    this.qzzExchangeAll = qzzExchangeAll;
    this.qzzExchangeEditor = qzzExchangeEditor;
    this.qzzExchangeNote = qzzExchangeNote;
    this.qzzExchangeNoteTitle = qzzExchangeNoteTitle;
    this.qzzExchangeSubmit = qzzExchangeSubmit;
    this.qzzTaskExchangeRate = qzzTaskExchangeRate;
    this.qzzTaskExchangeRateLayout = qzzTaskExchangeRateLayout;
    this.qzzTaskExchangeTitle = qzzTaskExchangeTitle;
    this.qzzTaskGolds = qzzTaskGolds;
    this.qzzTaskGoldsTitle = qzzTaskGoldsTitle;
    this.toakeExchangeDevider1 = toakeExchangeDevider1;
    this.toakeTaskExchangeTitle = toakeTaskExchangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentTaskExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentTaskExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.qzz_fragment_task_exchange, parent, false);
    // Attaching needs a non-null parent, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentTaskExchangeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The lookup order decides only which id the exception names when several views are missing.
    missingId: {
      // findViewById also matches rootView itself, so an id placed on the root element is found
      // too.
      id = R.id.qzz_exchange_all;
      TextView qzzExchangeAll = rootView.findViewById(id);
      if (qzzExchangeAll == null) {
        break missingId;
      }

      id = R.id.qzz_exchange_editor;
      EditText qzzExchangeEditor = rootView.findViewById(id);
      if (qzzExchangeEditor == null) {
        break missingId;
      }

      id = R.id.qzz_exchange_note;
      TextView qzzExchangeNote = rootView.findViewById(id);
      if (qzzExchangeNote == null) {
        break missingId;
      }

      id = R.id.qzz_exchange_note_title;
      TextView qzzExchangeNoteTitle = rootView.findViewById(id);
      if (qzzExchangeNoteTitle == null) {
        break missingId;
      }

      id = R.id.qzz_exchange_submit;
      TextView qzzExchangeSubmit = rootView.findViewById(id);
      if (qzzExchangeSubmit == null) {
        break missingId;
      }

      id = R.id.qzz_task_exchange_rate;
      TextView qzzTaskExchangeRate = rootView.findViewById(id);
      if (qzzTaskExchangeRate == null) {
        break missingId;
      }

      id = R.id.qzz_task_exchange_rate_layout;
      LinearLayout qzzTaskExchangeRateLayout = rootView.findViewById(id);
      if (qzzTaskExchangeRateLayout == null) {
        break missingId;
      }

      id = R.id.qzz_task_exchange_title;
      TextView qzzTaskExchangeTitle = rootView.findViewById(id);
      if (qzzTaskExchangeTitle == null) {
        break missingId;
      }

      id = R.id.qzz_task_golds;
      TextView qzzTaskGolds = rootView.findViewById(id);
      if (qzzTaskGolds == null) {
        break missingId;
      }

      id = R.id.qzz_task_golds_title;
      TextView qzzTaskGoldsTitle = rootView.findViewById(id);
      if (qzzTaskGoldsTitle == null) {
        break missingId;
      }

      id = R.id.toake_exchange_devider_1;
      // The local's type drives the cast of the lookup result. A view of an unexpected type under
      // an id fails with ClassCastException rather than taking the missing-view path.
      View toakeExchangeDevider1 = rootView.findViewById(id);
      if (toakeExchangeDevider1 == null) {
        break missingId;
      }

      id = R.id.toake_task_exchange_title;
      LeftBackCenterTextTitleView toakeTaskExchangeTitle = rootView.findViewById(id);
      if (toakeTaskExchangeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new QzzFragmentTaskExchangeBinding((ConstraintLayout) rootView, qzzExchangeAll,
          qzzExchangeEditor, qzzExchangeNote, qzzExchangeNoteTitle, qzzExchangeSubmit,
          qzzTaskExchangeRate, qzzTaskExchangeRateLayout, qzzTaskExchangeTitle, qzzTaskGolds,
          qzzTaskGoldsTitle, toakeExchangeDevider1, toakeTaskExchangeTitle);
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
