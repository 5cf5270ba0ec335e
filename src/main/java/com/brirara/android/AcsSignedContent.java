/*
 * Parses a JSON string into a map and keeps the two ephemeral public keys, re-serialized as JSON
 * text, along with the ACS URL. parse builds the object, logs the three values, then runs
 * validate, which throws a RuntimeException naming the first field that fails. Callers only ever
 * receive an instance whose fields have all passed validation.
 */
package com.brirara.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.gson.Gson;

import java.util.Map;

final class AcsSignedContent {
  private final static String TAG = "a";

  private final String acsEphemPubKey;
  private final String sdkEphemPubKey;
  private final String acsUrl;

  /**
   * A key counts only when its JSON value is an object, which Gson reads as a Map; a string or a
   * missing key leaves the field null, and validate then rejects it.
   */
  private AcsSignedContent(Map map) {
    if (map.get("acsEphemPubKey") instanceof Map) {
      acsEphemPubKey = serializeMap((Map) map.get("acsEphemPubKey"));
    } else {
      acsEphemPubKey = null;
    }

    if (map.get("sdkEphemPubKey") instanceof Map) {
      sdkEphemPubKey = serializeMap((Map) map.get("sdkEphemPubKey"));
    } else {
      sdkEphemPubKey = null;
    }

    acsUrl = (String) map.get("acsURL");
  }

  static AcsSignedContent parse(Context ctx, String acsSignedContent) {
    Gson gson = UsdkUtils.getGson();
    Map map = gson.fromJson(acsSignedContent, Map.class);

    AcsSignedContent result = new AcsSignedContent(map);
    Log.d(TAG, "AcsSignedContent#acsEphemPubKey: " + result.getAcsEphemPubKey());
    Log.d(TAG, "AcsSignedContent#sdkEphemPubKey: " + result.getSdkEphemPubKey());
    Log.d(TAG, "AcsSignedContent#acsUrl: " + result.getAcsUrl());

    result.validate(ctx);

    return result;
  }

  private String serializeMap(Map map) {
    Gson gson = UsdkUtils.getGson();
    return gson.toJson(map);
  }

  private void validate(Context ctx) {
    if (TextUtils.isEmpty(acsEphemPubKey)) {
      throw new RuntimeException(ctx.getString(
          R.string.invlid_payload_parameter, "acsEphemPubKey"));
    }

    if (TextUtils.isEmpty(sdkEphemPubKey)) {
      throw new RuntimeException(ctx.getString(
          R.string.invlid_payload_parameter, "sdkEphemPubKey"));
    }

    if (TextUtils.isEmpty(acsUrl) || acsUrl.toLowerCase().startsWith("http:") ||
        acsUrl.length() > 2048 || !URLUtil.isValidUrl(acsUrl)) {
      throw new RuntimeException(ctx.getString(
          R.string.invlid_payload_parameter, "acsURL"));
    }
  }

  String getAcsEphemPubKey() {
    return acsEphemPubKey;
  }

  String getAcsUrl() {
    return acsUrl;
  }

  String getSdkEphemPubKey() {
    return sdkEphemPubKey;
  }

}
