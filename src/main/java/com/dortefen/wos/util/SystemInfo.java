/*
 * Gives the wall-clock time in milliseconds through one static call.
 */
package com.dortefen.wos.util;

public class SystemInfo {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
