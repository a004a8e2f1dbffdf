/*
 * Registers the app with the heytap mcssdk push service and forwards the results to
 * PushDispatcher. The constructor reads the app key and secret from manifest meta-data, and
 * register() passes them to PushManager together with a PushCallback. That callback answers
 * asynchronously. On success the manager cancels pending retries, reports the register ID as the
 * "oppo" token and asks for the notification status, which is reduced to 0 or 1 and also handed to
 * PushDispatcher. On failure it schedules another register() through RetryScheduler.
 */
package com.dortefen.wbpush.coloros;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.mode.SubscribeResult;
import com.dortefen.wbpush.core.PushDispatcher;
import com.dortefen.wbpush.util.PushUtils;
import com.dortefen.wbpush.util.RetryScheduler;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * Construction only loads the config. register() must be called to start registration, and the
 * retry runnable calls it again after a failure.
 */
public class COSPushManager  {

    private static final String TAG = "com.dortefen.wbpush.coloros.a";
    /**
     * Handed unchanged to RetryScheduler together with retryRunnable, both here at field
     * initialisation and when scheduleRetry rebuilds the scheduler.
     */
    private static final int[] RETRY_INTERVALS = new int[]{2000, 4000, 8000};

    private final Context context;
    /**
     * Set only by loadConfig. While it is false, register() logs and returns without contacting
     * the SDK, so no callback and no retry follow.
     */
    private boolean configured = false;
    private String appKey;
    private String appSecret;
    private PushCallback pushCallback;

    /**
     * Each retry runs register() again, which repeats all of its checks. A further failure reaches
     * scheduleRetry through the callback, which closes the retry loop.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            register();
        }
    };
    private RetryScheduler retryScheduler = new RetryScheduler(RETRY_INTERVALS, retryRunnable);


    public COSPushManager(Context context) {
        this.context = context;
        // The callback gets only a weak reference, so whatever holds the callback does not keep
        // this manager alive through it. Once the manager is collected, results are only logged.
        pushCallback = new PushCallback(new WeakReference<>(this));

        loadConfig();
    }

    private void loadConfig() {
        appKey = PushUtils.getMetaData(this.context, "OPPO_APP_KEY");
        appSecret = PushUtils.getMetaData(this.context, "OPPO_APP_SECRET");
        // Empty values and the literal text "null" both count as missing. For example, an appKey
        // of "null" with any secret leaves configured false.
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret) && !"null".equals(appKey) && !"null".equals(appSecret)) {
            configured = true;
        } else {
            configured = false;
        }
    }

    public void register() {
        // The checks run in this order, and each failure only logs and returns; none of them
        // schedules a retry.
        if (!configured) {
            PushUtils.logError(TAG, "doRegister: 未配置APP_KEY等信息");
            return;
        }

        if (!PushUtils.isMainProcess(context)) {
            PushUtils.logError(TAG, "doRegister: 未在主进程初始化");
            return;
        }
        if (!PushManager.isSupportPush(context)) {
            PushUtils.logError(TAG, "doRegister: 不支持OPush");
            return;
        }
        try {

            PushUtils.logDebug(TAG, "oppo sdk version:" + PushManager.getSDKVersion());
            // The outcome arrives later in PushCallback.onRegister, not here. An exception from
            // this call is only logged and, unlike a failure code in the callback, does not
            // schedule a retry.
            PushManager.getInstance().register(context , appKey, appSecret, pushCallback);
        } catch (Exception e) {
            PushUtils.logError(TAG, e.getMessage() + "   in doRegister");
        }
    }

    /**
     * When reached from onRegister, iRegisterCode is always 0, so the token is reported whenever
     * context is non-null. Pending retries are cancelled first so that a later retry does not
     * register again.
     */
    private void onRegisterSuccess(int iRegisterCode, String sRegisterId) {
        if (this.retryScheduler != null) {
            retryScheduler.cancel();
        }
        if (iRegisterCode == 0 && context != null) {
            PushDispatcher.getInstance().reportToken("oppo", sRegisterId, true);
        }
    }

    //    注册不上的情况下启动重试策略
    private void scheduleRetry(int iCallBackResultCode, String callBackParam){
        // Asks the existing scheduler for the next attempt. The callback code and message
        // arguments are not used.
        if (this.retryScheduler != null) {
            retryScheduler.scheduleRetry();
        } else {
            this.retryScheduler = new RetryScheduler(RETRY_INTERVALS, retryRunnable);
        }
    }

    /**
     * Unlike register, this does not require the config or the main process. An exception from the
     * SDK is reported as false.
     */
    public boolean isPushSupported() {
        PushUtils.logDebug(TAG, "isSupportPush");
        try {
            return PushManager.isSupportPush(context);
        }
        catch (Exception e) {
            PushUtils.logError(TAG, e.getMessage() + "in isSupportPush");
            return false;
        }
    }

    /**
     * 获取通知开关状态，结果在回调中返回
     */
    public void getNotificationStatus() {
        PushUtils.logDebug(TAG, "getNotificationStatus");
        try {

            // The status arrives asynchronously in PushCallback.onGetNotificationStatus(int, int), not as a return
            // value.
            PushManager.getInstance().getNotificationStatus();
        } catch (Exception e) {
            PushUtils.logError(TAG, e + "  in getNotificationStatus");
        }
    }

    /**
     * By the time it gets here, status has already been reduced to 0 or 1 by
     * onGetNotificationStatus.
     */
    public void onNotificationStatus(int callBackParam) {
        PushUtils.logDebug(TAG,"onGetNotificationStatus,status:"+callBackParam);
        PushDispatcher.getInstance().onNotificationStatus(callBackParam);
    }

    public void openNotificationSettings() {
        PushUtils.logDebug(TAG, "openNotificationSetting");
        try {
            PushManager.getInstance().openNotificationSettings();

        } catch (Exception e) {
            PushUtils.logError(TAG, e + "  in openNotificationSetting");
        }
    }


    // 请求通知权限
    public void requestNotificationPermission() {
        PushUtils.logDebug(TAG, "requestNotificationPermission");
        try {

            PushManager.getInstance().requestNotificationPermission();
        } catch (Exception e) {
            PushUtils.logError(TAG, e + "  in requestNotificationPermission");
        }
    }

    /**
     * Receives every SDK result, but only onRegister and onGetNotificationStatus reach the
     * manager; the other methods log or do nothing.
     */
    private static class PushCallback implements com.heytap.mcssdk.callback.PushCallback {
        private WeakReference<COSPushManager> managerRef;

        private PushCallback(WeakReference<COSPushManager> managerRef) {
            this.managerRef = managerRef;
        }

        /**
         * 注销回调
         */
        @Override
        public void onUnRegister(int code) {
            if (code == 0) {
                this.log("注销成功", "code=" + code);
            } else {
                this.log("注销失败", "code=" + code);
            }
        }


        /**
         * 注册回调
         */
        @Override
        public void onRegister(int code, String registerID) {
            COSPushManager manager = null;

            // get() returns null once the manager has been collected. In that case the result is
            // logged but nothing is reported or retried.
            if (this.managerRef != null) {
                manager = this.managerRef.get();
            }

            if (code == 0) {
                this.log("注册成功", "registerId:" + registerID);
                if (manager != null) {
                    manager.onRegisterSuccess(code, registerID);
                    // A successful registration triggers a notification status query, whose answer
                    // comes back through onGetNotificationStatus.
                    manager.getNotificationStatus();
                }
            } else {
                this.log("注册失败", "code=" + code + ",msg=" + registerID);
                if (manager != null) {
                    // On failure, the second SDK argument carries a message rather than an ID.
                    // scheduleRetry arranges the next register() through RetryScheduler.
                    manager.scheduleRetry(code, registerID);
                }
            }
        }

        /**
         * SetPushTime回调
         */
        @Override
        public void onSetPushTime(int code, String callbackResult) {
            this.log("SetPushTime", "code=" + code + ",result:" + callbackResult);
        }

        /**
         * Push状态回调
         */
        @Override
        public void onGetPushStatus(int code, int status) {
            if (code == 0 && status == 0) {
                this.log("Push状态正常", "code=" + code + ",status=" + status);
            } else {
                this.log("Push状态错误", "code=" + code + ",status=" + status);
            }
        }

        /**
         * 通知状态回调
         */
        @Override
        public void onGetNotificationStatus(int code, int status) {
            if (code == 0) {
                this.log("通知状态正常", "code=" + code + ",status=" + status);
                COSPushManager manager = null;
                if (this.managerRef != null) {
                    manager = this.managerRef.get();
                }

                if (manager != null) {
                    // Any nonzero status collapses to 1: status 0 gives 0, status 2 gives 1. A
                    // failure code sends nothing to the dispatcher.
                    manager.onNotificationStatus(status == 0 ? 0 : 1);
                }
            } else {
                this.log("通知状态错误", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onSetTags(int code, List<SubscribeResult> tags) {
            if (code == 0) {
                this.log("设置标签成功", "code=" + code + ",msg=" + Arrays.toString(tags.toArray()));
            } else {
                this.log("设置标签失败", "code=" + code);
            }
        }

        @Override
        public void onUnsetTags(int code, List<SubscribeResult> tags) {
            if (code == 0) {
                this.log("取消标签成功", "code=" + code + ",msg=" + Arrays.toString(tags.toArray()));
            } else {
                this.log("取消标签失败", "code=" + code);
            }
        }

        @Override
        public void onSetUserAccounts(int i, List<SubscribeResult> list) {
        }

        @Override
        public void onGetAliases(int code, List<SubscribeResult> aliases) {
            if (code == 0) {
                this.log("获取别名成功", "code=" + code + ",msg=" + Arrays.toString(aliases.toArray()));
            } else {
                this.log("获取别名失败", "code=" + code);
            }
        }

        @Override
        public void onUnsetAliases(int code, List<SubscribeResult> aliases) {
            if (code == 0) {
                this.log("取消别名成功", "code=" + code + ",msg=" + Arrays.toString(aliases.toArray()));
            } else {
                this.log("取消别名失败", "code=" + code);
            }
        }

        @Override
        public void onGetTags(int code, List<SubscribeResult> tags) {
            if (code == 0) {
                this.log("获取标签成功", "code=" + code + ",msg=" + Arrays.toString(tags.toArray()));
            } else {
                this.log("获取标签失败", "code=" + code);
            }
        }

        @Override
        public void onSetAliases(int code, List<SubscribeResult> aliases) {
            if (code == 0) {
                this.log("设置别名成功", "code=" + code + ",msg=" + Arrays.toString(aliases.toArray()));
            } else {
                this.log("设置别名失败", "code=" + code);
            }
        }

        @Override
        public void onUnsetUserAccounts(int i, List<SubscribeResult> list) {
        }

        @Override
        public void onGetUserAccounts(int i, List<SubscribeResult> list) {
        }

        /**
         * Prefixes the tag with the operation name, so each callback's output appears under its
         * own tag.
         */
        private void log(String opr, String msg) {
            PushUtils.logDebug("COSPushManager " + opr, msg);
        }
    }
}
