/*
 * A plain holder of text fields, all null until set; location is a nested pair of latitude and
 * longitude text and stays null when absent.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * The device's description sent with the device-id and token requests.
 */
public class DeviceInfo {
	public String brand;
	public String imei;
	public String mac;
	public String appver;
	public String devtmodel;
	public String osver;
	public String appid;
	public String pn;
	public String ip;
	public String sdkversion;
	public String android_id;
	public String bt_mac;
	public String pseudo_unique_id;
	public Location location;

	public static class Location {
		public String lat;
		public String lon;
	}
}
