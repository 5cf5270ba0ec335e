/*
 * Implemented by MapComponent's graph, whose inject sets the presenter and adapter of the given
 * MapActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.map.MapActivity;

public interface MapActivityComponent {
    void inject(MapActivity activity);
}
