/*
 * Carries the users as one JSON array already turned into text, with identity fields copied from a
 * DeviceIDInfo; the text is stored unchecked.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * Request to bind a list of users (a JSON array in text) to the device.
 */
public class UserListParameter extends DeviceIDInfo {
	public String mUsersJsonArrayString;

	public UserListParameter(DeviceIDInfo id, String usersJsonArray) {
		super(id.version, id.appid, id.devid);
		this.mUsersJsonArrayString = usersJsonArray;
	}
}
