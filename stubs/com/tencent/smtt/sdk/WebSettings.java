// Stand-in for Tencent X5's WebSettings: applies each setting to the system WebView's settings.
package com.tencent.smtt.sdk;

public class WebSettings {
    public enum TextSize {
        SMALLEST(50), SMALLER(75), NORMAL(100), LARGER(150), LARGEST(200);
        final int zoom;

        TextSize(int zoom) { this.zoom = zoom; }
    }

    public enum PluginState { ON, ON_DEMAND, OFF }

    public enum RenderPriority { NORMAL, HIGH, LOW }

    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings s) { this.s = s; }

    public void setTextSize(TextSize t) { s.setTextZoom(t.zoom); }

    public void setJavaScriptEnabled(boolean b) { s.setJavaScriptEnabled(b); }

    public void setUseWideViewPort(boolean b) { s.setUseWideViewPort(b); }

    public void setDomStorageEnabled(boolean b) { s.setDomStorageEnabled(b); }

    public void setDisplayZoomControls(boolean b) { s.setDisplayZoomControls(b); }

    public void setBuiltInZoomControls(boolean b) { s.setBuiltInZoomControls(b); }

    public void setSupportZoom(boolean b) { s.setSupportZoom(b); }

    public void setAllowFileAccess(boolean b) { s.setAllowFileAccess(b); }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean b) { s.setJavaScriptCanOpenWindowsAutomatically(b); }

    public void setDefaultTextEncodingName(String n) { s.setDefaultTextEncodingName(n); }

    public void setLoadWithOverviewMode(boolean b) { s.setLoadWithOverviewMode(b); }

    public void setLoadsImagesAutomatically(boolean b) { s.setLoadsImagesAutomatically(b); }

    // The system WebView no longer has an app cache, plugins or render priorities: nothing to set.
    public void setAppCacheEnabled(boolean b) {}

    public void setPluginState(PluginState p) {}

    public void setRenderPriority(RenderPriority p) {}
}
