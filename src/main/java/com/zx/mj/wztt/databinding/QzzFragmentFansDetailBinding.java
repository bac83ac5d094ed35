package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zx.mj.wztt.R;

/**
 * Binding for R.layout.qzz_fragment_fans_detail. Besides direct views it holds titleBinding, a
 * nested binding for an included title layout.
 */
public final class QzzFragmentFansDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout fansEmptyLayout;

    @NonNull
    public final RecyclerView fansRecycler;

    @NonNull
    public final SmartRefreshLayout fansRefresh;

    @NonNull
    public final TextView fansTotalText;

    @NonNull
    public final QzzLayoutItemFragmentTitleBinding titleBinding;

    /**
     * The included layout arrives already bound as a QzzLayoutItemFragmentTitleBinding, not as a
     * raw view.
     */
    public QzzFragmentFansDetailBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout qzzFansEmpty,
                                        @NonNull RecyclerView qzzFansRecycler,
                                        @NonNull SmartRefreshLayout qzzFansRefresh,
                                        @NonNull TextView qzzFansTotal,
                                        @NonNull QzzLayoutItemFragmentTitleBinding qzzLayoutItemFragmentTitle) {
        this.rootView = rootView;
        this.fansEmptyLayout = qzzFansEmpty;
        this.fansRecycler = qzzFansRecycler;
        this.fansRefresh = qzzFansRefresh;
        this.fansTotalText = qzzFansTotal;
        this.titleBinding = qzzLayoutItemFragmentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QzzFragmentFansDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QzzFragmentFansDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates without attaching; the explicit addView follows only when requested and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.qzz_fragment_fans_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QzzFragmentFansDetailBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so a break names the first missing view.
        missingId: {
            id = R.id.qzz_fans_empty;
            LinearLayout qzzFansEmpty = rootView.findViewById(id);
            if (qzzFansEmpty == null) {
                break missingId;
            }

            id = R.id.qzz_fans_recycler;
            RecyclerView qzzFansRecycler = rootView.findViewById(id);
            if (qzzFansRecycler == null) {
                break missingId;
            }

            id = R.id.qzz_fans_refresh;
            SmartRefreshLayout qzzFansRefresh = rootView.findViewById(id);
            if (qzzFansRefresh == null) {
                break missingId;
            }

            id = R.id.qzz_fans_total;
            TextView qzzFansTotal = rootView.findViewById(id);
            if (qzzFansTotal == null) {
                break missingId;
            }

            // Finds the root of the included layout by the ID given to the include in this layout.
            id = R.id.qzz_layout_item_fragment_title;
            View titleBinding = rootView.findViewById(id);
            if (titleBinding == null) {
                break missingId;
            }
            // The nested bind runs its own required-view checks and may throw its own
            // NullPointerException naming a view inside the included layout.
            QzzLayoutItemFragmentTitleBinding qzzLayoutItemFragmentTitle = QzzLayoutItemFragmentTitleBinding
                    .bind(titleBinding);

            // Throws ClassCastException if the root element is not a LinearLayout.
            return new QzzFragmentFansDetailBinding((LinearLayout) rootView, qzzFansEmpty,
                    qzzFansRecycler, qzzFansRefresh, qzzFansTotal, qzzLayoutItemFragmentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
