/*
 * A token bind request that is also a stored row. The first constructor builds it fresh from an
 * identity and a DeviceInfo. The second rebuilds it from a database row, parsing the tokens from
 * JSON text and restoring only the device fields that were stored.
 */
package com.dortefen.wbpush.parameter.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Request to bind the vendors' push tokens to the device; also a row of the TokenParameter table.
 */
public class TokenParameter extends DeviceIDInfo {
	public List<TokenInfo> token_list;
	public DeviceInfo info;
	public boolean enablepush;

	public TokenParameter(DeviceIDInfo id, DeviceInfo info, ArrayList<TokenInfo> tokenList, boolean enablePush) {
		super(id.version, id.appid, id.devid);
		this.info = info;
		this.token_list = tokenList;
		this.enablepush = enablePush;
	}

	/** A stored row: the tokens as the JSON array [{type, token}] and the device fields kept. */
	public TokenParameter(String appid, int version, String devid, String tokensJson, String brand, String imei, String mac,
			String appver, String devtmodel, String osver, String pn) {
		super(version, appid, devid);
		// Created before parsing, so a failed parse leaves an empty list rather than null.
		token_list = new ArrayList<TokenInfo>();
		try {
			// A null or malformed string ends in the catch; tokens read before a bad element stay
			// in the list. For example [{"type":"hw","token":"abc"}] gives one TokenInfo.
			JSONArray tokens = new JSONArray(tokensJson);
			for (int i = 0; i < tokens.length(); i++) {
				JSONObject token = tokens.getJSONObject(i);
				// optString without a fallback gives empty text for a missing type or token.
				token_list.add(new TokenInfo(token.optString("type"), token.optString("token")));
			}
		} catch (JSONException | NullPointerException e) {
			// an unreadable row keeps no tokens
		}
		// Only the stored device fields are restored; imei and the rest not passed in, ip, the ids
		// and location, stay null.
		info = new DeviceInfo();
		info.brand = brand;
		info.imei = imei;
		info.mac = mac;
		info.appver = appver;
		info.devtmodel = devtmodel;
		info.osver = osver;
		info.pn = pn;
		info.appid = appid;
	}

	public static class TokenInfo {
		public String type;
		public String token;

		public TokenInfo(String type, String token) {
			this.type = type;
			this.token = token;
		}
	}
}
