/*
 * Uploads a local file to WOS under a name made from its SHA-256 digest. upload() first hashes the
 * whole file and turns any read error into an onFailure call. It then builds an UploadRequest with
 * the object name, the digest and the file length, and passes it with the callback to the shared
 * WosUploader, which reports success or failure.
 */
package com.meltevik.company.utils.upload;

import com.dortefen.wos.OperationResult;
import com.dortefen.wos.UploadRequest;
import com.dortefen.wos.WosUploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 上传文件到WOS：算出文件的sha和大小，对象名为 目录/sha.扩展名，上传结果交给callback。
 */
public class FileUploader {

    public static void upload(String localPath, String folder, WosUploader.UploadCallback callback) {
        File file = new File(localPath);
        String sha2;
        try {
            sha2 = sha2(file);
        } catch (IOException e) {
            // A file that cannot be opened or read ends here: the callback gets code -2000 with no
            // task id, and nothing is sent.
            callback.onFailure(null, new OperationResult(-2000, "文件不存在！path:" + localPath));
            return;
        }
        String name = file.getName();
        // The suffix keeps its dot and takes only the last one: "scan.v2.jpg" gives ".jpg", and
        // "scan" gives nothing.
        String suffix = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        // For folder "invoice" and file "a.jpg" the name is invoice/<64 hex digits>.jpg, so files
        // with equal content and suffix get the same name.
        UploadRequest request = new UploadRequest(localPath, folder + "/" + sha2 + suffix, sha2, file.length());
        WosUploader.getInstance().upload(request, callback, null);
    }

    private static String sha2(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            // BigInteger drops leading zero bytes, and %064x pads the result back to 64 lower-case
            // hex digits.
            return String.format("%064x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            // A platform without SHA-256 is reported as an IOException, so it reaches the same
            // -2000 failure as a missing file.
            throw new IOException(e);
        }
    }
}
