/*
 * Implements ThreeDS2Service with a staged initialization and creates transactions against a map
 * of directory servers. initialize checks its input, moves initializationState from UNINITIALIZED
 * to INITIALIZING and hands off to ActionRunner with a ConfigLoadedListener. That listener fills
 * the directory-server map and device info, then starts attribute loading; SdkInitListener sets
 * INITIALIZED, and the public initialize reports the outcome as a local broadcast.
 * createTransaction only works after that point and looks the server up by key. The static session
 * holder is replaced on every initialize call, while the static instance is replaced only when the
 * state check passes.
 */
package com.brirara.android;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.emvco.threeds.core.exceptions.InvalidInputException;
import org.emvco.threeds.core.exceptions.SDKAlreadyInitializedException;
import org.emvco.threeds.core.exceptions.SDKNotInitializedException;
import org.emvco.threeds.core.ui.UiCustomization;

import threeds.ConfigParameters;
import threeds.DirectoryServer;
import threeds.SessionHolder;
import threeds.ThreeDS2Service;
import threeds.Transaction;

/**
 * 3DS SDK Java implementation.
 */
public final class UsdkThreeDS2ServiceImpl implements ThreeDS2Service {

    /**
     * Log tag for this class's messages and for SdkInitListener. It resolves to the simple class
     * name, UsdkThreeDS2ServiceImpl.
     */
    static final String logTag = UsdkThreeDS2ServiceImpl.class.getSimpleName();
    /**
     * Java guarantees UTF-8 on every platform, so Charset.forName cannot fail here during class
     * initialization.
     */
    static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * initialize moves the state from UNINITIALIZED to INITIALIZING. SdkInitListener.onSuccess
     * moves it from INITIALIZING to INITIALIZED.
     */
    enum InitializationState {UNINITIALIZED, INITIALIZING, INITIALIZED}

    /**
     * Keyed by each built-in entry's getRid value or by the keys of the config map. It is null
     * until loadDirectoryServers runs in ConfigLoadedListener.onComplete, so createTransaction
     * depends on checkInitialized passing before it reads this map.
     */
    Map<String, DirectoryServer> directoryServers;

    /**
     * Package-private so the listener classes can advance it. Because initialize throws unless the
     * state is UNINITIALIZED, and sets INITIALIZING right after that check, a service can get past
     * the check at most once.
     */
    InitializationState initializationState = InitializationState.UNINITIALIZED;

    /**
     * Built by SdkInitListener from the loaded attributes; null until initialization succeeds.
     */
    AttributeRegistry sdk;
    /**
     * Set from every initialize call that passes the null check, even one later rejected by the
     * state check. applyLocale, the error messages and both broadcasts read it.
     */
    private Context context;
    /**
     * Assigned only after initialize has passed both the state check and the null check; other
     * classes read it through getConfigParameters.
     */
    private ConfigParameters configParameters;
    /**
     * Holds what UiCustomizationCopier.copyUiCustomization returns for the caller's value. It
     * stays null when initialize receives null.
     */
    private UiCustomization uiCustomization;

    /**
     * Filled in ConfigLoadedListener.onComplete from AppIdProvider.getAppId, right after the
     * directory servers load; null before then.
     */
    String deviceInfo;
    /**
     * The service whose initialize call got past the state check; read through
     * getInstance$usdksdk_release.
     */
    private static UsdkThreeDS2ServiceImpl instance;
    /**
     * Replaced with a new SingleUseCallbackDelegate at the start of every initialize call, before
     * any input check, and returned by getSessionHolder. Because it is static, all service
     * instances share it.
     */
    private static SingleUseCallbackDelegate sessionHolder;

    /**
     * Called by ConfigLoadedListener to get the loader for the device attributes. The exclude list
     * passed in is the one built by parseExcludeList during initialize.
     */
    AttributeLoader initSdk(Context context, List<String> excludeList) {
        return AttributeLoaderFactory.create(context, excludeList);
    }

    /**
     * Splits the comma-separated setting into trimmed entries: "a, b ,c" gives [a, b, c].
     * TextUtils.isEmpty is true for both null and "", so either gives an empty list. String.split
     * drops trailing empty pieces but keeps inner ones, so "a,,b," gives [a, "", b], with one
     * empty entry.
     */
    private List<String> parseExcludeList(String excludeList) {
        List<String> parsedExcludeList = new ArrayList<String>();

        // String concatenation prints a null setting as "null" rather than failing.
        Log.i(logTag, "Attempt to parse deviceInfo exclude list: " + excludeList);

        if (!TextUtils.isEmpty(excludeList)) {
            String[] split = excludeList.split(",");
            for (String value : split) {
                // An all-space piece such as the " " in "a, ,b" survives the split and is added as
                // an empty string after trimming.
                parsedExcludeList.add(value.trim());
            }
        }

        Log.i(logTag, "Parse deviceInfo exclude list completed");
        return parsedExcludeList;
    }

    // Validates the input, then loads the remote configuration and the device attributes.
    private void initialize(Context context, ConfigParameters configParameters, String locale, UiCustomization uiCustomization, final UsdkThreeDS2ServiceImpl.InitializationCallback2 callback) {
        // Comes ahead of every check below, so calls that are later rejected still reach it.
        new UsdkUsageCounter().recordUsage(context, locale);
        // A fresh holder is installed even when this call goes on to throw
        // SDKAlreadyInitializedException, so it also replaces the holder of a service that is
        // already initializing or initialized.
        sessionHolder = new SingleUseCallbackDelegate();

        // Checked before anything reads context, since applyLocale and every error message below
        // load resources through it.
        if (context == null) {
            throw new InvalidInputException("No Android Context given!");
        }
        // Must be stored before applyLocale runs, because applyLocale reads the field, not the
        // parameter.
        this.context = context;

        // A null locale leaves the resources unchanged. A non-null locale must exactly match a
        // Locale.toString form, or findLocale throws InvalidInputException, still ahead of the
        // state check.
        if (locale != null) {
            Locale customLocale = findLocale(locale);
            applyLocale(customLocale);
        }

        // Any state other than UNINITIALIZED, including INITIALIZING while the first call's
        // callbacks are still pending, makes a repeated call throw. Because the locale is applied
        // first, the message comes from the newly chosen locale's resources.
        if (InitializationState.UNINITIALIZED != initializationState) {
            throw new SDKAlreadyInitializedException(context.getString(R.string.already_initialized_error_msg), null);
        }
        // Marked before the handoff to ActionRunner, so a repeated initialize while loading is
        // under way is rejected by the check above.
        initializationState = InitializationState.INITIALIZING;
        // Set here, before loading completes, so getInstance$usdksdk_release can return a service
        // that is still INITIALIZING.
        instance = this;

        Log.i(logTag, "Initializing UsdkThreeDSServiceImpl");

        // Checked only after the state check. A null value therefore surfaces as
        // InvalidInputException, with "configParameters" filled into parameter_null_error_msg.
        if (configParameters == null) {
            String message = context.getString(R.string.parameter_null_error_msg, "configParameters");
            throw new InvalidInputException(message);
        }
        this.configParameters = configParameters;
        // A null uiCustomization is accepted and leaves the field null.
        if (uiCustomization != null) {
            this.uiCustomization = UiCustomizationCopier.copyUiCustomization(uiCustomization);
        }

        // All three settings come from the "usdk.config" group. Only the exclude list is processed
        // here; the license key and config URL go to ActionRunner as read.
        List<String> excludeList = parseExcludeList(configParameters.getValue("usdk.config", "device-info-exclude-list"));
        String licenseKey = configParameters.getValue("usdk.config", "license-key");
        String managerConfigUrl = configParameters.getValue("usdk.config", "usdk-manager-config-url");
        // The rest of initialization continues in ConfigLoadedListener.onComplete and then
        // SdkInitListener, which report back through callback. Passing this service lets those
        // listeners write directoryServers, deviceInfo, sdk and initializationState directly.
        new ActionRunner().invokeCallback(context, managerConfigUrl, licenseKey,
                new ConfigLoadedListener(UsdkThreeDS2ServiceImpl.this, configParameters, context, excludeList, callback));
    }


    /**
     * Reports failure in-process through LocalBroadcastManager, using the same action as
     * notifyInitSuccess. The code and type always come from Error.GENERIC_SDK_ERROR, whatever the
     * exception was.
     */
    private void notifyInitFailure(Exception exception) {
        // Receivers registered for this action tell the outcomes apart by the boolean success
        // extra; only failure intents carry error_code and error_type.
        Intent intent = new Intent("com.brirara.android.threeds.THREEDS2_SERVICE_INITIALIZED");
        intent.putExtra("success", false);
        intent.putExtra("error_code", Error.GENERIC_SDK_ERROR.getCode());
        intent.putExtra("error_type", Error.GENERIC_SDK_ERROR.getDescription());
        // Uses this.context, which initialize stores before it hands off to ActionRunner.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The success intent carries only success set to true; the attributes are not added to it.
     */
    private void notifyInitSuccess(List<Attribute> resultAttributes) {
        Intent intent = new Intent("com.brirara.android.threeds.THREEDS2_SERVICE_INITIALIZED");
        intent.putExtra("success", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Changes the locale of the Resources obtained from context, so later getString calls through
     * it, including this class's error messages, use customLocale.
     */
    private void applyLocale(Locale customLocale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        // The Configuration object is changed in place; the change only takes effect when
        // updateConfiguration is called with it next.
        configuration.locale = customLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Passes only in INITIALIZED. A service that is still INITIALIZING, including one whose
     * attribute load reported an error, throws SDKNotInitializedException.
     */
    private void checkInitialized() {
        if (InitializationState.INITIALIZED != initializationState) {
            throw new SDKNotInitializedException(context.getString(R.string.not_initialized_error_msg), null);
        }
    }

    /**
     * TextUtils.isEmpty rejects null and "" alike. An id that is non-empty but unknown passes here
     * and is caught by the map lookup in createTransaction.
     */
    private void checkDirectoryServerId(String directoryServerId) {
        if (TextUtils.isEmpty(directoryServerId)) {
            String message = context.getString(R.string.parameter_null_error_msg, "directoryServerID");
            throw new InvalidInputException(message);
        }
    }

    /**
     * Returns the first available Locale whose toString equals the text exactly. For example,
     * "en_US" or "fr" can match, but "en-US" never does, because Locale.toString joins language
     * and country with an underscore. If nothing matches, the search falls through to the
     * InvalidInputException below.
     */
    private Locale findLocale(String locale) {
        for (Locale availableLocale : Locale.getAvailableLocales()) {
            if (locale.equals(availableLocale.toString())) {
                return availableLocale;
            }
        }

        // no match
        throw new InvalidInputException(context.getString(R.string.invalid_parameter_error_msg, "locale"));
    }

    /**
     * Only reached for non-null versions, because createTransaction substitutes V2_2_0 for null
     * first.
     */
    private void checkMessageVersion(String messageVersion) {
        if (!MessageVersion.isSupported(messageVersion)) {
            throw new InvalidInputException(context.getString(R.string.invalid_parameter_error_msg, "messageVersion"));
        }
    }

    /**
     * Returns the holder created by the latest initialize call, or null if initialize was never
     * called.
     */
    static SessionHolder getSessionHolder() {
        return sessionHolder;
    }

    /**
     * Null until some initialize call passes the state check; after that, the most recent such
     * service.
     */
    static UsdkThreeDS2ServiceImpl getInstance$usdksdk_release() {
        return instance;
    }

    /**
     * Package-private accessors return the fields exactly as stored, so callers see null before
     * the matching initialization step has run.
     */
    Context getContext() {
        return context;
    }

    String getDeviceInfo() {
        return deviceInfo;
    }

    AttributeRegistry getSdk() {
        return sdk;
    }

    ConfigParameters getConfigParameters() {
        return configParameters;
    }

    UiCustomization getUiCustomization() {
        return uiCustomization;
    }

    /**
     * Delegates to the three-argument form with skipUsageCounter set to false; that form performs
     * every check.
     */
    @Override
    public Transaction createTransaction(String directoryServerId, String messageVersion) {
        return createTransaction(directoryServerId, messageVersion, false);
    }

    /**
     * Input errors are thrown directly from this call. The asynchronous outcome is reported only
     * by local broadcast, because the callback below maps success to notifyInitSuccess and failure
     * to notifyInitFailure.
     */
    @Override
    public void initialize(Context context, ConfigParameters configParameters, String locale, UiCustomization uiCustomization) {
        initialize(context, configParameters, locale, uiCustomization, new UsdkThreeDS2ServiceImpl.InitializationCallback2() {
            @Override
            public void onSuccess(List<Attribute> attributes) {
                notifyInitSuccess(attributes);
            }

            @Override
            public void onFailure(Exception e) {
                notifyInitFailure(e);
            }

        });
    }

    /**
     * Checks run in a fixed order: initialization state, then a non-empty id, then the message
     * version, then the map lookup. For example, createTransaction("A000000003", null, false)
     * after a successful initialize uses the V2_2_0 value and finds the built-in entry under that
     * key, unless a config entry with the same key replaced it.
     */
    Transaction createTransaction(String directoryServerId, String messageVersion, boolean skipUsageCounter) {
        checkInitialized();
        checkDirectoryServerId(directoryServerId);
        // A null version defaults to the value of MessageVersion.V2_2_0 and skips
        // checkMessageVersion; any other value must pass MessageVersion.isSupported.
        if (messageVersion == null) {
            messageVersion = MessageVersion.V2_2_0.getValue();
        } else {
            checkMessageVersion(messageVersion);
        }

        // The lookup is by exact string key, so an id that differs only in letter case is not
        // found.
        DirectoryServer directoryServer = directoryServers.get(directoryServerId);
        if (directoryServer == null) {
            throw new InvalidInputException(context.getString(R.string.invalid_parameter_error_msg, "directoryServerId"));
        }

        // skipUsageCounter is passed to TransactionImpl unchanged, together with the chosen
        // version and this service.
        return new TransactionImpl(directoryServer, this, messageVersion, skipUsageCounter);
    }

    /**
     * Rebuilds the map in three steps: built-in entries first, each keyed by its getRid value,
     * then everything from configParameters.getDirectoryServers, then a validation pass over the
     * merged result. Calling it again discards all earlier entries, config entries included.
     */
    void loadDirectoryServers(ConfigParameters configParameters) {
        // A new map is assigned before any entry is added, so the field never holds a partly
        // filled older map.
        directoryServers = new HashMap<>();

        // Visa
        DirectoryServer visa = new DirectoryServer("A000000003",
                "747da056-476c-4296-a7c4-7e853e235ef0",
                "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"kid\":\"747da056-476c-4296-a7c4-7e853e235ef0\",\"n\":\"kgASyOWgJ3_AsqZ_7ChExPlN3t2K7mM1JKjaRDB9LDzKQgFtVd98YpJZuUdEt2RThM85Zi9trUco12gev1iVGuumo0c9g4mPPu8eQnDCTVZcKkujhk5Zr1xjsT1yFc-ocQrAG-5iku3J6RqZI1Q_znuLvGZnlK3D1inXh_nuQX3lqdiHpYfPaVOLaSfOD5T05S42d0y2tjrrRS7DARMXK-IqVpxHG6ZM7wDwUQAQVWW5FkwPYlTPb-TFyCRs1w7EFSRDoMZv5MkF3jtybTcrWDmkOrEIvs_YBd9qZT94bK1ENoydxwp2Zjsqx5fLUFsYQCDGf1h6IKbxBrn4teHsgQ\"}",
                "-----BEGIN CERTIFICATE-----\n" +
                        "MIIG4TCCBMmgAwIBAgIPUT6WAAAA5aNthPTd5IBlMA0GCSqGSIb3DQEBCwUAMG8x\n" +
                        "CzAJBgNVBAYTAlVTMQ0wCwYDVQQKDARWSVNBMS8wLQYDVQQLDCZWaXNhIEludGVy\n" +
                        "bmF0aW9uYWwgU2VydmljZSBBc3NvY2lhdGlvbjEgMB4GA1UEAwwXVmlzYSBQdWJs\n" +
                        "aWMgUlNBIFJvb3QgQ0EwHhcNMjEwNjAzMDAwMDAwWhcNNDEwMzExMDAwMDAwWjB2\n" +
                        "MQswCQYDVQQGEwJVUzENMAsGA1UECgwEVklTQTEvMC0GA1UECwwmVmlzYSBJbnRl\n" +
                        "cm5hdGlvbmFsIFNlcnZpY2UgQXNzb2NpYXRpb24xJzAlBgNVBAMMHlZpc2EgZUNv\n" +
                        "bW1lcmNlIElzc3VpbmcgQ0EgLSBHMjCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCC\n" +
                        "AgoCggIBAI9EkpA/PCs8Rbz8/WTlVKxXvj9Y5BIX6nVHV21IEUafNYAvCqL1o9ht\n" +
                        "rdrmUjZn6ci5Y1g9fGHekTfibDouChkkxyiVs2lz8JoEGuJfuDJ/UjUJRRfs5LlH\n" +
                        "CvWibhMiX/AtdFYzbVPQOtWpyPmf/fZURwa9tLtlAEHr6erAUqLWjm77pyofQWcy\n" +
                        "HT9+Ug8EBsFS3RRAW6ILNiKXCV9ZSHNLLWFmkgbvfyvBE7VmAJavYF2cFIOCtBrX\n" +
                        "DZsV/cxFzObC/EMCyZp9Ooa0iYSFxLaytSx8pwmI0shleFRHKoc76eVcooT7Ym13\n" +
                        "hrh388Gng3C4ZR4UIuaoNlhSLfUnoFlNRDIPwky5KC62uuPBh6aHlKmMOsp0+zTf\n" +
                        "q8u1sjMyzuFyJnk/D12kkLPjTpABSv1zeVjlKxzvlrVNlePgY4lSPvtIbLcBn2YH\n" +
                        "ElTe4YoZK12H8RGlhuFDzNm4IWDfqIFiPD7KYFWKp069A6EGA8L93mSoPIs9SCIw\n" +
                        "i2q3shQBOMjeLKhLAB1NgRI1vcL8/deuppey7siKh+15OA0T4vtcLIwtu3SFyMvD\n" +
                        "zMciQV1YbGZmyIWAZwGlqtH0hkkQyeWCrCviIcVZ3MX6dv+oRE1YhI9lXZIbpkhf\n" +
                        "+INbAW7VgEzKAwTruAeme7TLB1UvoYJV3mUCQ0KQaAei/RYeE9tFAgMBAAGjggFx\n" +
                        "MIIBbTAfBgNVHSMEGDAWgBRLTaYO+6AR6K0L4vDzCgAvrIsW+zAdBgNVHQ4EFgQU\n" +
                        "vSdjKKSuVLfII7fBNUIX6cZ4X4UwEgYDVR0TAQH/BAgwBgEB/wIBADAOBgNVHQ8B\n" +
                        "Af8EBAMCAQYwWwYDVR0gBFQwUjAyBggrBgEFBQcCATAmMCQGCCsGAQUFBwIBFhho\n" +
                        "dHRwczovL3d3dy52aXNhLmNvbS9wa2kwCAYGZ4EMAQICMAgGBmeBAwEBATAIBgZn\n" +
                        "gQMBAQIwHQYDVR0lBBYwFAYIKwYBBQUHAwEGCCsGAQUFBwMCMD8GA1UdHwQ4MDYw\n" +
                        "NKAyoDCGLmh0dHA6Ly9lbnJvbGwudmlzYWNhLmNvbS9WaXNhUHVibGljUlNBUm9v\n" +
                        "dC5jcmwwSgYIKwYBBQUHAQEEPjA8MDoGCCsGAQUFBzAChi5odHRwOi8vZW5yb2xs\n" +
                        "LnZpc2FjYS5jb20vVmlzYVB1YmxpY1JTQVJvb3QuY3J0MA0GCSqGSIb3DQEBCwUA\n" +
                        "A4ICAQCBWVbChQzmXCjOwq9UmoDL/MRjfCkh1a+F9+Y3FG+mdI3EbP9q0U9dgH2s\n" +
                        "SQM6WFh3N5PeAUZ1jqA8d3L1nyS1o9/blRyM2viEzYLxQyiAHlwzAwvCz4LyH9Or\n" +
                        "NJ9LUXpa4LNl2KkAr8HHC5lRUCX/igAlEXSeQP/hMb7CJXi7rcZjS7EQjogvmBjL\n" +
                        "2qH04GN2kUluOW5dIfGqTxxKNm9xOgaCGy1mRnr1APcPdYO4dMB/fEcQ6ZF0ONMC\n" +
                        "esxN2wzHxSQsCAFuAH4yBVusfPDbx7sSkT9sYmsuP0Kj3MxWXe6vtfkT+PLOf4rm\n" +
                        "F791yqhBbP4TKjPI9Fkqy0V5EDbPAkFNA3lQpIJ4G2sR8dXiaXJowjCW30HzFlBU\n" +
                        "vbUJOB9IQwBpfuMzuvSVZl89eyOE26lvNbR0zmEDO2t6FZGOcF5XwUihYigpcsru\n" +
                        "DulERt7xfXD5DHJPU/zCwr02RsBY1HtvY2DxycvA1bbVvZo4emz2EzQ5VZd7qlb8\n" +
                        "h7Vaq6CJzHlfiK8SMJY8wwFv0cR3hP7rYzlPGNlfU/2EGt4DOu90o5geZ6DHxD1s\n" +
                        "5iEXSEbviLzPvgX0BgfvzFrBBQ6pyy5SglS5kcFQvqjNCF99Fe969ttz+7I2+g6q\n" +
                        "xaOWHz0rNSoAQ/Bw0vCRO67Ep16qvVoyo5k55Mf63yeFxFi3EQ==\n" +
                        "-----END CERTIFICATE-----",
                "Visa",
                R.drawable.ic_logo_visa);
        // When the second constructor argument is non-null, it equals the kid member of the JWK
        // JSON in the third. In each entry below whose second argument is null, the JSON has no
        // kid member.
        directoryServers.put(visa.getRid(), visa);

        // AmericanExpress
        DirectoryServer amex = new DirectoryServer("A000000025",
                null,
                "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"n\":\"oRLaQsbikh16mV1l7uQS4HTyqjDWg6dJtzPxcDsrxB58uzJFG-m998VDWbT61ua9Rv1gfQYZbl5Wx3_gVS4Y9nKKSPko3Gx3O_nyxUy_KzydBQcJqlfxHKizo7heZcFo8Yp8uqfF5plnBXllaXeYninV6rEuwtWttBFMok5CQNhLZtg5IaF_vtFlAjypXduPAV9e-bZP-OvfVOntFmowrDAD9_sd_Gjh4uguCcerHN6A7lFgHebaybFtp1QvPBA30ZeE5D7X1p9K4DGHieiZ3pIXeuqhDhkPioQ7F1f4b5my8cK2VDK-l_rQryzuWCo7J7GlNNaZVLnpQgVG8A7Yuw\"}",
                "-----BEGIN CERTIFICATE-----\n" +
                        "MIIDpjCCAo6gAwIBAgIUKIUEno8uwk6ousVAaZDnEVRYgTAwDQYJKoZIhvcNAQEL\n" +
                        "BQAwazELMAkGA1UEBhMCVVMxITAfBgNVBAoTGEFtZXJpY2FuIEV4cHJlc3MgQ29t\n" +
                        "cGFueTE5MDcGA1UEAxMwQW1lcmljYW4gRXhwcmVzcyBQcml2YXRlIENlcnRpZmlj\n" +
                        "YXRpb24gQXV0aG9yaXR5MB4XDTE0MDgxMTE0NTMwN1oXDTI5MDgxMTE0NTMwN1ow\n" +
                        "azELMAkGA1UEBhMCVVMxITAfBgNVBAoTGEFtZXJpY2FuIEV4cHJlc3MgQ29tcGFu\n" +
                        "eTE5MDcGA1UEAxMwQW1lcmljYW4gRXhwcmVzcyBQcml2YXRlIENlcnRpZmljYXRp\n" +
                        "b24gQXV0aG9yaXR5MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvEEf\n" +
                        "8v/HaYba4PeyMcoHP4yRpRi7GcVVkQlHltb40/KuR1/dzAtvS3gxVO0COetO1zsf\n" +
                        "pAvfyJ8MJl2HA++264XqUZ8y/OUjyup0Wu9BPKgeRn2D7AOFa3ybY4tXvJjUom40\n" +
                        "A4G/VZWpKHKzn+ltLs2POYyN9MDPPHb8GJnVtNBKecUdJH4RR9vunVRyxqqjYnPX\n" +
                        "/WfYdrEIkV8bZb5D0tnFXJYXAqnSlYmY2SJs2rVWfvpsIfwvAQvfa0zYTs32FsjA\n" +
                        "mySN7GNSWyTAoSBfGxiXcR29Dm0jgveAvwiK46z/tNVD/uLARf4P3JcgkDcCIBQ/\n" +
                        "WAfAdqlhqF/AY4bjiwIDAQABo0IwQDAPBgNVHRMBAf8EBTADAQH/MA4GA1UdDwEB\n" +
                        "/wQEAwIBxjAdBgNVHQ4EFgQUpeoTDAJApCDbS1ox5CT6mqtJ+2owDQYJKoZIhvcN\n" +
                        "AQELBQADggEBAE1GH7WI23sLPHAPW/Ye9TIsg1zEyOzogVdWWD5z45kPzzNzJv/7\n" +
                        "IDfYpIfwwf1K7dKTvkTr91bEear+vsgAXabKDppaXjOqxQIV4q9whoZzy0xcu3wA\n" +
                        "D80slzlAMyUqmKqI5JRHkq900nYw5VF27m2gevefQRoo24BtSC5uBgKq5NS9+vnY\n" +
                        "kT/USgt0/bhc0zW9ytckI/E5oO0cu3l2yDJBHmsbg7OLpKTnVacBSiR25gk3fzCo\n" +
                        "ucdkKEMnocZ8YTKU623oEs440NYYmGhRh6S0RBqREHELPzoKpxZa20FLRpbWdTCp\n" +
                        "iSuhpMJJkPctEBxB6Osop+M+ZwSlGrl+o14=\n" +
                        "-----END CERTIFICATE-----",
                "American Express",
                R.drawable.ic_logo_amex);
        // A later entry added with an equal key, whether built-in or from config, replaces this
        // one.
        directoryServers.put(amex.getRid(), amex);

        // Mastercard
        DirectoryServer mastercard = new DirectoryServer("A000000004",
                "1136bbc0f5079ebc91e180ef1e45f183e018b5e2",
                "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"kid\":\"1136bbc0f5079ebc91e180ef1e45f183e018b5e2\",\"n\":\"potEmif0j2SO-1jkga0shPNCO1QnRhuWIZ-qlAPlGyR-cjT446cnQk_8fPtty2i5Hr2jsVXj8dYOc_M16Npe53xcMywiRKzdVkinrFq2kvrs8I6a8EMOVPbJZezMmHDzd4X0sRYQ9yEMA9_DsMrjY-lmKCOvhKuvvhpP20DS3v23I0oeJtR-bsYMBnx9okVXBOnNziF_yOoT9V21eG6W14zje_p2wS-q43OK5-by00gz38GiacP5dsfxzepmfXlhuVDy193Cv0UR_TLRW_E1P_AYNZTmBgjmO5zNO8Xx6RWyJKt56W1a01LB_nf36BVyGWnfHiPreCPeee17rB_9Uw\"}",
                "\"-----BEGIN CERTIFICATE-----\n" +
                        "MIIFxzCCA6+gAwIBAgIQFsjyIuqhw80wNMjXU47lfjANBgkqhkiG9w0BAQsFADB8\n" +
                        "MQswCQYDVQQGEwJVUzETMBEGA1UEChMKTWFzdGVyQ2FyZDEoMCYGA1UECxMfTWFz\n" +
                        "dGVyQ2FyZCBJZGVudGl0eSBDaGVjayBHZW4gMzEuMCwGA1UEAxMlUFJEIE1hc3Rl\n" +
                        "ckNhcmQgSWRlbnRpdHkgQ2hlY2sgUm9vdCBDQTAeFw0xNjA3MTQwNzI0MDBaFw0z\n" +
                        "MDA3MTUwODEwMDBaMHwxCzAJBgNVBAYTAlVTMRMwEQYDVQQKEwpNYXN0ZXJDYXJk\n" +
                        "MSgwJgYDVQQLEx9NYXN0ZXJDYXJkIElkZW50aXR5IENoZWNrIEdlbiAzMS4wLAYD\n" +
                        "VQQDEyVQUkQgTWFzdGVyQ2FyZCBJZGVudGl0eSBDaGVjayBSb290IENBMIICIjAN\n" +
                        "BgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAxZF3nCEiT8XFFaq+3BPT0cMDlWE7\n" +
                        "6IBsdx27w3hLxwVLog42UTasIgzmysTKpBc17HEZyNAqk9GrCHo0Oyk4JZuXHoW8\n" +
                        "0goZaR2sMnn49ytt7aGsE1PsfVup8gqAorfm3IFab2/CniJJNXaWPgn94+U/nsoa\n" +
                        "qTQ6j+6JBoIwnFklhbXHfKrqlkUZJCYaWbZRiQ7nkANYYM2Td3N87FmRanmDXj5B\n" +
                        "G6lc9o1clTC7UvRQmNIL9OdDDZ8qlqY2Fi0eztBnuo2DUS5tGdVy8SgqPM3E12ft\n" +
                        "k4EdlKyrWmBqFcYwGx4AcSJ88O3rQmRBMxtk0r5vhgr6hDCGq7FHK/hQFP9LhUO9\n" +
                        "1qxWEtMn76Sa7DPCLas+tfNRVwG12FBuEZFhdS/qKMdIYUE5Q6uwGTEvTzg2kmgJ\n" +
                        "T3sNa6dbhlYnYn9iIjTh0dPGgiXap1Bhi8B9aaPFcHEHSqW8nZUINcrwf5AUi+7D\n" +
                        "+q/AG5ItiBtQTCaaFm74gv51yutzwgKnH9Q+x3mtuK/uwlLCslj9DeXgOzMWFxFg\n" +
                        "uuwLGX39ktDnetxNw3PLabjHkDlGDIfx0MCQakM74sTcuW8ICiHvNA7fxXCnbtjs\n" +
                        "y7at/yXYwAd+IDS51MA/g3OYVN4M+0pG843Re6Z53oODp0Ymugx0FNO1NxT3HO1h\n" +
                        "d7dXyjAV/tN/GGcCAwEAAaNFMEMwDgYDVR0PAQH/BAQDAgGGMBIGA1UdEwEB/wQI\n" +
                        "MAYBAf8CAQEwHQYDVR0OBBYEFNSlUaqS2hGLFMT/EXrhHeEx+UqxMA0GCSqGSIb3\n" +
                        "DQEBCwUAA4ICAQBLqIYorrtVz56F6WOoLX9CcRjSFim7gO873a3p7+62I6joXMsM\n" +
                        "r0nd9nRPcEwduEloZXwFgErVUQWaUZWNpue0mGvU7BUAgV9Tu0J0yA+9srizVoMv\n" +
                        "x+o4zTJ3Vu5p5aTf1aYoH1xYVo5ooFgl/hI/EXD2lo/xOUfPKXBY7twfiqOziQmT\n" +
                        "GBuqPRq8h3dQRlXYxX/rzGf80SecIT6wo9KavDkjOmJWGzzHsn6Ryo6MEClMaPn0\n" +
                        "te87ukNN740AdPhTvNeZdWlwyqWAJpsv24caEckjSpgpoIZOjc7PAcEVQOWFSxUe\n" +
                        "sMk4Jz5bVZa/ABjzcp+rsq1QLSJ5quqHwWFTewChwpw5gpw+E5SpKY6FIHPlTdl+\n" +
                        "qHThvN8lsKNAQg0qTdEbIFZCUQC0Cl3Ti3q/cXv8tguLJNWvdGzB600Y32QHclMp\n" +
                        "eyabT4/QeOesqpx6Da70J2KvLT1j6Ch2BsKSzeVLahrjnoPrdgiIYYBOgeA3T8SE\n" +
                        "1pgagt56R7nIkRQbtesoRKi+NfC7pPb/G1VUsj/cREAHH1i1UKa0aCsIiANfEdQN\n" +
                        "5Ok6wtFJJhp3apAvnVkrZDfOG5we9bYzvGoI7SUnleURBJ+N3ihjARfL4hDeeRHh\n" +
                        "YyLkM3kEyEkrJBL5r0GDjicxM+aFcR2fCBAkv3grT5kz4kLcvsmHX+9DBw==\n" +
                        "-----END CERTIFICATE-----",
                "Mastercard",
                R.drawable.ic_logo_mastercard);
        // Built-in entries are added in sequence, but the map keeps no insertion order.
        directoryServers.put(mastercard.getRid(), mastercard);

        // Discover
        DirectoryServer discover = new DirectoryServer("A000000152",
                null,
                "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"n\":\"rmGJq5hk39NQB185obcME9eh8vsCe6r_cJIoyteJOWSW5WOy9iXXO9P4xJYERGwgOwJEj6y11CCVaZ3xouM_gMYThPq3oE61aqbSsvfAahlo9cvUM4XOztY7-Df75cIUCf5VuL3Gzvck54uV-wjafP9KKcxZ3CHFqx8HWqrEEyY0Dt0DbC3Fm8l3QciIKuhni0LglFc1sG6jPoHcpsFC_QISIYxz8YB0-PTfAiXq79FS-5EmS16CHw9wp_uMhZ2hOhFGhrpluE3qojC-rRIWHBP0soLxhyeGQxIUP9l3OfaLP-rTygJ_PF_dghzdhYbPApSAi96BRKwU9YqzhA7jCQ\"}",
                "\"-----BEGIN CERTIFICATE-----\n" +
                        "MIIEoTCCA4mgAwIBAgICAI0wDQYJKoZIhvcNAQEFBQAwgZwxCzAJBgNVBAYTAlVT\n" +
                        "MREwDwYDVQQIEwhJbGxpbm9pczETMBEGA1UEBxMKUml2ZXJ3b29kczEkMCIGA1UE\n" +
                        "ChMbRGlzY292ZXIgRmluYW5jaWFsIFNlcnZpY2VzMRkwFwYDVQQLExBQYXltZW50\n" +
                        "IFNlcnZpY2VzMSQwIgYDVQQDExtleHRlbnRlZHJvb3QucHJvdGVjdGJ1eS5jb20w\n" +
                        "HhcNMTQwMzE5MDAwMDAwWhcNMzQxMjMxMDAwMDAwWjCBnDELMAkGA1UEBhMCVVMx\n" +
                        "ETAPBgNVBAgTCElsbGlub2lzMRMwEQYDVQQHEwpSaXZlcndvb2RzMSQwIgYDVQQK\n" +
                        "ExtEaXNjb3ZlciBGaW5hbmNpYWwgU2VydmljZXMxGTAXBgNVBAsTEFBheW1lbnQg\n" +
                        "U2VydmljZXMxJDAiBgNVBAMTG2V4dGVudGVkcm9vdC5wcm90ZWN0YnV5LmNvbTCC\n" +
                        "ASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBALNsyG9oPkqHwiJ0MeXTkeHO\n" +
                        "+HB7Nktvac0tjRY3ieiloPI90mVaS2etV2yLJw3R7qHq5HjNK5Zr+eg63T6zZwh/\n" +
                        "EIxivpR2qwOVv/+ckTuycKfHGgsteKkC/NQEaIXly4voQUhRdkr3bemBBQR9G2Pa\n" +
                        "+zxuPE5PgC5jnBqabE07exgBemRQpaSlwDCoEZ7w6zcS64HnvA6VqLyPt/spbvHS\n" +
                        "6kVjjEjDUFoRRq8teFaKoAzkQYp3DyIRmj70UW8EPVsHK1psKIqoblKDsfwZ4xR8\n" +
                        "E6bMsE/tW7LrnGWFrRxzUzZz3y0BaZbGb/lzdbcxu/ZczQx+176HO4t3f6ZMJiEC\n" +
                        "AQOjgewwgekwIgYDVR0jAQEABBgwFoAUzRpCPovmFP5lf7UtRZ3jArTB/wcwIAYD\n" +
                        "VR0OAQEABBYEFM0aQj6L5hT+ZX+1LUWd4wK0wf8HMBIGA1UdEwEB/wQIMAYBAf8C\n" +
                        "AQEwDwYDVR0PAQH/BAUDAwCGADAqBgNVHSUBAQAEIDAeBggrBgEFBQcDAQYIKwYB\n" +
                        "BQUHAwIGCCsGAQUFBwMJMFAGA1UdHwEBAARGMEQwQqJAhj5odHRwOi8vd3d3LmRp\n" +
                        "c2NvdmVyZmluYW5jaWFsY2VydC5jb20vY3Jscy9SZXZvY2F0aW9uTGlzdF8xLmNy\n" +
                        "bDANBgkqhkiG9w0BAQUFAAOCAQEAWEQpwrxMRthv6LbAeLL5jE5C7li1P9KxNTWS\n" +
                        "5NY+JlC1PmEIsqdWOdweXTyfIQ7rWuKJjEy1EZY7t/WKJYEk/mLS4Gr0RdP2wkus\n" +
                        "tKWaoFjWKp0xcRotKoB8ybGY53KwqDpsTZHZBKNTcpPLdcqX+XWSEHNqkyNizKcF\n" +
                        "xH/wJodPhQLzHnPAOBIl34IaOx8r98/bAoTC/XQ87tnh8PK+ZgHyr9igvhuL/L3v\n" +
                        "EJT4iUu5AwGTFDtFRls03Le1BK2aVwf1e+tWatlbQhqxBuj9w8k0BoR/+eM9vdPI\n" +
                        "I7PvKE8UlqzD4CulHpFaKnltBPkZllf9TDI+Nmwx4JQ2kKBpOg==\n" +
                        "-----END CERTIFICATE-----\n\"",
                "Discover",
                R.drawable.ic_logo_discover);
        // Each built-in key is distinct, so no built-in entry replaces another.
        directoryServers.put(discover.getRid(), discover);

        // JCB
        DirectoryServer jcb = new DirectoryServer("A000000065",
                null,
                "{\"kty\":\"RSA\",\"n\":\"y5PAzMFBQZCGEoFQD0hwTBctkVwmUH85avvF9FCs0aG0R9_ZgbZSQmChRGvklg_cJ-9FGFapWcjnnNDB2Y5hbEKorjxNvbqQIbsMLUw9ICeMY1pJbUuwOjpxgl8TxGcCKijdQZrqDxCIGgUl0rL4h1VAyrdyoeNprr9is7s3sRXf0E1D0VRM3iOwG3_qSk8OCb9iN6rIpZww0G7H8vAyEtoeI4sL_DGq8HMD9BpgX9nbhHDKwhdfJ6l1Rah-nCtvOzdeh7OIiqc1Kjvvh0cqoZ4K7lRhIf5si4inGMTpNc6KnaIHgWBfzZz0QF9xaMv5vXrnitOjT9EiAWmwanjoeQ\",\"e\":\"AQAB\"}",
                "-----BEGIN CERTIFICATE-----\n" +
                        "MIIDVzCCAj+gAwIBAgIBATANBgkqhkiG9w0BAQsFADBNMQswCQYDVQQGEwJKUDEW\n" +
                        "MBQGA1UEChMNSkNCIENvLiwgTHRkLjEmMCQGA1UEAxMdSkNCIERTIFJvb3QgQ0Eg\n" +
                        "RU1WIDMtRCBTZWN1cmUwHhcNMTgwMTA5MDIzOTMzWhcNMzYwMTA5MDIzOTMzWjBN\n" +
                        "MQswCQYDVQQGEwJKUDEWMBQGA1UEChMNSkNCIENvLiwgTHRkLjEmMCQGA1UEAxMd\n" +
                        "SkNCIERTIFJvb3QgQ0EgRU1WIDMtRCBTZWN1cmUwggEiMA0GCSqGSIb3DQEBAQUA\n" +
                        "A4IBDwAwggEKAoIBAQCmSll0tye7bZoLVu+fEMczcGKHmEVv6hFcDSjjiyl+O2yH\n" +
                        "l+uwtJQ3liRLb/c88a12OOtvitC8jPb2mRJu4F2RBjh+/k+DRuHO/FNRHp44aCF3\n" +
                        "L4gDKU456rHKr3Ue3WJnGum9Xb/X5POp5hNf0/KZIojtSbgmFLkzEaL+gFxuNPlC\n" +
                        "WSHa0P4wmZP97IAHh6qfGt15Al11qarpqwCjLSKsv9IxTCC80n6da5AWgb59k6pP\n" +
                        "dLRmVCWiz+zXziWSzQN6DHLGJpPWVN+Wk33Z05dS6AZa7VifMg31lCdFCt9FuPFx\n" +
                        "AJ++nWydNOQp/Pw31U47IOsrg97Ung6mytMWzjWRAgMBAAGjQjBAMA8GA1UdEwEB\n" +
                        "/wQFMAMBAf8wDgYDVR0PAQH/BAQDAgHGMB0GA1UdDgQWBBTu+hXcLdA0GBsvzGca\n" +
                        "RnEKVakh3jANBgkqhkiG9w0BAQsFAAOCAQEAcUt8ELxW/wQwxDTKZFYF5slFrcjb\n" +
                        "WIeqpcb9rolrqsCmiFsT6IjdsvV+GA4c9WRCoqeFVE+BPiQytc4zuyxBKS8sipMn\n" +
                        "FyB23YkOTViP5WRv3QDCDcfYalPRJpt8TSrqS2Bw4khtVOc4qRlA5PgRtvKgRVKo\n" +
                        "zBAbzPOAHCZB+IcuRL4c5ioI/rp6bJTXupdevgVHoNdGpkSNcW7iaXq1r31dBop1\n" +
                        "8efVyY1jeQn+sYjSXBVNKKQCyfEXo5JXQTaWDVCPtX5p2M5tnQA5szv8gWkzpkqN\n" +
                        "O+1PGSIyLBJnl29N3wCTyIuRrVe6IHdRtb0ongrGA+tAUeU5sZXRR43gag==\n" +
                        "-----END CERTIFICATE-----",
                "JCB",
                R.drawable.ic_logo_jcb);
        // The JWK JSON here lists n before e; member order in the JSON string does not change what
        // the map stores.
        directoryServers.put(jcb.getRid(), jcb);

        // Carte Bancaire
        final DirectoryServer cb = new DirectoryServer("A000000042",
                null,
                "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"n\":\"ukMGu1r2ikD5wvmkzRNbDl_JJAl2XElTysQbS942DWDessV9CulNKhF38ekXN2TAlY3GQkMDk8AnMuASvpJK9PwUU8uIA4hOVJ4W8D9MeXpUxL-_9fiIU8g2FULL1jXDueuOLb6F30gCLL6x2RZGGdm70MTeL5_xcOWTAQeIEscbcqzznq7y_CAfuJvowsQ2XGZoOG36Ug9yfQKg4mRpnNK2_TFCE3JwHgUCR_Ie89j3pLLnfxCkc000JTlQn2iCRb7oxk-UWVBWaXbEslmWpJeQM6RVYW8s-_0PderzzdReGnMEWD1kyuxl3CaGAB4OM_KN4AOiaccFIl3DuqRCnNc2rqrbbIQABFDNoSjVWP1EhMoUjYQKK6cRKtEQk5LzMjPLaEg4CrhHp1G-Yq9CCvokUvKt7KZ5SFRLeS0icxmUweRaaBZ3ZBDYdnnyUbolzcftVJmhbSZUFb0BHjam6JE_9X1DC43rtUyBDBuT_1OUDOZbjZjBGKuYLRy6c2yb\"}",
                "MIIF1zCCA7+gAwIBAgIQWJB/SNEdo8RcPOH6jDM87zANBgkqhkiG9w0BAQsFADBV\n" +
                        "MQswCQYDVQQGEwJGUjEZMBcGA1UEChMQQ2FydGVzIEJhbmNhaXJlczESMBAGA1UE\n" +
                        "CxMJM0RTIENCIENBMRcwFQYDVQQDEw5Sb290IDNEUyBDQiBDQTAeFw0xODA3MTky\n" +
                        "MjAwMDFaFw00ODA3MzEyMTU5MDBaMFUxCzAJBgNVBAYTAkZSMRkwFwYDVQQKExBD\n" +
                        "YXJ0ZXMgQmFuY2FpcmVzMRIwEAYDVQQLEwkzRFMgQ0IgQ0ExFzAVBgNVBAMTDlJv\n" +
                        "b3QgM0RTIENCIENBMIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA1xwS\n" +
                        "HdcT04r5qk2zMDLmaUsraQYeAI/CEZPJ2KY9G8NdWxW9b5bsALlTXxNjzioC2Xj0\n" +
                        "kOLRLW5z5ZxT0OHeWfhRG5l6tff/K2UhUv/BzIYHYftmq0d70U9TpXrtzhEGhyPk\n" +
                        "lS1Yy7L6L41eAeSWGwPt/+4n4dTqMPcOHkw8f1M703P/5CZgdADGFkqmNoIiLJsN\n" +
                        "j5Y4mOGXzUGLmoAlBU+7BLNTVeNCTxL1Ujar8HzuW7iQ5yhK2IAWsIm+6wJWe76M\n" +
                        "pU0eKtZ6zGVjZIEE6CXAsfzWIVW1E1u9TfAPIezym/Ii4lIu0bPDnfM/+XeQACS6\n" +
                        "OX5M4P/sSVhBJzexUF9FAj4Q44NxAenxwdWxZL3ZT3+Nc/MSXblTdNAc8xcY+9on\n" +
                        "23s3eHced7W+nwSY/vnSOjsilkGpEtHS2yLDxMfbMSoCIhzSKcVPMxAw0MhVW8Ad\n" +
                        "2vggEn2VMM+HqTMmEHjzxZJvorYSuKkm/5aPpHLlLk4kapc13Wxfsh0dYnb7BCm5\n" +
                        "wy2T/SdE9kTk8MOQuIjchNJvPG4S3jLyDcfBAbMfsdcnRCRjXQtHwHGuHL3xj3Rl\n" +
                        "g5Q4uWg1t4tBAqfzHkxanQvI3NhbTGleW6I9los17zSWzyUVLbs7DDDT93Gnc5hR\n" +
                        "87bFRMxfrnFdwu9vxRyh3D2fxb5LHCvCZykgPaUCAwEAAaOBojCBnzAPBgNVHRMB\n" +
                        "Af8EBTADAQH/MBEGA1UdDgQKBAhLPw8MdE7YujBUBgNVHSAETTBLMEkGCCqBegFP\n" +
                        "BAEBMD0wOwYIKwYBBQUHAgEWL2h0dHBzOi8vM0RTQ0IucGtpLmNhcnRlcy1iYW5j\n" +
                        "YWlyZXMuY29tL3BvbGljaWVzMBMGA1UdIwQMMAqACEs/Dwx0Tti6MA4GA1UdDwEB\n" +
                        "/wQEAwIBBjANBgkqhkiG9w0BAQsFAAOCAgEASVGtiwWDtrFMrl9y6tPMY+gW45xB\n" +
                        "2yND9zJ1t9q0b3AUXT1U8PVF20o+Em32q5mL08o3twNwy+z68U4Zej3b4Mp2dYYJ\n" +
                        "Ac3kJmcCUOnpMuCLXu6pmItC1KpKTdei5bsnkxNdLnyv/Ujha4DfqMSeYCSe0KxG\n" +
                        "u01mEItE9grLScKek6nOONbzxyvJ1bp8pJGB+dkRmAMcOg6S8IsWPBERRXnBMLi0\n" +
                        "h8xtMdkwAPH8D3+IaglG8RMKof8J/7sqx70d9nEY4AKxxdg2XgPAVgiyN3qQrhWe\n" +
                        "yNWtzfJDOkp9aUTDW9oywvS5D9RS/fpcQpJU8s+5ttEqJyYwMag+DzE3/2DQzWHv\n" +
                        "v7d7HagjDHlaorDX6uO7ihPD5g1QN9j3aq1tGHyIaUKLPZuNmmGb1lz9mglCEwDL\n" +
                        "P9GIvY7hb3Kqpl+zWLjsYjA664+pUYsgSxZzboWs/nVTt27O527luFAmQ15qgcs+\n" +
                        "oSwDVwGpne0rcBmzpEVN/1JK+8xc6kXBtDZJnzwKhuGCdFZZhGpKcOHCyNWpTjkg\n" +
                        "XFs8+zBWnlu4Pd7lIIElpjd7LNR+/BWyEQdp2VkphMfaCialjP2SsW4eEFVvH0HU\n" +
                        "bdPaGznWlrvifb9itOMwaTtPhUcOvdDSeTJdVNkwjZ/E1s6aXsw9D66zSdyd7g4W\n" +
                        "0oLaaAmNidmomZo=",
                "Carte Bancaire",
                R.drawable.ic_logo_cb);
        // Same pattern: the entry is stored under its own getRid value.
        directoryServers.put(cb.getRid(), cb);

        // UnionPay
        DirectoryServer unionPay = new DirectoryServer("A000000333",
                null,
                "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"n\":\"wuRlVZUwD6W730Te77RvLKf8fqY_bSVmw2OKZQcfLiH1VDoPFRes5Z2WmAhA2JnGnnZ-WYRjC4n-CvaKHPGhH4LRVLXBDjNbY7vjN9DWJnji5DTM_DLkCaggt4819mJz06oHIKOCgXUSIVVLWsOYjkot1kmU6ln5kQgROJ2WPmcu0Ks3FSdb_FRGINoFOw6c_LM-JxFNcLOaq5l9bd3ScRbzf_sZgpY2BZtEK_GCKaBCup_aLCxQiPd2YHg4DwGA6ntpFf_OUxaUqRbgsacoWkfYaQb6mJiInvpRulmQNJ7L_EVLhefs4aBSL30jPplG58GI48wfnnn7DGFECN1txQ\"}",
                "-----BEGIN CERTIFICATE-----\n" +
                        "MIIE2TCCAsGgAwIBAgIQNKxHTPjyFWmPZvSg97mGvDANBgkqhkiG9w0BAQsFADBV\n" +
                        "MQswCQYDVQQGEwJDTjEwMC4GA1UECgwnQ2hpbmEgRmluYW5jaWFsIENlcnRpZmlj\n" +
                        "YXRpb24gQXV0aG9yaXR5MRQwEgYDVQQDDAtDRkNBIEFDUyBDQTAeFw0xNTA5Mjcw\n" +
                        "MjExMjNaFw0zNTA5MjIwMjExMjNaMFgxCzAJBgNVBAYTAkNOMTAwLgYDVQQKDCdD\n" +
                        "aGluYSBGaW5hbmNpYWwgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxFzAVBgNVBAMM\n" +
                        "DkNGQ0EgQUNTIE9DQTMxMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA\n" +
                        "7mY3rHQfCJCRB0HVK9taITB8ZEGtOVElUH4ou3kB0dOWbACf5pCI9MSMndqOZAlj\n" +
                        "/djcAfwJ8gtW0j8STzsIDe+uoFnyxXEIwu0wb5JoumYSdFVWssa6Fu8UnoUFLBXR\n" +
                        "y7lbYmxcQlBVAoXjoVZuVldNJz/pV7pvDtFDCmnCyzo1OmH09yrsSz4lSQrNAJOL\n" +
                        "yGD0OmGI/lJX36grEYKteey8mspVcnTFF7/rDXeVXCNvTy774iW70ByalW2xfR3e\n" +
                        "Tr7XkXLTU9GE3JsbHxo5kf+jsfuPJM0qZFAEWHstFMDcSdGBy1VCyLWnH8xRPCmd\n" +
                        "M4EuyTfB3U30BI/ts46t1wIDAQABo4GhMIGeMB8GA1UdIwQYMBaAFBHheNM4IPrt\n" +
                        "69YjljCofbmZ21/3MA8GA1UdEwEB/wQFMAMBAf8wOwYDVR0fBDQwMjAwoC6gLIYq\n" +
                        "aHR0cDovL2NybC5jZmNhLmNvbS5jbi9hY3NyY2EvUlNBL2NybDEuY3JsMA4GA1Ud\n" +
                        "DwEB/wQEAwIBBjAdBgNVHQ4EFgQU4rQJy81hoXNKeX/xioML3bR+jB0wDQYJKoZI\n" +
                        "hvcNAQELBQADggIBAD+MkwGqVdv4x49yWoZ/CuIIGMRmhs3zvCG9XezkiFQDBw2u\n" +
                        "/bVvkJB2nAg2ECYFbUUU+lDNK6xuooRD0fKDuRT37aH2Ydvwy8B1aus2VJA+FKAt\n" +
                        "yrgX/T103LC3K0CJW7z72op8P5H0lyob8QQfRXuhYvz8K3DENwej4LO9H6lAfZUK\n" +
                        "/QMqeB3fnz+YZCc84quRtY/lbNdlz9Qh5Lf73zq/oWOUIXAzYktmx/cS3KeL9t+c\n" +
                        "Q3EW/qiHaxouNo0ioS6bRby17OW4h+5M0v/WnVddl17EbFySVh0ffcjQfuznjYVr\n" +
                        "wwR1JARC5QSs6cmxF4fHByZftTGqjIiN5ZlD0xHVTx2y1WHGmInUDa562sSMIVCc\n" +
                        "UWminQb4kBLCHBLm4j7mVrNG0GukjMkdmhh+K5YjZkAfET07tgtr13u2/Dgi0BQw\n" +
                        "h5VDZom2CVbzodXSfcQbsFRJEKrmeaAzmuksc6nHCbdxvcgeFLKfo3L5gFjttbLn\n" +
                        "dJswtPmjQCTMheQBSbHN8TpeN+Fpzuf9Y9oV+vOwfnCmhejakoNOuOt1Pl66phTg\n" +
                        "X/EgW+c/iNiIRcNlEY7ujJUEiXeP1W3VQLcvI24mSQB/n4C3NJhik84AHaz4WIPQ\n" +
                        "WZJktegihU6LSsnpop7scR519fmNysRprjdmnmBSrXc5s2E6HF6FdpPVErcE\n" +
                        "-----END CERTIFICATE-----",
                "UnionPay",
                R.drawable.ic_logo_unionpay);
        // Stored under its getRid value like the others; a config entry with the same key would
        // take its place.
        directoryServers.put(unionPay.getRid(), unionPay);

        // Sandbox
        DirectoryServer sandbox = new DirectoryServer("SANDBOX_DS",
                "de7655be-3d6f-4802-9d68-c36a9d23e71c",
                "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"kid\":\"de7655be-3d6f-4802-9d68-c36a9d23e71c\",\"n\":\"4Uko-Z2ESFV5IUXunK08ouSziFz_OfuRR9H4woBdMbAeyAq0-V5o36tCtiNVYgF2Oi1jBgmEIxIMH9y-W_Mn0OoiwzV7eQj4tc0q5RM9RzYEMoRCK-0YU4nFzRlDSFQOIPEkEWihPHujyY32qBDyMsl0ctlq5EN-F77u9wCvoxU9OLM3dlAE42dNrbrHWOnpeWg41kk63AUowZlA7QE52Tgd_hyaHAy4oQtgp1_-l-SPIAKIoAF-5Ibiss4Y1Wah1RSvDz69UMgHoqc_cvWG9kTPMtkFoIwW8ta2jhGzvhoNf2X1o2excBLKlWT3hIwGfnw8oYRDlINTZIuTGLc0cw\"}",
                "\"-----BEGIN CERTIFICATE-----\n" +
                        "MIID4zCCAsugAwIBAgIBATANBgkqhkiG9w0BAQsFADB7MQswCQYDVQQGEwJVUzEL\n" +
                        "MAkGA1UECBMCVE4xEDAOBgNVBAoTB01TSUdOSUExDDAKBgNVBAsTA1JORDEXMBUG\n" +
                        "A1UEAxMOTVNJR05JQSBSTkQgQ0ExJjAkBgkqhkiG9w0BCQEWF3BhdmxvLmx5c292\n" +
                        "QG1zaWduaWEuY29tMB4XDTE5MTExMzA3MzYwMFoXDTI5MTExMzA3MzYwMFowezEL\n" +
                        "MAkGA1UEBhMCVVMxCzAJBgNVBAgTAlROMRAwDgYDVQQKEwdNU0lHTklBMQwwCgYD\n" +
                        "VQQLEwNSTkQxFzAVBgNVBAMTDk1TSUdOSUEgUk5EIENBMSYwJAYJKoZIhvcNAQkB\n" +
                        "FhdwYXZsby5seXNvdkBtc2lnbmlhLmNvbTCCASIwDQYJKoZIhvcNAQEBBQADggEP\n" +
                        "ADCCAQoCggEBAPSn+PdwUVXYq5IQN+vrcxM3WfR5Xpgb3OpIRkka863duH0j3Uh/\n" +
                        "poaFxnp/j0dGbefYaKaXGZSFX/E3FWaAFGKHV2Lbt4uxYkJx4Fa2gXsBxqdOd4Li\n" +
                        "aqSRSZXPtYMqoMbCOQj4lqtthBNe5BDX6/1HDJELLo8sxnIyfwxgbome3s9e6Rpz\n" +
                        "p+M9XgOtfyuSzPhzY0bWeBrHDzPcKkxQgKZeywlgApCPPfoYEvBDfzGbNns4yA+v\n" +
                        "sqYGDcctplQceUG6EFN68qbmy3CzV8zQMHFkHqIJ/l1V5RlGT9b5QhNVhu4MJo//\n" +
                        "W8LaA6vdyyqPnS7Hbvp6JklkMVxJJhWl0t8CAwEAAaNyMHAwDwYDVR0TAQH/BAUw\n" +
                        "AwEB/zAdBgNVHQ4EFgQU443mM7cesLlNiq01jfVfyJ7Rh1gwCwYDVR0PBAQDAgEG\n" +
                        "MBEGCWCGSAGG+EIBAQQEAwIABzAeBglghkgBhvhCAQ0EERYPeGNhIGNlcnRpZmlj\n" +
                        "YXRlMA0GCSqGSIb3DQEBCwUAA4IBAQBOY7ETJ0MyrQ44MYNbkGI7fIij5oxM0In0\n" +
                        "Z4ZT5NCA1p3fJP/PV8oxONE+7ix1GlCw8RR59L2VQGkg4I2vSj0DHqpuPf3u86Fm\n" +
                        "gZtkhcF41dlWSic1B5oaA610iglITgu/gyZrC+r6RHGIKfyLX+u8YGc6WfI8g/ED\n" +
                        "aVQcnq/PZAEeZtBGiZdYxnIQhIOxV04nFmtOjSyyMt5NXMHFLHRnewSI6tojcFm2\n" +
                        "lm6WMZQXFqGyvkxjmPQXFFBCupAAPIkm0lIIvZqtvLOOqmU7et4Oy5pihyaHjg67\n" +
                        "cdmlv/p990e7YYfzdQSKezWrdwXW4EAGBTyuAZ67a5XCOUi17JZU\n" +
                        "-----END CERTIFICATE-----\"",
                "Sandbox DS",
                R.drawable.ic_logo_sandbox_ds);
        // Last built-in entry. Its key, SANDBOX_DS, differs in form from the ten-character keys
        // above, so config entries can replace it only by using that exact string.
        directoryServers.put(sandbox.getRid(), sandbox);

        // load specific directory servers from config, possibly overwriting existing entries
        directoryServers.putAll(configParameters.getDirectoryServers());

        // Validation runs after the merge, so config-supplied servers are checked as well as
        // built-in ones. HashMap iteration order is unspecified. If a validator throws, the loop
        // stops at that entry while directoryServers already holds the whole merged map.
        JoseHelper joseHelper = new JoseHelper();
        for (Map.Entry<String, DirectoryServer> entry : directoryServers.entrySet()) {
            Log.i("TAG", "Validating directory server: " + entry.getValue().getRid());
            // Within each entry, the public key JWK is validated before the certificate.
            joseHelper.validatePublicKey(entry.getValue().getPublicKeyJwk());
            joseHelper.validateCertificate(entry.getValue().getCertificate());
        }
    }

    // Receives the outcome of the SDK initialization.
    interface InitializationCallback2 {
        /**
         * SdkInitListener calls this with the loaded attributes after setting INITIALIZED. The
         * anonymous callback in the public initialize turns it into a success broadcast.
         */
        void onSuccess(List<Attribute> attributes);

        /**
         * SdkInitListener.onError passes the loader's exception here, and the public initialize
         * turns it into a failure broadcast.
         */
        void onFailure(Exception exception);
    }
}
