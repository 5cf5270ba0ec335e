/*
 * Carries one SDK transaction from creation to close. The constructor assigns a random UUID, makes
 * a fresh SDK key pair and builds the device report. createAuthenticationRequest encrypts that
 * report for the directory server and returns it with the SDK public key. startChallenge verifies
 * the ACS signed content, checks that it echoes the same public key, fills a ChallengeBundle for
 * ChallengeResendHandler and waits for a local broadcast carrying the outcome. A null
 * transactionId marks the transaction closed, and createAuthenticationRequest, launchChallenge and
 * createProgressDialog each throw once it is null.
 */
package com.brirara.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.emvco.threeds.core.ChallengeParameters;
import org.emvco.threeds.core.exceptions.InvalidInputException;
import org.emvco.threeds.core.exceptions.SDKRuntimeException;

import threeds.AuthRequestParameters;
import threeds.ChallengeStatusListener;
import threeds.CompletionInfo;
import threeds.ConfigParameters;
import threeds.DirectoryServer;
import threeds.ErrorMessageInfo;
import threeds.ProtocolErrorInfo;
import threeds.RuntimeErrorInfo;
import threeds.Transaction;

public final class TransactionImpl implements Transaction {

	private static final String TAG = TransactionImpl.class.getSimpleName();
	private Context context;
	private boolean skipUsageCounter;
	private String transactionId;
	private String sdkTransactionId;
	private String sdkTransactionKey;
	private DirectoryServer config;
	private UsdkThreeDS2ServiceImpl service;
	private SdkKeyPair encryptionData;
	private AcsSignedContent ephemeralKeyPair;
	private MessageVersion messageVersion;
	private DeviceReport deviceInfo;
	private ScaDataStore scaManager;

	TransactionImpl(DirectoryServer config, UsdkThreeDS2ServiceImpl service,
					String messageVersion, boolean skipUsageCounter) {
		context = service.getContext();
		this.skipUsageCounter = skipUsageCounter;
		transactionId = UUID.randomUUID().toString();
		this.config = config;
		this.service = service;
		encryptionData = createEncryptionData();
		// The version string is matched against MessageVersion values; the result decides both the
		// URL check in validateChallengeInput and the error format in the result receiver.
		this.messageVersion = ProtocolTypeChecks.findEnumByValue(MessageVersion.class, messageVersion);
		((Attribute) service.getSdk().getAttributes().get("C018")).value = new Attribute.Value(transactionId);
		// This runs after attribute C018 is set to the new transaction id on the line above, so
		// the report carries this transaction's id; swapping the two lines would build the report
		// with whatever C018 held before.
		deviceInfo = new DeviceReport.DeviceReportBuilder(service.getSdk()).build();
		// Usage is recorded only when skipUsageCounter is false; the same flag guards the
		// auth-request and challenge-start records below.
		if (!skipUsageCounter) {
			new UsdkUsageCounter().recordTransactionCreated(context, config.getRid(), messageVersion, transactionId);
		}
	}

	/**
	 * Any failure from JoseHelper key generation is rethrown as SDKRuntimeException with the
	 * DEVICE_INFORMATION_ENCRYPTION_FAILURE code and the cause kept, so the constructor fails
	 * instead of leaving encryptionData null.
	 */
	private SdkKeyPair createEncryptionData() {
		try {
			return new JoseHelper().generateKeyPairJwks();
		} catch (Exception e) {
			throw new SDKRuntimeException(
					Error.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getDescription(),
					Error.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getCode(), e);
		}
	}

	@Override
	public void startChallenge(Activity currentActivity, ChallengeParameters challengeParameters,
									  ChallengeStatusListener challengeStatusReceiver, int timeout) {
		// The three color arguments come from the activity's theme through UsdkUtils.
		launchChallenge(currentActivity, challengeParameters, challengeStatusReceiver,
				timeout, UsdkUtils.getDefaultColorPrimary(currentActivity),
				UsdkUtils.getActionBarTitleColor(currentActivity),
				UsdkUtils.getDefaultStatusBarColor(currentActivity));
	}

	/**
	 * Checks run top to bottom, and the first failure throws InvalidInputException to the caller
	 * instead of reaching the status listener.
	 */
	private void validateChallengeInput(Activity currentActivity, ChallengeParameters challengeParameters, ChallengeStatusListener challengeStatusReceiver, int timeout) {
		if (currentActivity == null) {
			throw new InvalidInputException("'currentActivity' parameter can not be null", null);
		} else if (challengeParameters == null) {
			throw new InvalidInputException("'challengeParameters' parameter can not be null", null);
		} else if (challengeStatusReceiver == null) {
			throw new InvalidInputException("'challengeStatusReceiver' parameter can not be null", null);
		}
		if(MessageVersion.V2_1_0 != messageVersion && !TextUtils.isEmpty(challengeParameters.f())){
			try {
				if (Uri.parse(challengeParameters.f()).getScheme() == null) {
					throw new IllegalArgumentException();
				}
			} catch (Exception e) {
				throw new InvalidInputException("'threeDSRequestorAppURL' challenge parameter is in invalid format", e);
			}
		}
		// a(), b(), c() and d() must all be non-empty. The timeout is in minutes with a minimum of
		// 5, so 4 is rejected and 5 accepted.
		if (TextUtils.isEmpty(challengeParameters.a())) {
			throw new InvalidInputException("'threeDSServerTransactionID' challenge parameter can not be null", null);
		} else if (TextUtils.isEmpty(challengeParameters.b())) {
			throw new InvalidInputException("'acsRefNumber' challenge parameter can not be null", null);
		} else if (TextUtils.isEmpty(challengeParameters.c())) {
			throw new InvalidInputException("'acsSignedContent' challenge parameter can not be null", null);
		} else if (TextUtils.isEmpty(challengeParameters.d())) {
			throw new InvalidInputException("'acsTransactionID' challenge parameter can not be null", null);
		} else if (timeout < 5) {
			throw new InvalidInputException("Timeout interval of less than 5 minutes", null);
		}
	}

	/**
	 * Compares two JSON objects by their parsed key-value maps rather than their text, so
	 * {"a":"1","b":"2"} equals {"b":"2","a":"1"} despite the different key order or spacing.
	 */
	private boolean jsonMapsEqual(String first, String second) {
		Gson gson = UsdkUtils.getGson();
		Map<String, String> firstMap = gson.fromJson(first, new TypeToken<Map<String, String>>() {}.getType());
		Map<String, String> secondMap = gson
				.fromJson(second, new TypeToken<Map<String, String>>() {}.getType());
		return firstMap.equals(secondMap);
	}

	@Override
	public AuthRequestParameters createAuthenticationRequest() {
        if (transactionId == null) {
            throw new SDKRuntimeException("Transaction has been closed",
                    Error.GENERIC_SDK_ERROR.getCode(), null);
        }
		// scaManager exists only after initScaManager. Stored SCA data adds a ScaDeviceInfo to the
		// report, created for the first matching method and shared by the others; with no matching
		// method the report is left untouched.
		if (scaManager != null) {
			final ScaData data = scaManager.loadScaData();
			if (data != null) {
				ScaDeviceInfo deviceInfo = null;
				if (data.getMethods().contains("DEVICE_COOKIE")) {
					deviceInfo = new ScaDeviceInfo();
					deviceInfo.setDeviceCookie(data.getDeviceCookie());
					new UsdkUsageCounter().recordDeviceCookieUsed(context,
							transactionId,
							data.getIssuerId(),
							data.getAcsReferenceNumber());
				}
				if (data.getMethods().contains("USDK_PROMPT_TEXT")) {
					if (deviceInfo == null) {
						deviceInfo = new ScaDeviceInfo();
					}
					deviceInfo.setUsdkPrompt(scaManager.getMerchantId(), scaManager.getTransactionId());
				}
				if (data.getMethods().contains("USDK_PROMPT_LOCAL_BIO_AUTH")) {
					if (deviceInfo == null) {
						deviceInfo = new ScaDeviceInfo();
					}
					deviceInfo.setLocalBioAuth(scaManager.getLocalBioAuth());
				}
				if (deviceInfo != null) {
					this.deviceInfo.setDeviceInfo(deviceInfo);
				}
			}
		}
		String formattedDeviceInfo;
		try {
			// Formatting happens before the usage record and encryption, so a formatting failure
			// records nothing and throws GENERIC_SDK_ERROR with the cause dropped.
			formattedDeviceInfo = deviceInfo.toString();
		} catch (Exception e) {
			throw new SDKRuntimeException(service.getContext().getString(R.string.formatting_device_data_error_msg),
					Error.GENERIC_SDK_ERROR.getCode(), null);
		}
		// This is recorded before encryption, so the auth request counts as created even when
		// encryption then fails.
		if (!skipUsageCounter) {
			new UsdkUsageCounter().recordAuthRequestCreated(context, transactionId);
		}
		try {
			JoseHelper joseHelper = new JoseHelper();
			// The report is encrypted for the directory server with its id, key id and public JWK,
			// together with this transaction's private key; any exception here becomes
			// DEVICE_INFORMATION_ENCRYPTION_FAILURE.
			String payload = joseHelper.encryptPayload(
					formattedDeviceInfo,
					config.getRid(),
					config.getKeyId(),
					config.getPublicKeyJwk().getBytes(),
					encryptionData.getPrivateKey());
			// The result carries the transaction id, the encrypted payload, the SDK public key as
			// JSON, the service's device info, a fixed string and the message version value.
			return new AuthRequestParameters(
					transactionId,
					payload,
					new String(encryptionData.getPublicKeyJson()),
					service.getDeviceInfo(),
                    "3DS_LOA_SDK_MSIG_020200_00790",
					messageVersion.getValue());
		} catch (Exception e) {
			Log.e(TAG, "Failed to encrypt device info!", e);
			throw new SDKRuntimeException(service.getContext().getString(R.string.encrypting_device_data_error_msg),
					Error.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getCode(), null);
		}
	}

	void launchChallenge(Activity currentActivity, ChallengeParameters challengeParameters,
						 ChallengeStatusListener challengeStatusReceiver, int timeout, Integer colorStatusBar, Integer colorToolbar, Integer colorNavigationBar) {
		if (transactionId == null) {
			throw new SDKRuntimeException("Transaction has been closed",
					Error.GENERIC_SDK_ERROR.getCode(), null);
		}
		validateChallengeInput(currentActivity, challengeParameters, challengeStatusReceiver, timeout);
		// Turns the relative timeout into an absolute deadline: a timeout of 5 at time T gives the
		// bundle T + 300000 ms.
		final long timeoutMillis = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(timeout);
		try {
			ConfigParameters protectedConfigParameters = service.getConfigParameters();
			protectedConfigParameters.loadKey("com.brirara.demo.demo_group", "acs_signed_content_verifying_key");
			JoseHelper joseHelper = new JoseHelper();
			// The signature on c() is checked against the directory server certificate before
			// parsing; a bad signature or a parse error lands in the catch below.
			ephemeralKeyPair = AcsSignedContent.parse(currentActivity, joseHelper
					.verifySignature(challengeParameters.c(),
							config.getCertificate().getBytes()));

			// The signed content must echo this transaction's SDK public key. On a mismatch the
			// listener gets runtimeError, and the method returns without registering receivers or
			// starting the challenge.
			if (!jsonMapsEqual(ephemeralKeyPair.getSdkEphemPubKey(), new String(encryptionData.getPublicKeyJson()))){
				Log.d(TAG, "Incorrect SdkEphemPubKey received: " + ephemeralKeyPair.getSdkEphemPubKey());
				Log.d(TAG, "Incorrect Public Key received: " + new String(encryptionData.getPublicKeyJson()));
				challengeStatusReceiver.runtimeError(new RuntimeErrorInfo(Error.GENERIC_SDK_ERROR.getCode(),
						currentActivity.getString(R.string.invlid_payload_parameter, "sdkEphemPubKey")));
				return;
			}
		} catch (Exception e) {
			// Failures here reach the listener as runtimeError with the exception message, unlike
			// input validation, which throws.
			Log.e(TAG, "AcsSignedContent#verifyAndBuild failed", e);
			challengeStatusReceiver.runtimeError(new RuntimeErrorInfo(Error.GENERIC_SDK_ERROR.getCode(), e.getMessage()));
			return;
		}
		if (!skipUsageCounter) {
			new UsdkUsageCounter().recordChallengeStarted(context,
					transactionId,
					challengeParameters.b(),
					challengeParameters.d(),
					challengeParameters.a(),
					ephemeralKeyPair.getAcsUrl());
		}
		final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The receiver is registered for both actions below. "checkState" returns early
				// and leaves it registered, so only a "challengesFinished" broadcast ends the
				// transaction.
				final String action = intent.getAction();
				// state checks carry no result
				if ("checkState".equals(action)) {
					return;
				}
				final String result = intent.getStringExtra("result");
				// The "result" extra must hold a constant name such as "CANCELLED", because
				// valueOf matches names, not the lower-case values.
				final TransactionResult transactionResult = TransactionResult.valueOf(result);
				if (transactionResult == TransactionResult.AUTHENTICATED) {
					challengeStatusReceiver.completed(new CompletionInfo(transactionId, TransactionStatus.AUTHENTICATED.getValue()));
				} else if (transactionResult == TransactionResult.NOT_AUTHENTICATED) {
					challengeStatusReceiver.completed(new CompletionInfo(transactionId, TransactionStatus.NOT_AUTHENTICATED.getValue()));
				} else if (transactionResult == TransactionResult.CANCELLED) {
					challengeStatusReceiver.cancelled();
				} else if (transactionResult == TransactionResult.PROTOCOL_ERROR) {
                    ErrorMessageInfo errorMessage;
                    String errorCode = intent.getStringExtra("error_code");
					String errorComponent = intent.getStringExtra("error_component");
					String errorMessageDescription = intent.getStringExtra("msg");
					String errorDetail = intent.getStringExtra("detail");
					String errorMessageType = intent.getStringExtra("error_message_type");

                    // For version 2.1.0 the error is built with the transaction id and no
                    // component or message type; later versions carry the component, the message
                    // type and the version string.
                    if (MessageVersion.V2_1_0.equals(messageVersion)){
                        errorMessage = new ErrorMessageInfo(transactionId, errorCode, errorMessageDescription, errorDetail);
                    } else {
                        errorMessage = new ErrorMessageInfo(errorCode, errorComponent,
                                errorMessageDescription, errorDetail, errorMessageType, messageVersion.getValue());
                    }

					challengeStatusReceiver.protocolError(new ProtocolErrorInfo(transactionId, errorMessage));
				} else if (transactionResult == TransactionResult.RUNTIME_ERROR) {
					String errorCode = intent.getStringExtra("error_code");
					String errorMessageDescription = intent.getStringExtra("msg");
					challengeStatusReceiver.runtimeError(new RuntimeErrorInfo(errorCode, errorMessageDescription));
				} else if (transactionResult == TransactionResult.TIMEOUT) {
					challengeStatusReceiver.timedout();
				}
				// After any outcome the images are cleared, this receiver is removed from every
				// filter it was registered with, and the transaction is closed. close() must stay
				// after the callbacks, because they read transactionId.
				ChallengeController.clearImages();
				LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
				close();
			}
		};
		final LocalBroadcastManager challengeBroadcastManager = LocalBroadcastManager.getInstance(currentActivity);
		challengeBroadcastManager.registerReceiver(resultReceiver, new IntentFilter("challengesFinished"));
		challengeBroadcastManager.registerReceiver(resultReceiver, new IntentFilter("checkState"));
		// The bundle is filled only after verification has passed and the receivers are
		// registered, so the handler never gets an unverified ACS key or URL.
		final ChallengeBundle challengeBundle = new ChallengeBundle();
		challengeBundle.setChallengeParameters(challengeParameters);
		challengeBundle.setSdkTransactionId(transactionId);
		challengeBundle.setUiCustomization(service.getUiCustomization());
		challengeBundle.setTimeout(timeoutMillis);
		challengeBundle.setEncryptionData(encryptionData);
		challengeBundle.setSdkEphemeralKey(ephemeralKeyPair.getAcsEphemPubKey());
		challengeBundle.setAcsUrl(ephemeralKeyPair.getAcsUrl());
		challengeBundle.setMessageVersion(messageVersion);
		challengeBundle.setSdkAppId(getSdkTransactionId());
		challengeBundle.setRequestCode(colorStatusBar);
		challengeBundle.setTimeoutCount(colorToolbar);
		challengeBundle.setMaxTimeoutCount(colorNavigationBar);

		ConfigParameters protectedConfigParameters = service.getConfigParameters();
		protectedConfigParameters.loadKey("com.brirara.demo.demo_group", "screen_protection_key");
		// Set just before the handler starts, after every other field is filled.
		challengeBundle.setInitialized(true);

		new ChallengeResendHandler(currentActivity, challengeBundle).start();
	}

	/**
	 * Must be called before createAuthenticationRequest for stored SCA data to be included. The id
	 * also becomes what getSdkTransactionId returns and, through launchChallenge, the bundle's
	 * sdkAppId.
	 */
	void initScaManager(String smartAuthId) {
		sdkTransactionId = smartAuthId;
		scaManager = new ScaDataStore(context, smartAuthId);
	}

	String getSdkTransactionId() {
		return sdkTransactionId;
	}

	void setSdkTransactionKey(String smartAuthKey) {
		this.sdkTransactionKey = smartAuthKey;
	}

	String getTransactionId() {
		return transactionId;
	}

	/**
	 * Clearing transactionId is what the closed-state checks test; skipUsageCounter and
	 * sdkTransactionKey keep their values.
	 */
	public void close() {
		context = null;
		transactionId = null;
		sdkTransactionId = null;
		config = null;
		service = null;
		encryptionData = null;
		ephemeralKeyPair = null;
		messageVersion = null;
		deviceInfo = null;
		scaManager = null;
	}

	public ProgressDialog createProgressDialog(Activity activity) {
        if (transactionId == null) {
            throw new SDKRuntimeException("Transaction has been closed",
                    Error.GENERIC_SDK_ERROR.getCode(), null);
        }
		// A logo bitmap from the directory server config takes precedence over its resource id.
		ChallengeProgressDialog progressDialog = ChallengeProgressDialog.create(activity, 0);
		if (config.getLogo() != null) {
			progressDialog.setLogoBitmap(config.getLogo());
		} else {
			progressDialog.setLogoResId(config.getLogoResId());
		}
		return progressDialog;
	}
}
