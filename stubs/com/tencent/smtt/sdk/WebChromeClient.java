// Stand-in for X5's com.tencent.smtt.sdk.WebChromeClient (see QbSdk): the page's load progress.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
