/*
 * A process-wide singleton that takes tokens and messages from the vendor channels and talks to
 * the push server over HTTP. All network work runs in order on one daemon thread, so a bind, its
 * device-id request and the resending of kept rows never overlap. The context must be set, by
 * setContext or by a first message, before bindToken can do anything. post returns null on any
 * failure; callers then keep the request in PushDbOperator, and sendKept retries it before the
 * next bind or report.
 */
package com.dortefen.wbpush.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.database.PushDbOperator;
import com.dortefen.wbpush.g.ParameterManager;
import com.dortefen.wbpush.json.JsonConverter;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.DeviceIDInfo;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.MessageReponseInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.util.PushUtils;
import com.meltevik.company.mvp.ui.activity.MainActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the vendor channels hand their tokens and messages: tokens are bound to the device at the
 * push server (bind_token), messages are de-duplicated, kept in the history, reported (msg_report)
 * and kept for the app; a tapped vendor notification opens the home screen, a pass-through message is
 * shown as a notification. Requests run on one
 * background thread; what the server does not take is kept in the database and sent again before
 * the next request.
 */
public class PushDispatcher {
	private static final String TAG = "PushDispatcher";
	private static PushDispatcher instance;

	/**
	 * A single thread, so requests leave in the order they were queued and sendKept never runs
	 * twice at once; daemon, so it does not keep the process alive.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "wbpush");
		thread.setDaemon(true);
		return thread;
	});
	/**
	 * Volatile because callers write it on their own thread and bindToken reads it on the executor
	 * thread.
	 */
	private volatile Context context;
	/**
	 * Set only after a device-id answer; until then every bind asks get_deviceid again, even when
	 * a device id is already saved.
	 */
	private volatile boolean accessInfosLoaded;

	/**
	 * Synchronized, so two threads starting together share one instance and one executor.
	 */
	public static synchronized PushDispatcher getInstance() {
		if (instance == null) {
			instance = new PushDispatcher();
		}
		return instance;
	}

	/** The application context the SDK keeps its state in (whoever starts the SDK hands it on). */
	public void setContext(Context context) {
		this.context = context.getApplicationContext();
	}

	/** A vendor's token ("hw", "vivo", "oppo", "mi", "gt"): kept, then bound to the device. */
	public void reportToken(String type, String token, boolean flag) {
		ParameterManager parameters = ParameterManager.getInstance();
		// Compared case-insensitively; an unknown type stores nothing but still queues a bind of
		// the tokens already kept.
		if ("hw".equalsIgnoreCase(type)) {
			parameters.setHwToken(token);
		} else if ("vivo".equalsIgnoreCase(type)) {
			parameters.setVivoToken(token);
		} else if ("oppo".equalsIgnoreCase(type)) {
			parameters.setOppoToken(token);
		} else if ("mi".equalsIgnoreCase(type)) {
			parameters.setMiToken(token);
		} else if ("gt".equalsIgnoreCase(type)) {
			parameters.setGetuiToken(token);
		}
		PushUtils.logDebug(TAG, "reportToken " + type + " flag:" + flag);
		// Queued rather than run here, so a caller on the main thread never blocks on the network;
		// flag is only logged.
		executor.execute(this::bindToken);
	}

	/** The OPPO notification switch: 0 on, 1 off. */
	public void onNotificationStatus(int status) {
		// For example, status 0 gives enabled true; any other value, not only 1, counts as off.
		ParameterManager.getInstance().setPushEnabled(status == 0);
	}

	/**
	 * A message from a vendor channel: content is the app's payload (a message's JSON with its msgid,
	 * or the payload itself, whose id is then made from it).
	 */
	public void handleMessage(Context ctx, Push.MessageType type, String content, String title, String description, String pushType) {
		Context appContext = ctx.getApplicationContext();
		// Also refreshes the shared context, so a message that arrives before setContext still
		// lets later binds run.
		context = appContext;
		MessageInfo message = content != null && content.trim().startsWith("{") ? JsonConverter.parseJson(content, MessageInfo.class) : null;
		if (message == null || TextUtils.isEmpty(message.msgid)) {
			message = new MessageInfo();
			// A name-based UUID of channel and payload, so the same payload on the same channel
			// always gets the same id and a repeat is dropped below; for example "hw:hello" maps
			// to one fixed id every time.
			message.msgid = UUID.nameUUIDFromBytes((pushType + ":" + content).getBytes(StandardCharsets.UTF_8)).toString();
		}
		// Always overwritten with the raw content, even when the JSON carried its own customer
		// field.
		message.customer = content;
		message.passthrough = type == Push.MessageType.PassThrough;
		ParameterManager parameters = ParameterManager.getInstance();
		UserInfo user = parameters.getCurrentUser();
		if (user == null) {
			user = parameters.getSavedUserInfo(appContext);
		}
		message.user = user.getUserid();
		message.source = user.getSource();
		// A repeat stops here, before history, report and delivery, so each id is handled at most
		// once while it stays in the history.
		if (parameters.isMessageReceived(message.msgid, appContext)) {
			PushUtils.logDebug(TAG, "message received before: " + message.msgid);
			return;
		}
		parameters.addHistoryMessage(message.msgid, content, message.passthrough, appContext);
		PushMessageModel model = new PushMessageModel();
		model.serveMessage = message;
		model.messageType = type;
		model.pushType = pushType;
		model.title = title;
		model.description = description;
		// The arrival is reported for both kinds of message; for Notify, openMessage then adds a
		// click report.
		reportMessage(appContext, model, ArriveReportParameter.OperateType.ARRIVE);
		// no app listener is registered: the message waits in the database for one
		PushDbOperator.getInstance(appContext).save(parameters.buildUnCallBackMessage(model));
		if (type == Push.MessageType.Notify) {
			// the vendor showed it and hands it on when it is tapped
			openMessage(appContext, model);
		}
		// Runs for both kinds, after openMessage in the Notify case.
		PushUtils.showPassThroughNotification(appContext, model);
	}

	/** A tap on a message's notification: the click is reported and the home screen opened with the payload (messageContent). */
	public void openMessage(Context ctx, PushMessageModel model) {
		reportMessage(ctx, model, ArriveReportParameter.OperateType.CLICK);
		Intent open = new Intent(ctx, MainActivity.class);
		open.putExtra("messageContent", model.serveMessage.customer);
		// NEW_TASK is needed because ctx is an application context, not an Activity.
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(open);
	}

	/** Reports a message's arrival or click to msg_report; a report the server does not take is kept. */
	public void reportMessage(Context ctx, PushMessageModel model, ArriveReportParameter.OperateType operate) {
		MessageInfo message = model.serveMessage;
		// Built on the caller's thread, so the report's values are fixed at call time, not when
		// the executor reaches it.
		ArriveReportParameter report = ParameterManager.getInstance().buildArriveReportParameter(message.msgid, message.user,
				message.source, operate, model.pushType, ctx);
		executor.execute(() -> {
			// Kept rows go out ahead of this report, so earlier failures are sent first.
			sendKept(ctx);
			if (post(PushUtils.msgReportUrl, JsonConverter.toJsonObject(report)) == null) {
				// Kept whenever post gave null: a network error, an HTTP status other than 200, or
				// a msgcode other than 200.
				PushDbOperator.getInstance(ctx).save(report);
			}
		});
	}

	private void bindToken() {
		// Read once into a local, so both checks and every call below use the same context.
		Context ctx = context;
		if (ctx == null) {
			PushUtils.logError(TAG, "bindToken: no context yet");
			return;
		}
		ParameterManager parameters = ParameterManager.getInstance();
		// The check repeats after the request because requestDeviceId can fail without saying so.
		if (TextUtils.isEmpty(parameters.getSavedDeviceId(ctx)) || !accessInfosLoaded) {
			requestDeviceId(ctx);
		}
		if (TextUtils.isEmpty(parameters.getSavedDeviceId(ctx)) || !accessInfosLoaded) {
			// Without an id and access infos, nothing is bound or kept; the next reportToken tries
			// the whole chain again.
			return;
		}
		TokenParameter token = parameters.buildTokenParameter(ctx);
		token.devid = parameters.getSavedDeviceId(ctx);
		sendKept(ctx);
		if (post(PushUtils.bindTokenUrl, JsonConverter.toJsonObject(token)) != null) {
			// Success stamps the bind time; a failed bind is kept and resent by the next sendKept.
			ParameterManager.setLastBinderTokenTime(ctx);
		} else {
			PushDbOperator.getInstance(ctx).save(token);
		}
	}

	/** Sends the kept token binds and reports again; each the server takes now is deleted. */
	private void sendKept(Context ctx) {
		PushDbOperator db = PushDbOperator.getInstance(ctx);
		// A row is deleted only once the server has taken it, so a row it keeps refusing is posted
		// again on every call.
		for (Object kept : db.queryAll(new TokenParameter(new DeviceIDInfo(0, null, null), null, null, false))) {
			if (post(PushUtils.bindTokenUrl, JsonConverter.toJsonObject(kept)) != null) {
				db.delete(kept, ((TokenParameter) kept).appid);
			}
		}
		for (Object kept : db.queryAll(new ArriveReportParameter())) {
			if (post(PushUtils.msgReportUrl, JsonConverter.toJsonObject(kept)) != null) {
				db.delete(kept, ((ArriveReportParameter) kept).msgid);
			}
		}
	}

	/** Asks get_deviceid for the device id and the platforms the app may use. */
	private void requestDeviceId(Context ctx) {
		ParameterManager parameters = ParameterManager.getInstance();
		// post returns text only for msgcode 200, so this parse sees only accepted answers.
		String body = post(PushUtils.deviceIdUrl, JsonConverter.toJsonObject(parameters.buildDeviceIdParameter(ctx)));
		DeviceResponseInfo response = body == null ? null : JsonConverter.parseJson(body, DeviceResponseInfo.class);
		// An answer without a device id leaves the saved id and accessInfosLoaded untouched.
		if (response == null || TextUtils.isEmpty(response.devid)) {
			return;
		}
		parameters.setDeviceId(response.devid, ctx);
		parameters.setAccessInfos(response.push);
		// Set last, after both saves, so the flag never appears without the id and access infos.
		accessInfosLoaded = true;
	}

	/** POSTs the JSON; the answer's text when the server took it (msgcode 200), else null. */
	private static String post(String url, JSONObject json) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Every wait is capped at 10 s, since a stuck request delays all queued work on the
			// one executor thread.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(json.toString().getBytes(StandardCharsets.UTF_8));
			}
			// Any status other than 200, other 2xx codes included, counts as refused.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				PushUtils.logError(TAG, url + " answered " + connection.getResponseCode());
				return null;
			}
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int read; (read = in.read(buffer)) > 0; ) {
					data.write(buffer, 0, read);
				}
			}
			String body = data.toString("UTF-8");
			MessageReponseInfo answer = JsonConverter.parseJson(body, MessageReponseInfo.class);
			// A body that does not parse, or that has another msgcode, gives null just as a
			// network error does.
			return answer != null && answer.msgCode == 200 ? body : null;
		} catch (Exception e) {
			PushUtils.logError(TAG, url + " failed: " + e);
			return null;
		}
	}
}
