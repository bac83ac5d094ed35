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

import com.coorchice.library.SuperTextView;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * Holds direct references to the views of R.layout.qzz_fragment_binded_mobile. They are resolved
 * once in bind, so every field is non-null after a successful bind.
 */
public final class QzzFragmentBindedMobileBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final SuperTextView mobileChangeButton;

    @NonNull
    public final TextView mobileDescText;

    @NonNull
    public final ImageView mobileImage;

    @NonNull
    public final LeftBackCenterTextTitleView mobileTitleView;

    /**
     * Parameters are named after layout IDs but stored under shorter field names. Nothing is
     * null-checked here, so callers that bypass bind must pass real views.
     */
    public QzzFragmentBindedMobileBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView qzzBindedMobile, @NonNull SuperTextView qzzBindedMobileChange,
                                          @NonNull TextView qzzBindedMobileDesc, @NonNull ImageView qzzBindedMobileImg,
                                          @NonNull LeftBackCenterTextTitleView qzzBindedMobileTitle) {
        this.rootView = rootView;
        this.mobileText = qzzBindedMobile;
        this.mobileChangeButton = qzzBindedMobileChange;
        this.mobileDescText = qzzBindedMobileDesc;
        this.mobileImage = qzzBindedMobileImg;
        this.mobileTitleView = qzzBindedMobileTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QzzFragmentBindedMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so layout_
        // attributes on the root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QzzFragmentBindedMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Always inflates with false and attaches through addView below, so parent only supplies
        // matching layout params. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.qzz_fragment_binded_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QzzFragmentBindedMobileBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so a break reports the first missing view in the
        // order listed here.
        missingId: {
            id = R.id.qzz_binded_mobile;
            TextView qzzBindedMobile = rootView.findViewById(id);
            if (qzzBindedMobile == null) {
                break missingId;
            }

            id = R.id.qzz_binded_mobile_change;
            SuperTextView qzzBindedMobileChange = rootView.findViewById(id);
            if (qzzBindedMobileChange == null) {
                break missingId;
            }

            id = R.id.qzz_binded_mobile_desc;
            TextView qzzBindedMobileDesc = rootView.findViewById(id);
            if (qzzBindedMobileDesc == null) {
                break missingId;
            }

            id = R.id.qzz_binded_mobile_img;
            ImageView qzzBindedMobileImg = rootView.findViewById(id);
            if (qzzBindedMobileImg == null) {
                break missingId;
            }

            id = R.id.qzz_binded_mobile_title;
            LeftBackCenterTextTitleView qzzBindedMobileTitle = rootView.findViewById(id);
            if (qzzBindedMobileTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
            return new QzzFragmentBindedMobileBinding((ConstraintLayout) rootView, qzzBindedMobile,
                    qzzBindedMobileChange, qzzBindedMobileDesc, qzzBindedMobileImg,
                    qzzBindedMobileTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
