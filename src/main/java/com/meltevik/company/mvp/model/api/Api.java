/*
 * Request constants, implicitly public static final: the success code 200, a path prefix, two base
 * URLs and a key name.
 */
package com.meltevik.company.mvp.model.api;

public interface Api {
    /**
     * 请求成功响应值
     */
    int RequestSuccess = 200;
    String MELTEVIK = "meltevik/v1/";
    String APP_DOMAIN = "https://api.example/";
    String NEW_APP_DOMAIN = "https://app.example/";
    String NEW_APP_DOMAIN_NAME = "NEW_APP_DOMAIN_NAME";
}
