/*
 * Describes one slice of a file by offset, length and SHA-256 hex. It is built either from server
 * JSON or from local hashing, and toJson writes it back under the same keys.
 */
package com.dortefen.wos.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件的一个分片：偏移、长度和sha。
 */
public class FileChunk {
    private final long offset;
    private final long length;
    private final String sha;

    public FileChunk(long offset, long length, String sha) {
        this.offset = offset;
        this.length = length;
        this.sha = sha;
    }

    public FileChunk(JSONObject json) throws JSONException {
        // getLong and getString throw JSONException if any of the three keys is missing.
        this(json.getLong("offset"), json.getLong("length"), json.getString("sha"));
    }

    public long getOffset() {
        return offset;
    }

    public long getLength() {
        return length;
    }

    public String getSha() {
        return sha;
    }

    public JSONObject toJson() {
        Map<String, Object> json = new HashMap<>();
        json.put("offset", offset);
        json.put("length", length);
        json.put("sha", sha);
        return new JSONObject(json);
    }
}
