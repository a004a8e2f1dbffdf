/*
 * The identity fields the request classes extend; each subclass constructor copies them out of
 * another instance rather than keeping that instance.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * The identity every request to the push server carries: the SDK version, the app id and the
 * device id the server issued.
 */
public class DeviceIDInfo {
	public int version;
	public String appid;
	public String devid;

	public DeviceIDInfo(int version, String appid, String devid) {
		this.version = version;
		this.appid = appid;
		this.devid = devid;
	}
}
