/*
 * Shows an update prompt, downloads the new APK and hands it to the system installer. For a forced
 * update the prompt cannot be dismissed and has no skip button; otherwise skipping records the
 * offered version in preferences. Upgrading shows a blocking progress dialog and downloads through
 * FileDownloader into an emptied update folder under the app's external directory. Success posts
 * installApk to the main thread, which installs only an APK with this app's package name and
 * signatures. Failure shows a toast and, for a forced update, the prompt again.
 */
package com.meltevik.company.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.meltevik.company.R;
import com.meltevik.company.mvp.ui.widget.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * app版本更新：弹窗，版本和文件的存放
 */
public class AppUpdater {

    /**
     * Computed once when the class loads; every download path is built under it.
     */
    private static final File externalDir = Environment.getExternalStorageDirectory().getAbsoluteFile();
    private Context mContext;
    private String apkUrl;
    private int progress = 0;
    private String apkPath;
    private LoadingDialog loadingDialog;
    /**
     * Set only for a forced update, so a null value tells onFailure that the prompt should not
     * come back.
     */
    private AlertDialog.Builder forcedUpdateDialog;

    public AppUpdater(Context context, String apkUrl) {
        mContext = context;
        this.apkUrl = apkUrl;
    }

    /**
     * isShowTag is the dialog message, fortece_update decides whether the update is forced, and
     * upp_version is what gets saved if the user skips.
     */
    public void checkUpdate(String isShowTag, String fortece_update, String upp_version) {
        showUpdateDialog(isShowTag, fortece_update, upp_version);
    }

    public static int getVersionCode(Context context) {//获取软件版本号，对应AndroidManifest.xml下android:versionCode
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    private void showUpdateDialog(String isShowTag, String fortece_update, String upp_version) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(isShowTag)
                .setPositiveButton("立即升级", (di, i) -> {
                    onUpdateClick(di, i);
                });

        // fortece_update must not be null; only the exact, case-sensitive string "yes" makes the
        // update forced, and any other value gives the skippable dialog.
        if (fortece_update.equals("yes")) {
            dialog.setCancelable(false);
            forcedUpdateDialog = dialog;
        } else {
            dialog.setNegativeButton("暂不升级", (di, i) -> {
                onSkipClick(upp_version, di, i);
            });
        }
        dialog.create().show();
    }

    private void onUpdateClick(DialogInterface di, int i) {
        startUpdate();
    }

    private void onSkipClick(String version, DialogInterface di, int i) {
        // The skipped version is saved under the key SKIP_UPDATE in a preferences file of the same
        // name; this class never reads it back.
        SharedPrefsUtils.putString("SKIP_UPDATE", mContext, "SKIP_UPDATE", version);
    }

    /* 更新流程 */
    private void startUpdate() {
        // A non-cancelable loading dialog blocks the UI until the download succeeds or fails.
        loadingDialog = new LoadingDialog(mContext, R.style.Theme_dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        //下载apk
        downloadApk();
    }

    /* 下载apk */
    private void downloadApk() {
        File appDir = new File(externalDir, mContext.getPackageName());
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        File updateDir = new File(appDir, "update");
        // deleteRecursive removes the files inside but keeps directories, so the update folder
        // usually survives and mkdirs only runs on first use.
        deleteRecursive(updateDir);
        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }
        // The name is the current minute in the twelve-digit yyyyMMddHHmm pattern plus .apk.
        String packoutName = new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())) + ".apk";
        File updateFileDir = new File(updateDir, packoutName);
        try {
            if (updateFileDir.exists()) {
                updateFileDir.delete();
            }
            updateFileDir.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Recorded before downloading so installApk, which runs later from a posted task, can find
        // the file.
        apkPath = updateFileDir.getPath();
        FileDownloader.getInstance().download(apkUrl, updateFileDir, new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess() {
                // This listener is called from the download worker thread; the install (its toasts
                // and the install screen) runs on the main thread.
                loadingDialog.cancel();
                //执行安装apk
                new Handler(Looper.getMainLooper()).post(() -> installApk());
            }

            @Override
            public void onProgress(int prog) {
                // Runs on the download thread once per chunk read, with a percentage
                // FileDownloader computed from bytes read and content length.
                loadingDialog.setProgress(prog);
            }

            @Override
            public void onFailure() {
                // Posted to the main thread because it dismisses a dialog and shows a toast.
                new Handler(Looper.getMainLooper()).post(() -> {
                    loadingDialog.cancel();
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    // A forced update asks again, so the app stays behind it.
                    if (forcedUpdateDialog != null) {
                        // Builder.show() creates and shows a fresh dialog with the same upgrade
                        // button, so choosing it again restarts the whole download.
                        forcedUpdateDialog.show();
                    }
                });
            }
        });
    }

    /* 安装 */
    private void installApk() {
        if (TextUtils.isEmpty(apkPath)) {
            Toast.makeText(mContext, "安装文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            Toast.makeText(mContext, "安装文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // A mismatching file is deleted, not just skipped, so it does not remain in the update
        // folder.
        if (!isSignedLikeInstalledApp(apkFile)) {
            apkFile.delete();
            Toast.makeText(mContext, "安装文件校验失败", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent install_intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = mContext.getPackageName() + ".fileprovider";
            Uri apkUri = FileProvider.getUriForFile(mContext, authority, apkFile);
            install_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install_intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            install_intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        install_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(install_intent);
    }

    private boolean isSignedLikeInstalledApp(File apkFile) {
        // True only if the archive parses, declares this app's package name, carries at least one
        // signature, and its signature array equals the installed app's in the same order; a
        // different package name returns false before any signature is read.
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !mContext.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void deleteRecursive(File fileOrDirectory) {
        // Depth-first: files are deleted, directories are only walked, and a path that does not
        // exist is left alone.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        } else if (fileOrDirectory.exists()) {
            fileOrDirectory.delete();
        }
    }
}
