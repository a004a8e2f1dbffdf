/*
 * Common fields of a server reply, filled by JsonUtil.parseBaseResponse; success means code 0.
 */
package com.dortefen.wos.model;

/**
 * 服务器返回的公共部分：code为0表示成功。
 */
public class BaseResponse {
    public int code;
    public String message;

    public BaseResponse() {
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
