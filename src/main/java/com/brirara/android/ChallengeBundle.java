/*
 * Holds the mutable state for one challenge run: the challenge parameters, UI customization,
 * deadline, key material, ACS URL, message version and listener hooks.
 * TransactionImpl.launchChallenge fills it through the setters, sets initialized last and passes
 * it to a new ChallengeResendHandler. All state except the three transient listeners is written by
 * Java serialization.
 */
package com.brirara.android;

import java.io.Serializable;

import org.emvco.threeds.core.ChallengeParameters;
import org.emvco.threeds.core.ui.UiCustomization;

final class ChallengeBundle implements Serializable {
	private ChallengeParameters challengeParameters;
	private UiCustomization uiCustomization;
	/**
	 * Absolute deadline in epoch milliseconds, not a duration: launchChallenge stores the current
	 * time plus the timeout in minutes, so a 5-minute timeout at time T gives T + 300000.
	 */
	private long timeout;
	private String sdkTransactionId;
	/**
	 * Because these listener fields are transient, a deserialized bundle has them null. Every
	 * other field is written out, so any non-null value in them must itself be serializable for
	 * writing to succeed.
	 */
	private transient ImageSetLoader completionListener;
	private transient UiCustomizationApplier progressListener;
	private transient ImageSetLoader cancelListener;
	private int timeoutCount = 0;
	/**
	 * launchChallenge fills this from the ACS ephemeral public key in the verified signed content,
	 * while encryptionData carries the SDK key pair created with the transaction.
	 */
	private String sdkEphemeralKey;
	private SdkKeyPair encryptionData;
	/**
	 * A freshly built bundle reports false; launchChallenge sets it true only after every other
	 * field is filled, just before starting the handler.
	 */
	private boolean initialized;
	private int attemptCount = 0;
	private MessageVersion messageVersion;
	private String acsUrl;
	private Integer requestCode;
	private Integer timeoutCountMax;
	private Integer timeoutMinutes;
	private String sdkReferenceNumber;
	/**
	 * launchChallenge fills this from TransactionImpl.getSdkTransactionId, which stays null unless
	 * initScaManager was called.
	 */
	private String sdkAppId;

	ChallengeParameters getChallengeParameters() {
		return challengeParameters;
	}

	ImageSetLoader getCompletionListener() {
		return completionListener;
	}

	MessageVersion getMessageVersion() {
		return messageVersion;
	}

	ImageSetLoader getCancelListener() {
		return cancelListener;
	}

	Integer getRequestCode() {
		return requestCode;
	}

	int getAttemptCount() {
		return attemptCount;
	}

	int getTimeoutCount() {
		return timeoutCount;
	}

	SdkKeyPair getEncryptionData() {
		return encryptionData;
	}

	String getSdkTransactionId() {
		return sdkTransactionId;
	}

	Integer getTimeoutMinutes() { return timeoutMinutes; }

	UiCustomization getUiCustomization() {
		return uiCustomization;
	}

	UiCustomizationApplier getProgressListener() {
		return progressListener;
	}

	boolean isInitialized() {
		return initialized;
	}

	String getSdkEphemeralKey() {
		return sdkEphemeralKey;
	}

	void setAttemptCount(int attemptCount) {
		this.attemptCount = attemptCount;
	}

	void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	void setCompletionListener(ImageSetLoader completionListener) {
		this.completionListener = completionListener;
	}

	void setMessageVersion(MessageVersion messageVersion) {
		this.messageVersion = messageVersion;
	}

	void setEncryptionData(SdkKeyPair encryptionData) {
		this.encryptionData = encryptionData;
	}

	void setProgressListener(UiCustomizationApplier progressListener) {
		this.progressListener = progressListener;
	}

	void setTimeoutCount(Integer timeoutCountMax) {
		this.timeoutCountMax = timeoutCountMax;
	}

	void setSdkEphemeralKey(String sdkEphemeralKey) {
		this.sdkEphemeralKey = sdkEphemeralKey;
	}

	void setChallengeParameters(ChallengeParameters challengeParameters) {
		this.challengeParameters = challengeParameters;
	}

	void setUiCustomization(UiCustomization uiCustomization) {
		this.uiCustomization = uiCustomization;
	}

	void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	String getAcsUrl() {
		return acsUrl;
	}

	void setGeneration(int generation) {
		this.timeoutCount = generation;
	}

	void setCancelListener(ImageSetLoader cancelListener) {
		this.cancelListener = cancelListener;
	}

	void setRequestCode(Integer requestCode) {
		this.requestCode = requestCode;
	}

	void setAcsUrl(String acsUrl) {
		this.acsUrl = acsUrl;
	}

	Integer getMaxTimeoutCount() {
		return timeoutCountMax;
	}

	void setMaxTimeoutCount(Integer timeoutCountMax) {
		this.timeoutMinutes = timeoutCountMax;
	}

	void setSdkReferenceNumber(String sdkReferenceNumber) {
		this.sdkReferenceNumber = sdkReferenceNumber;
	}

	String getSdkReferenceNumber() {
		return sdkReferenceNumber;
	}

	void setSdkAppId(String sdkAppId) {
		this.sdkAppId = sdkAppId;
	}

	String getSdkAppId() {
		return sdkAppId;
	}

	void setSdkTransactionId(String acsTransactionId) {
		this.sdkTransactionId = acsTransactionId;
	}

	long getTimeout() {
		return timeout;
	}
}
