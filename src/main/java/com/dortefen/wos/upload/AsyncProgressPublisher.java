/*
 * Passes progress from the upload thread to the main thread by posting each update to a Handler on
 * the main looper.
 */
package com.dortefen.wos.upload;

import android.os.Handler;
import android.os.Looper;

/**
 * 把上传线程里的进度交给主线程上的任务，进度的总量是整个文件的大小。
 */
public class AsyncProgressPublisher implements ProgressListener {
    private final FileUploader.UploadAsyncTask task;
    private final long fileSize;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncProgressPublisher(FileUploader.UploadAsyncTask task, long fileSize) {
        this.task = task;
        this.fileSize = fileSize;
    }

    @Override
    public void onProgress(final long transferred, long total) {
        // The reported total is replaced by the whole file size, so slice-level totals never reach
        // the task.
        handler.post(() -> task.updateProgress(transferred, fileSize));
    }
}
