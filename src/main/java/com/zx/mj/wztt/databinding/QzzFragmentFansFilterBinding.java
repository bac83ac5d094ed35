package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zx.mj.wztt.R;

/**
 * Binding for R.layout.qzz_fragment_fans_filter. It exposes a refreshable RecyclerView list, an
 * empty-state layout and a ConstraintLayout controller holding the sort and range TextViews. All
 * seventeen views are resolved once in bind.
 */
public final class QzzFragmentFansFilterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ConstraintLayout controller;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView personText;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TextView sortHighToLowText;

    @NonNull
    public final TextView sortLowToHighText;

    @NonNull
    public final TextView sortTitleText;

    @NonNull
    public final TextView thisMonthText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView todayText;

    /**
     * Parameter names follow layout IDs and fields use other names. For example
     * qzzFansFilterPeason maps to personText, qzzFansFilterMiddle to middleDivider and
     * qzzFansFilterBottom to bottomDivider. Eleven parameters are TextViews, so argument order in
     * bind must match this list exactly or text lands on the wrong view with no compile error.
     */
    public QzzFragmentFansFilterBinding(@NonNull LinearLayout rootView,
            @NonNull View qzzFansFilterBottom, @NonNull TextView qzzFansFilterCancel,
            @NonNull TextView qzzFansFilterConfirm, @NonNull ConstraintLayout qzzFansFilterController,
            @NonNull LinearLayout qzzFansFilterEmpty, @NonNull View qzzFansFilterMiddle,
            @NonNull TextView qzzFansFilterMoney, @NonNull TextView qzzFansFilterPeason,
            @NonNull RecyclerView qzzFansFilterRecycler, @NonNull SmartRefreshLayout qzzFansFilterRefresh,
            @NonNull TextView qzzFansFilterSortHighToLow,
            @NonNull TextView qzzFansFilterSortLowToHigh, @NonNull TextView qzzFansFilterSortTitle,
            @NonNull TextView qzzFansFilterThismonth, @NonNull TextView qzzFansFilterTitle,
            @NonNull TextView qzzFansFilterToday) {
        this.rootView = rootView;
        this.bottomDivider = qzzFansFilterBottom;
        this.cancelText = qzzFansFilterCancel;
        this.confirmText = qzzFansFilterConfirm;
        this.controller = qzzFansFilterController;
        this.emptyLayout = qzzFansFilterEmpty;
        this.middleDivider = qzzFansFilterMiddle;
        this.moneyText = qzzFansFilterMoney;
        this.personText = qzzFansFilterPeason;
        this.recycler = qzzFansFilterRecycler;
        this.refresh = qzzFansFilterRefresh;
        this.sortHighToLowText = qzzFansFilterSortHighToLow;
        this.sortLowToHighText = qzzFansFilterSortLowToHigh;
        this.sortTitleText = qzzFansFilterSortTitle;
        this.thisMonthText = qzzFansFilterThismonth;
        this.titleView = qzzFansFilterTitle;
        this.todayText = qzzFansFilterToday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QzzFragmentFansFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are discarded, as no layout params can be
        // generated for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QzzFragmentFansFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here; attaching happens through addView, which throws
        // NullPointerException for a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.qzz_fragment_fans_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QzzFragmentFansFilterBinding bind(@NonNull View rootView) {
        int id;
        // The order of these sixteen lookups decides which ID is reported when several are
        // missing. Only the first one found absent reaches the exception.
        missingId: {
            id = R.id.qzz_fans_filter_bottom;
            // bottomDivider and middleDivider are plain Views, so their layout widget type can
            // change without breaking the binding.
            View qzzFansFilterBottom = rootView.findViewById(id);
            if (qzzFansFilterBottom == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_cancel;
            TextView qzzFansFilterCancel = rootView.findViewById(id);
            if (qzzFansFilterCancel == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_confirm;
            TextView qzzFansFilterConfirm = rootView.findViewById(id);
            if (qzzFansFilterConfirm == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_controller;
            // A view with this ID of another type throws ClassCastException from the typed
            // findViewById, not the missing-view exception.
            ConstraintLayout qzzFansFilterController = rootView.findViewById(id);
            if (qzzFansFilterController == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_empty;
            LinearLayout qzzFansFilterEmpty = rootView.findViewById(id);
            if (qzzFansFilterEmpty == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_middle;
            View qzzFansFilterMiddle = rootView.findViewById(id);
            if (qzzFansFilterMiddle == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_money;
            TextView qzzFansFilterMoney = rootView.findViewById(id);
            if (qzzFansFilterMoney == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_peason;
            TextView qzzFansFilterPeason = rootView.findViewById(id);
            if (qzzFansFilterPeason == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_recycler;
            RecyclerView qzzFansFilterRecycler = rootView.findViewById(id);
            if (qzzFansFilterRecycler == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_refresh;
            SmartRefreshLayout qzzFansFilterRefresh = rootView.findViewById(id);
            if (qzzFansFilterRefresh == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_sort_high_to_low;
            TextView qzzFansFilterSortHighToLow = rootView.findViewById(id);
            if (qzzFansFilterSortHighToLow == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_sort_low_to_high;
            TextView qzzFansFilterSortLowToHigh = rootView.findViewById(id);
            if (qzzFansFilterSortLowToHigh == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_sort_title;
            TextView qzzFansFilterSortTitle = rootView.findViewById(id);
            if (qzzFansFilterSortTitle == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_thismonth;
            TextView qzzFansFilterThismonth = rootView.findViewById(id);
            if (qzzFansFilterThismonth == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_title;
            TextView qzzFansFilterTitle = rootView.findViewById(id);
            if (qzzFansFilterTitle == null) {
                break missingId;
            }

            id = R.id.qzz_fans_filter_today;
            TextView qzzFansFilterToday = rootView.findViewById(id);
            if (qzzFansFilterToday == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new QzzFragmentFansFilterBinding((LinearLayout) rootView, qzzFansFilterBottom,
                    qzzFansFilterCancel, qzzFansFilterConfirm, qzzFansFilterController,
                    qzzFansFilterEmpty, qzzFansFilterMiddle, qzzFansFilterMoney, qzzFansFilterPeason,
                    qzzFansFilterRecycler, qzzFansFilterRefresh, qzzFansFilterSortHighToLow,
                    qzzFansFilterSortLowToHigh, qzzFansFilterSortTitle, qzzFansFilterThismonth,
                    qzzFansFilterTitle, qzzFansFilterToday);
        }
        // id still holds the lookup that failed, and getResourceName gives its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
