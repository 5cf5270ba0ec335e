/*
 * Shows short-lived messages. Constructing an instance displays an alert dialog at once and
 * schedules its automatic dismissal after show_times seconds. Any dismissal then posts a DISMISS
 * message to the caller's handler, if one was given. topMessage instead adds an overlay view at
 * the top of the window through a static WindowManager and removes it after three seconds. setRun
 * adds a second, two-second dismissal timer on the same dialog.
 */
package com.ixririo.shop.mvp.utils;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ixririo.shop.R;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class AlertMessage {

    /**
     * The what-code sent to the caller's handler when the dialog closes, so the handler can tell
     * this message apart from others.
     */
    private static final int DISMISS = 0x105;
    private String title;
    private String message;
    private AlertDialog.Builder dialog;
    private AlertDialog alertDialog;
    private Timer timer;

    TimerTask task;
    Handler hander;
    int show_times;

    public static WindowManager windowManager;

    /**
     * show_times is in seconds. The dialog appears during construction, so the context must be
     * able to host a dialog at that point.
     */
    public AlertMessage(Context context, String title, String message, Handler hander, int show_times) {
        this.title = title;
        this.message = message;
        this.hander = hander;
        this.show_times = show_times;
        dialog = new AlertDialog.Builder(context, R.style.My_AlertDialog);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIcon(R.mipmap.icon);
        dialog.create();
        // show() creates and displays the dialog. The returned instance is the one every later
        // dismiss call targets.
        alertDialog = dialog.show();

        // Fires on every kind of dismissal, including the timed one and a user cancel, so the
        // handler receives DISMISS once per close.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (hander != null) {
                    Message msg = Message.obtain();
                    msg.what = DISMISS;
                    msg.obj = null;
                    hander.sendMessage(msg);
                }
            }
        });

        (hander != null ? hander : new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delay is 1000*show_times ms, so 3 gives 3000 ms. Without a handler, new
                // Handler() binds to the calling thread's Looper, so that thread must have one.
                // Any exception from dismiss is caught and ignored.
                try {
                    if(getDialog() !=null && getDialog().getContext()!=null) {
                        getDialog().dismiss();
                    }
                }
                catch(Exception e){
                }
            }
        },1000*show_times);
    }

    AlertDialog getDialog() {
        return alertDialog;
    }

    /**
     * Looks up the field only on the object's own runtime class, so inherited fields throw
     * NoSuchFieldException. Access checks are lifted before reading the value.
     */
    private static Object getField(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(fieldName);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }

    /**
     * Inflates the top-message layout and shows it as an overlay window that is removed after 3000
     * ms.
     */
    public static void topMessage(final Context context){
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View contentView = inflater.inflate(R.layout.layout_top_message, null);

        //初始化一个WindowManager用来显示
        windowManager = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);
        if (windowManager != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // The overlay takes no focus and no touches, so input keeps going to the window
            // underneath.
            params.flags=WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            |WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            params.format= PixelFormat.TRANSLUCENT;
            params.gravity= Gravity.TOP;
            // The same dimension sets both the distance from the top and the overlay height.
            params.y= (int)context.getResources().getDimension(R.dimen.any_mar);
            params.height= (int)context.getResources().getDimension(R.dimen.any_mar);
            params.windowAnimations = R.style.ShuJus_TipsAnimotion;
            //show or there will be no popup
            windowManager.addView(contentView, params);
            //time to remove the contentView from the windowManager
            final WindowManager manager = windowManager;
            // The runnable captured its own manager and view, so an overlapping second call still
            // removes each view. It clears the shared static field on removal.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(manager != null) {
                        manager.removeViewImmediate(contentView);
                        windowManager=null;
                    }
                }
            },3000);

        }
    }

    /**
     * Schedules a dismissal 2000 ms after the call, independent of the constructor's timer.
     * Whichever fires first closes the dialog and triggers the DISMISS message.
     */
    public void setRun() {
        (hander != null ? hander : new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialog().dismiss();
            }
        },2000);
    }

}
