/*
 * The parsed answer that post checks; only msgCode decides success there.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * The push server's answer to a bind or report request (msgcode 200 is success).
 */
public class MessageReponseInfo {
	public int msgCode;
	public String msgdesc;
	public String data;
}
