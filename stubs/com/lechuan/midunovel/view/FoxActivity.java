// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry; the activity page in a WebView.
package com.lechuan.midunovel.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class FoxActivity extends Activity {
    public static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra(URL));
    }
}
