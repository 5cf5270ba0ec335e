/*
 * Three Application hooks that AppDelegate implements and forwards to each listener its
 * ConfigModule instances supplied, in collection order.
 */
package lifecycle;

import android.app.Application;
import android.content.Context;

/**
 * Application生命周期代理接口，将Application的生命周期代理分发给此接口的实现类
 */
public interface AppLifecycleListener {
    void attachBaseContext(Context base);

    void onCreate2(Application application);

    void onTerminate(Application application);
}
