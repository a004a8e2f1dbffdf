/*
 * Uploads one file to the storage service from an Android background task. The code first reuses a
 * result already held by the task, if there is one. Otherwise it computes sha info, then calls a
 * precheck endpoint, whose answer picks one of three paths: an instant "all hit" result, a single
 * whole-file upload, or a sliced upload closed by a finish call. The asyncTask's worker thread
 * runs the network steps, checking the shared uploadState for cancellation after each request.
 * Results and progress then reach the caller on the main thread through the callback and listener,
 * which are dropped after the one final result.
 */
package com.dortefen.wos.upload;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.wos.OperationResult;
import com.dortefen.wos.WosUploader;
import com.dortefen.wos.WosUploader.UploadCallback;
import com.dortefen.wos.model.BaseResponse;
import com.dortefen.wos.model.FileChunk;
import com.dortefen.wos.model.ShaInfo;
import com.dortefen.wos.model.UploadRequest;
import com.dortefen.wos.util.FileUtil;
import com.dortefen.wos.util.HttpClient;
import com.dortefen.wos.util.JsonUtil;
import com.dortefen.wos.util.NetworkUtil;
import com.dortefen.wos.util.SystemInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance drives exactly one upload, because its single AsyncTask can be executed only once.
 */
public class FileUploader {
    private UploadRequest taskInfo;
    private UploadTaskState uploadState;
    private UploadAsyncTask asyncTask;
    private UploadCallback uploadCallback;
    private WosUploader.ProgressListener progressListener;

    /**
     * A null taskInfo is rejected at once, since nearly every method reads it. Callback and
     * listener may be null; every use checks them first.
     */
    public FileUploader(UploadRequest taskInfo, UploadCallback uploadCallback,
                     WosUploader.ProgressListener progressListener) {
        if (taskInfo == null) {
            throw new IllegalArgumentException("WFileUploadTaskInfo不能为空！");
        }
        this.taskInfo = taskInfo;
        this.asyncTask = new UploadAsyncTask();
        this.uploadState = new UploadTaskState();
        this.uploadCallback = uploadCallback;
        this.progressListener = progressListener;
    }

    /**
     * Synchronized so that two concurrent calls cannot both see PENDING and execute the same
     * AsyncTask. Later calls only log, and every call returns the same task id.
     */
    public synchronized String start() {
        if (this.asyncTask.getStatus() == AsyncTask.Status.PENDING) {
            // THREAD_POOL_EXECUTOR lets several uploaders run in parallel instead of queuing on
            // the serial executor.
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            log("开始上传任务，taskId:" + getTaskId());
            this.uploadState.setState(1);
        } else {
            log("上传任务已经在执行中，taskId:" + getTaskId());
        }
        return getTaskId();
    }

    /**
     * These four queries only forward to uploadState; the state codes set in this class are 1 on
     * start, 3 on success and 4 on failure.
     */
    public boolean isRunning() {
        return this.uploadState.isPending();
    }

    public boolean isCompleted() {
        return this.uploadState.isPaused();
    }

    public boolean isCanceled() {
        return this.uploadState.isCancelled();
    }

    public boolean isFailed() {
        return this.uploadState.isStopped();
    }

    public String getTaskId() {
        return this.taskInfo.getTaskId();
    }

    protected ShaInfo getShaInfo() {
        return this.taskInfo.getShaInfo();
    }

    protected com.dortefen.wos.UploadRequest getFileInfo() {
        return this.taskInfo.getFileInfo();
    }

    /**
     * Sends upload_precheck, describing the file and its chunk shas. The server answers with an
     * all-hit result, or with the session and parts still to upload. The value is non-null only
     * when parsing succeeded.
     */
    private UploadResult<OperationResult, PrecheckResponse> precheck() {
        String url = this.buildUploadUrl();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("op", "upload_precheck");
        params.put("filesize", String.valueOf(this.taskInfo.getFileSize()));
        // A single upload sends slice_size "0", so the server's reply can steer uploadWhole
        // instead of uploadSlices.
        params.put("slice_size", this.taskInfo.isSingleUpload() ? "0" : String.valueOf(this.taskInfo.getSliceSize()));
        // getShaInfo().getChunks() must already be filled, which is why doUpload runs computeSha
        // before precheck.
        params.put("uploadparts", this.toJsonArray(this.getShaInfo().getChunks()));
        params.put("ttl", String.valueOf(this.getFileInfo().getTtl()));
        params.put(DeviceInfo.EXTRA_PARAM_KEY, DeviceInfo.getExtraParamValue());

        HashMap<String, String> headers = new HashMap<>();
        JsonUtil.putHeaders(headers, getFileInfo().getHeaders());
        HttpClient.HttpResponse response = HttpClient.request(DeviceInfo.context, url, params, headers);
        // A cancel during the request discards whatever came back, even a success.
        if (this.uploadState.isCancelled()) {
            log("上传任务被取消，停止预检接口向下执行");
            return new UploadResult<>(cancelledResult(), null);
        }

        // The server's error body is preferred; -1001 with the raw response text is used only when
        // it cannot be parsed.
        if (response.status == HttpClient.HttpResponse.ResultStatus.FAILURE) {
            OperationResult errorResult = JsonUtil.parseError(response.body);
            if (errorResult == null) {
                errorResult = new OperationResult(-1001, "预检接口请求失败." + response.toString());
            }
            return new UploadResult<>(errorResult, null);
        } else {
            PrecheckResponse precheckResult;
            try {
                precheckResult = this.parsePrecheck(response.body);
            } catch (JSONException e) {
                e.printStackTrace();
                OperationResult errorResult = new OperationResult(-2002, "预检接口json数据解析失败！");
                return new UploadResult<>(errorResult, null);
            }
            // A parsed response that is not a success keeps the server's own code and message as
            // the error.
            return new UploadResult<>(precheckResult.isSuccess() ? OperationResult.success() : new OperationResult(precheckResult.code, precheckResult.message), precheckResult);
        }
    }

    /**
     * Uploads the parts in order and stops at the first failure, returning that failure. It calls
     * finishSliceUpload only when every part has succeeded. An empty or null parts list gives
     * -1003.
     */
    private UploadResult<OperationResult, UploadResponse> uploadSlices(PrecheckResponse precheckResult, ProgressListener listener) throws IOException, JSONException {
        ArrayList<FileChunk> uploadSlices = precheckResult.uploadParts;
        if (uploadSlices != null && !uploadSlices.isEmpty()) {
            OperationResult uploadResult = null;
            FileChunk sliceInfo = precheckResult.uploadParts.get(0);
            if (listener != null) {
                if (DeviceInfo.logEnabled) {
                    Log.d("[WUpload]", "大文件上传，确定续传位置：" + sliceInfo.getOffset());
                }
                // The first listed part's offset is reported as the resume point. Total is -1
                // because the file size is not known here.
                listener.onProgress(sliceInfo.getOffset(), -1L);
            }

            boolean hasError = false;
            int n = precheckResult.uploadParts.size();
            for (int i = 0; i < n; i++) {
                FileChunk entry = precheckResult.uploadParts.get(i);
                // A cancelled slice returns cancelledResult, which is not a success, so
                // cancellation also ends this loop.
                uploadResult = this.uploadSlice(precheckResult.session, entry, listener);
                if (!uploadResult.isSuccess()) {
                    hasError = true;
                    break;
                }
            }

            if (hasError) {
                return new UploadResult<>(uploadResult, null);
            }
            return this.finishSliceUpload(precheckResult.session, getFileInfo());
        } else {
            OperationResult errorResult = new OperationResult(-1003, "uploadParts is empty.");
            return new UploadResult<>(errorResult, null);
        }
    }

    /**
     * Streams bytes from offset to offset+length of the file under the session. The listener is
     * wrapped with this slice, so progress can be made relative to the whole file.
     */
    private OperationResult uploadSlice(String sessionId, FileChunk slice, ProgressListener listener) throws JSONException {
        listener = new OffsetProgressListener(this, listener, slice);

        String filePath = getFileInfo().getFilePath();
        String url = buildUploadUrl();
        Map<String, String> params = new HashMap<>();
        params.put("op", "upload_slice_data");
        params.put("session", sessionId);
        params.put("offset", String.valueOf(slice.getOffset()));
        params.put("sha", slice.getSha());
        params.put(DeviceInfo.EXTRA_PARAM_KEY, DeviceInfo.getExtraParamValue());

        Map<String, String> headers = new HashMap<>();
        JsonUtil.putHeaders(headers, getFileInfo().getHeaders());
        headers.put("ChunkedStreamingMode", String.valueOf(262144));
        // The transfer runs through uploadState, which also answers the cancellation check that
        // follows.
        HttpClient.HttpResponse response = uploadState.uploadSlice(DeviceInfo.context, url, params, headers, filePath,
                slice.getOffset(), slice.getLength(), listener);

        if (this.uploadState.isCancelled()) {
            log("上传任务被取消，停止分片上传接口向下执行");
            return cancelledResult();
        }

        if (response.status == HttpClient.HttpResponse.ResultStatus.FAILURE) {
            OperationResult errorResult = JsonUtil.parseError(response.body);
            if (errorResult == null) {
                errorResult = new OperationResult(-1001, "分片上传接口请求失败." + response.toString());
            }
            return errorResult;
        } else {
            // A malformed body throws JSONException, which is passed out to doUpload and becomes
            // error -2002 there.
            JSONObject jsonObject = new JSONObject(response.body);
            BaseResponse baseResponse = new BaseResponse();
            JsonUtil.parseBaseResponse(baseResponse, jsonObject);
            if (!baseResponse.isSuccess()) {
                return new OperationResult(baseResponse.code, baseResponse.message);
            }
            return OperationResult.success();
        }
    }

    /**
     * Closes the session, sending the file length as read now. A return of -1 from fileLength
     * means the file is missing or invalid, and the call stops with -2000 before any request.
     */
    private UploadResult<OperationResult, UploadResponse> finishSliceUpload(String sessionId, com.dortefen.wos.UploadRequest fileInfo) {
        long fileSize = FileUtil.fileLength(fileInfo.getFilePath());
        if (fileSize == -1) {
            OperationResult result = new OperationResult(-2000, "文件不存在或无效！path:" + fileInfo.getFilePath());
            return new UploadResult<>(result, null);
        }

        String url = buildUploadUrl();
        Map<String, String> params = new HashMap<>();
        params.put("op", "upload_slice_finish");
        params.put("session", sessionId);
        params.put("filesize", String.valueOf(fileSize));
        params.put(DeviceInfo.EXTRA_PARAM_KEY, DeviceInfo.getExtraParamValue());

        HashMap<String, String> headers = new HashMap<>();
        JsonUtil.putHeaders(headers, getFileInfo().getHeaders());
        HttpClient.HttpResponse response = HttpClient.request(DeviceInfo.context, url, params, headers);
        if (uploadState.isCancelled()) {
            log("上传任务被取消，停止结束上传分片接口向下执行");
            return new UploadResult<>(cancelledResult(), null);
        }

        if (response.status == HttpClient.HttpResponse.ResultStatus.FAILURE) {
            OperationResult result = JsonUtil.parseError(response.body);
            if (result == null) {
                result = new OperationResult(-1001, "结束上传分片接口请求失败." + response.toString());
            }
            return new UploadResult<>(result, null);
        }

        // Unlike precheck, the parse error's message is appended to the -2002 text here.
        try {
            UploadResponse finishResult = this.parseSliceResult(response.body);
            return new UploadResult<>(finishResult.isSuccess() ? OperationResult.success() : new OperationResult(finishResult.code, finishResult.message), finishResult);
        } catch (JSONException e) {
            OperationResult result = new OperationResult(-2002, "结束上传分片接口json数据解析失败！" + e.getMessage());
            return new UploadResult<>(result, null);
        }
    }


    /**
     * Sends the whole file in one request under op "upload". It checks first that the file exists
     * (-2000) and that a sha can be found (-2004).
     */
    private UploadResult<OperationResult, UploadResponse> uploadWhole(PrecheckResponse precheckResult, ProgressListener listener) {
        String filePath = getFileInfo().getFilePath();
        if (!FileUtil.isFileExists(filePath)) {
            OperationResult errorResult = new OperationResult(-2000, "文件不存在！path:" + filePath);
            return new UploadResult<>(errorResult, null);
        }

        String sha = this.getSha(precheckResult);
        if (TextUtils.isEmpty(sha)) {
            OperationResult errorResult = new OperationResult(-2004, "获取sha失败！path:" + filePath);
            return new UploadResult<>(errorResult, null);
        }

        String url = buildUploadUrl();
        Map<String, String> params = new HashMap<>();
        params.put("op", "upload");
        params.put("sha", sha);
        // The boolean is sent as "1" or "0".
        params.put("insertOnly", getFileInfo().isInsertOnly() ? "1" : "0");
        params.put("ttl", String.valueOf(getFileInfo().getTtl()));
        params.put(DeviceInfo.EXTRA_PARAM_KEY, DeviceInfo.getExtraParamValue());

        Map<String, String> headers = new HashMap<>();
        JsonUtil.putHeaders(headers, getFileInfo().getHeaders());
        headers.put("ChunkedStreamingMode", String.valueOf(262144));
        HttpClient.HttpResponse response = uploadState.uploadFile(DeviceInfo.context,
                url, params, headers, filePath, listener);

        if (this.uploadState.isCancelled()) {
            log("上传任务被取消，停止简单上传接口向下执行");
            return new UploadResult<>(cancelledResult(), null);
        }
        if (response.status == HttpClient.HttpResponse.ResultStatus.FAILURE) {
            OperationResult errorResult = JsonUtil.parseError(response.body);
            if (errorResult == null) {
                errorResult = new OperationResult(-1001, "简单上传接口请求失败." + response.toString());
            }
            return new UploadResult<>(errorResult, null);
        } else {
            try {
                // The whole-upload reply has the same shape as the slice-finish reply, so one
                // parser serves both. On a server error the value stays null.
                UploadResponse simpleResult = this.parseSliceResult(response.body);
                if (!simpleResult.isSuccess()) {
                    return new UploadResult<>(new OperationResult(simpleResult.code, simpleResult.message), null);
                }

                return new UploadResult<>(OperationResult.success(), simpleResult);
            } catch (JSONException e) {
                e.printStackTrace();
                OperationResult errorResult = new OperationResult(-2002, "简单上传接口json数据解析失败!" + e.getMessage());
                return new UploadResult<>(errorResult, null);
            }
        }
    }

    /**
     * 获取sha
     *
     * @param precheckResult 预检结果
     * @return 文件的sha
     */
    private String getSha(PrecheckResponse precheckResult) {
        // The precheck's first part sha comes first; the sha computed locally for the whole file
        // is only a fallback. The result may still be null or empty.
        String sha = precheckResult.getFirstSha();
        // 如果预检结果未找到sha值
        if (TextUtils.isEmpty(sha)) {
            if (DeviceInfo.logEnabled) {
                Log.w("[WUpload]", "预检结果未找到sha!!!");
            }
            ShaInfo shaInfo = this.getShaInfo();
            if (shaInfo.isCalculated() && shaInfo.hasFileSha()) {
                sha = shaInfo.getFileSha();
            }
        }
        return sha;
    }

    /**
     * A non-success reply returns at once with only the base fields set. Otherwise getJSONObject
     * and getInt throw if "data" or "allhit" is absent. A missing "uploadparts" also throws, but
     * only on the non-hit path.
     */
    private PrecheckResponse parsePrecheck(String text) throws JSONException {
        PrecheckResponse result = new PrecheckResponse();
        JSONObject precheckObject = new JSONObject(text);
        JsonUtil.parseBaseResponse(result, precheckObject);
        if (!result.isSuccess()) {
            return result;
        }

        JSONObject dataObject = precheckObject.getJSONObject("data");
        result.allHit = dataObject.getInt("allhit");

        // allhit == 1 returns here with no session or parts. If both URL values are empty, code -1
        // and a message are stored instead of a result, so precheck reports an error.
        if(result.isAllHit()) {
            String url = dataObject.optString("access_url", "");
            String access_url = dataObject.optString("access_url", "");
            String sha = dataObject.optString("sha2", "");
            if (TextUtils.isEmpty(url) && TextUtils.isEmpty(access_url)) {
                result.code = -1;
                result.message = "error!!allhit == 1，but url/access_url is empty!";
            } else {
                result.instantResult = new WosUploader.UploadResult(url, access_url, sha, result.isAllHit());
            }
            return result;
        }

        // A missing slice_size becomes 0, which isUnsliced treats as the whole-file path.
        result.sliceSize = dataObject.optInt("slice_size", 0);
        result.session = dataObject.optString("session");
        result.uploadParts = new ArrayList<>();

        JSONArray uploadPagesArray = dataObject.getJSONArray("uploadparts");
        for (int i = 0, n = uploadPagesArray.length(); i < n; i++) {
            JSONObject jsonObject = uploadPagesArray.getJSONObject(i);
            FileChunk entry = new FileChunk(jsonObject);
            result.uploadParts.add(entry);
        }
        return result;
    }

    /**
     * On success, the URL and sha fields in "data" are copied into the shaResult that is finally
     * given to the callback.
     */
    private UploadResponse parseSliceResult(String text) throws JSONException {
        UploadResponse result = new UploadResponse();
        JSONObject jsonObject = new JSONObject(text);
        JsonUtil.parseBaseResponse(result, jsonObject);
        if (!result.isSuccess()) {
            return result;
        }

        JSONObject data = jsonObject.getJSONObject("data");
        String url = data.optString("access_url", "");
        String access_url = data.optString("access_url", "");
        String sha = data.optString("sha2", "");
        result.shaResult = new WosUploader.UploadResult(url, access_url, sha);
        return result;
    }

    /**
     * Path is base + appId/bucketId/fileName. For example, base "srv/", appId 7, bucketId "pics"
     * and file "a.jpg" give "srv/7/pics/a.jpg".
     */
    private String buildUploadUrl() {
        return new StringBuilder(this.getBaseUrl()).append(this.getFileInfo().getAppId())
                .append("/").append(this.getFileInfo().getBucketId()).append("/").append(this.getFileInfo().getFileName())
                .toString();
    }

    private String getBaseUrl() {
        String customUrl = getFileInfo().getCustomUrl();
        // A null or blank custom URL falls back to the server URL as returned. Only a custom URL
        // gets a trailing "/" added, so "srv" becomes "srv/".
        if (customUrl == null || "".equals(customUrl.trim())) {
            customUrl = DeviceInfo.getServerUrl();
        } else if (!customUrl.endsWith("/")) {
            customUrl = customUrl + "/";
        }
        return customUrl;
    }

    /**
     * Builds the "uploadparts" string, one JSON element per chunk in list order; an empty list
     * gives "[]".
     */
    private String toJsonArray(ArrayList<FileChunk> entries) {
        int n = entries.size();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < n; i++) {
            FileChunk entry = entries.get(i);
            jsonArray.put(entry.toJson());

        }
        return jsonArray.toString();
    }

    /**
     * Each step returns this same -1002 result after detecting a cancel, so callers can treat it
     * like any other failure.
     */
    protected static OperationResult cancelledResult() {
        return new OperationResult(-1002, "上传任务被取消");
    }

    /**
     * A null result counts as no error here.
     */
    private boolean hasError(OperationResult result) {
        return result != null && result.isFailure();
    }

    private void log(String log) {
        if (DeviceInfo.logEnabled) {
            Log.d("[WUpload]", log);
        }
    }

    /**
     * Pairs an error with a value. A null error is only logged, not rejected; handleResult later
     * replaces it with -2006.
     */
    private static class UploadResult<K,V> {
        K error;
        V value;

        UploadResult(K error, V value) {
            if(error == null) {
                if (DeviceInfo.logEnabled) {
                    Log.e("[WUpload]", "请保证error不为null!");
                }
            }
            this.error = error;
            this.value = value;
        }
    }

    /**
     * Holds the parsed precheck. instantResult is set only for all-hit replies; session, sliceSize
     * and uploadParts are set only for the others.
     */
    private static class PrecheckResponse extends BaseResponse {
        int allHit;
        String session;
        int sliceSize;
        ArrayList<FileChunk> uploadParts;
        WosUploader.UploadResult instantResult;

        public String getFirstSha() {
            if(this.uploadParts != null && !this.uploadParts.isEmpty()) {
                return this.uploadParts.get(0).getSha();
            }
            return null;
        }

        public boolean isAllHit() {
            return allHit == 1;
        }

        /**
         * Zero or negative means the server wants one whole-file request.
         */
        public boolean isUnsliced() {
            return sliceSize <= 0;
        }
    }

    private static class UploadResponse extends BaseResponse {
        WosUploader.UploadResult shaResult;

        UploadResponse() {

        }

        UploadResponse(WosUploader.UploadResult shaResult) {
            this.shaResult = shaResult;
        }
    }

    /**
     * Runs doUpload on a worker thread. Progress updates and the final result are handled on the
     * main thread, where the callback and listener are called.
     */
    class UploadAsyncTask extends AsyncTask<String, Long, UploadResult<OperationResult, UploadResponse>> {

        @Override
        protected UploadResult<OperationResult, UploadResponse> doInBackground(String... params) {
            return doUpload(params);
        }

        @Override
        protected void onPostExecute(UploadResult<OperationResult, UploadResponse> result) {
            handleResult(result);
        }

        @Override
        protected void onProgressUpdate(Long... params) {
            updateProgress(params);
        }

        /**
         * The steps run in order: network check, early cancel, reuse of a stored result, sha
         * computation, precheck, then either an all-hit return or an upload chosen by slice size.
         * Each failure returns at once.
         */
        protected UploadResult<OperationResult, UploadResponse> doUpload(String[] params) {
            UploadResult<OperationResult, UploadResponse> finalResult = null;

            if(!NetworkUtil.isNetworkAvailable()) {
                return new UploadResult<>(new OperationResult(-1004, "网络不可用"), null);
            }

            // 如果任务在执行前就被取消，则直接返回
            if (uploadState.isCancelled()) {
                return new UploadResult<>(cancelledResult(), null);
            }

            // 任务以前执行过且已上传成功，则直接返回已有结果
            WosUploader.UploadResult existsResult = taskInfo.getUploadResult();
            // Only a stored result with a network URL is reused. It is marked reused, and no
            // request is made.
            if (existsResult != null && existsResult.hasNetworkUrl()) {
                existsResult.setReused(true);
                if(DeviceInfo.logEnabled) {
                    Log.d("[WUpload]", "发现此文件已经上传成功，直接返回!path:" + getFileInfo().getFilePath());
                }
                return new UploadResult<>(OperationResult.success(), new UploadResponse(existsResult));
            }

            long startTime = 0L;
            if(DeviceInfo.logEnabled) {
                startTime = SystemInfo.currentTimeMillis();
            }

            // 计算sha
            OperationResult shaResult;
            try {
                // Precheck sends the chunk shas, so it must not run before this computation
                // succeeds.
                shaResult = uploadState.computeSha(taskInfo);
            } catch (IOException e) {
                shaResult = new OperationResult(-2003, "计算分片抛出IO异常！" + e.getMessage());
                if (DeviceInfo.logEnabled) {
                    e.printStackTrace();
                }
            }

            if (hasError(shaResult)) {
                // 计算sha失败直接返回
                return new UploadResult<>(shaResult, null);
            }

            if(DeviceInfo.logEnabled) {
                Log.v("[WUpload]", "sha计算耗时：" + (SystemInfo.currentTimeMillis() - startTime) + "ms.");
            }

            UploadResult<OperationResult, PrecheckResponse> precheckOperationResult = precheck();
            OperationResult precheckResult = precheckOperationResult.error;
            PrecheckResponse precheckResponse = precheckOperationResult.value;

            if (hasError(precheckResult)) {
                return new UploadResult<>(precheckResult, null);
            }

            // precheckResponse is non-null here, because every failure path returns a non-success
            // error.
            if (precheckResponse.isAllHit()) {
                // 文件命中秒传
                if (DeviceInfo.logEnabled) {
                    Log.d("[WUpload]", "当前上传文件命中秒传！path:" + getFileInfo().getFilePath() + ";taskId:" + getTaskId());
                }
                UploadResponse response = new UploadResponse(precheckResponse.instantResult);
                // precheckResult is a success here, so the callback sees success with the server's
                // instant result.
                return new UploadResult<>(precheckResult, response);
            }

            // 未命中秒传
            long fileSize = taskInfo.getFileSize();
            // Both paths publish progress through the AsyncTask, scaled to the file size known
            // from taskInfo.
            if(precheckResponse.isUnsliced()) {
                finalResult = uploadWhole(precheckResponse,
                        new AsyncProgressPublisher(this, fileSize));
            } else {
                try {
                    finalResult = uploadSlices(precheckResponse,
                            new AsyncProgressPublisher(this, fileSize));
                } catch (IOException e) {
                    finalResult = new UploadResult<>(new OperationResult(-2003, "大文件上传抛出IO异常！" + e.getMessage()), null);
                    if (DeviceInfo.logEnabled) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    finalResult = new UploadResult<>(new OperationResult(-2002, "大文件上传json解析异常！"), null);
                    if (DeviceInfo.logEnabled) {
                        e.printStackTrace();
                    }
                }
            }
            return finalResult;
        }

        /**
         * values holds transferred bytes first and the total second. Nothing is reported after
         * cancellation or once handleResult has cleared the listener.
         */
        protected void updateProgress(Long... values) {
            if(progressListener != null && !isCanceled()) {
                long value = values[0];
                long fileSize = values[1];
                // A full count before the state reads completed is held back by 5: for fileSize
                // 1000, 1000 is reported as 995. Only handleResult's final call reports the full
                // size.
                if (!isCompleted() && value == fileSize) {
                    value -= 5;
                }
                progressListener.onProgress(getTaskId(), value, fileSize);
            }
        }

        /**
         * Calls either onSuccess or onFailure, never both. It then clears both listeners, so
         * nothing fires afterwards.
         */
        protected void handleResult(UploadResult<OperationResult, UploadResponse> result) {
            if(DeviceInfo.logEnabled) {
                Log.d("[WUpload]", "上传结果:" + result.error);
            }
            // Success needs a non-null, successful error and no cancel. A cancel arriving after a
            // successful upload is therefore reported as a failure.
            if (result.error != null && result.error.isSuccess() && !isCanceled()) {
                // The state is set before the final updateProgress call, which consults it through
                // isCompleted. Storing shaResult in taskInfo lets a later doUpload with the same
                // taskInfo reuse it.
                uploadState.setState(3);
                taskInfo.setUploadResult(result.value.shaResult);
                long fileSize = taskInfo.getFileSize();
                // 上传完成，进度设为文件大小
                updateProgress(fileSize, fileSize);
                if (uploadCallback != null) {
                    uploadCallback.onSuccess(getTaskId(), result.value.shaResult);
                }
            } else {
                // A cancelled task keeps its cancelled state instead of being marked failed.
                if (!isCanceled()) {
                    uploadState.setState(4);
                }

                if (uploadCallback != null) {
                    if (result.error == null) {
                        result.error = new OperationResult(-2006, "");
                    }
                    uploadCallback.onFailure(getTaskId(), result.error);
                }
            }

            uploadCallback = null;
            progressListener = null;
        }
    }

}
