/*
 * Static helpers for a push SDK. They gather device facts into a DeviceInfo, choose release or
 * test endpoints and preference files, test permissions and processes, and show pass-through
 * messages as system notifications. State is shared through public static fields: releaseMode
 * steers readConfig and getPrefs, debugEnabled gates logDebug, and the URL fields stay empty
 * strings until readConfig has run. showPassThroughNotification resolves the launcher activity and
 * icons, picks a notification builder by API level, and then replaces the tap action with a
 * broadcast to NotificationClickedReceiver.
 */
package com.dortefen.wbpush.util;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.R;
import com.dortefen.wbpush.core.PushConfig;
import com.dortefen.wbpush.parameter.bean.DeviceInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.receiver.NotificationClickedReceiver;
import com.meltevik.company.app.GlobalConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PushUtils {
	public static String tag = "PushUtils";
	/**
	 * When false, logDebug drops every message; logError logs regardless of this flag.
	 */
	public static volatile boolean debugEnabled = false;//debug 模式
	/**
	 * Selects the preference file in getPrefs and the release or test hosts in readConfig;
	 * changing it after readConfig has run leaves the URL fields pointing at the previously chosen
	 * hosts.
	 */
	public static volatile boolean releaseMode = true;//线上
	public static volatile boolean sdkEnabled = true;// SDK是否可用
	public static volatile boolean pushRunning = false;// SDK是否在推送
	public static volatile boolean notificationEnabled = true;//在收到透传消息时是否弹出自己的消息
	/**
	 * Zero means no launcher icon has been found yet; showPassThroughNotification repeats the
	 * lookup on each call while it stays zero.
	 */
	public static int launcherIconId = 0;//推送服务显示图标id
	/**
	 * Written by getLauncherIconId as a side effect; while it is null the notification's launch
	 * intent is limited to the package instead of naming one activity.
	 */
	public static String launcherActivityName;//推送服务显示图标点击掉转的Activity的name
	public static boolean initialized = false;
	/**
	 * 推送服务key
	 */
	public static String wpushKey = "";

	/**
	 * Dots are stripped, so DeviceInfo.sdkversion reports 1460.
	 */
	private static final String sdkVersion = "1.4.6.0".replace(".", "");

	/**
	 * These six fields stay empty until readConfig fills them; each then ends with a question
	 * mark.
	 */
	public static String deviceIdUrl = "";
	public static String bindTokenUrl = "";
	public static String bindUserUrl = "";
	public static String bindAliasUrl = "";
	public static String msgReportUrl = "";
	public static String liveReportUrl = "";

	/**
	 * The caller's tag is folded into the message text; the Android log tag is the shared
	 * PushUtils.tag.
	 */
	public static void logDebug(String tag, String s) {
		if (debugEnabled) Log.d(PushUtils.tag, tag + ":" + s);
	}

	public static void logError(String tag, String s) {
		Log.e(PushUtils.tag, tag + ":" + s);
	}

	/**
	 * A null context gives null instead of a NullPointerException.
	 */
	public static String getPackageName2(Context context) {
		if (context == null) return null;
		return context.getPackageName();
	}

	/**
	 * Returns an empty string when the package has no version name or the lookup throws; the
	 * exception is logged, not rethrown.
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}

		return versionName;
	}
	/**
	 * 获得AndroidId
	 * @param context
	 * @return
	 */
	private static String getAndroidId(Context context) {
		// A null context yields null; otherwise the value is read directly from Settings.Secure.
		if (null != context) {
			return Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		}
		return null;
	}
	/**
	 * 获得蓝牙MAC地址
	 * @param context
	 * @return
	 */
	private static String getBluetoothMac(Context context) {
		// Returns an empty string for a null context, a missing BLUETOOTH permission, or any
		// throwable, including a null default adapter on a device without Bluetooth. A
		// SecurityException from getAddress is logged and also leaves the result empty.
		try {
			String result = "";
			if (context == null) {
				return "";
			}
			if (checkPermission(context, "android.permission.BLUETOOTH")) {
				try {
					result = BluetoothAdapter.getDefaultAdapter().getAddress();
				} catch (SecurityException e) {
					logError(tag, "getBTMAC error:" + e.toString());
				}
			}
			return result;
		} catch (Throwable e) {
		}
		return "";
	}
	/**
	 * 获取当前进程名
	 * @param context
	 * @return
     */
	private static String getCurProcessName(Context context) {
		// Matches this process's pid against the running-process list. Returns an empty string
		// when the manager, the list or a match is missing, and isAllowedProcess treats that empty
		// name as allowed.
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		if (activityManager == null) {
			logError(tag, "----  getCurProcessName, activityManager is null ----");
			return "";
		}

		if (activityManager.getRunningAppProcesses() == null) {
			logError(tag, "---- getCurProcessName, getRunningAppProcesses is null ----");
			return "";
		}

		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				logDebug(tag, "---- getCurProcessName, appProcess.processName:" + appProcess.processName + " ----");
				return appProcess.processName;
			}
		}
		return "";
	}
	/**
	 * 获取IMEI
	 * @param context
	 * @return
     */
	private static String getImei(Context context) {
		// An empty string means there was no context or no READ_PHONE_STATE permission. When the
		// permission is held, a failing getDeviceId call is logged and also leaves the result
		// empty.
		String result = "";
		if (context == null) {
			logError(tag, "getIMEI error:context is null");
			return "";
		}

		if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
			TelephonyManager telePhonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (null != telePhonyManager) {
				try {
					result = telePhonyManager.getDeviceId();
				} catch (Exception e) {
					logError(tag, "getIMEI error:" + e.toString());
				}
			}
		} else {
			logDebug(tag, "getIMEI READ_PHONE_STATE is no allow!");
		}
		return result;
	}

	/**
	 * 获取IP
	 * @param context
	 * @return
     */
	private static String getIp(Context context) {
		// Tries the Wi-Fi address first and scans network interfaces only when that comes back
		// empty.
		String ip = getIpByWifi(context);
		if (TextUtils.isEmpty(ip)) {
			ip = getIpByInternet(context);
		}
		logDebug(tag, "---- getIP:" + ip + " ----");
		return ip;
	}

	/**
	 * Returns the first non-loopback address in interface enumeration order, which may be IPv4 or
	 * IPv6 and may belong to any interface. Returns an empty string when none is found or
	 * enumeration fails.
	 */
	private static String getIpByInternet(Context context) {
		try {
			Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
			while (networkInterfaceEnumeration.hasMoreElements()) {
				NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
				Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses();
				while (inetAddressEnumeration.hasMoreElements()) {
					InetAddress inetAddress = inetAddressEnumeration.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						logDebug(tag, "---- getIPByInternet:" + inetAddress.getHostAddress() + " ----");
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			logError("---- getIPByInternet IpAddress", e.toString() + " ----");
		}
		return "";
	}

	/**
	 * Returns an empty string when Wi-Fi is off or unavailable, or when no address has been
	 * assigned (an int of 0). The Wi-Fi service is obtained from the application context.
	 */
	private static String getIpByWifi(Context context) {
		String result = "";
		if (context == null) {
			return "";
		}
		try {
			WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			if (wifiManager == null || !wifiManager.isWifiEnabled()) {
				return "";
			}
			WifiInfo connectionInfo = wifiManager.getConnectionInfo();
			int ipAddress = connectionInfo.getIpAddress();
			result = ipAddress == 0 ? "" : intToIp(ipAddress);
		} catch (Exception e) {
			logError(tag, "---- getIPByWIFI error: " + e.toString() + " ----");
		}
		logDebug(tag, "---- getIPByWIFI:" + result + " ----");
		return result;
	}

	/**
	 * Always returns an empty string, so DeviceInfo.mac is empty.
	 */
	private static String getMacAddress(Context context) {
		return "";
	}

	/**
	 * Reads the package of the top activity in the most recent task; here it feeds only a debug
	 * log line, and it is null when the task list is empty.
	 */
	private static String getTopActivityPackage(Context context){
		ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		if(activityManager != null && !activityManager.getRunningTasks(1).isEmpty()){
			ComponentName componentName=activityManager.getRunningTasks(1).get(0).topActivity;
			return componentName.getPackageName();
		}else {
			return null;
		}
	}

	/**
	 * Returns the SDK's shared preferences.
	 *
	 * @param mContext caller's context
	 * @return SharedPreferences
	 */
	public static SharedPreferences getPrefs(Context mContext) {
		// The file name follows releaseMode: WBPUSH in release mode and TEST_WBPUSH otherwise, so
		// the two modes keep separate stored data. A null context gives null.
		SharedPreferences perf = null;
		if(mContext == null){
			perf = null;
		}else{
			String prefName = releaseMode ? "WBPUSH":"TEST_WBPUSH";
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				perf = mContext.getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS);
			} else {
				// MODE_MULTI_PROCESS is not available before API level 11.
				perf = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
			}
		}
		return perf;
	}

	/**
	 * True only when a running-process entry has this pid and a name equal to the package name,
	 * i.e. a process name with no colon suffix. Any failure to read the list gives false.
	 */
	public static boolean isMainProcess(Context context) {
		boolean result = false;
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (null == am) {
				logError(tag, "getCurProcessName activityManager is null");
				return false;
			}

			if (am.getRunningAppProcesses() == null) {
				logError(tag, "getCurProcessName getRunningAppProcesses is null");
				return false;
			}

			int myPID = android.os.Process.myPid();
			String mainProcessName = context.getPackageName();
			for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
				if (appProcess.pid == myPID && mainProcessName.equals(appProcess.processName)) {
					result = true;
					break;
				}
			}
		} catch (Exception e) {
			logError(tag, "isMainProcess error: " + e.toString());
		}
		return result;
	}

	/**
	 * False for a null context or when there is no active network; otherwise returns the active
	 * network's connected state.
	 */
	public static boolean isNetworkConnected(Context context) {
		boolean isConnected = false;
		if (null != context) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				isConnected = info.isConnected();
			}
		}

		return isConnected;
	}

	/**
	 * 读取推送key并设置服务地址
	 * @param context
     */
	public static void readConfig(Context context) {
		// Reads wpushKey from string resources and builds every endpoint URL from the two hosts
		// chosen by releaseMode. For example, in release mode deviceIdUrl becomes the bind host
		// passed through GlobalConfiguration.serverUrl, followed by /get_deviceid?. On an
		// exception, fields assigned before the failure keep their new values and the rest keep
		// their old ones.
		try {
			wpushKey = context.getString(R.string.wpush_key);
			String deviceIDHost = "";
			String reportHost = "";
			if (releaseMode) {
				deviceIDHost = GlobalConfiguration.serverUrl("https://bind.service.example");
				reportHost = GlobalConfiguration.serverUrl("https://report.service.example");
			} else {
				deviceIDHost = GlobalConfiguration.serverUrl("https://bind.test.service.example");
				reportHost = GlobalConfiguration.serverUrl("https://report.test.service.example");
			}
			deviceIdUrl = deviceIDHost + "/get_deviceid?";
			bindTokenUrl = deviceIDHost + "/bind_token?";
			bindUserUrl = deviceIDHost + "/bind_user?";
			bindAliasUrl = deviceIDHost + "/bind_alias?";
			String unBindUrl = deviceIDHost + "/unbind_user?";
			msgReportUrl = reportHost + "/msg_report?";
			liveReportUrl = reportHost + "/live_report?";
			logDebug(tag, "---- readConfig, getDeviceID:" + deviceIdUrl + " bindToken:" + bindTokenUrl + " bindUserID:" + bindUserUrl + " bindAlias:" + bindAliasUrl + " msgReport:" + msgReportUrl
					+ " liveReport:" + liveReportUrl
					+ " ----");
		} catch (Exception e) {
			logError(tag, "---- readConfig error:" + e.toString() + " ----");
		}
	}
	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * 获取设备信息model
	 */
	public static DeviceInfo buildDeviceInfo(Context context, String appid, String pn) {
		// Each context-dependent getter falls back to an empty string or null when the context or
		// a permission is missing, so a partly empty DeviceInfo is normal. Location is always set
		// with empty latitude and longitude.
		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.brand = getBrand();
		deviceInfo.imei = getImei(context);
		deviceInfo.mac = getMacAddress(context);
		deviceInfo.appver = getVersionName(context);
		deviceInfo.devtmodel = getDeviceModel();
		deviceInfo.osver = getOsVersion();
		deviceInfo.appid = appid;
		deviceInfo.pn = pn;
		deviceInfo.ip = getIp(context);
		deviceInfo.sdkversion = sdkVersion;
		deviceInfo.android_id = getAndroidId(context);
		deviceInfo.bt_mac = getBluetoothMac(context);
		deviceInfo.pseudo_unique_id = getPseudoUniqueId();
		deviceInfo.location = new DeviceInfo.Location();
		deviceInfo.location.lat = "";
		deviceInfo.location.lon = "";
		return deviceInfo;
	}

	/**
	 * utf-8解码
	 * @param encodeStr
	 * @return
     */
	public static String decodeUrl(String encodeStr) {
		// Null or empty input returns an empty string without decoding. A decode failure, such as
		// a malformed percent escape, is logged and also returns an empty string. Plus signs
		// decode to spaces.
		if (encodeStr != null && !encodeStr.equals("")) {
			try {
				return URLDecoder.decode(encodeStr, "UTF-8");
			} catch (Exception e) {
				logError(tag, "toURLEncoded error:" + encodeStr + " exception:" + e);
			}
		} else {
			logDebug(tag, "toURLEncoded error:" + encodeStr);
			return "";
		}
		return "";
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * 生成伪唯一设备标识
	 *
	 * @return 设备标识
	 */
	private static String getPseudoUniqueId() {
		// Each of thirteen Build fields contributes the last digit of its length: a BOARD of 12
		// characters adds 2, and one of 5 characters adds 5. Devices whose build strings have
		// matching lengths therefore produce the same ID.
		return "35" +
				Build.BOARD.length() % 10 +
				Build.BRAND.length() % 10 +
				Build.CPU_ABI.length() % 10 +
				Build.DEVICE.length() % 10 +
				Build.DISPLAY.length() % 10 +
				Build.HOST.length() % 10 +
				Build.ID.length() %10 +
				Build.MANUFACTURER.length() % 10 +
				Build.MODEL.length() % 10 +
				Build.PRODUCT.length() % 10 +
				Build.TAGS.length() % 10 +
				Build.TYPE.length() % 10 +
				Build.USER.length() % 10;//15 digits
	}

	/**
	 * 所需permission是否获取
	 * @param context
	 * @return
     */
	public static boolean hasRequiredPermissions(Context context) {
		// Below API 23 it returns true without checking. From API 23 on, four runtime permissions
		// and the system write-settings grant must all hold, and the && chain stops at the first
		// one that is missing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		return checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
				checkPermission(context, Manifest.permission.READ_PHONE_STATE) &&
				Settings.System.canWrite(context) &&
				checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
				checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/**
	 * Matches only ASCII digits across the whole string; an empty string counts as numeric, and a
	 * null argument throws.
	 */
	static boolean isNumeric(String str){
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * WifiInfo stores the first octet in the low byte, so bytes are read from low to high:
	 * 0x0100A8C0 becomes 192.168.0.1.
	 */
	private static String intToIp(int i) {
		return (i & 0xFF) + "." +
				((i >> 8) & 0xFF) + "." +
				((i >> 16) & 0xFF) + "." +
				((i >> 24) & 0xFF);
	}

	/**
	 * Shows a notification only for pass-through messages that have a serveMessage. The builders
	 * receive an intent that launches the app, but the contentIntent is later overwritten with a
	 * broadcast to NotificationClickedReceiver, so a tap goes to that receiver.
	 */
	public static void showPassThroughNotification(Context context, PushMessageModel pushMessageModel) {
		if (pushMessageModel == null || pushMessageModel.serveMessage == null || context == null) {
			logDebug(tag, "NotificationPassThrough pushMessageModel == null || pushMessageModel.serveMessage == null || context == null is true");
			return;
		}
		// Messages of any other type return here without writing a log line.
		if (pushMessageModel.messageType != Push.MessageType.PassThrough) {
			return;
		}
		// getLauncherIconId also sets launcherActivityName, and the intent below uses that name when it is set.
		// The lookup result is cached in the static field.
		if (launcherIconId == 0) {
			launcherIconId = getLauncherIconId(getPackageName2(context), context);
		}
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager == null) {
			logError(tag, "NotificationPassThrough notificationManager is null");
			return;
		}
		// ids[0] is the small icon and ids[1] the large one; getNotificationIcons explains how
		// missing icons are filled in.
		int[] ids = getNotificationIcons(context, launcherIconId);
		Notification notification;
		long when = System.currentTimeMillis();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		if (launcherActivityName != null) {
			intent.setClassName(getPackageName2(context), launcherActivityName);
		} else {
			intent.setPackage(getPackageName2(context));
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
		// Picks the builder by API level: 26 and up binds a channel; 16 to 25 call build(); 11 to
		// 15 call getNotification(); older levels set fields directly and call setLatestEventInfo
		// through reflection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notification = build26Notification(notificationManager, ids, when, pushMessageModel, pendingIntent, context);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			notification = build16Notification(ids, when, pushMessageModel, pendingIntent, context);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			notification = build11Notification(ids, when, pushMessageModel, pendingIntent, context);
		} else {
			notification = build8Notification(ids, when, pushMessageModel, pendingIntent, context);
		}
		logDebug(tag, "notificationPassThrough ActivityPackageName:" + PushUtils.getTopActivityPackage(context) + " getAPPPackageName:" + PushUtils.getPackageName2(context) + " intentUri:"
				+ pushMessageModel.serveMessage.intent_uri);
		Intent mIntent = new Intent(context, NotificationClickedReceiver.class);
		mIntent.setAction(PushConfig.notificationClickedAction);
		// Setting the type to msgid makes each message's intent distinct. With request code 0, two
		// otherwise equal intents would share one PendingIntent and its old extras.
		mIntent.setType(pushMessageModel.serveMessage.msgid);
		// The full model is sent as a JSON string in the push_message_model extra of the click
		// broadcast.
		JSONObject extendObj = new JSONObject();
		pushMessageModel.encode(extendObj);
		mIntent.putExtra("push_message_model", extendObj.toString());
		PendingIntent piIntent = PendingIntent.getBroadcast(context, 0, mIntent, PendingIntent.FLAG_IMMUTABLE);
		notification.contentIntent = piIntent;
		// A random ID keeps each message as its own notification instead of replacing the previous
		// one, unless two draws happen to collide.
		int mNotifyID = new Random().nextInt(Integer.MAX_VALUE);
		notificationManager.notify(mNotifyID, notification);
		logDebug(tag, "NotificationPassThrough notifyID:" + mNotifyID);
		return;
	}

	/**
	 * Below API 23 every permission is reported as granted, even for a null context. From API 23
	 * on, a null context, a null permission, any result other than PERMISSION_GRANTED (0), or an
	 * exception all give false.
	 */
	private static boolean checkPermission(Context context, String permission) {
		boolean ret = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (context == null) {
				return false;
			}
			try {
				if (permission == null || context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
					logDebug(tag, "---- checkSelfPermission: permission " + permission + " is not allowed ----");
					return false;
				}
				return true;
			} catch (Exception e) {
				logError(tag, "---- checkSelfPermission exception: " + e.toString() + " ----");
				return ret;
			}
		} else {
			return true;
		}
	}

	/**
	 * Returns null when context or key is null, when the app has no meta-data bundle, or when the
	 * package is not found. A key missing from the bundle gives the string "null", because
	 * String.valueOf turns a null value into that text; non-string values come back as their
	 * toString form.
	 */
	public static String getMetaData(Context context, String key) {
		String result = null;
		if (context != null && key != null) {
			try {
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle appMetaData = null;
				if (appInfo != null)
					appMetaData = appInfo.metaData;
				if (appMetaData != null) {
					Object value = appMetaData.get(key);
					result = String.valueOf(value);
				}
			} catch (PackageManager.NameNotFoundException e) {
				logDebug(tag, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Lists every launcher activity on the device, sorts them by display label, and takes the
	 * first whose package matches packageName, ignoring case. That match supplies the icon
	 * resource and also sets launcherActivityName. A null context, no match or an exception
	 * returns 0 and leaves launcherActivityName unchanged.
	 */
	public static int getLauncherIconId(String packageName, Context context) {
		int resId = 0;
		if (context == null) {
			return 0;
		}
		try {
			PackageManager mPackageManager = context.getPackageManager();
			Intent launcherIntent = new Intent("android.intent.action.MAIN", (Uri) null);
			launcherIntent.addCategory("android.intent.category.LAUNCHER");
			List mAllApps = mPackageManager.queryIntentActivities(launcherIntent, 0);
			Collections.sort(mAllApps, new ResolveInfo.DisplayNameComparator(mPackageManager));
			Iterator iterator = mAllApps.iterator();
			while (iterator.hasNext()) {
				ResolveInfo info = (ResolveInfo) iterator.next();
				String className = info.activityInfo.packageName;
				if (!TextUtils.isEmpty(className) && className.equalsIgnoreCase(packageName)) {
					resId = info.getIconResource();
					launcherActivityName = info.activityInfo.name;
					logDebug(tag, "getLauncherIconID pkgName:" + className + " activityName:" + launcherActivityName);
					return resId;
				}
			}
		} catch (Exception e) {
			logError("---- getLauncherIconID exception:", e.toString() + " ----");
		}
		return resId;
	}

	/**
	 * 低版本build
	 *
	 * @param ids
	 * @param when
	 * @param pushMessageModel
	 * @param pendingIntent
	 * @param context
	 * @return
	 */
	private static Notification build8Notification(int[] ids, long when, PushMessageModel pushMessageModel, PendingIntent pendingIntent, Context context) {
		// Pre-Honeycomb path: the large-icon slot ids[1] serves as the status bar icon, and
		// setLatestEventInfo is called through reflection. If that call fails, the notification is
		// still returned, but without title or text.
		logDebug(tag, "build8Notification");
		Notification notification = new Notification();
		notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
		String title = pushMessageModel.title;
		String content = pushMessageModel.description;
		notification.icon = ids[1];
		notification.when = when;
		notification.contentIntent = pendingIntent;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		try {
			Class<?> clz = Class.forName("android.app.Notification");
			Method method = clz.getMethod("setLatestEventInfo", new Class[]{Context.class, CharSequence.class, CharSequence.class, PendingIntent.class});
			method.setAccessible(true);
			method.invoke(notification, new Object[]{context, title, content, pendingIntent});
		} catch (Exception e) {
			logError(tag, "reflect invoke setLatestEventInfo failed!" + e.toString());
		}
		return notification;
	}

	/**
	 * 3.0版本build
	 *
	 * @param ids
	 * @param when
	 * @param pushMessageModel
	 * @param pendingIntent
	 * @param context
	 * @return
	 */
	private static Notification build11Notification(int[] ids, long when, PushMessageModel pushMessageModel, PendingIntent pendingIntent, Context context) {
		// Same settings as build16Notification, but uses getNotification() because build() does
		// not exist before API 16. The defaults value 3 equals DEFAULT_SOUND | DEFAULT_VIBRATE, as
		// in build8Notification.
		logDebug(tag, "build11Notification");
		Notification.Builder builder = new Notification.Builder(context);
		builder.setContentText(pushMessageModel.description);
		builder.setContentTitle(pushMessageModel.title);
		builder.setDefaults(3);
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(ids[0]);
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), ids[1]));
		builder.setWhen(when);
		Notification notification = builder.getNotification();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		return notification;
	}

	/**
	 * jellybean版本
	 *
	 * @param ids
	 * @param when
	 * @param pushMessageModel
	 * @param pendingIntent
	 * @param context
	 * @return
	 */
	private static Notification build16Notification(int[] ids, long when, PushMessageModel pushMessageModel, PendingIntent pendingIntent, Context context) {
		// FLAG_AUTO_CANCEL is added after building so the notification is removed when tapped.
		logDebug(tag, "build16Notification");
		Notification.Builder builder = new Notification.Builder(context);
		builder.setContentText(pushMessageModel.description);
		builder.setContentTitle(pushMessageModel.title);
		builder.setDefaults(3);
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(ids[0]);
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), ids[1]));
		builder.setWhen(when);
		Notification notification = builder.build();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		return notification;
	}

	/**
	 * Android＞=26版本
	 *
	 * @param ids
	 * @param when
	 * @param pushMessageModel
	 * @param pendingIntent
	 * @param context
	 * @return
	 */
	private static Notification build26Notification(NotificationManager notificationManager, int[] ids, long when, PushMessageModel pushMessageModel,
	                                                PendingIntent pendingIntent, Context context) {
		// Starts from a builder already bound to a channel by setNotificationChannel and applies
		// the same fields as the older builders.
		logDebug(tag, "build26Notification");
		Notification.Builder builder = setNotificationChannel(context, notificationManager, pushMessageModel);
		builder.setContentText(pushMessageModel.description);
		builder.setContentTitle(pushMessageModel.title);
		builder.setDefaults(3);
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(ids[0]);
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), ids[1]));
		builder.setWhen(when);
		Notification notification = builder.build();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		return notification;
	}

	/**
	 * Uses reflection on NotificationManager and NotificationChannel. An empty channel_id selects
	 * default_channel_mi_push. A channel_id that is not registered, for example promo, also
	 * switches to that default channel, which is then created. The chosen name becomes the
	 * builder's channel ID. Any reflection failure is logged, and the builder is returned without
	 * a channel ID.
	 */
	private static Notification.Builder setNotificationChannel(Context context, NotificationManager notificationManager, PushMessageModel pushMessageModel) {
		Notification.Builder builder = new Notification.Builder(context);
		try {
			String name = pushMessageModel.serveMessage.channel_id;
			String channelName = pushMessageModel.serveMessage.channel_name;
			if (TextUtils.isEmpty(name)) {
				name = "default_channel_mi_push";
				channelName = "notification";
			}
			Class clazz = notificationManager.getClass();
			Method getNotificationChannelMethod = clazz.getMethod("getNotificationChannel", String.class);
			Parcelable notificationChannel = (Parcelable) getNotificationChannelMethod.invoke(notificationManager, name);
			if (notificationChannel == null) {
				//渠道不存在时使用默认渠道
				if (!name.equalsIgnoreCase("default_channel_mi_push")) {
					name = "default_channel_mi_push";
					channelName = "notification";
				}
				//以最高重要性(IMPORTANCE_HIGH)创建渠道
				Class notificationChannelClass = Class.forName("android.app.NotificationChannel");
				Constructor notificationChannelConstructor =
						notificationChannelClass.getConstructor(String.class, CharSequence.class, int.class);
				Parcelable channel = (Parcelable) notificationChannelConstructor.newInstance(name, channelName, 4);
				Method createNotificationChannelMethod = clazz.getMethod("createNotificationChannel", notificationChannelClass);
				createNotificationChannelMethod.invoke(notificationManager, channel);
			}
			//反射设置builder.setChannelId()
			Method settedMethod = builder.getClass().getMethod("setChannelId", String.class);
			settedMethod.invoke(builder, name);
		} catch (Exception e) {
			logError(tag, "设置通知渠道错误: " + e.toString());
		}
		return builder;
	}

	/**
	 * Looks up mipush_small_notification and mipush_notification first as drawables, then as
	 * mipmaps. If both are missing, both slots take the app icon, or the app logo when the icon is
	 * 0. If only one is missing, it copies the other, so a found small icon with no large icon
	 * fills both slots. On an exception, both slots fall back to the launcher icon passed in.
	 */
	private static int[] getNotificationIcons(Context context, int lanucherIconId) {
		int ids[] = {0, 0};
		try {
			ids[0] = context.getResources().getIdentifier("mipush_small_notification", "drawable", getPackageName2(context));
			ids[1] = context.getResources().getIdentifier("mipush_notification", "drawable", getPackageName2(context));
			if (ids[0] == 0) {
				ids[0] = context.getResources().getIdentifier("mipush_small_notification", "mipmap", getPackageName2(context));
			}
			if (ids[1] == 0) {
				ids[1] = context.getResources().getIdentifier("mipush_notification", "mipmap", getPackageName2(context));
			}
			if (ids[0] == 0 && ids[1] == 0) {
				ids[0] = context.getApplicationInfo().icon;
				if ((ids[0] == 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)) {
					ids[0] = context.getApplicationInfo().logo;
				}
				ids[1] = ids[0];
			} else if (ids[0] == 0) {
				ids[0] = ids[1];
			} else if (ids[1] == 0) {
				ids[1] = ids[0];
			}
		} catch (Exception e) {
			ids[0] = ids[1] = lanucherIconId;
			logError(tag, "getUserDefaultPushIcon exception: " + e.toString());
		}
		return ids;
	}

	/**
	 * 	判断是否支持推送该进程
	 */
	public static boolean isAllowedProcess(Context context) {
		// Allowed unless the text after the first colon in the process name is xg_service_v2 or
		// pushservice, ignoring case: com.app and com.app:remote pass, com.app:PushService does
		// not. An empty name from getCurProcessName counts as allowed, while any exception,
		// including one caused by a null context, gives false.
		boolean canUse = false;
		try {
			String curProcessName = getCurProcessName(context);
			int index = curProcessName.indexOf(':');
			if (index >= 0) {
				if (!"xg_service_v2".equalsIgnoreCase(curProcessName.substring(index + 1)) && !"pushservice".equalsIgnoreCase(curProcessName.substring(index + 1))) {
					canUse = true;
				}
			} else
				canUse = true;

		} catch (Exception e) {

		} catch (Throwable e) {

		} finally {
			logDebug(tag, "---- canUse " + canUse + " ----");
		}
		return canUse;
	}
}
