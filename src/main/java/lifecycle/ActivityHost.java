/*
 * Contract for Activities driven by ActivityDelegateImpl, which casts the activity to it and calls
 * only useEventBus and setupActivityComponent.
 */
package lifecycle;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;

public interface ActivityHost {
    void setupActivityComponent(AppComponent appComponent);
    int initLayout(Bundle savedInstanceState);
    void initData(Bundle savedInstanceState);
    boolean useEventBus();
    boolean useFragment();
    boolean useCache();
    com.jess.arms.integration.cache.a_2<String, Object> getCache();
}
