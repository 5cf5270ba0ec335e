/*
 * Seven Activity lifecycle hooks, from onCreate to onDestroy; ActivityDelegateImpl acts only in
 * onCreate and onDestroy.
 */
package lifecycle;

import android.os.Bundle;

/**
 * Activity生命周期代理接口，将Activity的生命周期代理分发给此接口的实现类
 */
public interface ActivityDelegate {
    void onCreate(Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onSaveInstanceState(Bundle outState);
    void onDestroy();
}
