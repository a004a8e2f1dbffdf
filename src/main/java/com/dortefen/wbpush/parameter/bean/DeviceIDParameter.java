/*
 * The request body for get_deviceid: SDK version, app id and a DeviceInfo, with no device id,
 * because that is what it asks for.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * Request for a device id: the app and the device's description.
 */
public class DeviceIDParameter {
	public int version;
	public String appid;
	public DeviceInfo info;

	public DeviceIDParameter(int version, String appid, DeviceInfo info) {
		this.version = version;
		this.appid = appid;
		this.info = info;
	}
}
