package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for MVPArms (not served by any registry): a started service whose set-up hook a() runs
 * when it is created.
 */
public abstract class BaseService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        a();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void a();
}
