/*
 * Two public fields, left as 0 and null until assigned.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * The SDK version and the app id.
 */
public class VersionInfo {
	public int version;
	public String appid;
}
