package com.dortefen.wbpush;

/**
 * The push SDK's entry point; of it the code uses only the kinds of message.
 */
public class Push {
	/** Notify: shown by the vendor's system notification; PassThrough: handed to the app, which shows it. */
	public enum MessageType {
		Notify, PassThrough
	}
}
