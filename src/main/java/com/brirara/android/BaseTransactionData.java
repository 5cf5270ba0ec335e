/*
 * Holds the transaction IDs, message type and version shared by message classes, mapped by Gson to
 * the JSON names given in each SerializedName.
 */
package com.brirara.android;

import com.google.gson.annotations.SerializedName;

abstract class BaseTransactionData {
    @SerializedName("acsTransID")
    String acsTransId;

    @SerializedName("threeDSServerTransID")
    String threeDsServerTransId;

    @SerializedName("sdkTransID")
    String sdkTransId;

    @SerializedName("messageType")
    String messageType;

    @SerializedName("messageVersion")
    String messageVersion;
}
