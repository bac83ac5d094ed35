package com.valvozo.life.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.valvozo.life.R;

/**
 * Holds the required views of one inflated layout, looked up once in bind.
 */
public final class LifeLayoutIndexEpoxyGroupItemBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final View root;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final EpoxyRecyclerView topRecycler;

  public LifeLayoutIndexEpoxyGroupItemBinding(@NonNull View rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CardView cardView,
      @NonNull RecyclerView leftRecycler, @NonNull RecyclerView rightRecycler,
      @NonNull EpoxyRecyclerView topRecycler, @NonNull TextView tvRightTitle) {
    this.root = rootView;
    this.appbarLayout = appbarLayout;
    this.cardView = cardView;
    this.leftRecycler = leftRecycler;
    this.rightRecycler = rightRecycler;
    this.topRecycler = topRecycler;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LifeLayoutIndexEpoxyGroupItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still naming the missing view.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.leftRecycler;
      RecyclerView leftRecycler = rootView.findViewById(id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.rightRecycler;
      RecyclerView rightRecycler = rootView.findViewById(id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.topRecycler;
      EpoxyRecyclerView topRecycler = rootView.findViewById(id);
      if (topRecycler == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new LifeLayoutIndexEpoxyGroupItemBinding(rootView, appbarLayout, cardView,
          leftRecycler, rightRecycler, topRecycler, tvRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails on the first missing view in the lookup order. Later ones are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
