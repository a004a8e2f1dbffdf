/*
 * Sends every WOS call as a POST through HttpURLConnection. request sends parameters only, while
 * upload also streams a byte range of a file as the body. Parameters are URL-encoded into the
 * query string. The reply is read into an HttpResponse whose status depends on the HTTP code, and
 * I/O errors become FAILURE responses rather than exceptions.
 */
package com.dortefen.wos.util;

import android.content.Context;

import com.dortefen.wos.upload.ProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 向WOS服务器发POST请求：参数放在查询串里，上传时请求体是文件中的一段。
 */
public class HttpClient {

    public static HttpResponse request(Context context, String url, Map<String, String> params, Map<String, String> headers) {
        // A null file path skips the body, so the zero offset, zero length and null listener are
        // never used.
        return upload(context, url, params, headers, null, 0, 0, null);
    }

    /**
     * 上传文件从offset开始的length个字节，每写出一块就报告一次进度；filePath为null时不带请求体。
     */
    public static HttpResponse upload(Context context, String url, Map<String, String> params, Map<String, String> headers,
                                      String filePath, long offset, long length, ProgressListener listener) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        try {
            // Only values are encoded, and each pair ends with '&'; for example, a = "x y" gives
            // url?a=x+y&.
            StringBuilder query = new StringBuilder(url).append('?');
            for (Map.Entry<String, String> param : params.entrySet()) {
                // String.valueOf turns a null value into the text null.
                query.append(param.getKey()).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8")).append('&');
            }
            connection = (HttpURLConnection) new URL(query.toString()).openConnection();
            connection.setRequestMethod("POST");
            // ChunkedStreamingMode is taken out of the caller's map, so it is never sent as a
            // header; its value is the chunk length.
            String chunkSize = headers.remove("ChunkedStreamingMode");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (filePath != null) {
                connection.setDoOutput(true);
                if (chunkSize != null) {
                    // Without chunked mode, HttpURLConnection buffers the whole body before
                    // sending it.
                    connection.setChunkedStreamingMode(Integer.parseInt(chunkSize));
                }
                try (RandomAccessFile file = new RandomAccessFile(filePath, "r"); OutputStream out = connection.getOutputStream()) {
                    // Starting at offset means a slice upload sends only its own range.
                    file.seek(offset);
                    byte[] buffer = new byte[8192];
                    long sent = 0;
                    int read;
                    // Each read is capped at the bytes still owed, so exactly length bytes go out
                    // unless the file ends first; for example, length 20000 sends 8192, 8192 and
                    // 3616.
                    while (sent < length && (read = file.read(buffer, 0, (int) Math.min(buffer.length, length - sent))) > 0) {
                        out.write(buffer, 0, read);
                        sent += read;
                        // listener must be non-null whenever a file is sent; the progress it gets
                        // counts up within the range.
                        listener.onProgress(sent, length);
                    }
                }
            }
            int code = connection.getResponseCode();
            // Codes of 400 and up carry their body on the error stream, which may be null.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            response.body = in == null ? "" : read(in);
            // Only 2xx counts as success; a 3xx keeps its body but is marked FAILURE.
            response.status = code / 100 == 2 ? HttpResponse.ResultStatus.SUCCESS : HttpResponse.ResultStatus.FAILURE;
            response.code = code;
        } catch (IOException e) {
            // On an I/O error, code stays 0 and body holds the exception text.
            response.status = HttpResponse.ResultStatus.FAILURE;
            response.body = String.valueOf(e);
        } finally {
            if (connection != null) {
                // The connection is closed even on failure.
                connection.disconnect();
            }
        }
        return response;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }

    public static class HttpResponse {
        public ResultStatus status;
        public int code;
        public String body;

        @Override
        public String toString() {
            return "status:" + status + ",code:" + code + ",body:" + body;
        }

        public enum ResultStatus {
            SUCCESS, FAILURE
        }
    }
}
