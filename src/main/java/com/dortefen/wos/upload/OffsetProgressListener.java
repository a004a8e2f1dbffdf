/*
 * Shifts progress within one chunk by the chunk's offset, so the wrapped listener sees a position
 * in the whole file.
 */
package com.dortefen.wos.upload;

import com.dortefen.wos.model.FileChunk;

/**
 * 把分片内的进度加上分片的偏移，换算成整个文件的进度。
 */
public class OffsetProgressListener implements ProgressListener {
    private final ProgressListener listener;
    private final FileChunk chunk;

    public OffsetProgressListener(FileUploader uploader, ProgressListener listener, FileChunk chunk) {
        this.listener = listener;
        this.chunk = chunk;
    }

    @Override
    public void onProgress(long transferred, long total) {
        // For example, 200 bytes into a chunk at offset 1048576 reports 1048776; total passes
        // through unchanged.
        listener.onProgress(chunk.getOffset() + transferred, total);
    }
}
