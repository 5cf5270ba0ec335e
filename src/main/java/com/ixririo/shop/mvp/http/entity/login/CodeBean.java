package com.ixririo.shop.mvp.http.entity.login;

/**
 * Reply of the SMS code request: responseCode "OK" on success, else responseDescription says why.
 */
public class CodeBean {

    private String responseCode;
    private String responseDescription;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }
}
