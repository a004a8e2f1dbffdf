/*
 * Small helpers for server replies: copying optional headers, turning an error body into an
 * OperationResult, filling BaseResponse from JSON, and giving the slice size.
 */
package com.dortefen.wos.util;

import android.text.TextUtils;

import com.dortefen.wos.OperationResult;
import com.dortefen.wos.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class JsonUtil {

    public static void putHeaders(Map<String, String> target, Map<String, String> headers) {
        if (headers != null) {
            target.putAll(headers);
        }
    }

    /**
     * 解析服务器返回的错误 {"code":..,"message":..}；不是这种格式时返回null。
     */
    public static OperationResult parseError(String body) {
        // Empty bodies, non-JSON bodies and JSON without an integer code all give null.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            BaseResponse error = new BaseResponse();
            parseBaseResponse(error, new JSONObject(body));
            return new OperationResult(error.code, error.message);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void parseBaseResponse(BaseResponse response, JSONObject json) throws JSONException {
        response.code = json.getInt("code");
        // A missing message is not an error, unlike a missing code.
        response.message = json.optString("message");
    }

    /**
     * 分片大小：1MB。
     */
    public static int getMaxChunkSize() {
        // 1024 × 1024 = 1048576 bytes.
        return 1024 * 1024;
    }
}
