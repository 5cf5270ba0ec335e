package com.brirara.android;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.emvco.threeds.core.Warning;

/**
 * Registry to keep attributes and the warnings derived from them.
 */
final class AttributeRegistry {

    /**
     * Map<AttributeName,Attribute>
     */
    private Map<String, Attribute> attributes = new HashMap<>();
    /**
     * Map<WarningId, Warning>
     */
    private Map<String, Warning> warnings = new HashMap<>();

    /**
     * Creates new instance of the registry
     *
     * @param internalAttributes list of the raw attributes
     */
    AttributeRegistry(final Context context, final List<Attribute> internalAttributes) {
        // A later entry with the same name overwrites an earlier one in either map.
        for (Attribute a : internalAttributes) {
            Map map;
            Object value = a;
            // attributes starting with "SW" are warnings, kept only when set to "true"
            if (a.getName().startsWith("SW")) {
                // Missing data or any value other than exactly "true" (case-sensitive, so "TRUE"
                // fails) skips the entry.
                if (!a.getResult().isAvailable() || !a.getResult().getValue().equals("true")) {
                    continue;
                }
                map = warnings;
                value = createWarning(context, Warnings.valueOf(a.getName()));
            } else {
                map = attributes;
            }
            map.put(a.getName(), value);

        }
    }

    /**
     * Create {@link Warning} from localised strings.
     */
    private Warning createWarning(final Context context, final Warnings w) {
        String id = w.getId();
        int messageResourceId = w.getMessageId();
        Warning.Severity severity = w.getSeverity();
        return new Warning(id, context.getString(messageResourceId), severity);
    }

    Map<String, Attribute> getAttributes() {
        // The live map is returned, so a caller's changes alter the registry.
        return attributes;
    }

    Map<String, Warning> getWarnings() {
        return warnings;
    }
}
