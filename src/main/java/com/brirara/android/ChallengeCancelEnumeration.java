package com.brirara.android;

/**
 * Challenge cancelation indicator sent in a CReq (challengeCancel).
 */
enum ChallengeCancelEnumeration implements ValueHolder {
    CANCEL_BY_CARDHOLDER("01");

    private final String value;

    ChallengeCancelEnumeration(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
