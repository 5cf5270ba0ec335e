/*
 * Device data report made from an AttributeRegistry and written as JSON by toString. The builder
 * copies the registry's current attributes and warnings into new lists, so entries added to the
 * registry after build() do not appear. toString sorts the attributes by availability, adds the
 * warnings and the version tag, and adds the SCA device info when it has been set.
 */
package com.brirara.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.emvco.threeds.core.Warning;

final class DeviceReport {
    private List<Attribute> attributes;
    private List<Warning> warnings;

    private ScaDeviceInfo deviceInfo;

    static class DeviceReportBuilder {
        private AttributeRegistry source;
        private List<Attribute> attributes;
        private List<Warning> warnings;

        DeviceReportBuilder(AttributeRegistry source) {
            this.source = source;
        }

        DeviceReport build() {
            attributes = new ArrayList<>();
            warnings = new ArrayList<>();
            // Only the values are taken from the registry maps; their keys are not used here.
            attributes.addAll(source.getAttributes().values());
            warnings.addAll(source.getWarnings().values());
            return new DeviceReport(attributes, warnings);
        }
    }

    private DeviceReport(List<Attribute> attributes, List<Warning> warnings) {
        this.attributes = attributes;
        this.warnings = warnings;
    }

    void setDeviceInfo(ScaDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String toString() {
        // Plain HashMaps are used, so the key order in the JSON is not fixed.
        Map<String, Object> DD = new HashMap<>();
        Map<String, String> DPNA = new HashMap<>();
        for (Attribute attribute : attributes) {
            // Available attributes go under "DD" with their raw value. Unavailable ones go under
            // "DPNA", and there the value must be a String or the cast throws.
            if (attribute.getResult().isAvailable())
                DD.put(attribute.getName(), attribute.getResult().getValue());
            else
                DPNA.put(attribute.getName(), (String)attribute.getResult().getValue());
        }
        List<String> SW = new ArrayList<>();
        for (Warning warning : warnings)
            SW.add(warning.a());


        Map<String, Object> params = new HashMap<>();
        // Empty groups are left out of the JSON. "DV" is always "1.6", and "SCA" appears only
        // after setDeviceInfo was given a non-null value.
        if (!DD.isEmpty())
            params.put("DD", DD);
        if (!DPNA.isEmpty())
            params.put("DPNA", DPNA);
        if (!SW.isEmpty())
            params.put("SW", SW);
        params.put("DV", "1.6");
        if (deviceInfo != null) {
            params.put("SCA", deviceInfo);
        }
        return UsdkUtils.getGson().toJson(params);
    }
}
