/*
 * Describes one file to upload by path, name, sha2 and size. The bucket id, app id and server
 * address are not stored but read from the shared DeviceInfo statics on each call. Two requests
 * are equal when their path and sha2 match, whatever their name or size, so a request can key maps
 * by file.
 */
package com.dortefen.wos;

import android.text.TextUtils;

import com.dortefen.wos.upload.DeviceInfo;

import java.util.Map;

public class UploadRequest {

    private String filePath;
    private String fileName;
    private String sha2;
    private long fileSize;

    // 标志当前需要上传的文件是否已经命中
    private boolean hit = false;

    public UploadRequest(String filePath, String fileName, String sha2, long fileSize) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.sha2 = sha2;
        this.fileSize = fileSize;
    }

    /**
     * The size is not checked, so a request with size 0 can still be valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(filePath)
                && !TextUtils.isEmpty(fileName)
                && !TextUtils.isEmpty(sha2);
    }

    public String getSha2() {
        return sha2;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getBucketId() {
        return DeviceInfo.bucketId;
    }

    public String getAppId() {
        return DeviceInfo.appId;
    }

    /**
     * Returns the server address from DeviceInfo, not any device data.
     */
    public String getDeviceInfo() {
        return DeviceInfo.getServerUrl();
    }

    public boolean isHit() {
        return hit;
    }

    /**
     * 过期时间、请求头、只新增和自定义地址都取默认值：不过期、无额外请求头、可覆盖、用全局的服务器地址。
     */
    public long getTtl() {
        return 0;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public boolean isInsertOnly() {
        return false;
    }

    public String getCustomUrl() {
        return null;
    }

    public int getFileSize() {
        // Zero or a negative size gives 0. Sizes above Integer.MAX_VALUE wrap in the cast:
        // 3,000,000,000 becomes -1,294,967,296.
        return (int) (fileSize <= 0  ?  0  :  fileSize);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadRequest)) {
            return false;
        }
        UploadRequest request = (UploadRequest) obj;
        // Null-safe comparison: two null paths count as equal, while null against non-null does
        // not.
        if (getFilePath() != null ? !getFilePath().equals(request.getFilePath()) : request.getFilePath() != null) {
            return false;
        }
        return getSha2() != null ? getSha2().equals(request.getSha2()) : request.getSha2() == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal requests get equal hashes.
        int result = (getFilePath() != null ? getFilePath().hashCode() : 0);
        result = 31 * result + (getSha2() != null ? getSha2().hashCode() : 0);
        return result;
    }
}
