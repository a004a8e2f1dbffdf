/*
 * Carries one user with the identity fields copied from a DeviceIDInfo, to bind that user to the
 * device.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * Request to bind a user to the device.
 */
public class UserIDParameter extends DeviceIDInfo {
	public UserInfo userInfo;

	public UserIDParameter(DeviceIDInfo id, UserInfo userInfo) {
		super(id.version, id.appid, id.devid);
		this.userInfo = userInfo;
	}
}
