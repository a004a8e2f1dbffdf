/*
 * A flat report row: the identity is copied into its own fields rather than inherited, and brand,
 * OS version and model come from PushUtils at build time. The no-argument constructor leaves every
 * field null or 0, as in the empty instance sendKept passes to queryAll.
 */
package com.dortefen.wbpush.parameter.bean;

import com.dortefen.wbpush.util.PushUtils;

/**
 * The report of a message's arrival (op "1") or click (op "2"); kept in UnReportMessage until sent.
 */
public class ArriveReportParameter {
	public String msgid;
	public String op;
	public String pushtype;
	public String time;
	public String brand;
	public String osver;
	public String pn;
	public String appver;
	public String devtmodel;
	public String appid;
	public int version;
	public String devid;
	public UserInfo userInfo;
	public String alias;

	public enum OperateType {
		ARRIVE, CLICK
	}

	public ArriveReportParameter() {
	}

	public ArriveReportParameter(DeviceIDInfo id, UserInfo userInfo, String time, String pn, String appver, String msgid,
			String op, String pushtype, String alias) {
		this.appid = id.appid;
		this.version = id.version;
		this.devid = id.devid;
		this.userInfo = userInfo;
		this.time = time;
		this.pn = pn;
		this.appver = appver;
		this.msgid = msgid;
		// op holds the text the caller passes; this class itself never maps OperateType to it.
		this.op = op;
		this.pushtype = pushtype;
		this.alias = alias;
		this.brand = PushUtils.getBrand();
		this.osver = PushUtils.getOsVersion();
		this.devtmodel = PushUtils.getDeviceModel();
	}
}
