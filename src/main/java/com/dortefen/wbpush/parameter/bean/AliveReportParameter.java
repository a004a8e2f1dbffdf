/*
 * An alive report built from the device identity plus user, time, package and app version; the
 * device's brand, OS version and model are filled in from PushUtils.
 */
package com.dortefen.wbpush.parameter.bean;

import com.dortefen.wbpush.util.PushUtils;

/**
 * The app-alive report; also a row of the AliveReportParameter table.
 */
public class AliveReportParameter extends DeviceIDInfo {
	public UserInfo userInfo;
	public String time;
	public String brand;
	public String osver;
	public String pn;
	public String appver;
	public String devtmodel;
	public String alias;

	public AliveReportParameter(DeviceIDInfo id, UserInfo userInfo, String time, String pn, String appver, String alias) {
		// The short constructor leaves brand, osver, devtmodel, pn, appver and alias null; the
		// long one fills them after calling it.
		this(id.appid, id.version, id.devid, userInfo, time);
		this.brand = PushUtils.getBrand();
		this.osver = PushUtils.getOsVersion();
		this.devtmodel = PushUtils.getDeviceModel();
		this.pn = pn;
		this.appver = appver;
		this.alias = alias;
	}

	public AliveReportParameter(String appid, int version, String devid, UserInfo userInfo, String time) {
		super(version, appid, devid);
		this.userInfo = userInfo;
		this.time = time;
	}
}
