/*
 * Checks that a path names an existing regular file and gives its length, with -1 for a null or
 * missing path.
 */
package com.dortefen.wos.util;

import java.io.File;

public class FileUtil {

    /**
     * 文件不存在时返回-1。
     */
    public static long fileLength(String path) {
        return isFileExists(path) ? new File(path).length() : -1;
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }
}
