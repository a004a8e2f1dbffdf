/*
 * Encrypts and decrypts text with the same cipher and key derivation as ByteCipher, as UTF-8 in
 * single-line Base64, so what encrypt returns, decrypt reads back under the same key.
 */
package com.dortefen.wbpush.b;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * Encrypts the stored push state (alias, user ids, app key, access infos) under the push key.
 */
public class CipherUtils {

	public static String encrypt(String key, String plain) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, ByteCipher.keyOf(key));
		// NO_WRAP keeps the output on one line with no trailing newline, matching the flags
		// decrypt passes.
		return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}

	public static String decrypt(String key, String cipherText) throws Exception {
		return new String(ByteCipher.decrypt(key, cipherText, Base64.NO_WRAP), StandardCharsets.UTF_8);
	}
}
