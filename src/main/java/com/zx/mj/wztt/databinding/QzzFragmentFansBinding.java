package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zx.mj.wztt.R;

/**
 * Binding for R.layout.qzz_fragment_fans. It exposes eighteen views, including a TabLayout and
 * ViewPager pair and several count and title TextViews. Instances come from bind, which guarantees
 * every field is non-null.
 */
public final class QzzFragmentFansBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View fansDivider;

    @NonNull
    public final ImageView fansMineBack;

    @NonNull
    public final ImageView fansMineFilter;

    @NonNull
    public final ImageView fansMineHelp;

    /**
     * This is a nested ConstraintLayout found by ID inside the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout fansMineTitle;

    @NonNull
    public final TabLayout fansTab;

    @NonNull
    public final ViewPager fansViewPager;

    @NonNull
    public final View mineDivider1;

    @NonNull
    public final View mineDivider2;

    @NonNull
    public final View mineSearchButton;

    @NonNull
    public final TextView mineSearchNotice;

    @NonNull
    public final TextView mineTodayCount;

    @NonNull
    public final TextView mineTodayTitle;

    @NonNull
    public final TextView mineTotalCount;

    @NonNull
    public final TextView mineTotalTitle;

    @NonNull
    public final TextView mineValidCount;

    @NonNull
    public final TextView mineValidTitle;

    /**
     * Parameters keep the layout ID names while fields are renamed. For example qzzFansDevider is
     * stored as fansDivider, toakeFansMineToday as mineTodayCount and toakeFansMineSearchBtn as
     * mineSearchButton. Many parameters share a type, so the order here must match the call in
     * bind exactly; a swap would compile and silently bind the wrong view.
     */
    public QzzFragmentFansBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull View qzzFansDevider, @NonNull ImageView qzzFansMineBack,
                                  @NonNull ImageView qzzFansMineFilter, @NonNull ImageView qzzFansMineHelp,
                                  @NonNull ConstraintLayout qzzFansMineTitle,
                                  @NonNull TabLayout qzzFansTab, @NonNull ViewPager qzzFansViewpager,
                                  @NonNull View toakeFansMineDevider1,
                                  @NonNull View toakeFansMineDevider2,
                                  @NonNull View toakeFansMineSearchBtn,
                                  @NonNull TextView toakeFansMineSearchNotice,
                                  @NonNull TextView toakeFansMineToday,
                                  @NonNull TextView toakeFansMineTodayTitle,
                                  @NonNull TextView toakeFansMineTotal,
                                  @NonNull TextView toakeFansMineTotalTitle,
                                  @NonNull TextView toakeFansMineValid,
                                  @NonNull TextView toakeFansMineValidTitle) {
        this.rootView = rootView;
        this.fansDivider = qzzFansDevider;
        this.fansMineBack = qzzFansMineBack;
        this.fansMineFilter = qzzFansMineFilter;
        this.fansMineHelp = qzzFansMineHelp;
        this.fansMineTitle = qzzFansMineTitle;
        this.fansTab = qzzFansTab;
        this.fansViewPager = qzzFansViewpager;
        this.mineDivider1 = toakeFansMineDevider1;
        this.mineDivider2 = toakeFansMineDevider2;
        this.mineSearchButton = toakeFansMineSearchBtn;
        this.mineSearchNotice = toakeFansMineSearchNotice;
        this.mineTodayCount = toakeFansMineToday;
        this.mineTodayTitle = toakeFansMineTodayTitle;
        this.mineTotalCount = toakeFansMineTotal;
        this.mineTotalTitle = toakeFansMineTotalTitle;
        this.mineValidCount = toakeFansMineValid;
        this.mineValidTitle = toakeFansMineValidTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QzzFragmentFansBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no layout params until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QzzFragmentFansBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.qzz_fragment_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QzzFragmentFansBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, qzz_ IDs first and then toake_ IDs. id is reassigned
        // before each one, so a break out of this block reports the first missing view only, even
        // if several are absent.
        missingId: {
            id = R.id.qzz_fans_devider;
            // mineSearchButton and the dividers are typed as plain View, so any widget type with
            // these IDs binds without a cast failure.
            View qzzFansDevider = rootView.findViewById(id);
            if (qzzFansDevider == null) {
                break missingId;
            }

            id = R.id.qzz_fans_mine_back;
            ImageView qzzFansMineBack = rootView.findViewById(id);
            if (qzzFansMineBack == null) {
                break missingId;
            }

            id = R.id.qzz_fans_mine_filter;
            ImageView qzzFansMineFilter = rootView.findViewById(id);
            if (qzzFansMineFilter == null) {
                break missingId;
            }

            id = R.id.qzz_fans_mine_help;
            ImageView qzzFansMineHelp = rootView.findViewById(id);
            if (qzzFansMineHelp == null) {
                break missingId;
            }

            id = R.id.qzz_fans_mine_title;
            // findViewById casts to the declared type, so a view with this ID that is not a
            // ConstraintLayout throws ClassCastException rather than taking the missing-view path.
            ConstraintLayout qzzFansMineTitle = rootView.findViewById(id);
            if (qzzFansMineTitle == null) {
                break missingId;
            }

            id = R.id.qzz_fans_tab;
            TabLayout qzzFansTab = rootView.findViewById(id);
            if (qzzFansTab == null) {
                break missingId;
            }

            id = R.id.qzz_fans_viewpager;
            ViewPager qzzFansViewpager = rootView.findViewById(id);
            if (qzzFansViewpager == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_devider1;
            View toakeFansMineDevider1 = rootView.findViewById(id);
            if (toakeFansMineDevider1 == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_devider2;
            View toakeFansMineDevider2 = rootView.findViewById(id);
            if (toakeFansMineDevider2 == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_search_btn;
            View toakeFansMineSearchBtn = rootView.findViewById(id);
            if (toakeFansMineSearchBtn == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_search_notice;
            TextView toakeFansMineSearchNotice = rootView.findViewById(id);
            if (toakeFansMineSearchNotice == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_today;
            TextView toakeFansMineToday = rootView.findViewById(id);
            if (toakeFansMineToday == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_today_title;
            TextView toakeFansMineTodayTitle = rootView.findViewById(id);
            if (toakeFansMineTodayTitle == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_total;
            TextView toakeFansMineTotal = rootView.findViewById(id);
            if (toakeFansMineTotal == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_total_title;
            TextView toakeFansMineTotalTitle = rootView.findViewById(id);
            if (toakeFansMineTotalTitle == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_valid;
            TextView toakeFansMineValid = rootView.findViewById(id);
            if (toakeFansMineValid == null) {
                break missingId;
            }

            id = R.id.toake_fans_mine_valid_title;
            TextView toakeFansMineValidTitle = rootView.findViewById(id);
            if (toakeFansMineValidTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's root element is a
            // ConstraintLayout.
            return new QzzFragmentFansBinding((ConstraintLayout) rootView, qzzFansDevider,
                    qzzFansMineBack, qzzFansMineFilter, qzzFansMineHelp, qzzFansMineTitle, qzzFansTab,
                    qzzFansViewpager, toakeFansMineDevider1, toakeFansMineDevider2,
                    toakeFansMineSearchBtn, toakeFansMineSearchNotice, toakeFansMineToday,
                    toakeFansMineTodayTitle, toakeFansMineTotal, toakeFansMineTotalTitle,
                    toakeFansMineValid, toakeFansMineValidTitle);
        }
        // Reached only through a break, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
