/*
 * Detects HarmonyOS by reading the OS brand, through reflection, from a vendor build class that
 * only some devices have.
 */
package com.dortefen.wbpush.util;

/**
 * What system the device runs.
 */
public class PlatformUtils {

	/** True on HarmonyOS, whose com.huawei.system.BuildEx names the OS brand "harmony". */
	public static boolean isHarmonyOs() {
		try {
			Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
			return "harmony".equalsIgnoreCase(String.valueOf(buildEx.getMethod("getOsBrand").invoke(buildEx)));
		} catch (Throwable e) {
			// A missing class or method, or any other failure, counts as not HarmonyOS.
			return false;
		}
	}
}
