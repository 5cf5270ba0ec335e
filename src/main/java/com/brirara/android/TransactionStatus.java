/*
 * Lists transaction status codes, each tied to a one-letter value; AUTHENTICATED and
 * NOT_AUTHENTICATED supply the status passed to CompletionInfo.
 */
package com.brirara.android;

enum TransactionStatus implements ValueHolder {
	AUTHENTICATED("Y"),
	NOT_AUTHENTICATED("N"),
	NOT_AUTHENTICATED_TECHNICAL_OR_OTHER_PROBLEM("U"),
	CHALLENGE_REQUESTED("C"),
	DECOUPLED_AUTHENTICATION("D"),
	REJECTED("R"),
	INFORMATIONAL_ONLY("I"),
	PROOF("A");

	private final String value;

	TransactionStatus(String value) {
		this.value = value;
	}

	static boolean isInvalidStatusForFinalCRes(final TransactionStatus value) {
		return true == (value == NOT_AUTHENTICATED_TECHNICAL_OR_OTHER_PROBLEM
				|| value == CHALLENGE_REQUESTED
				|| value == DECOUPLED_AUTHENTICATION
				|| value == REJECTED
				|| value == INFORMATIONAL_ONLY
				|| value == PROOF);
	}

	@Override
	public String getValue() {
		return value;
	}
}
