/*
 * Runs an authentication from start to finish and reports each outcome to an
 * AuthenticationListener. fetchSupportedVersions posts the card ID and protocol versions, and its
 * response goes to handleDirectoryServers. That method checks every returned directory server
 * against service.directoryServers, then calls startWithServer either directly or after the user
 * picks a server in a dialog. startWithServer creates the transaction and calls sendAuthRequest,
 * which branches on the returned transStatus into success, challenge, decoupled or failure.
 * setConfig must be called before fetchSupportedVersions, because every step reads config, and
 * every terminal path finishes the activity.
 */
package com.brirara.android;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import threeds.AuthRequestParameters;
import threeds.AuthenticationListener;
import threeds.ChallengeStatusListener;
import threeds.CompletionInfo;
import threeds.ErrorMessageInfo;
import threeds.ProtocolErrorInfo;
import threeds.RuntimeErrorInfo;

import org.emvco.threeds.core.ChallengeParameters;
import org.emvco.threeds.core.TransStatus;
import org.emvco.threeds.core.exceptions.InvalidInputException;
import org.emvco.threeds.core.exceptions.SDKNotInitializedException;
import org.emvco.threeds.core.exceptions.SDKRuntimeException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AuthFlow {
  private static final String TAG = "g";

  private ProgressBar progressBar;
  private ChallengeProgressDialog loadingDialog;
  /**
   * Takes its first value from the first directory server, is replaced by the chosen server's ID
   * and then by the ID in the authentication response, and is passed to listener callbacks.
   */
  private String threeDsServerTransId;
  private TransactionImpl transaction;
  private SdkConfig config;
  private String supportedVersionsJson;
  /**
   * Set in handleDirectoryServers; buildAuthRequest reads extraAuthParams from it, so it must be
   * set before an auth request is built.
   */
  private SupportedVersionResponse supportedVersionResponse;
  /**
   * Becomes true only when more than one server is offered, and only then does buildAuthRequest
   * add dsIdentifier.
   */
  private boolean multipleServers = false;
  private AuthActivity activity;
  private UsdkThreeDS2ServiceImpl service;


  AuthFlow(AuthActivity activity, UsdkThreeDS2ServiceImpl service) {
    this.activity = activity;
    this.service = service;
  }

  private ChallengeParameters buildChallengeParameters(AuthenticationResponse response) {
    ChallengeParameters parameters = new ChallengeParameters();

    parameters.h(response.getAcsReferenceNumber());
    parameters.g(response.getThreeDSServerTransID());
    parameters.i(response.getAcsSignedContent());
    parameters.j(response.getAcsTransID());
    parameters.k(config.getToken());

    return parameters;
  }

  /**
   * Matches the enum name exactly and is case-sensitive, so "y", null or an unknown code all yield
   * null. In sendAuthRequest a null status falls through to onAuthFailed, and in a completed
   * challenge it also counts as a failure.
   */
  private TransStatus parseTransStatus(String transStatus) {
    TransStatus realTransStatus = null;
    if (TransStatus.Y.name().equals(transStatus)) {
      realTransStatus = TransStatus.Y;
    } else if (TransStatus.D.name().equals(transStatus)) {
      realTransStatus = TransStatus.D;
    } else if (TransStatus.C.name().equals(transStatus)) {
      realTransStatus = TransStatus.C;
    } else if (TransStatus.A.name().equals(transStatus)) {
      realTransStatus = TransStatus.A;
    } else if (TransStatus.I.name().equals(transStatus)) {
      realTransStatus = TransStatus.I;
    } else if (TransStatus.R.name().equals(transStatus)) {
      realTransStatus = TransStatus.R;
    } else if (TransStatus.N.name().equals(transStatus)) {
      realTransStatus = TransStatus.N;
    } else if (TransStatus.U.name().equals(transStatus)) {
      realTransStatus = TransStatus.U;
    }

    return realTransStatus;
  }

  /**
   * Builds {"purchaseInfo": ..., "authenticationRequestParameters": {...}} from the transaction's
   * request data, so transaction and supportedVersionResponse must already be set. A JSONException
   * here is wrapped by sendAuthRequest.
   */
  private JSONObject buildAuthRequest(DirectoryServerItem directoryServerItem)
      throws JSONException {
    AuthRequestParameters authenticationRequest = transaction.createAuthenticationRequest();
    JSONObject json = new JSONObject();

    JSONObject authReqParams = new JSONObject();

    if (multipleServers) {
      authReqParams.put("dsIdentifier", directoryServerItem.getDsIdentifier());
    }

    authReqParams.put("supportedVersionsThreeDSServerTransID",
        directoryServerItem.getThreeDSServerTransID());

    authReqParams.put("messageVersion", authenticationRequest.getMessageVersion());

    // config.getEnabled() true gives the PAYMENT category; false gives NON_PAYMENT.
    MessageCategory messageCategory =
        config.getEnabled() ? MessageCategory.PAYMENT : MessageCategory.NON_PAYMENT;
        authReqParams.put("messageCategory", messageCategory.getValue());

    authReqParams.put("deviceChannel", "01");

    // The render options are fixed: sdkInterface "03" and all five sdkUiType codes, "01" through
    // "05".
    String renderOption = "{\n" +
          "\"sdkInterface\":\"03\",\n" +
          "\"sdkUiType\":[\"01\",\"02\",\"03\",\"04\",\"05\"]\n" +
        "}";

    JSONObject renderOptionJSON = new JSONObject(renderOption);
    authReqParams.put("deviceRenderOptions", renderOptionJSON);

    authReqParams.put("deviceData", authenticationRequest.getDeviceData());
    authReqParams.put("sdkTransactionID", authenticationRequest.getSdkTransactionId());
    authReqParams.put("sdkAppID", authenticationRequest.getSdkAppId());
    authReqParams.put("sdkReferenceNumber", authenticationRequest.getSdkReferenceNumber());

    // The ephemeral key arrives as JSON text and is parsed so that it is sent as a nested object
    // rather than a quoted string.
    JSONObject ephemPubKey = new JSONObject(authenticationRequest.getSdkEphemeralPublicKey());
    authReqParams.put("sdkEphemeralPublicKey", ephemPubKey);

    // Sent as the string "10", while launchChallenge receives the same constant as an int.
    authReqParams.put("sdkMaxTimeout", String.valueOf(ProtocolConstants.SDK_MAX_TIMEOUT));

    if (supportedVersionResponse.getExtraAuthParams() != null) {
      authReqParams.put("extraAuthParams",
          new JSONObject(supportedVersionResponse.getExtraAuthParams()));
    }

    // config.getAppName() must hold JSON object text; any other text throws JSONException.
    json.put("purchaseInfo", new JSONObject(config.getAppName()));
    json.put("authenticationRequestParameters", authReqParams);

    Log.d(TAG, "Auth request: " + json.toString());

    return json;
  }

  /**
   * The order matters: the transaction is created and given its key and SCA manager before
   * sendAuthRequest, which reads transaction.
   */
  private void startWithServer(DirectoryServerItem directoryServerItem,
                               final AuthenticationListener listener) {

    threeDsServerTransId = directoryServerItem.getThreeDSServerTransID();
    String dsIdentifier = directoryServerItem.getDsIdentifier();

    transaction = (TransactionImpl) service.createTransaction(dsIdentifier,
        directoryServerItem.getMessageVersion(), true);

    transaction.initScaManager(config.getAppId());
    transaction.setSdkTransactionKey(threeDsServerTransId);

    final UsdkUsageCounter usageCounter = new UsdkUsageCounter();
    usageCounter.registerUsage(activity, dsIdentifier, transaction.getTransactionId());

    sendAuthRequest(directoryServerItem, listener);
  }

  private void runChallenge(ChallengeParameters parameters, final AuthenticationListener listener) {
    final ChallengeStatusListener challengeStatusHandler = new ChallengeStatusListener() {
      @Override
      public void cancelled() {
        listener.onAuthCancelled(threeDsServerTransId);
        activity.finish();
      }

      @Override
      public void completed(CompletionInfo completionEvent) {
        TransStatus transStatus = parseTransStatus(completionEvent.getTransStatus());
        if (transStatus == TransStatus.Y) {
          listener.onAuthSucceeded(threeDsServerTransId, transStatus);
        } else {
          listener.onAuthFailed(threeDsServerTransId, transStatus);
        }

        activity.finish();
      }

      @Override
      public void protocolError(ProtocolErrorInfo protocolErrorEvent) {
        ErrorMessageInfo errorMessage = protocolErrorEvent.getError();
        String message = String.format("Error: Protocol error\n" +
                "Code: %s \n" +
                "Description: %s \n" +
                "Details: %s \n" +
                "Component: %s \n" +
                "MessageType: %s \n" +
                "MessageVersion: %s",
            errorMessage.getErrorCode(), errorMessage.getErrorDescription(),
            errorMessage.getErrorDetail(), errorMessage.getErrorComponent(),
            errorMessage.getMessageType(), errorMessage.getMessageVersion());

        listener.onAuthError(threeDsServerTransId,
            new SDKRuntimeException(message, Error.GENERIC_SDK_ERROR.getCode(), null));

        activity.finish();
      }

      @Override
      public void runtimeError(RuntimeErrorInfo runtimeErrorEvent) {
        String message = String.format(
            "Error: Runtime error\nCode: %s \nDetails: %s",
            runtimeErrorEvent.getErrorCode(), runtimeErrorEvent.getErrorMessage());

        listener.onAuthError(threeDsServerTransId,
            new SDKRuntimeException(message, Error.GENERIC_SDK_ERROR.getCode(), null));

        activity.finish();
      }

      @Override
      public void timedout() {
        listener.onAuthError(threeDsServerTransId,
            new SDKRuntimeException("Transaction was timed out.",
                Error.TRANSACTION_TIMED_OUT.getCode(), null));

        activity.finish();
      }
    };

    // Passes the fixed maximum timeout together with the configured timeout, retry count and
    // attempt count.
    transaction.launchChallenge(activity, parameters,
        challengeStatusHandler, ProtocolConstants.SDK_MAX_TIMEOUT,
        config.getTimeoutSeconds(), config.getRetryCount(), config.getMaxAttempts());
  }

  private void sendAuthRequest(DirectoryServerItem directoryServerItem,
                               final AuthenticationListener listener) {
    // Hides the inline progress bar so that only the transaction's progress dialog stays visible
    // during the request.
    hideProgress();

    loadingDialog = (ChallengeProgressDialog) transaction.createProgressDialog(activity);
    loadingDialog.showDialog();

    JSONObject authRequest = null;
    try {
      authRequest = buildAuthRequest(directoryServerItem);
    } catch (JSONException e) {
      // This throw leaves sendAuthRequest, and the catch in handleDirectoryServers or
      // onServerSelected then routes it to handleError.
      throw new SDKRuntimeException(activity.getString(R.string.msg_unexpected_sdk_error),
          Error.GENERIC_SDK_ERROR.getCode(), e);
    }

    AcsRequests.sendGenericRequest(config.getTransactionId(), config.getExtraParams(),
        authRequest, true, new AcsRequests.ResponseCallback() {
          @Override
          public void onSuccess(String responseJson, String messageType) {
            try {
              AuthenticationResponse authResponse =
                  UsdkUtils.getGson().fromJson(responseJson, AuthenticationResponse.class);

              // The ID from the response replaces the one taken from the directory server and is
              // the ID reported in all later callbacks.
              threeDsServerTransId = authResponse.getThreeDSServerTransID();

              TransStatus transStatus = parseTransStatus(authResponse.getTransStatus());

              if (transStatus == TransStatus.Y || transStatus == TransStatus.A ||
                  transStatus == TransStatus.I) {

                loadingDialog.dismiss();
                listener.onAuthSucceeded(threeDsServerTransId, transStatus);

                closeTransaction();

              } else if (transStatus == TransStatus.C) {

                loadingDialog.dismiss();
                ChallengeParameters parameters = buildChallengeParameters(authResponse);
                runChallenge(parameters, listener);

              } else if (transStatus == TransStatus.D) {

                loadingDialog.dismiss();
                listener.onDecoupledAuth(threeDsServerTransId, transStatus);
                closeTransaction();

              } else {

                loadingDialog.dismiss();
                listener.onAuthFailed(threeDsServerTransId, transStatus);

                closeTransaction();
              }

              // With C the activity stays open, because the challenge callbacks in runChallenge
              // finish it later.
              if (transStatus != TransStatus.C) {
                activity.finish();
              }
            } catch (Exception e) {
              // A malformed response or an exception thrown by the listener ends here; handleError
              // dismisses the dialog, closes the transaction and finishes the activity.
              handleError(e, listener);
            }
          }

          @Override
          public void onError(Exception exception) {
            loadingDialog.dismiss();
            transaction.close();

            // Transport errors and timeouts report a null transaction ID, since no response was
            // parsed.
            listener.onAuthError(null, exception);
            activity.finish();
          }

          @Override
          public void onTimeout(Exception exception) {
            loadingDialog.dismiss();
            transaction.close();

            listener.onAuthError(null, exception);
            activity.finish();
          }
        });
  }

  String getSupportedVersionsJson() {
    return supportedVersionsJson;
  }

  public void setConfig(SdkConfig config) {
    this.config = config;
  }

  /**
   * SDKRuntimeException, InvalidInputException and SDKNotInitializedException reach the listener
   * unchanged; any other exception is wrapped in an SDKRuntimeException with the generic error
   * code.
   */
  void handleError(Exception e, AuthenticationListener listener) {
    Log.e(TAG, "Error during authentication: ", e);

    dismissProgress();
    closeTransaction();

    if (activity != null) {
      activity.finish();
    }

    if (e instanceof SDKRuntimeException
        || e instanceof InvalidInputException
        || e instanceof SDKNotInitializedException) {

      listener.onAuthError(getThreeDsServerTransId(), e);
    } else {
      listener.onAuthError(getThreeDsServerTransId(), new SDKRuntimeException(
          activity.getString(R.string.msg_unexpected_sdk_error),
          Error.GENERIC_SDK_ERROR.getCode(), e));
    }
  }

  /**
   * Stores the raw JSON for getSupportedVersionsJson, then parses it. An empty server list ends
   * the flow with an error, and so does any server whose identifier is not registered in
   * service.directoryServers. For example, if two servers come back and one is unknown, the flow
   * reports an error and no selection dialog is shown.
   */
  void handleDirectoryServers(String supportedVersions,
                              final AuthenticationListener listener) {
    supportedVersionsJson = supportedVersions;

    try {
      Gson gson = new Gson();
      supportedVersionResponse = gson.fromJson(supportedVersions,
          new TypeToken<SupportedVersionResponse>(){}.getType());

      List<DirectoryServerItem> directoryServers =
          supportedVersionResponse.getDirectoryServers();

      if (directoryServers.isEmpty()) {
        listener.onAuthError(null, new SDKRuntimeException("There is no Directory Server for the card",
            Error.GENERIC_SDK_ERROR.getCode(), null));
        activity.finish();
        return;
      }

      // Set before the checks below, so that errors raised before a server is chosen carry this
      // ID.
      threeDsServerTransId = directoryServers.get(0).getThreeDSServerTransID();

      for (DirectoryServerItem item : directoryServers) {
        if (service.directoryServers.get(item.getDsIdentifier()) == null) {
          listener.onAuthError(null, new SDKRuntimeException("There is no Directory Server with identifier "
              + item.getDsIdentifier(), Error.GENERIC_SDK_ERROR.getCode(), null));
          activity.finish();
          return;
        }
      }

      // One server starts right away. More than one hides the progress bar and asks the user to
      // choose, and cancelling reports onAuthCancelled with a null ID.
      if (directoryServers.size() == 1) {
        startWithServer(directoryServers.get(0), listener);
      }else if (directoryServers.size() > 1) {
        hideProgress();
        multipleServers = true;
        activity.showDsSelectionDialog(activity, directoryServers,
            new ServerSelectionListener() {
              @Override
              public void onCancel() {
                listener.onAuthCancelled(null);
                activity.finish();
              }

              @Override
              public void onServerSelected(DirectoryServerItem directoryServerItem) {
                try {
                  startWithServer(directoryServerItem, listener);
                } catch (Exception e) {
                  handleError(e, listener);
                }
              }
            });
      }

    } catch (Exception e) {
      handleError(e, listener);
    }
  }

  /**
   * Shows the progress bar and posts {"cardID": appId, "sdkProtocolVersions": [...]}. The declared
   * JSONException can only come from building this body; request failures reach the callbacks
   * instead.
   */
  void fetchSupportedVersions(final AuthenticationListener listener) throws JSONException {
    progressBar = activity.findViewById(R.id.progress);
    progressBar.setVisibility(View.VISIBLE);

    JSONObject req = new JSONObject();
    req.put("cardID", config.getAppId());
    req.put("sdkProtocolVersions", new JSONArray(MessageVersion.getSupportedVersions()));

    AcsRequests.sendGenericRequest(config.getSdkVersion(), config.getExtraParams(), req, true,
        new AcsRequests.ResponseCallback() {
          @Override
          public void onSuccess(String supportedVersions, String messageType) {
            handleDirectoryServers(supportedVersions, listener);
          }

          @Override
          public void onError(Exception exception) {
            listener.onAuthError(null, exception);
            activity.finish();
          }

          @Override
          public void onTimeout(Exception exception) {
            listener.onAuthError(null, exception);
            activity.finish();
          }
        });
  }

  String getThreeDsServerTransId() {
    return threeDsServerTransId;
  }

  /**
   * Safe to call before any dialog exists, and a dialog that is already dismissed is left alone.
   */
  void dismissProgress() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  void hideProgress() {
    if (progressBar != null) {
      progressBar.setVisibility(View.INVISIBLE);
    }
  }

  void closeTransaction() {
    if (transaction != null) {
      transaction.close();
    }
  }

  /**
   * Implemented in handleDirectoryServers and handed to activity.showDsSelectionDialog when more
   * than one server is offered.
   */
  interface ServerSelectionListener{
    void onCancel();
    void onServerSelected(DirectoryServerItem directoryServerItem);
  }
}
