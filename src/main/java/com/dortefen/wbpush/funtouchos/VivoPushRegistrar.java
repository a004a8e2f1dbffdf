/*
 * Registers the app with vivo's push service and reports the resulting registration ID to
 * PushDispatcher. The constructor reads the API key and app ID from manifest meta-data, checks the
 * manifest and initialises PushClient. doRegister must then be called to turn push on. It stops
 * early unless configuration was found, the call runs in the main process and the device supports
 * vivo push. Results come back through StateListener: code 0 reports the ID and cancels retries,
 * 102 re-initialises, and 1000, 1003 and 1005 schedule another doRegister through RetryScheduler.
 */
package com.dortefen.wbpush.funtouchos;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushManager;
import com.vivo.push.util.VivoPushException;
import com.dortefen.wbpush.core.PushDispatcher;
import com.dortefen.wbpush.util.PushUtils;
import com.dortefen.wbpush.util.RetryScheduler;

import java.lang.ref.WeakReference;

public class VivoPushRegistrar {
    private static final String TAG = "com.dortefen.wbpush.funtouchos.a";
    /**
     * 失败的重试次数和间隔
     */
    private static final int[] RETRY_INTERVALS = {2000, 4000, 8000};
    /**
     * Each retry runs the whole of doRegister again, including its configuration, process and
     * support checks.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            doRegister();
        }
    };
    /**
     * 注册VIVO推送服务失败的重试
     */
    private RetryScheduler retryTimer = new RetryScheduler(RETRY_INTERVALS, retryRunnable);

    private String apiKey;
    private String appId;
    /**
     * Set only by loadConfig when both meta-data values exist; checkManifest runs afterwards and
     * can clear it, so swapping the two calls would let a manifest failure be overwritten.
     */
    private boolean configured;
    private StateListener listener = null;

    private Context context;

    public VivoPushRegistrar(Context context) {
        this.context = context;
        // With a null context, listener stays null and configured stays false, so doRegister
        // returns at its first check.
        if (null == context) {
            PushUtils.logError(TAG, "context is null");
            return;
        }
        this.listener = new StateListener(this);
        loadConfig();
        checkManifest();
        initialize();
    }

    private class StateListener implements IPushActionListener {
        /**
         * Cases that act on the registrar go through this reference and skip their action once it
         * returns null.
         */
        private WeakReference<VivoPushRegistrar> outerRef;

        public StateListener(VivoPushRegistrar outer) {
            this.outerRef = new WeakReference<>(outer);
        }

        @Override
        public void onStateChanged(int state) {
            switch (state) {
                case 0:
                    // The ID is read from PushManager rather than from the callback; an empty ID
                    // is neither reported nor retried.
                    String regId = PushManager.getInstance(context).getRegId();
                    PushUtils.logDebug(TAG, "PUSH REGID ID：" + regId);
                    if (!TextUtils.isEmpty(regId)) {
                        onRegisterResult(0, regId);
                    }
                    break;
                case 1:
                    PushUtils.logDebug(TAG, "PUSH初始化异常，请重现初始化PUSH");
                    break;
                case 101:
                    PushUtils.logDebug(TAG, "系统不支持");
                    break;
                case 102:
                    PushUtils.logDebug(TAG, "PUSH初始化异常，请重现初始化PUSH");
                    VivoPushRegistrar outer = outerRef.get();
                    if (outer != null) {
                        outer.initialize();
                    }
                    break;
                // Codes 1000, 1003 and 1005 go to onRegisterError and so to the retry schedule;
                // the codes that are only logged get no retry.
                case 1000:
                    outer = outerRef.get();
                    if (outer != null) {
                        outer.onRegisterError(-1, "未知异常");
                    }
                    break;
                case 1001:
                    PushUtils.logDebug(TAG, "一天内调用次数超标");
                    break;
                case 1002:
                    PushUtils.logDebug(TAG, "操作频率过快");
                    break;
                case 1003:
                    outer = outerRef.get();
                    if (outer != null) {
                        outer.onRegisterError(-1, "操作超时");
                    }
                    break;
                case 1004:
                    PushUtils.logDebug(TAG, "应用处于黑名单");
                    break;
                case 1005:
                    outer = outerRef.get();
                    if (outer != null) {
                        outer.onRegisterError(-1, "当前push服务不可用");
                    }
                    break;
                default:
                    PushUtils.logDebug(TAG, "PUSH初始化异常 " + "DEFAULT");
            }
        }
    }

    private void checkManifest() {
        try {
            PushClient.getInstance(context).checkManifest();
        } catch (VivoPushException e) {
            e.printStackTrace();
            configured = false;
            PushUtils.logDebug(TAG, e.getMessage());
        }
    }

    private void initialize() {
        try {
            if (null == context) {
                PushUtils.logError(TAG, "context is null");
                return;
            }
            PushClient.getInstance(context).initialize();
        } catch (Exception e) {

            PushUtils.logError(TAG, e.toString());
        }
    }

    private void loadConfig() {
        apiKey = PushUtils.getMetaData(context, "com.vivo.push.api_key");
        appId = PushUtils.getMetaData(context, "com.vivo.push.app_id");
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(appId)) {
            configured = false;
            PushUtils.logError(TAG, "未配置 AppKey or AppId");
        } else {
            configured = true;
        }
    }

    /**
     * 执行厂商注册逻辑
     *
     */
    public void doRegister() {
        if (!configured) {
            PushUtils.logError(TAG, "doRegister: 未配置APP_KEY等信息");
            return;
        }
        if (!PushUtils.isMainProcess(context)) {
            PushUtils.logError(TAG, "doRegister: 未在主进程初始化");
            return;
        }
        if (!isSupported(context)) {
            PushUtils.logError(TAG, "doRegister: 不支持VPush");
            return;
        }
        // The SDK is called with the application context; its result arrives later in
        // listener.onStateChanged.
        Context ctx = context.getApplicationContext();
        PushClient.getInstance(ctx).turnOnPush(listener);
    }

    /**
     * 处理VIVO推送的注册返回结果
     *
     * @param code
     * @param regID
     */
    private void onRegisterResult(int code, String regID) {
        // A result cancels any retries still pending before the token is reported.
        if (null != retryTimer) {
            retryTimer.cancel();
        }
        if (code == 0 && null != context) {
            PushDispatcher.getInstance().reportToken("vivo", regID, true);
        }
    }

    /**
     * 注册失败的处理逻辑
     *
     * @param e
     */
    private void onRegisterError(int code, String e) {
        PushUtils.logDebug(TAG, e);
        // Each failure asks the scheduler for its next retry of retryRunnable, with delays taken
        // from RETRY_INTERVALS.
        if (null != retryTimer) {
            retryTimer.scheduleRetry();
        } else {
            retryTimer = new RetryScheduler(RETRY_INTERVALS, retryRunnable);
        }
    }

    /**
     * 判断vivo推送是否可用
     *
     * @param context
     * @return 如果可用，返回true
     */
    public static boolean isSupported(Context context) {
        if (null == context) {
            PushUtils.logError(TAG, "context is null");
            return false;
        }
        // doRegister relies on this static check, so it can also be called before any registrar
        // exists.
        return PushClient.getInstance(context.getApplicationContext()).isSupport();
    }
}
