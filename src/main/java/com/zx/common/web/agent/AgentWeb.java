/*
 * Setup runs through staged builders: AgentBuilder takes the parent, IndicatorBuilder the progress
 * line, and CommonBuilder everything else, while PreAgentWeb holds the built agent. CommonBuilder
 * keeps all the collected state. The constructor picks the WebView, and ready, run once through
 * PreAgentWeb, attaches it and applies the setup. The accessors hand out small wrappers over the
 * one WebView, so the agent has to be through get (which runs ready) before pages show.
 */
package com.zx.common.web.agent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's web page holder over {@link WebView}: built with
 * with(fragment).setAgentWebParent(..).useDefaultIndicator(..)...createAgentWeb().ready().get(),
 * it puts the WebView (with a progress line on top) into the parent, applies the settings,
 * script interfaces and client chains, and then loads pages with go(url).
 */
public final class AgentWeb {

    /** Asked before a download asks for permissions; true stops it. */
    public interface PermissionInterceptor {
        /**
         * Gets the download url, the permissions it needs and an action name. DefaultDownloadImpl
         * passes "download".
         */
        boolean intercept(String url, String[] permissions, String action);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface UrlLoader {
        void loadUrl(String url);

        void reload();
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    /**
     * Kept after the build because ready and getPermissionInterceptor read from it.
     */
    private final CommonBuilder builder;
    private final WebView webView;

    private AgentWeb(CommonBuilder builder) {
        this.builder = builder;
        // Without setWebView, a plain WebView is made on the fragment's context. requireContext
        // throws if the fragment is not attached.
        this.webView = builder.webView != null ? builder.webView : new WebView(builder.agentBuilder.fragment.requireContext());
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    /** Puts the WebView and its progress line into the parent and applies the builder's setup. */
    private AgentWeb ready() {
        AgentBuilder agentBuilder = builder.agentBuilder;
        Context context = webView.getContext();
        // A FrameLayout stacks its children, so the indicator, added after the WebView, lies over
        // the top of the page.
        FrameLayout frame = new FrameLayout(context);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        IndicatorBuilder indicatorBuilder = builder.indicatorBuilder;
        indicator.setProgressTintList(ColorStateList.valueOf(indicatorBuilder.color));
        // dp to pixels: heightDp 2 at density 3 gives 6; the cast drops any fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorBuilder.heightDp, context.getResources().getDisplayMetrics());
        // Keeps the line at least 1 px high even when heightDp is 0 or rounds down to 0.
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(height, 1)));
        // index and layoutParams go straight to addView from setAgentWebParent, which is the only
        // way to reach the later builders.
        agentBuilder.parent.addView(frame, agentBuilder.index, agentBuilder.layoutParams);

        // When no settings were set, the default ones are used. Only that default type gets
        // bindAgentWebSupport, and it gets it before toSetting.
        IAgentWebSettings<?> settings = builder.settings != null ? builder.settings : new AgentWebSettingsImpl();
        if (settings instanceof AgentWebSettingsImpl) {
            ((AgentWebSettingsImpl) settings).bindAgentWebSupport(this);
        }
        settings.toSetting(webView);
        // Called with a null listener, which AgentWebSettingsImpl passes straight on, so downloads
        // get no listener unless a subclass overrides setDownloader.
        if (settings instanceof WebListenerManager) {
            ((WebListenerManager) settings).setDownloader(webView, null);
        }
        // The LinkedHashMap adds interfaces in the order given. A name added twice keeps only its
        // last object.
        for (Map.Entry<String, Object> entry : builder.jsInterfaces.entrySet()) {
            webView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }

        // The DefaultWebClient is linked after every middleware client. With no middleware, it is
        // the WebView's client itself.
        DefaultWebClient tail = new DefaultWebClient(builder.openOtherPageWays, builder.interceptUnknownUrl, builder.uiController);
        if (builder.clientHead == null) {
            webView.setWebViewClient(tail);
        } else {
            builder.clientTail.enq(tail);
            webView.setWebViewClient(builder.clientHead);
        }
        // This progress client is linked last in the chrome chain, in the same way.
        MiddlewareWebChromeBase progress = new MiddlewareWebChromeBase() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                // 40 shows the line at 40 percent, and 100 hides it until the next load reports
                // less.
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        };
        if (builder.chromeHead == null) {
            webView.setWebChromeClient(progress);
        } else {
            builder.chromeTail.enq(progress);
            webView.setWebChromeClient(builder.chromeHead);
        }
        return this;
    }

    /**
     * Loads through a new UrlLoader over the same WebView.
     */
    public AgentWeb go(String url) {
        getUrlLoader().loadUrl(url);
        return this;
    }

    /** Goes one page back; false when the WebView has no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebCreator getWebCreator() {
        // Each call makes a new holder over the same WebView.
        return () -> webView;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return builder.permissionInterceptor;
    }

    public UrlLoader getUrlLoader() {
        // A new loader on each call. Every loader acts on the agent's single WebView.
        return new UrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void reload() {
                webView.reload();
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                // The WebView stops loading and leaves its parent (the frame from ready) before
                // destroy, the order the platform expects.
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    /**
     * First stage: the fragment, plus where the web frame goes in the parent.
     */
    public static final class AgentBuilder {
        private final Fragment fragment;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        /**
         * index goes to ViewGroup.addView, where -1 appends at the end.
         */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    /**
     * Second stage: the progress line's colour and height in dp.
     */
    public static final class IndicatorBuilder {
        private final AgentBuilder agentBuilder;
        private int color;
        private int heightDp;

        IndicatorBuilder(AgentBuilder agentBuilder) {
            this.agentBuilder = agentBuilder;
        }

        /** A progress line of this colour and height (dp) on top of the page. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            this.color = color;
            this.heightDp = heightDp;
            return new CommonBuilder(agentBuilder, this);
        }
    }

    /**
     * Last stage. Options not set keep these defaults: other pages DISALLOW, unknown urls not
     * intercepted, and no settings, so the default settings apply.
     */
    public static final class CommonBuilder {
        private final AgentBuilder agentBuilder;
        private final IndicatorBuilder indicatorBuilder;
        private WebView webView;
        private IAgentWebSettings<?> settings;
        private AgentWebUIControllerImplBase uiController;
        private PermissionInterceptor permissionInterceptor;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.DISALLOW;
        private boolean interceptUnknownUrl;
        private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
        /**
         * The head is the client set on the WebView. The tail is where the next one is linked.
         */
        private MiddlewareWebClientBase clientHead, clientTail;
        private MiddlewareWebChromeBase chromeHead, chromeTail;

        CommonBuilder(AgentBuilder agentBuilder, IndicatorBuilder indicatorBuilder) {
            this.agentBuilder = agentBuilder;
            this.indicatorBuilder = indicatorBuilder;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        /** Schemes that no app handles are not handed to the WebView. */
        public CommonBuilder interceptUnknownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings<?> settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        /** The page's script sees object under window.name. */
        public CommonBuilder addJavascriptInterface(String name, Object object) {
            jsInterfaces.put(name, object);
            return this;
        }

        /** Clients see each callback in the order they were added. */
        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            // The first client is both head and tail. Each later one is linked after the tail and
            // becomes the new tail.
            if (clientHead == null) {
                clientHead = clientTail = client;
            } else {
                clientTail = clientTail.enq(client);
            }
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase chrome) {
            if (chromeHead == null) {
                chromeHead = chromeTail = chrome;
            } else {
                chromeTail = chromeTail.enq(chrome);
            }
            return this;
        }

        /**
         * Builds the agent and picks its WebView, but attaches nothing until ready.
         */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        /**
         * Makes AgentWeb.ready run once. A second run would add the same WebView to a new frame,
         * which throws because it already has a parent.
         */
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.ready();
                ready = true;
            }
            return this;
        }

        public AgentWeb get() {
            // Runs ready first if it has not run yet.
            return ready().agentWeb;
        }
    }
}
