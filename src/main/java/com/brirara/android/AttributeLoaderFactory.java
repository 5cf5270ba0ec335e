/*
 * Builds a new AttributeLoader from a context and attribute names, nothing more.
 */
package com.brirara.android;

import android.content.Context;

import java.util.List;

final class AttributeLoaderFactory {
    public static AttributeLoader create(Context context, List<String> attributeNames) {
        return new AttributeLoader(context, attributeNames);
    }
}
