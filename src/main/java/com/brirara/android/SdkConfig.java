/*
 * Serializable settings object that AuthFlow reads through getters while it builds requests and
 * launches the challenge. The boxed Integer fields can hold null, unlike the primitive enabled
 * flag.
 */
package com.brirara.android;

import java.io.Serializable;
import java.util.HashMap;

class SdkConfig implements Serializable {
  /**
   * Sent as cardID in the supported-versions request and passed to initScaManager.
   */
  private String appId;
  /**
   * AuthFlow parses this value as a JSON object for purchaseInfo, so plain text makes the auth
   * request fail.
   */
  private String appName;
  /**
   * Chooses the message category: true gives PAYMENT, false gives NON_PAYMENT.
   */
  private boolean enabled;
  private String sdkVersion;
  private String transactionId;
  private HashMap<String, String> extraParams;
  private Integer timeoutSeconds;
  private Integer retryCount;
  private Integer maxAttempts;
  /**
   * Passed to the challenge parameters built in AuthFlow.
   */
  private String token;

  public Integer getRetryCount() {
    return retryCount;
  }

  String getTransactionId() {
    return transactionId;
  }

  HashMap<String, String> getExtraParams() {
    return extraParams;
  }

  String getAppId() {
    return appId;
  }


  public Integer getTimeoutSeconds() {
    return timeoutSeconds;
  }

  String getAppName() {
    return appName;
  }

  public Integer getMaxAttempts() {
    return maxAttempts;
  }

  String getSdkVersion() {
    return sdkVersion;
  }

  public String getToken() {
    return token;
  }

  boolean getEnabled() {
    return enabled;
  }
}
