/*
 * Mutable static settings read across the SDK: the broadcast action of a notification tap, the
 * lowest accepted HMS version code, and a URI prefix that starts null and is filled in later.
 */
package com.dortefen.wbpush.core;

/**
 * The push SDK's constants.
 */
public class PushConfig {
	/** The action of the broadcast a tap on a pass-through notification sends (NotificationClickedReceiver). */
	public static String notificationClickedAction = "com.dortefen.wbpush.action.NOTIFICATION_CLICKED";

	/** The lowest HMS Core (com.huawei.hwid) version code the Huawei channel works with. */
	public static int minHmsVersionCode = 40000000;

	/** The prefix of a vivo notification's skip content, set on first use from the package name. */
	public static class UriHolder {
		public static String uri;
	}
}
