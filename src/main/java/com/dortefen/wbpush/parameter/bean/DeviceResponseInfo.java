/*
 * Filled by parsing the get_deviceid answer; requestDeviceId reads only devid and push and stores
 * push as the access infos. msgCode, msgdesc, data and binduser are carried but not read there.
 */
package com.dortefen.wbpush.parameter.bean;

import java.util.ArrayList;

/**
 * The push server's answer to a device-id request: the device id and the platforms (with their
 * access id and key) the app may use.
 */
public class DeviceResponseInfo {
	public String devid;
	public boolean binduser;
	public int msgCode;
	public String msgdesc;
	public String data;
	public ArrayList<AccessInfo> push;

	public DeviceResponseInfo() {
	}

	public DeviceResponseInfo(int msgCode, String msgdesc, String devid, boolean binduser, ArrayList<AccessInfo> push) {
		this.msgCode = msgCode;
		this.msgdesc = msgdesc;
		this.devid = devid;
		this.binduser = binduser;
		this.push = push;
	}

	public static class AccessInfo {
		public String type;
		public String accessid;
		public String accesskey;

		/**
		 * The arguments take the access key before the access id, the reverse of the field order.
		 */
		public AccessInfo(String type, String accesskey, String accessid) {
			this.type = type;
			this.accesskey = accesskey;
			this.accessid = accessid;
		}
	}
}
