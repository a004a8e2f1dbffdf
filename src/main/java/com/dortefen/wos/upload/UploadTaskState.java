/*
 * Holds an upload task's state code and does the file work for the task. computeSha reads the file
 * once, hashes each slice and the whole file with SHA-256, and stores both in the task's ShaInfo.
 * uploadSlice and uploadFile send a byte range of the file through HttpClient. The state field is
 * volatile, so a change made on one thread is seen by the upload thread.
 */
package com.dortefen.wos.upload;

import android.content.Context;

import com.dortefen.wos.OperationResult;
import com.dortefen.wos.model.FileChunk;
import com.dortefen.wos.model.UploadRequest;
import com.dortefen.wos.util.FileUtil;
import com.dortefen.wos.util.HttpClient;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 上传任务的状态（1 运行中，3 成功，4 失败），以及sha计算和文件内容的上传。
 */
public class UploadTaskState {
    private volatile int state;

    public void setState(int state) {
        this.state = state;
    }

    public boolean isPending() {
        return state == 1;
    }

    public boolean isPaused() {
        return state == 3;
    }

    public boolean isCancelled() {
        return state == 2;
    }

    public boolean isStopped() {
        return state == 4;
    }

    /**
     * 按分片大小计算每个分片的sha和整个文件的sha；单文件上传时整个文件就是一个分片。
     */
    public OperationResult computeSha(UploadRequest taskInfo) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(taskInfo.getFileInfo().getFilePath(), "r")) {
            long length = file.length();
            // A single upload uses the whole length as one slice; max with 1 keeps the step
            // positive for an empty file, whose loop then never runs.
            long sliceSize = taskInfo.isSingleUpload() ? Math.max(length, 1) : taskInfo.getSliceSize();
            MessageDigest fileSha = sha();
            ArrayList<FileChunk> chunks = new ArrayList<>();
            // Sized to one slice, or to the file if it is smaller, and reused for every slice; for
            // example, a 2.5 MB file with 1 MB slices gets a 1 MB buffer.
            byte[] buffer = new byte[(int) Math.min(sliceSize, length)];
            for (long offset = 0; offset < length; offset += sliceSize) {
                // The last slice may be short: a 2.5 MB file gives slices at 0, 1 MB and 2 MB, the
                // last one 0.5 MB long.
                int chunkLength = (int) Math.min(sliceSize, length - offset);
                file.readFully(buffer, 0, chunkLength);
                // Feeding the slices in order makes the whole-file hash equal to hashing the file
                // in one pass.
                fileSha.update(buffer, 0, chunkLength);
                MessageDigest chunkSha = sha();
                chunkSha.update(buffer, 0, chunkLength);
                chunks.add(new FileChunk(offset, chunkLength, hex(chunkSha)));
            }
            taskInfo.getShaInfo().setResult(hex(fileSha), chunks);
        }
        return OperationResult.success();
    }

    public HttpClient.HttpResponse uploadSlice(Context context, String url, Map<String, String> params, Map<String, String> headers,
                                               String filePath, long offset, long length, ProgressListener listener) {
        return HttpClient.upload(context, url, params, headers, filePath, offset, length, listener);
    }

    public HttpClient.HttpResponse uploadFile(Context context, String url, Map<String, String> params, Map<String, String> headers,
                                              String filePath, ProgressListener listener) {
        // FileUtil gives -1 for a missing file, but opening that file in HttpClient then fails,
        // and the response is FAILURE.
        return HttpClient.upload(context, url, params, headers, filePath, 0, FileUtil.fileLength(filePath), listener);
    }

    private static MessageDigest sha() throws IOException {
        try {
            // Every Java platform must support SHA-256, so the checked exception is only
            // rewrapped.
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String hex(MessageDigest digest) {
        // Signum 1 treats the digest as unsigned, and %064x pads with leading zeros to the full 64
        // hex digits of 32 bytes.
        return String.format("%064x", new BigInteger(1, digest.digest()));
    }
}
