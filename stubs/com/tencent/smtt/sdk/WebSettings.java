// Stand-in for X5's com.tencent.smtt.sdk.WebSettings (see QbSdk): the settings the app makes, passed
// on to the system WebView's settings; the app cache and plug-in settings, which the system WebView
// no longer has, are kept here only.
package com.tencent.smtt.sdk;

public class WebSettings {

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    private final android.webkit.WebSettings system;
    private LayoutAlgorithm layoutAlgorithm = LayoutAlgorithm.NARROW_COLUMNS;
    private PluginState pluginState = PluginState.OFF;
    private boolean appCacheEnabled;
    private long appCacheMaxSize;
    private String appCachePath;
    private String databasePath;
    private String geolocationDatabasePath;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public boolean getAllowFileAccess() {
        return system.getAllowFileAccess();
    }

    public void setAllowFileAccess(boolean allow) {
        system.setAllowFileAccess(allow);
    }

    public LayoutAlgorithm getLayoutAlgorithm() {
        return layoutAlgorithm;
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        layoutAlgorithm = algorithm;
        system.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setSupportZoom(boolean support) {
        system.setSupportZoom(support);
    }

    public boolean getBuiltInZoomControls() {
        return system.getBuiltInZoomControls();
    }

    public void setBuiltInZoomControls(boolean enabled) {
        system.setBuiltInZoomControls(enabled);
    }

    public boolean getUseWideViewPort() {
        return system.getUseWideViewPort();
    }

    public void setUseWideViewPort(boolean use) {
        system.setUseWideViewPort(use);
    }

    public void setSupportMultipleWindows(boolean support) {
        system.setSupportMultipleWindows(support);
    }

    public boolean getLoadWithOverviewMode() {
        return system.getLoadWithOverviewMode();
    }

    public void setLoadWithOverviewMode(boolean overview) {
        system.setLoadWithOverviewMode(overview);
    }

    public void setAppCacheEnabled(boolean enabled) {
        appCacheEnabled = enabled;
    }

    public void setAppCacheMaxSize(long size) {
        appCacheMaxSize = size;
    }

    public void setAppCachePath(String path) {
        appCachePath = path;
    }

    public boolean getDomStorageEnabled() {
        return system.getDomStorageEnabled();
    }

    public void setDomStorageEnabled(boolean enabled) {
        system.setDomStorageEnabled(enabled);
    }

    public boolean getJavaScriptEnabled() {
        return system.getJavaScriptEnabled();
    }

    public void setJavaScriptEnabled(boolean enabled) {
        system.setJavaScriptEnabled(enabled);
    }

    public void setGeolocationEnabled(boolean enabled) {
        system.setGeolocationEnabled(enabled);
    }

    /**
     * The path is only stored and never reaches the wrapped system settings, so it has no effect
     * in this stub, unlike X5's class, which passes it on to the WebView core it wraps.
     */
    public void setDatabasePath(String path) {
        databasePath = path;
    }

    /**
     * As with the database path, this value is only stored here, while X5's class hands it to its
     * WebView core.
     */
    public void setGeolocationDatabasePath(String path) {
        geolocationDatabasePath = path;
    }

    public PluginState getPluginState() {
        return pluginState;
    }

    public void setPluginState(PluginState state) {
        pluginState = state;
    }

    public int getMixedContentMode() {
        return system.getMixedContentMode();
    }

    public void setMixedContentMode(int mode) {
        system.setMixedContentMode(mode);
    }
}
