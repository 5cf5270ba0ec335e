package lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

/**
 * FragmentDelegateImpl casts its fragment to this type; setData forwards to initData and onCreate
 * calls setupComponent.
 */
public interface FragmentHost {
    void setupComponent(AppComponent appComponent);
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void initData(Bundle savedInstanceState);
    com.jess.arms.integration.cache.a_2<String, Object> getCache();
    boolean useEventBus();
}
