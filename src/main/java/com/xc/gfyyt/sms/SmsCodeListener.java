/*
 * Callback that receives the code taken from an SMS, or null when no code matched.
 */
package com.xc.gfyyt.sms;

public interface SmsCodeListener {
    void onCodeReceived(String code);
}
