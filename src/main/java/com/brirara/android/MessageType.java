/*
 * Lists message types with their four-character wire codes, which AcsMessage requires to be
 * exactly four characters, e.g. "Erro" for ERROR.
 */
package com.brirara.android;

/**
 * Message type.
 */
enum MessageType implements ValueHolder {
    A_REQ("AReq"),
    A_RES("ARes"),
    C_REQ("CReq"),
    C_RES("CRes"),
    P_REQ("PReq"),
    P_RES("PRes"),
    R_REQ("RReq"),
    R_RES("RRes"),
    ERROR("Erro");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
