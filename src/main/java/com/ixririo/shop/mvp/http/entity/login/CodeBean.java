package com.ixririo.shop.mvp.http.entity.login;

/**
 * Reply of the SMS code request: responseCode "OK" on success, else responseDescription says why.
 * verify_code is the code sent, which getcode gives for the screens that check it themselves.
 */
public class CodeBean {

    private String responseCode;
    private String responseDescription;
    private String verify_code;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getVerify_code() {
        return verify_code;
    }
}
