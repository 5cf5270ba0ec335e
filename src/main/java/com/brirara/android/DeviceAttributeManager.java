/*
 * Collects device attributes by reflecting over the static methods of DeviceAttributes that carry
 * AttrGatheringMethod. The constructor refreshes location unless C011 and C012 are both excluded,
 * builds the id-to-attribute map once and keeps the exclusion list. gatherAttributes then runs
 * each mapped attribute through getAttributeValue, which returns either a collected value or a
 * no-value reason, so a skipped attribute never runs its gatherer.
 */
package com.brirara.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Attributes come from methods annotated with AttrGatheringMethod in DeviceAttributes,
 * keyed by threeDsIndex. getDeclaredMethods has no fixed order, so if two methods share an index,
 * either one may win.
 */
final class DeviceAttributeManager {

	private static TagLogger LOG = new TagLogger(DeviceAttributeManager.class);

	private Map<String, Attribute> attributes;
	private List<String> excludedAttributes;

	DeviceAttributeManager(Context context, List<String> excludedAttributes) {
		// Location refresh is skipped only when both ids are excluded; excluding just one still
		// refreshes. A refresh failure is logged and construction continues.
		if (excludedAttributes.contains("C011") && excludedAttributes.contains("C012")) {
			LOG.logDebug("Skipped gathering location attributes");
		} else {
			try {
				LocationProvider.getInstance().refreshLocation(context);
			} catch (Exception e) {
				LOG.logError("Can't update location", e);
			}
		}
		attributes = initializeAttributes();
		// Unknown ids in the exclusion list are only logged, not rejected; they stay in the list
		// but match no attribute.
		for (String attrId : excludedAttributes) {
			if (!attributes.containsKey(attrId)) {
				LOG.logDebug("Passed attribute for excluding but such attribute does not exists: " + attrId);
			}
		}
		this.excludedAttributes = excludedAttributes;
	}

	/**
	 * Checks run in a fixed order and the first one that fails decides the reason: exclusion, then
	 * permission, then minimum and maximum SDK level, and only then the reflective call.
	 */
	private Attribute.Value getAttributeValue(Context context, Attribute attr) {
		final AttrGatheringMethod ann = attr.gatheringMethod;
		if (excludedAttributes.contains(attr.id)) {
			LOG.logDebug("Attribute is excluded for gathering by merchant: " + ann.attrName());
			return new Attribute.Value(Attribute.Value.NoValueReason.MARKET_OR_REGIONAL_RESTRICTION);
		}
		// A permission of "NP" skips the permission check; any other value must be granted to the
		// calling process or this app.
		if (!"NP".equals(ann.permission())
				&& context.checkCallingOrSelfPermission(ann.permission()) != PackageManager.PERMISSION_GRANTED) {
			LOG.logDebug("Don't have necessary permission for attr: " + ann.attrName());
			return new Attribute.Value(Attribute.Value.NoValueReason.PERMISSION_NOT_GRANTED);
		}
		if (ann.minOSVersion() > Build.VERSION.SDK_INT) {
			LOG.logDebug("SDK version lower than minimum SDK version for attr " + ann.attrName());
			return new Attribute.Value(Attribute.Value.NoValueReason.NOT_SUPPORTED_BY_PLATFORM_VERSION);
		}
		// A maxOSVersion of -1 means no upper bound; with a max of 28, a device at SDK 29 gets
		// NOT_SUPPORTED_BY_PLATFORM_VERSION, while one at 28 passes.
		if (ann.maxOSVersion() != -1 && Build.VERSION.SDK_INT > ann.maxOSVersion()) {
			LOG.logDebug("SDK version higher than maximum SDK version for attr " + ann.attrName());
			return new Attribute.Value(Attribute.Value.NoValueReason.NOT_SUPPORTED_BY_PLATFORM_VERSION);
		}
		Object result = null;
		final Method m = attr.method;
		try {
			m.setAccessible(true);
			// The call uses a null receiver, so gatherers are static methods that take only a
			// Context.
			result = m.invoke(null, context);
			// Anything other than a String or List becomes a string: a Boolean goes through
			// booleanToString and anything else through concatenation. A gatherer returning null
			// therefore becomes "null", which isEmptyValue reports as VALUE_IS_NULL_OR_BLANK.
			if (!(result instanceof String) && !(result instanceof List)) {
				if (result instanceof Boolean) {
					result = booleanToString((boolean) result);
				} else {
					result = result + "";
				}
			}
			if (isEmptyValue(result)) {
				return new Attribute.Value(Attribute.Value.NoValueReason.VALUE_IS_NULL_OR_BLANK);
			}
			return new Attribute.Value(result);
		} catch (IllegalAccessException e) {
			LOG.logError("Can't get access to method for attr " + ann.attrName(), e);
			return new Attribute.Value(Attribute.Value.NoValueReason.VALUE_IS_NULL_OR_BLANK);
		} catch (InvocationTargetException e) {
			// The gatherer's own exception is unwrapped: IllegalArgumentException and
			// SQLiteException read as a blank value, SecurityException as a missing permission,
			// and anything else as blank.
			Throwable cause = e.getCause();
			if (cause instanceof IllegalArgumentException || cause instanceof SQLiteException) {
				LOG.logError("In DefaultAttributeManager.getValue for attr " + ann.attrName(), cause);
				return new Attribute.Value(Attribute.Value.NoValueReason.VALUE_IS_NULL_OR_BLANK);
			} else if (cause instanceof SecurityException) {
				LOG.logError("In DefaultAttributeManager.getValue for attr " + ann.attrName(), cause);
				return new Attribute.Value(Attribute.Value.NoValueReason.PERMISSION_NOT_GRANTED);
			}
			LOG.logError("Can't invoke method for attr " + ann.attrName(), e);
			return new Attribute.Value(Attribute.Value.NoValueReason.VALUE_IS_NULL_OR_BLANK);
		} catch (Throwable t) {
			if (result == null) {
				throw new RuntimeException("Result can't be null, attr: " + ann.attrName());
			}
			throw t;
		}
	}

	private String booleanToString(boolean value) {
		return value ? "true" : "false";
	}

	private Map<String, Attribute> initializeAttributes() {
		LOG.logDebug("Entered initializeAttributes...");
		Map<String, Attribute> attributes = new HashMap<>();
		LOG.logDebug("Found class: " + DeviceAttributes.class.getSimpleName());
		final Method[] methods = DeviceAttributes.class.getDeclaredMethods();
		LOG.logDebug("Methods: " + methods.length);
		for (final Method method : methods) {
			LOG.logDebug("getting annotation for method: " + method.getName());
			final AttrGatheringMethod ann = method.getAnnotation(AttrGatheringMethod.class);
			LOG.logDebug("ann=" + ann);
			if (ann != null) {
				LOG.logDebug("putting an attr: " + ann.threeDsIndex());
				attributes.put(ann.threeDsIndex(), new Attribute(ann.threeDsIndex(), ann, method));
				LOG.logDebug("done putting");
			}
		}
		LOG.logDebug("exiting initializeAttributes, got attributes:" + attributes.size());
		return attributes;
	}

	private boolean isEmptyValue(Object value) {
		if (value == null) {
			return true;
		}
		if (value instanceof List) {
			return ((List) value).isEmpty();
		}
		// Only a String reaches this cast, because getAttributeValue converts every result that is
		// not a List before calling here.
		return CryptoUtils.isEmpty((String) value) || "null".equals(value);
	}

	/**
	 * Writes each value into the shared Attribute objects from the map, so a second call
	 * overwrites the first call's values in the same instances. The list order follows HashMap
	 * iteration.
	 */
	List<Attribute> gatherAttributes(final Context context) {
		final List<Attribute> attrs = new ArrayList<>();
		for (final Map.Entry<String, Attribute> e : attributes.entrySet()) {
			final Attribute attribute = e.getValue();
			attribute.value = getAttributeValue(context, attribute);
			attrs.add(attribute);
		}
		return attrs;
	}
}
