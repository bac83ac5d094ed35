package com.valvozo.business.provider;

import com.valvozo.business.R;

public abstract class ImageBottomDialogWxPlatformSelectShareInterceptor<T> extends BottomDialogWXPlatformSelectShareInterceptor<T> {

    public ImageBottomDialogWxPlatformSelectShareInterceptor() {
        // The cancel and share view ids returned below must all exist in R.layout.layout_share.
        super(R.layout.layout_share);
    }

    @Override
    public int getCancelViewId() {
        return R.id.tvCancel;
    }

    @Override
    public int getShareToFriendViewId() {
        return R.id.tvShareToFriend;
    }

    @Override
    public int getShareToPyqViewId() {
        return R.id.tvShareToPyq;
    }
}
