/*
 * Wraps one PushMessageModel so it can be stored until an app listener takes it.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * A message no app listener has taken yet (a row of UnCallBackMessage).
 */
public class UnCallBackMessage {
	public PushMessageModel pushMessageModel;
}
