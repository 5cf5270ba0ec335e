package threeds;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the 3-D Secure SDK's ConfigParameters (not served by any registry): configuration
 * values by group and name, and the directory servers to add to the SDK's own.
 */
public class ConfigParameters {
    private final Map<String, Map<String, String>> groups = new HashMap<>();
    private final Map<String, DirectoryServer> directoryServers = new HashMap<>();

    /** The value of a parameter, or null when the group or the parameter is not set. */
    public String getValue(String group, String paramName) {
        Map<String, String> values = groups.get(group);
        return values == null ? null : values.get(paramName);
    }

    /** Reads a protected key parameter; null when it is not set. */
    public String loadKey(String group, String keyName) {
        return getValue(group, keyName);
    }

    /** Directory servers by registered application provider ID (RID). */
    public Map<String, DirectoryServer> getDirectoryServers() {
        return directoryServers;
    }
}
