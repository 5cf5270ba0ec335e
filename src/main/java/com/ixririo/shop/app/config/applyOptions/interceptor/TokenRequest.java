/*
 * Holds the username and randCode that GsonConverterFactory serializes, by field name, as the
 * token request's JSON body.
 */
package com.ixririo.shop.app.config.applyOptions.interceptor;

class TokenRequest {
    private String username;
    private String randCode;

    public TokenRequest(String username, String randCode) {
        this.username = username;
        this.randCode = randCode;
    }
}
