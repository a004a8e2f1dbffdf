/*
 * Starts the SDK once from the Application. Config and the app id and key go into ParameterManager
 * first. The dispatcher then gets its context before any vendor channel can report a token, and
 * each supported channel registers. The HMS token is fetched later, on a thread of its own, once
 * the first activity is created.
 */
package com.dortefen.wbpush;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dortefen.wbpush.coloros.COSPushManager;
import com.dortefen.wbpush.core.PushDispatcher;
import com.dortefen.wbpush.emotionos.HmsPushInitializer;
import com.dortefen.wbpush.funtouchos.VivoPushRegistrar;
import com.dortefen.wbpush.g.ParameterManager;
import com.dortefen.wbpush.util.PushUtils;

/**
 * The push SDK's entry point: its start and the kinds of message.
 */
public class Push {
	/** Notify: shown by the vendor's system notification; PassThrough: handed to the app, which shows it. */
	public enum MessageType {
		Notify, PassThrough
	}

	/** Kept for the SDK's life: the callback PushManager keeps holds it only weakly. */
	private static COSPushManager oppo;

	/**
	 * Starts the SDK: the app id and key of the manifest's meta-data WPUSH_APP_ID / WPUSH_APP_KEY (the key is
	 * stored encrypted with wpush_key, so readConfig comes first), the push servers, the dispatcher's context, and the
	 * registration with each vendor push service the device supports. HMS is asked from the first activity,
	 * as HmsPushInitializer asks from the launcher activity and blocks while it waits.
	 */
	public static void init(final Application application) {
		PushUtils.readConfig(application);
		ParameterManager.getInstance().setAppId(PushUtils.getMetaData(application, "WPUSH_APP_ID"), application);
		ParameterManager.getInstance().setAppKey(PushUtils.getMetaData(application, "WPUSH_APP_KEY"), application);
		// Set before any registration, so a token reported back through reportToken finds a
		// context; without one, bindToken logs the fact and gives up.
		PushDispatcher.getInstance().setContext(application);
		if (VivoPushRegistrar.isSupported(application)) {
			new VivoPushRegistrar(application).doRegister();
		}
		// Created even when push is unsupported, so the static field always holds it.
		oppo = new COSPushManager(application);
		if (oppo.isPushSupported()) {
			oppo.register();
		}
		final HmsPushInitializer hms = new HmsPushInitializer(application);
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
				// Unregistered on the first callback, so only one HMS thread is ever started,
				// however many activities follow.
				application.unregisterActivityLifecycleCallbacks(this);
				// Runs off the main thread because fetchHmsToken blocks while it waits.
				new Thread(() -> hms.fetchHmsToken(activity), "wbpush-hms").start();
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}
}
