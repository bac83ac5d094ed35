package evvitra.cn.news;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class EvvitraLoadingProgressDialog extends Dialog {
    public Context context = null;
    public static EvvitraLoadingProgressDialog myProgressDialog = null;
    public EvvitraLoadingView loadingView;

    public EvvitraLoadingProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public EvvitraLoadingProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static EvvitraLoadingProgressDialog createDialog(Context context) {
        // Each call replaces the shared static instance, and onWindowFocusChanged reads views
        // from the dialog that received the focus change.
        myProgressDialog = new EvvitraLoadingProgressDialog(context, R.style.EvvitraCustomProgressDialog);
        myProgressDialog.setContentView(R.layout.evvitra_layout_loading);
        myProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return myProgressDialog;
    }

    public EvvitraLoadingProgressDialog setTitile(String strTitle) {
        return myProgressDialog;
    }

    public EvvitraLoadingProgressDialog setMessage(String strMessage) {
        return myProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (myProgressDialog == null) {
            return;
        }

        // The view is looked up through this dialog, and
        // loadingView is only assigned once the window gains focus.
        if (loadingView == null) {
            loadingView = (EvvitraLoadingView) findViewById(R.id.lv_loading);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    // 加载
    public void showLoading() {
        // Before the first focus change loadingView is still null, so this call does nothing.
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
    }

    // 加载完成
    public void dissLoading() {
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

}
