/*
 * Turns a text key into an AES key and decrypts Base64 text with it; CipherUtils uses the same key
 * derivation for encrypting. The 32-byte SHA-256 digest gives a 256-bit AES key.
 */
package com.dortefen.wbpush.b;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES under a text key (any length, empty too: the AES key is the SHA-256 of it), the cipher text in
 * Base64.
 */
public class ByteCipher {

	/** The plain bytes of Base64 text (decoded with the android.util.Base64 flags in mode). */
	public static byte[] decrypt(String key, String data, int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
		return cipher.doFinal(Base64.decode(data, mode));
	}

	static SecretKeySpec keyOf(String key) throws Exception {
		// String.valueOf turns a null key into the text "null", so a null key hashes like that
		// text instead of throwing.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(digest, "AES");
	}
}
