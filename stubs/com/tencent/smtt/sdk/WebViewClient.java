// Stand-in for X5's com.tencent.smtt.sdk.WebViewClient (see QbSdk): installing one keeps page
// navigation inside the WebView, as the system WebViewClient does.
package com.tencent.smtt.sdk;

/**
 * This stub declares no callbacks, while X5's WebViewClient offers overridable ones such as
 * shouldOverrideUrlLoading and the page start and finish callbacks.
 */
public class WebViewClient {
}
