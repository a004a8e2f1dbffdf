package com.dortefen.wbpush.parameter.bean;

/**
 * A message as the Getui channel delivers it; same fields as MessageInfo.
 */
public class GTMessageInfo extends MessageInfo {
}
