/*
 * Callback contract that hands a received SMS's sender number and text body to a listener.
 */
package com.ixririo.shop.mvp.ui.widget.verifycode.sms;

/**
 * 接收短信监听器
 */
public interface ReceiveSmsMessageListener {
    void onReceive(String number,String body);
}
