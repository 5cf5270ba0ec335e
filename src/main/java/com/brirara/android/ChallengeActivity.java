/*
 * Hosts the challenge screens. onCreate reads a ChallengeBundle from the intent or from saved
 * state under "transactionContext", applies its colors and theme, and hands it with the activity
 * to a ChallengeResendHandler. The activity exposes showChallengeLayout, showFragment and the
 * progress methods as package-level entry points. showProgress and hideProgressDelayed share the
 * presenter's start time, so the spinner stays up at least PROGRESS_DELAY_MS while touches are
 * blocked. Touches and pause/resume go to a TimeoutWatcher and lifecycle calls to an
 * ActivityLifecycleObserver; the back key and the toolbar cancel button both call the presenter's
 * cancel.
 */
package com.brirara.android;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.brirara.android.ActivityLifecycleObserver;
import com.brirara.android.ChallengeView;
import com.brirara.android.TimeoutWatcher;

import java.util.concurrent.TimeUnit;

import org.emvco.threeds.core.ui.ButtonType;

/**
 * Hosts challenge steps of the 3DS2 protocol.
 */
public class ChallengeActivity extends LostStateActivity implements ChallengeView {

    private static final String TAG = ChallengeActivity.class.getSimpleName();

    /**
     * Set in onCreateOptionsMenu; it stays null until the menu is created.
     */
    Button cancelButton;
    private ProgressBar progressBar;

    /**
     * Minimum time the progress indicator stays visible after it was shown.
     */
    static final long PROGRESS_DELAY_MS = TimeUnit.SECONDS.toMillis(1);
    /**
     * Created in onCreate; showProgress, hideProgressDelayed, the back key and the menu all rely
     * on it.
     */
    ChallengeResendHandler challengePresenter;
    private final ActivityLifecycleObserver activityLifecycle = new ActivityLifecycleObserver(this);

    /**
     * Built first in onCreate because dispatchTouchEvent hands it every touch.
     */
    private TimeoutWatcher timeoutWatcher;

    @Override
    public void showChallengeLayout() {
        setContentView(R.layout.activity_three_ds_challenge);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        timeoutWatcher.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * replace leaves only this fragment in R.id.container; commit is asynchronous, so the fragment
     * is attached later on the main thread.
     */
    void showFragment(BaseChallengeFragment fragment) {
        Log.d(TAG, "Opening fragment: " + fragment.getClass().getSimpleName());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    TextView getTitleView() {
        // Assumes the toolbar's first child is its title TextView; any other first child makes the
        // cast fail.
        Toolbar actionBar = findViewById(R.id.action_bar);
        return (TextView) actionBar.getChildAt(0);
    }

    TimeoutWatcher getTimeoutWatcher() {
        return timeoutWatcher;
    }

    void hideProgressDelayed() {
        // Time left until the spinner has been visible for PROGRESS_DELAY_MS. Shown at 1000 ms and
        // hidden at 1300 ms gives 1000 + 1000 - 1300 = 700 ms more; once that time has passed the
        // delta is clamped to 0 and the spinner hides at once.
        long delta = (challengePresenter.getStartTime() + PROGRESS_DELAY_MS) - System.currentTimeMillis();
        if (delta < 0) {
            delta = 0;
        }
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
                // Re-enables the touches that showProgress disabled.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, delta);
    }

    void showProgress() {
        // Posted to the UI thread so callers on other threads can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //display progress bar
                findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                //do not allow clicks during progress bar spins
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // hideProgressDelayed measures the minimum display time from this start time.
                challengePresenter.setStartTime(System.currentTimeMillis());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key does not finish the activity itself; the presenter decides how to cancel.
        challengePresenter.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "Challenge activity onCreate called");
        timeoutWatcher = new TimeoutWatcher(
                this.getApplicationContext(),
                (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                true);
        getSupportActionBar().setTitle(R.string.app_name);
        // A fresh launch reads the bundle from the intent; a recreation reads the copy that
        // onSaveInstanceState stored under the same key.
        Object obj = savedInstanceState == null
                ? getIntent().getExtras().get("transactionContext")
                : savedInstanceState.get("transactionContext");
        final ChallengeBundle challengeBundle = (ChallengeBundle) obj;

        // Each color is applied only when the bundle supplies one.
        if (challengeBundle.getRequestCode() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(challengeBundle.getRequestCode()));
        }
        if (challengeBundle.getTimeoutMinutes() != null) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(challengeBundle.getTimeoutMinutes());
        }

        //set progress listener
        challengeBundle.setProgressListener(new UiCustomizationApplier(this, challengeBundle.getUiCustomization()));

        challengeBundle.getProgressListener().applyTheme(this);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if (challengeBundle.isInitialized()) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        progressBar = findViewById(R.id.progress_bar);
        challengePresenter = new ChallengeResendHandler(this, challengeBundle);
        challengeBundle.getProgressListener().applyTheme(this);
        challengeBundle.getProgressListener().styleToolbar(this);

        // call super  only  for first show of  challenge
        if (savedInstanceState == null) {
            super.onCreate(savedInstanceState);
            challengePresenter.resume();
        } else {
           // When restore() returns false, super.onCreate receives null, so the fragment manager
           // does not re-add fragments from saved state; when it returns true they are restored as
           // usual.
           super.onCreate(challengePresenter.restore() ? savedInstanceState : null);
        }
        activityLifecycle.onCreate(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.three_ds_cancel_menu, menu);
        cancelButton = (Button) menu.findItem(R.id.cancel_menu_btn).getActionView();
        cancelButton.setText(R.string.cancel_btn);
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        // The cancel text first copies the title color, then both take getMaxTimeoutCount when it
        // is set, and only after that does the progress listener style the button.
        cancelButton.setTextColor(getTitleView().getCurrentTextColor());
        final ChallengeBundle challengeBundle = challengePresenter.getTransaction();
        if (challengeBundle.getMaxTimeoutCount() != null) {
            getTitleView().setTextColor(challengeBundle.getMaxTimeoutCount());
            cancelButton.setTextColor(challengeBundle.getMaxTimeoutCount());
        }
        challengeBundle.getProgressListener().styleButton(cancelButton, ButtonType.CANCEL);
        challengeBundle.getProgressListener().styleToolbar(this);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                challengePresenter.cancel();
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        activityLifecycle.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        activityLifecycle.onPause();
        timeoutWatcher.onPause();
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        activityLifecycle.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        activityLifecycle.onResume();
        timeoutWatcher.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter's current bundle so a recreation continues with its latest state.
        outState.putSerializable("transactionContext", challengePresenter.getTransaction());
    }

    @Override
    public void onStop() {
        activityLifecycle.onStop();
        super.onStop();
    }

}
