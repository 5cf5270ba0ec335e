package com.ixririo.shop.mvp.http.entity.login;

/**
 * Payload type of the register and password-change replies. The mobile number and msg the app
 * reads arrive at the top level of the BaseResponse that carries it.
 */
public class RegisterBean {

}
