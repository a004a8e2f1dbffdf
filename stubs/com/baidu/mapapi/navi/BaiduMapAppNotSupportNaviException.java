// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves; the Baidu Maps app it hands navigation
// to is not here, so this is a plain stand-in written from the app's calls.
package com.baidu.mapapi.navi;

/** The Baidu Maps app, which does the navigation, is not installed. */
public class BaiduMapAppNotSupportNaviException extends Exception {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
