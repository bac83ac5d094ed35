// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;
import com.drabevia.sdk.mduisdk.model.CpaWebModel;

/** The SDK task web page; its task server is not here, so tasks do not start. */
public class AsoWebViewActivity extends Activity {
    public CpaWebModel cpaWebModel;
    public boolean hotwordTaskStarted;

    public void initWebView(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        if (url != null) webView.loadUrl(url);
    }

    public void dealCpaClick(Uri uri, String url) {}

    public void openHotwordTask(String url, String keyword, int a, int b, int seconds, String reward, int c, String desc) {}

    public boolean isHotwordTaskFinish() { return false; }

    public void showToast(String msg) { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show(); }
}
