package com.ixririo.shop.mvp.ui.widget.verifycode.sms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks a verification code out of an SMS text. A message counts when it starts with the set
 * start and contains the set phrase (either left unset matches anything); its code is the first
 * run of exactly verifyCodeCount digits.
 */
public class SmsVerifyCodeFilter {
    private String smsBodyStart;
    private String smsBodyContains;
    private int verifyCodeCount = 6;

    public void setSmsBodyStart(String smsBodyStart) {
        this.smsBodyStart = smsBodyStart;
    }

    public void setSmsBodyContains(String smsBodyContains) {
        this.smsBodyContains = smsBodyContains;
    }

    public void setVerifyCodeCount(int verifyCodeCount) {
        this.verifyCodeCount = verifyCodeCount;
    }

    /**
     * The code in smsBody, or null when the message does not match or holds no such code. For
     * "Your One-Time PIN is 123456." with count 6 it gives "123456".
     */
    public String filterVerifyCode(String smsBody) {
        if (smsBody == null || verifyCodeCount <= 0) {
            return null;
        }
        if (smsBodyStart != null && !smsBody.startsWith(smsBodyStart)) {
            return null;
        }
        if (smsBodyContains != null && !smsBody.contains(smsBodyContains)) {
            return null;
        }
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + verifyCodeCount + "}(?!\\d)").matcher(smsBody);
        return matcher.find() ? matcher.group() : null;
    }
}
