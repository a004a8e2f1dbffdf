/*
 * Streams a URL into a local file on OkHttp's worker threads and reports progress, success or
 * failure through DownloadListener, using one shared client behind a lazily created single
 * instance. Requests to the distributor order export endpoint carry the logged-in user's bearer
 * token; others are plain GETs. The remaining methods build and prepare local paths under the
 * app's folder in external storage.
 */
package com.meltevik.company.utils;

import android.content.Context;
import android.os.Environment;

import com.meltevik.company.CompanyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载
 */
public class FileDownloader {

    /**
     * Shared by every download because callers reach this class only through getInstance().
     */
    private final OkHttpClient client = new OkHttpClient();
    private static FileDownloader instance;


    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    private FileDownloader() {

    }

    /**
     * Overwritten on each download call and read immediately after, within that call.
     */
    Request request;

    /**
     * @param listener 下载监听
     */
    public void download(String url, final File file, final DownloadListener listener) {

        if (url.contains("app/distributor/order/export-detail?sg_uuid=")) {
            // The token is read at call time, so a download started after a new login uses the new
            // token.
            String token = CompanyApplication.Companion.getInstance().getLoginToken().getAccess_token();

            Request.Builder builder = new Request.Builder();
            String authorization = "Bearer " + token;
            builder.addHeader("Authorization", authorization);
            builder.addHeader("Accept", "application/json");
            builder.addHeader("Content-Type", "application/json");
            request = builder.url(url).build();

        } else {
            request = new Request.Builder().url(url).build();
        }

        final Call call = client.newCall(request);
        // enqueue returns at once; all listener callbacks arrive later on OkHttp's callback
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException handled below, before the file
                        // is opened, so nothing is written to it.
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of the declared length: with total 10000, the first 2048-byte
                        // read reports 20, from 20.48 truncated.
                        listener.onProgress((int) (sum * 1.0f / total * 100));
                    }
                    fos.flush();
                    listener.onSuccess();
                } catch (Exception e) {
                    listener.onFailure();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /* 创建路径文件 */
    public void createFile(String fileAbsolutePath) {
        // Keeps everything up to and including the last slash: /a/b/c.txt gives the folder /a/b/.
        File fileDir = new File(fileAbsolutePath.substring(0, fileAbsolutePath.lastIndexOf("/") + 1));
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(fileAbsolutePath);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /* 获取下载文件名 */
    public String buildFileName(String url, String packoutName) {
        // Takes the text after the last dot as the extension: a URL ending in app.apk with
        // packoutName v2 gives v2.apk, while a URL with no dot yields the whole URL.
        return packoutName + "." + url.substring(url.lastIndexOf(".") + 1);
    }

    /* 获得本地文件路径 */
    public File getDownloadFile(String url, Context context, String appName, String packoutName) {
        File externalDir = Environment.getExternalStorageDirectory().getAbsoluteFile();
        File appDir = new File(externalDir, context.getPackageName());
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Only the folder's files are removed; neither the folder nor the returned file is created
        // here.
        File dataDir = new File(appDir, appName);
        if (dataDir.exists()) {
            deleteRecursive(dataDir);
        }
        File dataFileDir = new File(dataDir, buildFileName(url, packoutName + System.currentTimeMillis()));
        return dataFileDir;
    }

    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        } else if (fileOrDirectory.exists()) {
            fileOrDirectory.delete();
        }
    }

    /**
     * onProgress can fire many times before onSuccess or onFailure, all on the download thread.
     */
    public interface DownloadListener {
        void onSuccess();

        void onProgress(int progress);

        void onFailure();
    }
}
