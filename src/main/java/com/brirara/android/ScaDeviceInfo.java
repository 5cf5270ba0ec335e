package com.brirara.android;

import java.util.HashMap;
import java.util.Map;

/**
 * SCA Device Information.
 */
public class ScaDeviceInfo {
    /** Device angle. */
    private String deviceAngle;

    /** Device cookie. */
    private String deviceCookie;

    /** Local biometric authentication information. */
    private LocalBioAuth localBioAuth;

    /** User prompt data. */
    private Map<String, String> usdkPrompt;

    /** WebAuthn login data. */
    private Map<String, Object> webauthn;


    /**
     * Default constructor.
     */
    public ScaDeviceInfo() {
    }

    /**
     * Get the device angle.
     */
    public String getDeviceAngle() {
        // Every field stays null until its setter is called.
        return this.deviceAngle;
    }

    /**
     * Get the device cookie.
     */
    public String getDeviceCookie() {
        return this.deviceCookie;
    }

    /**
     * Get local biometric authentication information.
     */
    public LocalBioAuth getLocalBioAuth() {
        return this.localBioAuth;
    }

    /**
     * Get user prompt data.
     */
    public Map<String, String> getUsdkPrompt() {
        // Returns the internal map itself, so changes to it change this object.
        return this.usdkPrompt;
    }

    /**
     * Get WebAuthn login data.
     */
    public Map<String, Object> getWebauthn() {
        return this.webauthn;
    }

    /**
     * Set the device angle.
     */
    public void setDeviceAngle(String angle) {
        this.deviceAngle = angle;
    }

    /**
     * Set the device cookie.
     */
    public void setDeviceCookie(String cookie) {
        this.deviceCookie = cookie;
    }

    /**
     * Set local biometric authentication information.
     */
    public void setLocalBioAuth(LocalBioAuth info) {
        this.localBioAuth = info;
    }

    /**
     * Set user prompt information.
     */
    public void setUsdkPrompt(String input, String typing) {
        // Replaces any earlier prompt map, storing both values as given, null included.
        this.usdkPrompt = new HashMap<>();
        this.usdkPrompt.put("input", input);
        this.usdkPrompt.put("typing", typing);
    }

    /**
     * Set WebAuthn login data; the credential is given as JSON.
     */
    public void setWebauthn(String loginId, String credential) {
        // Produces {"login": {"loginId": ..., "credential": {...}}}.
        Map<String, Object> login = new HashMap<>();
        login.put("loginId", loginId);
        // The credential is stored as a parsed JSON map, not as a string; malformed JSON makes
        // Gson throw.
        login.put("credential", UsdkUtils.getGson().fromJson(credential, Map.class));

        this.webauthn = new HashMap<>();
        this.webauthn.put("login", login);
    }
}
