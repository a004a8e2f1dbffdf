/*
 * Receives transferred and total byte counts during an upload.
 */
package com.dortefen.wos.upload;

public interface ProgressListener {
    public void onProgress(long transferred, long total);
}
