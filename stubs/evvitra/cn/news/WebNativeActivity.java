// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebNativeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
