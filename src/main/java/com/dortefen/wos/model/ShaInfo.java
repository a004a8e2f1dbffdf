/*
 * Holds the result of hashing an upload's file: the per-chunk hashes, the whole-file hash, and a
 * flag that tells whether a result has been set.
 */
package com.dortefen.wos.model;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 本地sha计算的结果：各分片和整个文件的sha。
 */
public class ShaInfo {
    private ArrayList<FileChunk> chunks = new ArrayList<>();
    private String fileSha;
    private boolean calculated;

    public void setResult(String fileSha, ArrayList<FileChunk> chunks) {
        this.fileSha = fileSha;
        this.chunks = chunks;
        // The flag is set only here, so isCalculated stays false until computeSha stores its
        // result.
        this.calculated = true;
    }

    public ArrayList<FileChunk> getChunks() {
        return chunks;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public boolean hasFileSha() {
        return !TextUtils.isEmpty(fileSha);
    }

    public String getFileSha() {
        return fileSha;
    }
}
