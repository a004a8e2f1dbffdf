/*
 * Runs file uploads through one shared instance. init reads WOS_APP_ID and WOS_BUCKET_ID from the
 * manifest meta-data into DeviceInfo statics, sets the chunk size and marks the uploader ready;
 * upload throws until then. For each request, upload derives a key and returns the id of a task
 * still running under that key. Otherwise it builds or updates a per-key session request, starts a
 * FileUploader on it and records both under the key. Results and progress come back through
 * UploadCallback and ProgressListener, keyed by task id.
 */
package com.dortefen.wos;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.dortefen.wos.model.UploadRequest;
import com.dortefen.wos.upload.DeviceInfo;
import com.dortefen.wos.upload.FileUploader;
import com.dortefen.wos.util.JsonUtil;

import java.util.HashMap;
import java.util.Iterator;

public class WosUploader {
    /**
     * Static and set only at the end of init, so a throw inside init leaves it false.
     */
    private static boolean initialized;
    private static WosUploader instance;
    /**
     * Keyed by UploadRequest.buildKey; removeFinishedTasks deletes only entries whose task reports
     * isFailed.
     */
    private HashMap<String, FileUploader> tasks;
    //默认开启session复用
    private boolean reuseSessions = true;

    /**
     * 需要被复用的session
     */
    private HashMap<String, UploadRequest> sessions;

    private WosUploader() {
        tasks = new HashMap<>();
        sessions = new HashMap<>();
    }

    public static WosUploader getInstance() {
        // Checks again inside the lock, so two threads racing on the first call still create one
        // instance.
        if (instance == null) {
            synchronized (WosUploader.class) {
                if (instance == null) {
                    instance = new WosUploader();
                }
            }
        }
        return instance;
    }

    public synchronized WosUploader init(Context context, boolean isDebug) {
        if (context == null) {
            throw new IllegalStateException("context不能为空！");
        }
        setDebug(isDebug);
        ApplicationInfo info = null;
        try {
            // GET_META_DATA is needed for metaData to be filled in; if the package name is not
            // found, the context's own ApplicationInfo is used.
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            info = context.getApplicationInfo();
        }

        // Missing meta-data only logs a warning. appId and bucketId keep their earlier values, and
        // init still completes.
        if (info == null || (info.metaData == null)) {
            if (DeviceInfo.isDebug()) {
                Log.w("[WUpload]", "初始化出现异常，info == null || info.metaData == null!!");
            }
        } else {
            String appId = info.metaData.getString("WOS_APP_ID");
            String bucketId = info.metaData.getString("WOS_BUCKET_ID");
            // Meta-data with an empty id throws here, before initialized is set.
            if (TextUtils.isEmpty(appId)) {
                throw new IllegalArgumentException("请在AndroidManifest.xml里配置你的WOS_APP_ID");
            }
            if (TextUtils.isEmpty(bucketId)) {
                throw new IllegalArgumentException("请在AndroidManifest.xml里配置你的WOS_BUCKET_ID");
            }
            DeviceInfo.appId = appId;
            DeviceInfo.bucketId = bucketId;
        }
        DeviceInfo.context = context.getApplicationContext();
        DeviceInfo.maxChunkSize = JsonUtil.getMaxChunkSize();
        initialized = true;
        return this;
    }


    /**
     * Synchronized on the instance, so tasks and sessions are never changed by two uploads at
     * once.
     */
    public synchronized String upload(com.dortefen.wos.UploadRequest request, UploadCallback callback, ProgressListener listener) {
        if (!initialized) {
            throw new IllegalStateException("请务必参照文档，先调用init方法！！！");
        }
        // A null or invalid request returns null instead of a task id.
        if (request == null || !request.isValid()) {
            return null;
        }
        String key = UploadRequest.buildKey(request);
        FileUploader task = tasks.get(key);
        // Returns the running task's id. The callback and listener from this call are not attached
        // to that task.
        if (task != null && task.isRunning()) {
            //任务正在运行，直接返回
            if (DeviceInfo.logEnabled) {
                Log.d("[WUpload]", "上传任务已存在，返回已存在的任务id");
            }
            return task.getTaskId();
        }

        //取出同key的session
        UploadRequest session = sessions.get(key);

        // Reuse overwrites the stored session with the new request's data; otherwise a fresh
        // request is built from the one passed in.
        if (reuseSessions && (session != null)) {
            //sessions中同key 的session已存在，需要重写属性
            session.update(request);
        } else {
            //不复用session时新建
            session = new UploadRequest(request);
        }
        task = new FileUploader(session, callback, listener);
        String taskId = task.start();
        tasks.put(key, task);
        sessions.put(key, session);
        // Runs after the new entry is stored, so the new task is scanned too.
        removeFinishedTasks();
        return taskId;
    }

    private static void setDebug(boolean isDebug) {
        DeviceInfo.setProduction(isDebug);
    }

    public static void setLogEnabled(boolean isEnable) {
        DeviceInfo.setDebug(isEnable);
    }

    /**
     * 设置上传服务器地址
     */
    public static void setApiHost(String apiHost) {
        // A null or blank host is rejected with a warning and the current server address stays.
        if (apiHost == null || "".equals(apiHost.trim())) {
            Log.w("[WUpload]", "设置apiHost失败：传入的apiHost不能为空");
            return;
        }
        if (!(apiHost.startsWith("http://")
                || apiHost.startsWith("https://"))) {
            Log.w("[WUpload]", "设置apiHost失败：apiHost必须以http://或https://开头");
            return;
        }
        if (apiHost.endsWith("/")) {
            DeviceInfo.serverUrl = apiHost;
        } else {
            DeviceInfo.serverUrl = apiHost + "/";
        }
    }

    private void removeFinishedTasks() {
        Iterator<HashMap.Entry<String, FileUploader>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            HashMap.Entry<String, FileUploader> entry = iterator.next();
            // Removes only failed tasks, using iterator.remove so the map can change during the
            // loop.
            if (entry.getValue() != null && entry.getValue().isFailed()) {
                if (DeviceInfo.logEnabled) {
                    Log.d("[WUpload]", "移除已经结束的任务,taskId:" + entry.getKey());
                }
                iterator.remove();
            }
        }
    }

    /**
     * Holds what an upload returns: the upload url and access url, the sha2, and flags for a full
     * hit and for session reuse.
     */
    public static class UploadResult {

        private String url;

        private String accessUrl;

        private boolean allHit = false;

        private boolean reused = false;

        private String sha2;

        public UploadResult() {

        }

        public UploadResult(String url, String accessUrl, String sha2) {
            this(url, accessUrl, sha2, false);
        }

        public UploadResult(String url, String accessUrl, String sha2, boolean allHit) {
            this.url = url;
            this.accessUrl = accessUrl;
            this.sha2 = sha2;
            this.allHit = allHit;
        }

        public boolean hasNetworkUrl() {
            // True when either url is an http or https address, e.g. a null url with an https
            // accessUrl still counts.
            return URLUtil.isNetworkUrl(url) || URLUtil.isNetworkUrl(accessUrl);
        }

        public String getUrl() {
            return url;
        }

        public void setAllHit(boolean allHit) {
            this.allHit = allHit;
        }

        public void setReused(boolean reused) {
            this.reused = reused;
        }

        @Override
        public String toString() {
            // The reused flag is left out of this text.
            return "url:" + url + ";accessUrl:"
                    + accessUrl
                    + ";allhit:" + allHit
                    + ";sha2:" + sha2;
        }
    }


    public interface UploadCallback {
        void onSuccess(String taskId, UploadResult uploadResult);

        void onFailure(String taskId, OperationResult result);
    }

    public interface ProgressListener {
        void onProgress(String taskId, long current, long total);
    }
}
