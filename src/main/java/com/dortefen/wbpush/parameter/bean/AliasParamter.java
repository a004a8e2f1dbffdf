/*
 * Carries an alias with the identity fields copied out of a DeviceIDInfo, which itself is not
 * kept.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * Request to bind an alias to the device.
 */
public class AliasParamter extends DeviceIDInfo {
	public String alias;

	public AliasParamter(DeviceIDInfo id, String alias) {
		super(id.version, id.appid, id.devid);
		this.alias = alias;
	}
}
