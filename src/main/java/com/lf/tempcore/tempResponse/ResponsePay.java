package com.lf.tempcore.tempResponse;

/**
 * Answer of saveRedPayOder; the screens read only flag and msg.
 */
public class ResponsePay extends TempResponse {
}
