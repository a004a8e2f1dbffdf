/*
 * A received message together with how it came: the message, its kind, the vendor channel and a
 * notification's title and text. encode and decode round-trip it through JSON.
 */
package com.dortefen.wbpush.parameter.bean;

import com.dortefen.wbpush.Push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A received message with how it came: the message, its kind, the vendor channel and the text a
 * notification shows. encode/decode carry it in the tap intent's extra push_message_model.
 */
public class PushMessageModel {
	public MessageInfo serveMessage;
	public boolean isReceiver;
	public Push.MessageType messageType;
	public String pushType;
	public String title;
	public String description;

	public void encode(JSONObject json) {
		try {
			JSONObject message = new JSONObject();
			// A null message still writes an empty serveMessage object, which decode turns into an
			// empty MessageInfo.
			if (serveMessage != null) {
				serveMessage.encode(message);
			}
			json.put("serveMessage", message).put("isReceiver", isReceiver)
					.put("messageType", messageType == null ? null : messageType.name())
					.put("pushType", pushType).put("title", title).put("description", description);
		} catch (JSONException e) {
			// org.json refuses only non-finite numbers, which no field holds
		}
	}

	public void decode(JSONObject json) {
		// serveMessage is never null after decode, so openMessage can read customer from it.
		serveMessage = new MessageInfo();
		JSONObject message = json.optJSONObject("serveMessage");
		if (message != null) {
			serveMessage.decode(message);
		}
		isReceiver = json.optBoolean("isReceiver");
		// A null messageType was dropped by put, so has() is false and null comes back; an unknown
		// name makes valueOf throw, which the caller has to catch.
		messageType = json.has("messageType") ? Push.MessageType.valueOf(json.optString("messageType")) : null;
		pushType = json.optString("pushType", null);
		title = json.optString("title", null);
		description = json.optString("description", null);
	}
}
