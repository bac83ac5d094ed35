package com.zx.common.web.agent;

/**
 * A page client for the agent: a {@link MiddlewareWebClientBase}, so it can be put in the chain
 * with useMiddlewareWebClient.
 */
public class WebViewClient extends MiddlewareWebClientBase {
}
