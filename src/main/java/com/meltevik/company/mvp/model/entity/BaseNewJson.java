/*
 * Carries a response's code, message and payload, and decides success by the code alone, surfacing
 * the server message as a toast on failure.
 */
package com.meltevik.company.mvp.model.entity;

import android.text.TextUtils;
import android.widget.Toast;

import com.meltevik.company.CompanyApplication;

import java.io.Serializable;

/**
 * Response wrapper for the endpoints with the Domain-Name header (the new API). A Java class, so
 * that Kotlin reads isSuccess both as a property and as a call.
 */
public class BaseNewJson<T> implements Serializable {
    private Integer code;
    private String message;
    private T data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Only code 200 counts as success; otherwise the message is shown, so call it on the main thread.
     */
    public boolean isSuccess() {
        // Checking null first keeps the unboxing in code == 200 from throwing; a missing code
        // counts as failure.
        if (code != null && code == 200) {
            return true;
        }
        // A null or empty message fails without any toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(CompanyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
