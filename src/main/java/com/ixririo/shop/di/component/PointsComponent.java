/*
 * Declares one method that injects dependencies into a PointsActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.set.PointsActivity;

public interface PointsComponent {
  void inject(PointsActivity info);
}
