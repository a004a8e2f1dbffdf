/*
 * Wraps a caller's upload request with a fixed task id and keeps the hashing and upload results
 * for it. update swaps in a newer request but keeps the id and both results. Whether the file goes
 * up whole or in slices depends on comparing its size with the global slice size in DeviceInfo.
 */
package com.dortefen.wos.model;

import com.dortefen.wos.WosUploader;
import com.dortefen.wos.upload.DeviceInfo;

import java.util.UUID;

/**
 * 一个上传任务的信息（WFileUploadTaskInfo）：要上传的文件、sha计算结果和上传结果。同一文件再次上传时复用。
 */
public class UploadRequest {
    private final String taskId = UUID.randomUUID().toString();
    private final ShaInfo shaInfo = new ShaInfo();
    private com.dortefen.wos.UploadRequest fileInfo;
    private WosUploader.UploadResult uploadResult;

    public UploadRequest(com.dortefen.wos.UploadRequest request) {
        this.fileInfo = request;
    }

    public static String buildKey(com.dortefen.wos.UploadRequest request) {
        // Key for reuse: the same path and sha2 map to the same task, for example /a.jpg#abc.
        return request.getFilePath() + "#" + request.getSha2();
    }

    public void update(com.dortefen.wos.UploadRequest request) {
        this.fileInfo = request;
    }

    public String getTaskId() {
        return taskId;
    }

    public ShaInfo getShaInfo() {
        return shaInfo;
    }

    public com.dortefen.wos.UploadRequest getFileInfo() {
        return fileInfo;
    }

    public long getFileSize() {
        return fileInfo.getFileSize();
    }

    public boolean isSingleUpload() {
        // A file no larger than one slice is sent whole; if maxChunkSize was never set it is 0, so
        // only empty files count as single.
        return getFileSize() <= getSliceSize();
    }

    public int getSliceSize() {
        return DeviceInfo.maxChunkSize;
    }

    public WosUploader.UploadResult getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(WosUploader.UploadResult uploadResult) {
        this.uploadResult = uploadResult;
    }
}
