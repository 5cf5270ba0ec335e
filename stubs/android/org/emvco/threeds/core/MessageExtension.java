package org.emvco.threeds.core;

import java.util.Map;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's MessageExtension (not served by any registry): one
 * messageExtension entry of a protocol message, as Gson reads it.
 */
public class MessageExtension {
    private String name;
    private Map<String, Object> data;

    public String getName() {
        return name;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
