/*
 * Holds the push SDK's process-wide configuration and identity state in one lazily created
 * singleton, and persists most of it to the SharedPreferences returned by PushUtils.getPrefs.
 * Getters answer from in-memory fields first and fall back to preferences; the alias, user id,
 * user list and app key are stored encrypted with CipherUtils under PushUtils.wpushKey and
 * decrypted on read. Alias and user changes are queued: enqueueAlias and enqueueUserInfo add
 * pending values, getCurrentAlias and getCurrentUser report the head of the queue, and
 * exitQueueAlias and exitQueueUserInfo pop that head into the current value. Server-supplied
 * access infos decide which platform tokens go into token reports. The build methods assemble
 * request beans from sdkVersion, appId and deviceId, and received message ids are kept in a
 * history list backed by PushDbOperator.
 */
package com.dortefen.wbpush.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dortefen.wbpush.b.ByteCipher;
import com.dortefen.wbpush.b.CipherUtils;
import com.dortefen.wbpush.database.PushDbOperator;
import com.dortefen.wbpush.util.PushUtils;
import com.dortefen.wbpush.parameter.bean.AliasParamter;
import com.dortefen.wbpush.parameter.bean.AliveReportParameter;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.DeviceIDInfo;
import com.dortefen.wbpush.parameter.bean.DeviceIDParameter;
import com.dortefen.wbpush.parameter.bean.DeviceInfo;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.HistoryMessage;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.parameter.bean.UnCallBackMessage;
import com.dortefen.wbpush.parameter.bean.UserIDParameter;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.parameter.bean.UserListParameter;
import com.dortefen.wbpush.parameter.bean.VersionInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Manage all the configuration parameters
 * 
 */
public class ParameterManager {

	/**
	 * Created on first getInstance call; the class-level lock there ensures concurrent first calls
	 * share one object.
	 */
	private static ParameterManager instance = null;

	private boolean  enabled; // default false

	/**
	 * In-memory cache of the decoded security key; while it is empty, getSecurityKey goes back to
	 * preferences on each call.
	 */
	private String securityKey = "";// security key
	/**
	 * Set by loadSecurityKey from the digits after the first 16 characters of the reversed
	 * decrypted key; stays 0 until a load succeeds.
	 */
	public static int keyIndex = 0; // key index
	/**
	 * Preference name under which setSecurityKey stores the encrypted key text and getSecurityKey
	 * reads it back.
	 */
	private String encryptedKeyName = "ENCRYPTED_KEY";

	/**
	 * Null until the first getHistoryMessage or isMessageReceived call loads it from the database;
	 * addHistoryMessage appends to it only once loaded, but writes every message to the database.
	 */
	private ArrayList<HistoryMessage> messageHistory;

	/**
	 * The build methods read deviceId and appId straight from these fields, so they stay null in a
	 * new process until setDeviceId or setAppId runs; buildArriveReportParameter instead uses the
	 * saved getters.
	 */
	private String deviceId;
	private String appId;

	private String alias;

	private List<UserInfo> userList1;

	private String appKey;

	private String packageName;
	private String extraId;
	/**
	 * Receives the user popped by exitQueueUserInfo; saveUserList resets it to null.
	 */
	private UserInfo currentUser;

	/**
	 * Platform entries from the server; every reader and writer locks on this list itself, and
	 * setAccessInfos refills it in place rather than replacing it, so the lock object stays the
	 * same.
	 */
	ArrayList<DeviceResponseInfo.AccessInfo> accessInfos = new ArrayList<DeviceResponseInfo.AccessInfo>();
	
	private boolean mPushEnabled = false;

	/*
	 * platform access ids and keys
	 */
	public static String MI_ACCESS_ID = "YOUR_MI_APP_ID";
	/**
	 * isSupportPush overwrites both MI values with the accessid and accesskey of the first "mi"
	 * entry it finds; getXMPushId and getXMPushKey return whatever is current.
	 */
	public static String MI_ACCESS_KEY = "YOUR_MI_APP_KEY";

	/**
	 * Filled only when isSupportPush finds a "gt" entry; checkGetuiConfig compares manifest
	 * metadata against these.
	 */
	public static String GETUI_ACCESS_ID = "";
	public static String GETUI_ACCESS_KEY = "";

	/**
	 * Volatile because setters and buildTokenList read and write them without a lock; a null token
	 * leaves that platform out of the token list.
	 */
	private volatile String getuiToken;
	private volatile String miToken;
	private volatile String vivoToken;
	private volatile String oppoToken;
	private volatile String hwToken;

	private boolean enableBinderUserId;// default false
	/**
	 * getPlatform also falls back to "mi" if setPlatform stores null or an empty string.
	 */
	private String platform = "mi";

	// default 3min
	public static long aliveIntervalSeconds = 180;// alive message interval
													// seconds

	private static final long HISTORY_KEEP_TIME = 86400 * 7;

	/**
	 * Read and written under the instance lock.
	 */
	private long lastReportTime = 0;
	/**
	 * In seconds, 86400 * 2 = 172800, the same unit as the nowSeconds stamp written under
	 * BIND_TOKEN_TIME_KEY.
	 */
	public static long bindTokenLifetime = 86400 * 2; // 2days
	/**
	 * Seconds: 7200 for the alias and 1800 for the user list, matching the nowSeconds stamps that
	 * saveAlias and saveUserList store.
	 */
	public static long aliasLifetime = 7200;// 2h
	public static long userListLifetime = 1800;// 30min

	public static long maxRetryCount = 10;
	/**
	 * Copied into every DeviceIDInfo and VersionInfo built by this class.
	 */
	public static int sdkVersion = 2;// sdk version

	/*
	 * Parameter Names
	 */
	public static String DEVICE_ID_KEY = "device_id";

	private static String APP_ID_KEY = "appid";
	private static String APP_KEY_KEY = "appkey";
	private static String PN_KEY = "pn";

	/**
	 * Alias value, its nowSeconds save stamp, and the flag recorded by saveSendAliasSuccess.
	 */
	private static String ALIAS_KEY = "alias";
	private static String ALIAS_TIME_KEY = "save_alias_time";
	private static String ALIAS_SENT_KEY = "send_alias_success";

	/**
	 * User id (encrypted), its source (plain), the send-success flag and the save stamp;
	 * saveUserList deletes the id, source and stamp.
	 */
	private static String USER_ID_KEY = "userid";
	private static String USER_SOURCE_KEY = "user_source";
	private static String USER_ID_SENT_KEY = "send_userid_success";
	private static String USER_ID_TIME_KEY = "save_userid_time";

	private static String BIND_TOKEN_TIME_KEY = "bind_token_time";

	public String getExtraId() {
		return extraId;
	}
	/**
	 * saveUserInfo deletes these two entries, so a stored single user and a stored user list
	 * exclude each other.
	 */
	private static String USER_LIST_KEY = "user_list";
	private static String USER_LIST_TIME_KEY = "save_user_list_time";

	public static String APP_ID_NAME = "appid";

	/**
	 * saveAlias stores an alias equal to DEFAULT_ALIAS as it is, without encrypting it.
	 */
	private static String DEFAULT_ALIAS = "";
	private static String DEFAULT_USER_ID = "";

	private static String TAG = "ParamerManager";

	/**
	 * Pending values in arrival order, guarded by the instance lock; the head is the value
	 * reported as current until an exit method removes it.
	 */
	private ArrayList<UserInfo> userInfoQueue = new ArrayList<UserInfo>();
	private ArrayList<String> aliasQueue = new ArrayList<String>();

	/**
	 * Private so that getInstance is the only way to obtain the shared object.
	 */
	private ParameterManager() {

	}

	public static synchronized ParameterManager getInstance() {
		if (instance == null) {
			instance = new ParameterManager();
		}

		return instance;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns the queue head when one is pending, else the last alias; the head is also copied
	 * into alias, so after queue ["a","b"] this returns "a" and alias becomes "a".
	 */
	public synchronized String getCurrentAlias() {
		String savedAlias = alias;
		if (aliasQueue != null && aliasQueue.size() > 0) {
			savedAlias = aliasQueue.get(0);
			alias = savedAlias;
		}
		return savedAlias;
	}

	/**
	 * Returns "" for a null context or an absent entry; a stored non-empty value is decrypted with
	 * PushUtils.wpushKey, and exceptions are logged rather than thrown.
	 */
	public String getSavedAlias(Context applicationContext) {
		String aliasRet = DEFAULT_ALIAS;
		if (applicationContext == null) {
			PushUtils.logError(TAG, "getSavedAlias context is null");
			return aliasRet;
		}

		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			aliasRet = savedPreferences.getString(ALIAS_KEY, DEFAULT_ALIAS);
			if (!TextUtils.isEmpty(aliasRet)) {
				aliasRet = CipherUtils
						.decrypt(PushUtils.wpushKey, aliasRet);
			}

		} catch (Exception e) {
			PushUtils.logError(TAG, "getSavedAlias error: " + e.toString());
		}

		return aliasRet;
	}

	/**
	 * Returns the nowSeconds stamp written by saveAlias, or 0 when never saved, for a null context
	 * or on error.
	 */
	public long getSavedAliasTime(Context applicationContext) {
		long timeRet = 0;
		if (applicationContext == null) {
			PushUtils.logError(TAG, "getSavedAliaTime context is null");

			return timeRet;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			timeRet = savedPreferences.getLong(ALIAS_TIME_KEY, 0);
		} catch (Exception e) {
			PushUtils.logError(TAG, "getSavedAliaTime error: " + e.toString());

		}
		return timeRet;
	}

	/**
	 * Returns the flag saved by saveSendAliasSuccess, false when absent or unreadable.
	 */
	public boolean getSavedAliasSuccess(Context applicationContext) {
		boolean successRet = false;
		if (applicationContext == null) {
			PushUtils.logError(TAG, "getSendAliasSucess context is null");

			return successRet;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			successRet = savedPreferences.getBoolean(ALIAS_SENT_KEY, false);
		} catch (Exception e) {
			PushUtils.logError(TAG,
					"getSendAliasSuccess error:" + e.toString());

		}

		return successRet;
	}

	/**
	 * The field is updated even with a null context, so in-process builders see the new id; it is
	 * persisted only when a context is given.
	 */
	public void setDeviceId(String deviceID, Context applicationContext) {
		this.deviceId = deviceID;

		if (applicationContext == null) {
			return;
		}

		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			editor.putString(DEVICE_ID_KEY, this.deviceId);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "store deviceID to sharedPreferences error: "
					+ e.toString());
		}

	}

	/**
	 * Memory wins when non-empty; otherwise the stored value is read with the memory value as its
	 * default.
	 */
	public String getSavedDeviceId(Context applicationContext) {
		String idRet = this.deviceId;
		if (!TextUtils.isEmpty(idRet)) {
			return idRet;
		}

		if (applicationContext == null) {
			return idRet;
		}

		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			idRet = savedPreferences.getString(DEVICE_ID_KEY, this.deviceId);
		} catch (Exception e) {
			PushUtils.logError(TAG,
					"get sharedPreferences deviceID error: " + e.toString());

		}

		return idRet;
	}

	/**
	 * Returns null for a null context but "" for a missing entry; there is no try block here, so
	 * an exception from getPrefs reaches the caller.
	 */
	public String getSavedAppId(Context applicationContext) {
		if (!TextUtils.isEmpty(this.appId)) {
			return this.appId;
		}

		if (applicationContext == null) {
			return null;
		}

		SharedPreferences savedPreferences = PushUtils
				.getPrefs(applicationContext);
		String appIDRet = savedPreferences.getString(APP_ID_KEY, "");
		return appIDRet;
	}

	/**
	 * No context check: the field is set first, and any exception while writing preferences is
	 * caught and logged.
	 */
	public void setAppId(String appID, Context applicationContext) {
		this.appId = appID;

		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			editor.putString(APP_ID_KEY, this.appId);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "setAppID error:" + e.toString());

		}

	}

	/**
	 * Unlike the other getters, the stored value takes precedence when a context is given; the
	 * in-memory name is returned only for a null context or used as the default when the entry is
	 * absent.
	 */
	public String getSavedPackageName(Context applicationContext) {
		String pnRet = null;
		if (!TextUtils.isEmpty(this.packageName)) {
			pnRet = this.packageName;
		}

		if (applicationContext == null) {
			return pnRet;
		}

		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			pnRet = savedPreferences.getString(PN_KEY, this.packageName);
		} catch (Exception e) {
			PushUtils.logError(TAG, "getPn error: " + e.toString());
		}

		return pnRet;
	}

	/**
	 * Returns the cached key, else decrypts the stored one; null for a null context, an absent
	 * entry or a decrypt failure.
	 */
	public String getAppKey(Context applicationContext) {
		if (!TextUtils.isEmpty(this.appKey)) {
			return this.appKey;
		}

		String appKeyRet = null;
		if (applicationContext == null) {
			return appKeyRet;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			String encodeKey = savedPreferences.getString(APP_KEY_KEY,
					"");
			if (!TextUtils.isEmpty(encodeKey)) {
				appKeyRet = CipherUtils.decrypt(
						PushUtils.wpushKey, encodeKey);
			}
		} catch (Exception e) {
			PushUtils.logError(TAG, "getAppKey error:" + e.toString());

		}
		return appKeyRet;

	}

	/**
	 * Encrypts with PushUtils.wpushKey before writing; if encryption throws, nothing is written
	 * but the field keeps the new key.
	 */
	public void setAppKey(String appKey, Context applicationContext) {
		this.appKey = appKey;

		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			String savedEncrypt = CipherUtils.encrypt(
					PushUtils.wpushKey, this.appKey);

			editor.putString(APP_KEY_KEY, savedEncrypt);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "setAppKey error:" + e.toString());

		}
	}

	/**
	 * A null name clears the field to "" and writes nothing; a non-null name is persisted only
	 * when a context is given.
	 */
	public void setPackageName(String packageName,
			Context applicationContext) {
		if (packageName != null) {
			this.packageName = packageName;

			if (applicationContext == null) {
				return;
			}

			try {
				SharedPreferences savedPreferences = PushUtils
						.getPrefs(applicationContext);
				Editor editor = savedPreferences.edit();
				editor.putString(PN_KEY, this.packageName);
				editor.commit();
			} catch (Exception e) {
				PushUtils.logError(TAG, "setAppID error:" + e.toString());

			}

		} else {
			this.packageName = "";
		}
	}

	/**
	 * Uses the in-memory appId, which is null until setAppId has run.
	 */
	public VersionInfo buildVersionInfo() {

		VersionInfo reportMessage = new VersionInfo();
		reportMessage.version = sdkVersion;
		reportMessage.appid = this.appId;

		return reportMessage;
	}

	/**
	 * Device info is built from the in-memory appId and packageName, not the saved ones.
	 */
	public DeviceIDParameter buildDeviceIdParameter(Context applicationContext) {
		return new DeviceIDParameter(sdkVersion, this.appId,
				PushUtils.buildDeviceInfo(applicationContext, this.appId,
						this.packageName));
	}

	/**
	 * Value reflects the last "mi" entry seen by isSupportPush, or the initial value if none has
	 * been seen.
	 */
	public String getXMPushId() {
		PushUtils.logDebug(TAG, "getXMPushID:" + MI_ACCESS_ID);

		return MI_ACCESS_ID;
	}

	public String getXMPushKey() {

		PushUtils.logDebug(TAG, "getXMPushKey:" + MI_ACCESS_KEY);

		return MI_ACCESS_KEY;
	}

	/**
	 * Calls getCurrentAlias, so the alias sent is the queue head when one is pending, and that
	 * head is also written into alias.
	 */
	public AliasParamter buildAliasParameter() {

		AliasParamter aliasParameter = new AliasParamter(new DeviceIDInfo(
				sdkVersion, this.appId, this.deviceId), this.getCurrentAlias());
		return aliasParameter;
	}

	/**
	 * Returns the nowSeconds stamp written by saveUserInfo, or 0.
	 */
	public long getSavedUserIdTime(Context applicationContext) {
		long timeRet = 0;
		if (applicationContext == null) {
			PushUtils.logError(TAG, "getSavedUserIdTime context is null");

			return timeRet;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);

			timeRet = savedPreferences.getLong(USER_ID_TIME_KEY, 0);
		} catch (Exception e) {
			PushUtils.logError(TAG, "getSavedUserId error:" + e.toString());

		}
		return timeRet;
	}

	/**
	 * The default UserInfo with empty id and source is built before the try, so it is what comes
	 * back for a null context or any exception; a non-empty stored id is decrypted.
	 */
	public UserInfo getSavedUserInfo(Context applicationContext) {
		UserInfo userRet = new UserInfo(DEFAULT_USER_ID, "");
		if (applicationContext == null) {
			PushUtils.logError(TAG, "getSavedUserInfo context is null");

			return userRet;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			String encUserID = savedPreferences.getString(USER_ID_KEY,
					DEFAULT_USER_ID);

			String userId = encUserID;
			if (!TextUtils.isEmpty(encUserID)) {
				userId = CipherUtils.decrypt(
						PushUtils.wpushKey, encUserID);
			}

			String userSource = savedPreferences.getString(USER_SOURCE_KEY, "");
			userRet = new UserInfo(userId, userSource);
		} catch (Exception e) {
			PushUtils.logError(TAG, "getSavedUserInfo error:" + e.toString());

		}
		return userRet;
	}

	/**
	 * Returns the flag saved by saveSendUserIdSuccess, false by default.
	 */
	public boolean getSavedUserIdSuccess(Context applicationContext) {
		boolean successRet = false;
		if (applicationContext == null) {
			PushUtils.logError(TAG, "getSendUserIdSuccess context is null");

			return successRet;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			successRet = savedPreferences.getBoolean(USER_ID_SENT_KEY,

					false);
		} catch (Exception e) {
			PushUtils.logError(TAG,
					"getSendUserIdSuccess error:" + e.toString());

		}
		return successRet;
	}

	public DeviceInfo getDeviceInfo(Context applicationContext) {

		return PushUtils.buildDeviceInfo(applicationContext, this.appId,
				this.packageName);
	}

	/**
	 * Returns false only when both ids are non-empty and differ; saved "" with current "x" gives
	 * true, as does saved "x" with current "".
	 */
	public boolean isAppIdMatch(Context applicationContext, String currentAppId) {

		// check appid in sp and response appid

		String savedAppId = getSavedAppId(applicationContext);
		if (!TextUtils.isEmpty(currentAppId) && !TextUtils.isEmpty(savedAppId)) {
			if (!currentAppId.equals(savedAppId)) {
				PushUtils.logError(TAG, "服务端提供的appid: " + currentAppId
						+ ",本地appid: " + savedAppId);

				return false;
			}
		}

		return true;
	}

	/**
	 * Picks the user in order: queue head or current user, then the stored user if its id is empty
	 * and a context exists, then an empty UserInfo, so the report never carries a null user.
	 */
	public AliveReportParameter buildAliveReportParameter(Context applicationContext) {
		UserInfo userInfo = getCurrentUser();
		if (userInfo == null || TextUtils.isEmpty(userInfo.getUserid())) {
			if (applicationContext != null) {
				userInfo = getSavedUserInfo(applicationContext);
			}
		}
		if (userInfo == null) {
			userInfo = new UserInfo("", "");
		}
		AliveReportParameter aliveReport = new AliveReportParameter(
				new DeviceIDInfo(sdkVersion, this.appId, this.deviceId),
				userInfo,
				currentTimeSecondsString(), this.packageName, PushUtils.getVersionName(applicationContext),
				getAliasOrSaved(applicationContext));

		return aliveReport;
	}

	/**
	 * Unlike the other builders, this reads appId, deviceId and packageName through the saved
	 * getters, so it works after a restart; ARRIVE maps to "1" and any other operate value, null
	 * included, to "2".
	 */
	public ArriveReportParameter buildArriveReportParameter(String messageId,String userId,String userSource,
			ArriveReportParameter.OperateType operate, String extra,Context applicationContext) {

		String date = currentTimeSecondsString();

		String version = PushUtils.getVersionName(applicationContext);
		return new ArriveReportParameter(new DeviceIDInfo(sdkVersion,
				this.getSavedAppId(applicationContext), this.getSavedDeviceId(applicationContext)),new UserInfo(userId, userSource), date,
				getSavedPackageName(applicationContext), version, messageId,
				String.valueOf(operate == ArriveReportParameter.OperateType.ARRIVE ? 1 : 2), extra,getAliasOrSaved(applicationContext));
	}

	/**
	 * Only tokens for platforms present in the current access infos and already set are included,
	 * as filtered by buildTokenList.
	 */
	public TokenParameter buildTokenParameter(Context applicationContext) {
		boolean hasPermission = PushUtils.hasRequiredPermissions(applicationContext);
		return new TokenParameter(new DeviceIDInfo(sdkVersion, this.appId,
				this.deviceId), PushUtils.buildDeviceInfo(applicationContext,this.appId,
						this.packageName), buildTokenList(),hasPermission);
	}

	/**
	 * Epoch milliseconds minus the default zone's raw offset, in seconds; with a raw offset of +8h
	 * (28,800,000 ms) the result is 28,800 seconds below the UTC epoch seconds, and daylight
	 * saving is not applied because the raw offset excludes it.
	 */
	public static long nowSeconds() {

		return (Calendar.getInstance().getTimeInMillis() - TimeZone
				.getDefault().getRawOffset()) / 1000;
	}

	/**
	 * Writes 0 rather than removing the entry, which getLastBinderTokenTime reads the same as
	 * never set.
	 */
	public static void clearLastBinderTokenTime(Context context) {
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(context);
			Editor editor = savedPreferences.edit();
			editor.putLong(BIND_TOKEN_TIME_KEY, 0);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "clearLastBinderTokenTime error: "
					+ e.toString());
		}
	}

	/**
	 * Stamps the bind time with nowSeconds, the same clock used by the other saved stamps.
	 */
	public static void setLastBinderTokenTime(Context context) {
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(context);
			Editor editor = savedPreferences.edit();
			editor.putLong(BIND_TOKEN_TIME_KEY, nowSeconds());
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "setLastBinderTokenTime error: "
					+ e.toString());
		}
	}

	/**
	 * Returns 0 when never set, after clearLastBinderTokenTime, or on error.
	 */
	public static long getLastBinderTokenTime(Context context) {

		long timeRet = 0;
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(context);
			timeRet = savedPreferences.getLong(BIND_TOKEN_TIME_KEY, 0);
		} catch (Exception e) {
			PushUtils.logError(TAG, "getLastBinderTokenTime error: "
					+ e.toString());
		}

		return timeRet;

	}

	// collect the tokens of the supported platforms
	private ArrayList<TokenParameter.TokenInfo> buildTokenList() {
		// Checks platforms in the fixed order mi, gt, oppo, vivo, hw; each isXxxSupported call
		// rescans accessInfos and, for mi and gt, also refreshes the static access ids as a side
		// effect.
		ArrayList<TokenParameter.TokenInfo> tokenInfos = new ArrayList<TokenParameter.TokenInfo>();

		if (isMiSupported() && miToken != null) {
			tokenInfos.add(new TokenParameter.TokenInfo("mi", miToken));
		}

		if (isGetuiSupported() && getuiToken != null) {
			tokenInfos.add(new TokenParameter.TokenInfo("gt", getuiToken));
		}
		if (isOppoSupported() && oppoToken != null) {
			tokenInfos.add(new TokenParameter.TokenInfo("oppo", oppoToken));
		}
		if (isVivoSupported() && vivoToken != null) {
			tokenInfos.add(new TokenParameter.TokenInfo("vivo", vivoToken));
		}
		if (isHuaweiSupported() && hwToken != null) {
			tokenInfos.add(new TokenParameter.TokenInfo("hw", hwToken));
		}

		return tokenInfos;
	}

	// looks up the platform in the access infos; for getui and mi the access id and key are stored
	private boolean isSupportPush(String type) {
		// Finds the first entry whose type equals the argument ignoring case; "hw", "vivo" and
		// "oppo" only mark support, while "gt" and "mi" also copy accessid and accesskey into the
		// static fields; a matching entry of any other type is skipped, so the result stays false.
		boolean isSupport = false;

		synchronized (accessInfos) {
			if (accessInfos != null) {
				for (int index = 0; index < accessInfos.size(); index++) {
					if (type.equalsIgnoreCase(accessInfos.get(index).type)) {
						if (type.equalsIgnoreCase("hw")) {
							String accessId = accessInfos.get(index).accessid;
							String accessKey = accessInfos.get(index).accesskey;
						} else if (type.equalsIgnoreCase("vivo")) {
							String accessId = accessInfos.get(index).accessid;
							String accessKey = accessInfos.get(index).accesskey;
						} else if (type.equalsIgnoreCase("oppo")) {
							String accessId = accessInfos.get(index).accessid;
							String accessKey = accessInfos.get(index).accesskey;
						} else if (type.equalsIgnoreCase("gt")) {
							// Static fields, so the copied values are shared process-wide and read
							// later by checkGetuiConfig.
							GETUI_ACCESS_ID = accessInfos.get(index).accessid;
							GETUI_ACCESS_KEY = accessInfos.get(index).accesskey;
						} else if (type.equalsIgnoreCase("mi")) {
							MI_ACCESS_ID = accessInfos.get(index).accessid;
							MI_ACCESS_KEY = accessInfos.get(index).accesskey;
						} else {
							// other platforms are not counted as supported
							continue;
						}

						isSupport = true;
						break;
					}
				}
			} else {
				PushUtils.logDebug(TAG, "isSupportPush accessInfos is null ---"
						+ type);

				return isSupport;
			}
		}

		PushUtils.logDebug(TAG, "isSupportPush :" + isSupport + "---" + type);

		return isSupport;
	}

	/**
	 * Each wrapper passes the same tag that buildTokenList uses for that platform's TokenInfo.
	 */
	public boolean isGetuiSupported() {
		return isSupportPush("gt");
	}

	public boolean isHuaweiSupported() {
		return isSupportPush("hw");
	}

	public boolean isOppoSupported() {
		return isSupportPush("oppo");
	}

	public boolean isVivoSupported() {
		return isSupportPush("vivo");
	}

	public boolean isMiSupported() {
		return isSupportPush("mi");
	}

	/**
	 * Accepts "xg" in addition to the five token tags; a null argument throws NullPointerException
	 * because equalsIgnoreCase is called on it.
	 */
	public static boolean isSupportedPlatform(String p) {
		return (p.equalsIgnoreCase("xg") || p.equalsIgnoreCase("mi")
				|| p.equalsIgnoreCase("oppo") || p.equalsIgnoreCase("gt") || p
					.equalsIgnoreCase("vivo")) ||
				p.equalsIgnoreCase("hw");
	}

	public String getPlatform() {
		if (TextUtils.isEmpty(platform)) {
			return "mi";
		}

		return platform;
	}

	public void setExtraId(String extraId) {
		this.extraId = extraId;
	}

	/**
	 * Same arithmetic as nowSeconds, returned as decimal text; addHistoryMessage and the history
	 * loaders parse it back with Long.valueOf.
	 */
	private static String currentTimeSecondsString() {
		String dataStrings = String
				.valueOf((Calendar.getInstance().getTimeInMillis() - TimeZone
						.getDefault().getRawOffset()) / 1000);

		return dataStrings;
	}

	/**
	 * Returns the queue head when one is pending, else currentUser, which may be null; unlike
	 * getCurrentAlias it does not write the head into the field.
	 */
	public synchronized UserInfo getCurrentUser() {

		UserInfo savedUser = currentUser;

		if (userInfoQueue != null && userInfoQueue.size() > 0) {
			savedUser = userInfoQueue.get(0);

		}

		return savedUser;
	}

	public String getGetuiToken() {
		return getuiToken;
	}

	/**
	 * Passing null removes the token from the next buildTokenList result.
	 */
	public void setGetuiToken(String token) {
		this.getuiToken = token;
	}

	public void setHwToken(String token) {
		this.hwToken = token;
	}

	public String getHwToken() {
		return hwToken;
	}

	public void setOppoToken(String token) {
		this.oppoToken = token;
	}

	public void setVivoToken(String token) {
		this.vivoToken = token;
	}

	public void setMiToken(String token) {
		this.miToken = token;
	}

	public boolean getEnableBinderUserID() {
		PushUtils.logDebug(TAG, "getEnableBinderUserID: " + enableBinderUserId);
		return enableBinderUserId;
	}

	/**
	 * Plain wrapper around the DeviceResponseInfo constructor; nothing here is stored.
	 */
	public DeviceResponseInfo buildDeviceResponseInfo(int code, String msg,
			String devid, boolean binduser, ArrayList<DeviceResponseInfo.AccessInfo> access) {

		return new DeviceResponseInfo(code, msg, devid, binduser, access);
	}

	/**
	 * Uses the in-memory appId and deviceId together with the caller's user-list text.
	 */
	public UserListParameter buildUserListParameter(String userList) {
		UserListParameter userListParameter = new UserListParameter(
				new DeviceIDInfo(sdkVersion, this.appId, this.deviceId),
				userList);

		return userListParameter;
	}

	/**
	 * The user comes from getCurrentUser and may be null when the queue is empty and no user has
	 * been popped.
	 */
	public UserIDParameter buildUserIdParameter() {
		UserIDParameter userIDParameter = new UserIDParameter(new DeviceIDInfo(
				sdkVersion, this.appId, this.deviceId), getCurrentUser());

		return userIDParameter;
	}

	/**
	 * Accepts null and duplicate aliases; each one becomes its own queue entry.
	 */
	public synchronized void enqueueAlias(String alias) {
		if (aliasQueue != null) {

			aliasQueue.add(alias);
		}

	}

	/**
	 * Each call adds a new UserInfo, even if an equal one is already queued.
	 */
	public synchronized void enqueueUserInfo(String userId, String userSource) {
		if (userInfoQueue != null) {

			userInfoQueue.add(new UserInfo(userId, userSource));
		}

	}

	public synchronized int getAliasQueueSize() {
		int size = 0;
		if (aliasQueue != null) {
			size = aliasQueue.size();

		}

		return size;
	}

	public synchronized int getUserInfoQueueSize() {
		int size = 0;
		if (userInfoQueue != null) {
			size = userInfoQueue.size();
		}

		return size;

	}

	/**
	 * Pops the head into alias and reports whether it equals the argument ignoring case; queue
	 * ["Bob"] with "bob" gives true and alias "Bob", while an empty queue leaves alias unchanged
	 * and gives true only for "".
	 */
	public synchronized boolean exitQueueAlias(String alias) {
		boolean exitRet = false;

		String exitAlias = "";
		if (aliasQueue != null && aliasQueue.size() > 0) {

			exitAlias = aliasQueue.remove(0);

			this.alias = exitAlias;
		}

		if (exitAlias != null && exitAlias.equalsIgnoreCase(alias)) {
			exitRet = true;
		}

		PushUtils.logDebug(TAG, "exitQueueAlias ret :" + exitRet);

		return exitRet;
	}

	/**
	 * Pops the head into currentUser and compares it with UserInfo.equals; an empty queue leaves
	 * currentUser unchanged and returns false.
	 */
	public synchronized boolean exitQueueUserInfo(UserInfo curUserInfo) {
		boolean exitRet = false;
		UserInfo exitUserInfo = null;
		if (userInfoQueue != null && userInfoQueue.size() > 0) {

			exitUserInfo = userInfoQueue.remove(0);

			currentUser = exitUserInfo;
		}

		if (exitUserInfo != null && exitUserInfo.equals(curUserInfo)) {
			exitRet = true;
		}

		PushUtils.logDebug(TAG, "exitQueueUserInfo ret :" + exitRet);

		return exitRet;
	}

	/**
	 * Returns "" for a null context or an absent entry; a non-empty stored list is decrypted.
	 */
	public String getSavedUserList(Context applicationContext) {
		String strUserList = "";
		if (applicationContext == null) {
			PushUtils.logError(TAG, "getSavedUserList context is null");

			return strUserList;
		}

		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);

			strUserList = savedPreferences.getString(USER_LIST_KEY, "");
			if (!TextUtils.isEmpty(strUserList)) {
				strUserList = CipherUtils
						.decrypt(PushUtils.wpushKey, strUserList);
			}
		} catch (Exception e) {
			PushUtils.logError(TAG, "getSavedUserList error:" + e.toString());

		}

		return strUserList;
	}

	/**
	 * Returns the nowSeconds stamp written by saveUserList, or 0.
	 */
	public long getSavedUserListTime(Context applicationContext) {
		long timeRet = 0;
		if (applicationContext == null) {
			PushUtils.logError(TAG, "getSavedUserListTime context is null");

			return timeRet;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);

			timeRet = savedPreferences.getLong(USER_LIST_TIME_KEY, 0);
		} catch (Exception e) {
			PushUtils.logError(TAG, "getSavedUserListTime error:"
					+ e.toString());

		}

		return timeRet;
	}

	public void setEnableBinderUserId(boolean enableBinderUserId) {
		this.enableBinderUserId = enableBinderUserId;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Writes only preferences; a non-empty cached securityKey is not replaced, so getSecurityKey
	 * keeps returning the cached value.
	 */
	public void setSecurityKey(String encKey, Context applicationContext) {

		if (applicationContext == null) {
			return;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			editor.putString(encryptedKeyName, encKey);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "set enc key to sp error: " + e.toString());
		}

	}

	/**
	 * With no stored encrypted key, the app key becomes the security key and keyIndex is left as
	 * is; otherwise loadSecurityKey decodes the stored key and replaces it. A null app key leaves
	 * the cache empty, so the next call repeats the lookup.
	 */
	public String getSecurityKey(Context applicationContext) {

		if (!TextUtils.isEmpty(securityKey)) {
			return securityKey;
		}

		String savedEncKey = null;
		if (applicationContext != null) {
			try {
				SharedPreferences savedPreferences = PushUtils
						.getPrefs(applicationContext);
				savedEncKey = savedPreferences.getString(encryptedKeyName, "");
			} catch (Exception e) {
				PushUtils.logError(TAG, "get key from sp error: " + e.toString());
			}
		}

		try {

			if (TextUtils.isEmpty(savedEncKey)) {
				securityKey = this.getInstance().getAppKey(applicationContext);
			}

			loadSecurityKey(savedEncKey, applicationContext);

		} catch (Exception e) {

			PushUtils.logError(TAG, "getSecurityKey error:" + e.toString());
		}

		return securityKey;
	}

	/**
	 * Needs a context and a non-empty input; the text is decrypted with ByteCipher under the app
	 * key and reversed, the first 16 characters become the key and the rest the index. A reversed
	 * text "ABCDEFGHIJKLMNOP12" yields key "ABCDEFGHIJKLMNOP" and keyIndex 12.
	 */
	public void loadSecurityKey(String encKey, Context applicationContext) {

		if (applicationContext == null) {
			return;
		}

		if (TextUtils.isEmpty(encKey)) {
			return;
		}
		try {

			byte[] decryptKey = ByteCipher.decrypt(this.getInstance()
					.getAppKey(applicationContext), encKey, 0);
			if (decryptKey == null) {
				return;
			}
			String strKey = new String(decryptKey);

			// reversed text: the first 16 chars are the key, the rest is the key index
			String realKey = new StringBuilder(strKey).reverse().toString();
			// A text of 16 characters or fewer has no index part, so both key and index keep their
			// previous values.
			if (realKey.length() <= 16) {

				PushUtils.logError(TAG, "key length is error");
				return;
			}
			String strIndex = realKey.substring(16);
			String strSecurity = realKey.substring(0, 16);

			// The index is parsed before the key is assigned, so a non-numeric tail throws here
			// and leaves both values unchanged.
			keyIndex = Integer.parseInt(strIndex);
			securityKey = strSecurity;

		}catch(Exception e){

			PushUtils.logError(TAG, e.toString());
		}

	}

	public synchronized void setLastReportTime(long lastReportTime) {
		this.lastReportTime = lastReportTime;
	}

	public synchronized long getLastReportTime() {
		return lastReportTime;
	}

	/**
	 * The timestamp uses currentTimeSecondsString; no duplicate check is made, and the database
	 * save runs whether or not the in-memory list is loaded.
	 */
	public synchronized void addHistoryMessage(String messageId,
			String messageData, boolean result, Context applicationContext) {

		HistoryMessage historyMessage = new HistoryMessage(messageId,
				messageData, result, Long.valueOf(currentTimeSecondsString()));

		if (messageHistory != null) {

			messageHistory.add(historyMessage);
		}
		PushDbOperator.getInstance(applicationContext)
				.save(historyMessage);

	}

	/**
	 * On first use, prunes database rows older than HISTORY_KEEP_TIME (604,800 seconds) and loads
	 * the rest; later calls search only the cached list, which is not pruned again. Ids match
	 * ignoring case, and the first match is returned.
	 */
	public synchronized HistoryMessage getHistoryMessage(String messageId, Context applicationContext) {

		if (TextUtils.isEmpty(messageId)) {
			return null;
		}
		if (applicationContext == null) {
			return null;
		}

		if (messageHistory == null) {

			long deleteTime = Long.valueOf(currentTimeSecondsString())
					- HISTORY_KEEP_TIME;
			PushDbOperator
					.getInstance(applicationContext)
					.deleteBeforeTime(
							new HistoryMessage(messageId, null, false, 0),
							deleteTime);

			messageHistory = (ArrayList<HistoryMessage>) PushDbOperator
					.getInstance(applicationContext).queryAll(
							new HistoryMessage(messageId, null, false, 0));
		}

		if (messageHistory == null) {
			return null;
		}

		for (int index = 0; index < messageHistory.size(); index++) {

			if (messageId.equalsIgnoreCase(messageHistory.get(index).msgid)) {
				return messageHistory.get(index);
			}
		}

		return null;

	}

	public void setPushEnabled(boolean pushEnabled) {
		mPushEnabled = pushEnabled;
	}

	public boolean isPushEnabled() {
		return mPushEnabled;
	}

	/**
	 * Loads and prunes history the same way as getHistoryMessage, but has no null-context check
	 * before reaching PushDbOperator.
	 */
	public synchronized boolean isMessageReceived(String messageId, Context applicationContext) {

		if (TextUtils.isEmpty(messageId)) {
			return false;
		}
		if (messageHistory == null) {

			long deleteTime = Long.valueOf(currentTimeSecondsString())
					- HISTORY_KEEP_TIME;
			PushDbOperator
					.getInstance(applicationContext)
					.deleteBeforeTime(
							new HistoryMessage(messageId, null, false, 0),
							deleteTime);

			messageHistory = (ArrayList<HistoryMessage>) PushDbOperator
					.getInstance(applicationContext).queryAll(
							new HistoryMessage(messageId, null, false, 0));
		}

		if (messageHistory == null) {
			return false;
		}

		for (int index = 0; index < messageHistory.size(); index++) {

			if (messageId.equalsIgnoreCase(messageHistory.get(index).msgid)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Clears, then copies inside the lock, so a concurrent isSupportPush sees the old list or the
	 * new one; a null argument makes addAll throw after the clear, leaving the list empty.
	 */
	public void setAccessInfos(ArrayList<DeviceResponseInfo.AccessInfo> accessInfos1) {
		synchronized (accessInfos) {
			accessInfos.clear();
			accessInfos.addAll(accessInfos1);
		}

	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public List<UserInfo> getUserList() {
		return userList1;
	}

	public void setUserList(List<UserInfo> userList1) {
		this.userList1 = userList1;
	}

	public UnCallBackMessage buildUnCallBackMessage(
			PushMessageModel pushMessageModel) {
		UnCallBackMessage message = new UnCallBackMessage();
		message.pushMessageModel = pushMessageModel;
		return message;
	}

	/**
	 * Saves the queue head if one is pending, else the last alias; a null alias is skipped, the
	 * empty default is stored plain, any other value is encrypted, and the stamp is written with
	 * nowSeconds.
	 */
	public void saveAlias(Context applicationContext) {

		if (applicationContext == null) {
			PushUtils.logError(TAG, "saveAlias context is null");

			return;
		}
		this.alias = getCurrentAlias();
		if (this.alias == null) {
			PushUtils.logError(TAG, "saveAlias alias is empty,not save");

			return;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			String savedKey = alias.equals(DEFAULT_ALIAS) ? alias
					: CipherUtils.encrypt(
							PushUtils.wpushKey, alias);
			editor.putString(ALIAS_KEY, savedKey);
			editor.putLong(ALIAS_TIME_KEY, ParameterManager.nowSeconds());
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "saveAlias error:" + e.toString());

		}
	}

	/**
	 * Saving a user list discards the single-user state: currentUser, every pending queued user,
	 * and the stored id, source and stamp; the user-id send flag is kept. An empty or null list is
	 * written without encryption.
	 */
	public void saveUserList(Context applicationContext, String userList) {

		if (applicationContext == null) {
			PushUtils.logError(TAG, "saveUserList context is null");

			return;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			String savedUserList = TextUtils.isEmpty(userList) ? userList
					: CipherUtils.encrypt(
							PushUtils.wpushKey, userList);

			editor.putString(USER_LIST_KEY, savedUserList);
			editor.putLong(USER_LIST_TIME_KEY, ParameterManager.nowSeconds());

			currentUser = null;

			userInfoQueue.clear();

			editor.remove(USER_ID_KEY);
			editor.remove(USER_SOURCE_KEY);
			editor.remove(USER_ID_TIME_KEY);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "saveUserInfos error:" + e.toString());

		}
	}

	/**
	 * Stores the queue head or current user; a null user or null id skips the save, an empty id is
	 * written plain, a null source becomes "", and any stored user list is deleted.
	 */
	public void saveUserInfo(Context applicationContext) {

		if (applicationContext == null) {
			PushUtils.logError(TAG, "saveUserInfo context is null");

			return;
		}
		currentUser = getCurrentUser();
		if (currentUser == null || currentUser.getUserid() == null) {
			PushUtils.logError(TAG, "saveUserInfo userid is empty,not save");

			return;
		}

		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();

			String userId = currentUser.getUserid();

			String encUserId = userId;

			if (!TextUtils.isEmpty(encUserId)) {
				encUserId = CipherUtils.encrypt(
						PushUtils.wpushKey, userId);
			}

			editor.putString(USER_ID_KEY, encUserId);

			String userSource = currentUser.getSource();
			if (userSource == null) {
				userSource = "";
			}

			editor.putString(USER_SOURCE_KEY, userSource);
			editor.putLong(USER_ID_TIME_KEY, ParameterManager.nowSeconds());

			editor.remove(USER_LIST_KEY);
			editor.remove(USER_LIST_TIME_KEY);

			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "saveUserInfo error:" + e.toString());

		}
	}

	/**
	 * Records whether the alias was sent; getSavedAliasSuccess reads it back.
	 */
	public void saveSendAliasSuccess(boolean sendAliasSuccess,
			Context applicationContext) {

		if (applicationContext == null) {
			PushUtils.logError(TAG, "saveSendAliasSuccess context is null");

			return;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			editor.putBoolean(ALIAS_SENT_KEY, sendAliasSuccess);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "saveSendAliasSuccess error:" + e.toString());

		}
	}

	/**
	 * Records whether the user id was sent; getSavedUserIdSuccess reads it back.
	 */
	public void saveSendUserIdSuccess(boolean sendUserIdSuccess,
			Context applicationContext) {

		if (applicationContext == null) {
			PushUtils.logError(TAG, "saveSendUserIdSuccess context is null");

			return;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			editor.putBoolean(USER_ID_SENT_KEY, sendUserIdSuccess);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "saveSendUserIdSuccess error:"
					+ e.toString());

		}
	}

	/**
	 * Queue head or last alias first; only when that is empty and a context exists is the stored
	 * alias decrypted and returned.
	 */
	public String getAliasOrSaved(Context applicationContext) {

		String alias1 = getCurrentAlias();
		if (TextUtils.isEmpty(alias1) && applicationContext != null) {
			alias1 = getSavedAlias(applicationContext);
		}

		return alias1;
	}

	/**
	 * Only preferences are cleared; the in-memory alias and queue remain, so getCurrentAlias still
	 * returns the old value.
	 */
	public void clearStoredAlias(Context applicationContext) {

		if (applicationContext == null) {
			PushUtils.logError(TAG, "clearStoredAlias context is null");

			return;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			editor.remove(ALIAS_KEY);
			editor.remove(ALIAS_TIME_KEY);
			editor.remove(ALIAS_SENT_KEY);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "clearStoredAlias error:" + e.toString());

		}

	}

	/**
	 * Unlike saveUserList, this also removes the send-success flag; currentUser and the queue are
	 * not touched.
	 */
	public void clearStoredUserInfo(Context applicationContext) {

		if (applicationContext == null) {
			PushUtils.logError(TAG, "clearStoredUserInfo context is null");

			return;
		}
		try {
			SharedPreferences savedPreferences = PushUtils
					.getPrefs(applicationContext);
			Editor editor = savedPreferences.edit();
			editor.remove(USER_ID_KEY);
			editor.remove(USER_SOURCE_KEY);
			editor.remove(USER_ID_TIME_KEY);
			editor.remove(USER_ID_SENT_KEY);
			editor.commit();
		} catch (Exception e) {
			PushUtils.logError(TAG, "clearStoredUserInfo error:" + e.toString());

		}

	}

	/**
	 * Compares the manifest metadata with the values isSupportPush last copied into
	 * GETUI_ACCESS_ID and GETUI_ACCESS_KEY, so it is only meaningful after isGetuiSupported has
	 * found a "gt" entry; it only logs and returns nothing.
	 */
	public void checkGetuiConfig(Context applicationContext) {
		PushUtils.logDebug(TAG, "check getui config");
		if (applicationContext == null) {
			return;
		}
		try {
			ApplicationInfo info = applicationContext.getPackageManager()
					.getApplicationInfo(applicationContext.getPackageName(),
							PackageManager.GET_META_DATA);
			// Bundle.getString returns null for missing keys, which TextUtils.isEmpty treats as
			// empty.
			if (info != null && info.metaData != null) {

				String pushAppId = info.metaData.getString("PUSH_APPID");
				String pushAppSecret = info.metaData
						.getString("PUSH_APPSECRET");
				String pushAppKey = info.metaData.getString("PUSH_APPKEY");
				// A missing value stops the check; a mismatch only logs an error and continues to
				// the debug line, and the secret itself is never compared.
				if (TextUtils.isEmpty(pushAppId) || TextUtils.isEmpty(pushAppKey)
						|| TextUtils.isEmpty(pushAppSecret)) {

					PushUtils.logError(
							"PushUtils",
							"error: getui PUSH_APPID or PUSH_APPKEY or PUSH_APPSECRET in AndroidMinifest.xml is empty ,can't use getui push, please contact wpush developer!");
					return;
				} else if (!pushAppId.equals(GETUI_ACCESS_ID)
						|| !pushAppKey.equals(GETUI_ACCESS_KEY)) {

					PushUtils.logDebug("PushUtils", "gtAPPID=" + pushAppId
							+ ",GTACCESS_ID=" + GETUI_ACCESS_ID + ",gtAPPKEY="
							+ pushAppKey + ",GTACCESS_KEY=" + GETUI_ACCESS_KEY);
					PushUtils.logError(
							"PushUtils",
							"error: getui PUSH_APPID or PUSH_APPKEY in AndroidMinifest.xml is not correct , please contact wpush developer!");
				}
				PushUtils.logDebug(TAG, "getui config, APPID:" + pushAppId
						+ ",APPKEY:" + pushAppKey);
			}
		} catch (Exception e) {
			PushUtils.logError(TAG, "check getui config exception: "
					+ e.toString());

		}

	}
}
