/*
 * A message that travels both ways through JSON. decode reads each field with opt calls, so a
 * missing key gives null text, false or 0 instead of an error, and encode writes the same keys
 * back. handleMessage fills in user, source, customer and passthrough after parsing.
 */
package com.dortefen.wbpush.parameter.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push message as the server sends it: its id, the app's payload (customer), where a tap leads
 * (intent_uri / web_uri), its channel and the user it is for.
 */
public class MessageInfo {
	public String msgid;
	public String customer;
	public boolean passthrough;
	public String intent_uri;
	public String web_uri;
	public int custom_info_type;
	public String appid;
	public String channel_id;
	public String channel_name;
	public String user;
	public String source;

	public void decode(JSONObject json) {
		// optString with a null fallback keeps an absent key null; without the fallback it would
		// return empty text.
		msgid = json.optString("msgid", null);
		customer = json.optString("customer", null);
		passthrough = json.optBoolean("passthrough");
		intent_uri = json.optString("intent_uri", null);
		web_uri = json.optString("web_uri", null);
		custom_info_type = json.optInt("custom_info_type");
		appid = json.optString("appid", null);
		channel_id = json.optString("channel_id", null);
		channel_name = json.optString("channel_name", null);
		user = json.optString("user", null);
		source = json.optString("source", null);
	}

	public void encode(JSONObject json) throws JSONException {
		// In org.json, put with a null value removes the key, so null fields are left out, and
		// decode reads them back as null.
		json.put("msgid", msgid).put("customer", customer).put("passthrough", passthrough).put("intent_uri", intent_uri)
				.put("web_uri", web_uri).put("custom_info_type", custom_info_type).put("appid", appid)
				.put("channel_id", channel_id).put("channel_name", channel_name).put("user", user).put("source", source);
	}
}
