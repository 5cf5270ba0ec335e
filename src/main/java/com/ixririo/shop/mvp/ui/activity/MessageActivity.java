/*
 * Displays a short notification as a full-width panel pinned to the top of the screen, taking its
 * title and body from the "message_title" and "message_content" extras. Which body is shown
 * depends on words in the title. A touch anywhere on the root layout closes it, and a Timer-driven
 * CountdownTask closes it on its second run, about five seconds after opening. onDestroy cancels
 * the task and the timer so that no run is left pending once the activity is gone.
 */
package com.ixririo.shop.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixririo.shop.R;

import java.util.Timer;
import java.util.TimerTask;

public class MessageActivity extends AppCompatActivity {
    TextView contentText;
    TextView titleText;
    LinearLayout rootLayout;
    CountdownTask countdownTask ;
    Timer timer;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_message_dialog);

        contentText = (TextView) findViewById(R.id.message_content);

        titleText = (TextView) findViewById(R.id.message_title);
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        context = this;

        Display defaultDisplay = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams attribs = getWindow().getAttributes();
        // Sets the width to the full display width and the gravity to top, so the activity window
        // spans the screen as a banner instead of a centered box.
        attribs.width = defaultDisplay.getWidth();
        attribs.gravity = Gravity.TOP;
        getWindow().setAttributes(attribs);
        String messageTitle = this.getIntent().getStringExtra("message_title");
        String messageContent = this.getIntent().getStringExtra("message_content");
        int delayTime = this.getIntent().getIntExtra("delay_time",5000);

        titleText.setText(messageTitle);
        String[] messageContentList = messageContent.split("\n");
        if(messageContentList!=null&&messageContentList.length>0){
            String paymentType = messageContentList[0];
        }

        // A title containing "Confirmed" shows the body as sent. A title containing "Collected"
        // replaces it with a fixed thank-you text. Any other title also shows the body as sent.
        if(((messageTitle.indexOf("Confirmed")> -1))){
            contentText.setText(messageContent);
        }else if(messageTitle.indexOf("Collected")> -1){
            contentText.setText("  Thanks for your coming and we’re looking forward to your next coming again.");
        }else{
            contentText.setText(messageContent);
        }
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                // Returning false leaves the touch unconsumed; finish has already been requested
                // by this point.
                return false;
            }
        });

        countdownTask = new CountdownTask(3, contentText,false);
        timer = new Timer();
        // The first run, at delay 0, only sets the flag. The second run, 5000 ms later, finishes
        // the activity.
        timer.schedule(countdownTask, 0,5000);

    }

    /**
     * Each run decrements its counter and posts the flag check to the main looper, because the
     * Timer calls run on its own background thread rather than the UI thread.
     */
    class CountdownTask extends TimerTask {

        private long remainingSeconds;
        private TextView timeView;
        private boolean ticked;

        public CountdownTask(long remainingSeconds, TextView timeView,boolean flag) {
            this.remainingSeconds = remainingSeconds;
            this.timeView = timeView;
            this.ticked = flag;
        }

        @Override
        public void run() {
            remainingSeconds--;
            // Calculate the remaining time
            long hours = (remainingSeconds / 60 / 60) % 60;
            long minutes = (remainingSeconds / 60) % 60;
            long seconds = remainingSeconds % 60;
            // On the main thread: the first tick only marks, the next one closes the activity
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if(ticked){
                        finish();
                    }else{
                        ticked = true;
                    }
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both stops any further runs from posting finish to an activity that has
        // already been destroyed.
        if(countdownTask!=null){
            countdownTask.cancel();
            countdownTask = null;
        }
        if(timer!=null){
            timer.cancel();
            timer = null;
        }

    }

}
