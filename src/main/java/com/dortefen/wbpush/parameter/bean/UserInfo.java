/*
 * An immutable pair of user id and source, compared by value, so it can serve as a key in sets and
 * maps.
 */
package com.dortefen.wbpush.parameter.bean;

import android.text.TextUtils;

/**
 * A user of the app and the source (account system) it belongs to.
 */
public class UserInfo {
	private final String userid;
	private final String source;

	public UserInfo(String userid, String source) {
		this.userid = userid;
		this.source = source;
	}

	public String getUserid() {
		return userid;
	}

	public String getSource() {
		return source;
	}

	@Override
	public boolean equals(Object other) {
		// TextUtils.equals counts two nulls as equal, so (null, null) equals (null, null).
		return other instanceof UserInfo && TextUtils.equals(userid, ((UserInfo) other).userid)
				&& TextUtils.equals(source, ((UserInfo) other).source);
	}

	@Override
	public int hashCode() {
		// Equal pairs always give equal text; the newline keeps ("ab","c") apart from ("a","bc").
		return (userid + "\n" + source).hashCode();
	}
}
