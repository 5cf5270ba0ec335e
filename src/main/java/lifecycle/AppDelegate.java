/*
 * Drives Application-level setup from the ConfigModule list parsed at construction. The
 * constructor lets each module add AppLifecycleListener and ActivityLifecycleCallbacks entries.
 * onCreate2 then builds the AppComponent from options that every module applies, registers all
 * activity and component callbacks, and forwards to the listeners, as attachBaseContext does
 * earlier. onTerminate unregisters what onCreate2 registered, notifies the listeners and nulls
 * every field, so appComponent is null before onCreate2 and after onTerminate.
 */
package lifecycle;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import app.di2.ConfigModule;
import app.di2.ConfigModuleParser;
import com.ixririo.shop.app.base.AppComponentProvider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.m_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放一些与Application有关的代理操作
 */
public class AppDelegate implements AppComponentProvider, AppLifecycleListener {
    private Application application;
    private AppComponent appComponent;
    private List<ConfigModule> configModules;
    private List<AppLifecycleListener> moduleDelegates = new ArrayList<>();
    private List<Application.ActivityLifecycleCallbacks> activityCallbackList = new ArrayList<>();
    /**
     * This and secondActivityCallbacks are set from outside through CallbackInjector's static
     * setters; onCreate2 registers whatever they hold when it runs.
     */
    protected Application.ActivityLifecycleCallbacks activityCallbacks;
    protected Application.ActivityLifecycleCallbacks secondActivityCallbacks;
    private ComponentCallbacks2 componentCallbacks;

    /**
     * Must run before attachBaseContext, which iterates the moduleDelegates filled here. Listener
     * order follows module order from the parse.
     */
    public AppDelegate(Context context) {
        // 取出全部 ConfigModule，方便之后的遍历调用。
        this.configModules = new ConfigModuleParser(context).parse();

        for (ConfigModule module : configModules) {
            // 收集 ConfigModule 提供的 AppLifecycleListener
            module.injectAppLifecycle(context, moduleDelegates);

            // 收集 ConfigModule 提供的 ActivityLifecycleCallbacks
            module.injectActivityLifecycle(context, activityCallbackList);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycleListener lifeCycle : moduleDelegates) {
            lifeCycle.attachBaseContext(base);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        com.jess.arms.utils.e_2.b(appComponent, "%s cannot be null,first call %s#onCreate(Application) in %s#onCreate()",
                AppComponent.class.getName(), getClass().getName(), Application.class.getName());
        return appComponent;
    }

    @Override
    public void onCreate2(Application application) {
        this.application = application;
        // buildModule gives one shared builder to each ConfigModule in parse order before the
        // component is built.
        this.appComponent = com.jess.arms.di.component.b_2.a()
                .a(application)
                .b(buildModule(application, configModules))
                .build();
        appComponent.b(this);
        appComponent.e().put(ConfigModule.class.getName(), configModules);
        // 列表已交给 AppComponent 保存，这里释放引用。
        this.configModules = null;
        // The two injected callbacks are registered before the module-supplied ones, and the
        // platform calls them in registration order for each activity event.
        application.registerActivityLifecycleCallbacks(activityCallbacks);
        application.registerActivityLifecycleCallbacks(secondActivityCallbacks);
        for (Application.ActivityLifecycleCallbacks lifeCycle : activityCallbackList) {
            application.registerActivityLifecycleCallbacks(lifeCycle);
        }

        // The callbacks object is kept in a field so onTerminate can unregister the same instance;
        // its three methods are empty.
        componentCallbacks = new AppComponentCallbacks(application, appComponent);
        application.registerComponentCallbacks(componentCallbacks);
        // Listeners run last, after appComponent is set and all callbacks are registered, so they
        // can already use getAppComponent.
        for (AppLifecycleListener lifeCycle : moduleDelegates) {
            lifeCycle.onCreate2(application);
        }

    }

    @Override
    public void onTerminate(Application application) {
        // The null checks cover injected fields never set through CallbackInjector; unregistering
        // goes through the Application stored by onCreate2, not the parameter.
        if (activityCallbacks != null) {
            this.application.unregisterActivityLifecycleCallbacks(activityCallbacks);
        }
        if (secondActivityCallbacks != null) {
            this.application.unregisterActivityLifecycleCallbacks(secondActivityCallbacks);
        }

        if (componentCallbacks != null) {
            this.application.unregisterComponentCallbacks(componentCallbacks);
        }

        if (activityCallbackList != null && activityCallbackList.size() > 0) {
            for (Application.ActivityLifecycleCallbacks lifeCycle : activityCallbackList) {
                this.application.unregisterActivityLifecycleCallbacks(lifeCycle);
            }
        }
        // Listeners get onTerminate after every callback has been unregistered.
        if (moduleDelegates != null && moduleDelegates.size() > 0) {
            for (AppLifecycleListener lifeCycle : moduleDelegates) {
                lifeCycle.onTerminate(this.application);

            }
        }
        // Nulling every field lets the delegate be collected, but this instance cannot serve calls
        // after this point.
        appComponent = null;
        activityCallbacks = null;
        secondActivityCallbacks = null;
        activityCallbackList = null;
        componentCallbacks = null;
        moduleDelegates = null;
        application = null;
    }

    /**
     * Holds the Application and AppComponent; onTrimMemory, onConfigurationChanged and onLowMemory
     * are all empty.
     */
    private static class AppComponentCallbacks implements ComponentCallbacks2 {
        private Application application;
        private AppComponent appComponent;

        public AppComponentCallbacks(Application application, AppComponent appComponent) {
            this.application = application;
            this.appComponent = appComponent;
        }

        @Override
        public void onTrimMemory(int level) {

        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {


        }
    }

    /**
     * Each module gets the same builder in list order, and the options are fixed when the
     * builder's o() is called.
     */
    private m_2 buildModule(Context context, List<ConfigModule> modules) {
        m_2.b_2 builder = com.jess.arms.di.module.m_2.a();
        for (ConfigModule module : modules) {
            module.applyOptions(context, builder);
        }
        return builder.o();
    }
}
