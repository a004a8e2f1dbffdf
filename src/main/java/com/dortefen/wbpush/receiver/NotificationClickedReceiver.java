/*
 * Rebuilds the message model from the intent's push_message_model extra and hands it to
 * PushDispatcher.openMessage, which reports the click and opens the home screen.
 */
package com.dortefen.wbpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortefen.wbpush.core.PushDispatcher;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.util.PushUtils;

import org.json.JSONObject;

/**
 * A tap on a pass-through notification (PushUtils.showPassThroughNotification): reports the click
 * and opens the app's home screen with the message's payload in the extra it reads, messageContent.
 */
public class NotificationClickedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PushMessageModel model = new PushMessageModel();
		// A missing extra, bad JSON or an unknown messageType all land in the catch, and then
		// nothing is reported or opened.
		try {
			model.decode(new JSONObject(intent.getStringExtra("push_message_model")));
		} catch (Exception e) {
			PushUtils.logError("NotificationClickedReceiver", "unreadable message: " + e);
			return;
		}
		// The application context is passed because the queued report keeps it after this short
		// receiver call returns.
		PushDispatcher.getInstance().openMessage(context.getApplicationContext(), model);
	}
}
