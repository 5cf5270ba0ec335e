/*
 * Lists the outcomes a challenge can report back; the result receiver maps each constant to one
 * listener callback, looking it up by constant name rather than by its lower-case value.
 */
package com.brirara.android;

enum TransactionResult implements ValueHolder {
	AUTHENTICATED("authenticated"),
	NOT_AUTHENTICATED("not_authenticated"),
	CANCELLED("cancelled"),
	PROTOCOL_ERROR("protocol_error"),
	RUNTIME_ERROR("runtime_error"),
	TIMEOUT("timeout");

	private final String value;

	TransactionResult(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
