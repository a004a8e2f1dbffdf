/*
 * Handles clicks on vivo push notifications and new registration IDs, passing each on to the
 * shared PushDispatcher. On a click, the title and description start from the notification's own
 * fields. When the skip type is 4, a JSON payload after a URI prefix in the skip content can
 * override them. Entries in the message's params map are applied last, so they take precedence
 * over that JSON. The custom_content value becomes the payload handed to the dispatcher under the
 * "vivo" channel name, and a new registration ID is reported as a token.
 */
package com.dortefen.wbpush.funtouchos;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.core.PushConfig;
import com.dortefen.wbpush.core.PushDispatcher;
import com.dortefen.wbpush.util.PushUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VPushMessageReceiver extends OpenClientPushMessageReceiver {
    public static final String TAG = VPushMessageReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        if (null == msg) {
            PushUtils.logDebug(TAG, "UPSNotificationMessage is null");
            return;
        }
        PushUtils.logDebug(TAG, Thread.currentThread().getName() + " " + msg.toString());
        // Payload taken from the skip-content JSON; it stays null unless that JSON holds a
        // non-empty custom_content.
        String jsonContent = null;
        String title = null;
        if (!TextUtils.isEmpty(msg.getTitle())) {
            title = msg.getTitle();
        }

        String content = null;
        if (!TextUtils.isEmpty(msg.getContent())) {
            content = msg.getContent();
        }


        if (msg.getSkipType() == 4) {
            String skipContent = msg.getSkipContent();
            PushUtils.logDebug(TAG, Thread.currentThread().getName() + " skipContent:" + skipContent);
            if (TextUtils.isEmpty(skipContent)) {
                PushUtils.logDebug(TAG, "dataString is Null ");
            } else {
                if (TextUtils.isEmpty(PushConfig.UriHolder.uri)) {
                    PushConfig.UriHolder.uri = "push://"
                            + context.getApplicationInfo().packageName + ":200/vpush?param=";
                    PushUtils.logDebug(TAG, " vivo uri " + PushConfig.UriHolder.uri);
                }
                int dataIndex = skipContent.indexOf(PushConfig.UriHolder.uri);
                if (dataIndex != -1) {
                    String jsonData = skipContent.substring(dataIndex + PushConfig.UriHolder.uri.length());
                    PushUtils.logDebug(TAG, "skiptype == 4 jsonData=" + jsonData);
                    if (TextUtils.isEmpty(jsonData)) {
                        PushUtils.logDebug(TAG, "jsonData is null");
                    } else {
                        try {

                            JSONObject jsonObject = new JSONObject(jsonData);
                            if (jsonObject.has("custom_title")) {
                                String customTitle = jsonObject.optString("custom_title");
                                if (!TextUtils.isEmpty(customTitle)) {
                                    title = customTitle;
                                }
                            }
                            if (jsonObject.has("custom_content")) {
                                String customContent = jsonObject.optString("custom_content");
                                if (!TextUtils.isEmpty(customContent)) {
                                    jsonContent = customContent;
                                }
                            }
                            if (jsonObject.has("custom_description")) {
                                String customDescription = jsonObject.optString("custom_description");
                                if (!TextUtils.isEmpty(customDescription)) {
                                    content = customDescription;
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed payload is only logged; title, content and jsonContent
                            // keep the values they had before parsing.
                            e.printStackTrace();
                            PushUtils.logDebug(TAG, "json 解析异常");
                        }
                    }
                } else {
                    PushUtils.logDebug(TAG, "dataString 格式错误");
                }
            }
        }

        Map<String, String> params = msg.getParams();
        // Params are applied after the JSON, so their custom_title and custom_description win, and
        // pushContent falls back to the JSON's custom_content when params give no usable one.
        String pushContent = jsonContent;
        if (params != null && params.size() > 0) {
            PushUtils.logDebug(TAG, "skip param " + Thread.currentThread().getName() + " " + params.toString());
            if (params.containsKey("custom_title")) {
                // String.valueOf turns a null map value into the text "null", which is why each
                // check rejects that literal as well as an empty string.
                String customTitle = String.valueOf(params.get("custom_title"));
                if (!TextUtils.isEmpty(customTitle) && !"null".equals(customTitle)) {
                    title = customTitle;
                }
            }
            if (params.containsKey("custom_description")) {
                String customDescription = String.valueOf(params.get("custom_description"));
                if (!TextUtils.isEmpty(customDescription) && !"null".equals(customDescription)) {
                    content = customDescription;
                }
            }
            if (params.containsKey("custom_content")) {
                pushContent = String.valueOf(params.get("custom_content"));
                if (!TextUtils.isEmpty(pushContent) && !"null".equals(pushContent)) {
                    PushUtils.logDebug(TAG, "skip param content " + pushContent);
                } else {
                    pushContent = jsonContent;
                }
            }

        } else {
            PushUtils.logDebug(TAG, "getParams is null");
        }

        // A skip-type-4 click without a payload stops here; other skip types are dispatched even
        // when pushContent is null.
        if (msg.getSkipType() == 4 && (TextUtils.isEmpty(pushContent) || "null".equals(pushContent))) {
            PushUtils.logDebug(TAG, "onNotificationMessageClicked,content=" + pushContent);
            return;
        }

        PushDispatcher.getInstance().handleMessage(context, Push.MessageType.Notify, pushContent, title, content, "vivo");
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        PushUtils.logDebug(TAG, "regId:" + regId);
        // Reports the ID as the vivo token through the same call VivoPushRegistrar makes after a
        // successful registration.
        PushDispatcher.getInstance().reportToken("vivo", regId, true);
    }
}
