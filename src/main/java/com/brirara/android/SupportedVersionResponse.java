package com.brirara.android;

import java.util.List;
import java.util.Map;

/**
 * The 3DS Server's answer to the supported-versions request: the directory servers for the card
 * and any extra parameters to send back with the authentication request.
 */
final class SupportedVersionResponse {
    private List<DirectoryServerItem> directoryServers;
    private Map<String, Object> extraAuthParams;

    List<DirectoryServerItem> getDirectoryServers() {
        return directoryServers;
    }

    Map<String, Object> getExtraAuthParams() {
        return extraAuthParams;
    }
}
