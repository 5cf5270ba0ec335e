package me.yokeyword.fragmentation.debug;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Stand-in for Fragmentation's DebugStackDelegate (not served by any registry): in SHAKE mode a
 * shake, in BUBBLE mode a tap on a floating button, shows the activity's fragment stack; NONE does
 * nothing.
 */
public class c_2 implements SensorEventListener {

    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static final float SHAKE_ACCELERATION = 12f;

    private final FragmentActivity activity;
    private SensorManager sensorManager;
    private AlertDialog dialog;

    public c_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /** On the activity's creation: listens for shakes in SHAKE mode. */
    public void d(int mode) {
        if (mode != SHAKE) {
            return;
        }
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /** After the activity's creation: adds the floating stack button in BUBBLE mode. */
    public void f(int mode) {
        if (mode != BUBBLE) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The library's bubble is a floating icon the user can drag; this stub adds a fixed text
        // label pinned to the end edge, vertically centered.
        TextView bubble = new TextView(activity);
        bubble.setText("Stack");
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(0xAA000000);
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setOnClickListener(v -> showStack());
        content.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** On the activity's destruction: stops listening for shakes. */
    public void e() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (Math.abs(x) > SHAKE_ACCELERATION || Math.abs(y) > SHAKE_ACCELERATION || Math.abs(z) > SHAKE_ACCELERATION) {
            showStack();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void showStack() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // The library shows the stack in a hierarchy view; this stub shows indented fragment class
        // names as the plain message of an AlertDialog.
        StringBuilder text = new StringBuilder();
        describe(activity.getSupportFragmentManager(), 0, text);
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Fragment stack")
                .setMessage(text.length() == 0 ? "(no fragments)" : text.toString())
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
    }

    private static void describe(FragmentManager fm, int depth, StringBuilder text) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            for (int d = 0; d < depth; d++) {
                text.append("    ");
            }
            text.append(fragment.getClass().getSimpleName());
            if (fragment.isHidden()) {
                text.append(" (hidden)");
            }
            text.append('\n');
            if (fragment.isAdded()) {
                describe(fragment.getChildFragmentManager(), depth + 1, text);
            }
        }
    }
}
