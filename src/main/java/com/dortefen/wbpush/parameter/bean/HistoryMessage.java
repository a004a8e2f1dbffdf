/*
 * One history row: the message id used for de-duplication, its raw payload, whether it was
 * pass-through, and its receive time as a long.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * A message already received (kept 7 days to drop repeats).
 */
public class HistoryMessage {
	public String msgid;
	public String customer;
	public boolean passthrough;
	public long receivertime;

	public HistoryMessage(String msgid, String customer, boolean passthrough, long receivertime) {
		this.msgid = msgid;
		this.customer = customer;
		this.passthrough = passthrough;
		this.receivertime = receivertime;
	}
}
