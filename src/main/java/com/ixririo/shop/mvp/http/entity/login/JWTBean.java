package com.ixririo.shop.mvp.http.entity.login;

/**
 * Payload type of the password login reply. The token and ids the app reads arrive at the
 * top level of the BaseResponse that carries it.
 */
public class JWTBean {

}
