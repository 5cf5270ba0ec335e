/*
 * Handles push messages and token refreshes for the app. A message with a data payload logs the
 * payload and enqueues one MyWorker run. When i0() returns non-null, the service fills an intent
 * for MessageActivity from its c() and a() values, waits, and then starts the activity. A new
 * token is posted to the server together with the stored member id, but only when a member id is
 * stored.
 */
package com.ixririo.shop.mvp.message;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Each call builds and enqueues a fresh request, so every data message schedules its own
     * worker run.
     */
    private void scheduleSync() {
        OneTimeWorkRequest syncWorkRequest2 = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManager.getInstance().beginWith(syncWorkRequest2).enqueue();
    }

    /**
     * The member id comes from the "UserInfo" preferences with "0" as the default. "0" means no
     * member is stored, and the method returns before any request is built.
     */
    private void uploadDeviceToken(String deviceToken){

        SharedPreferences sp = BaseApp.getContext().getSharedPreferences("UserInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        final String userId = sp.getString("member_id","0");
        if(userId.equals("0")) return;

        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("member_id",userId)
                .add("device_token",deviceToken)
                .add("terminal","0")
                .build();
        final String urlLink = GlobalConfiguration.serverUrl() + "/api/v1/member/addDevice_token/";
        final Request request = new Request.Builder()
                .post(formBody)
                .url(urlLink)
               .build();
        Call call = client.newCall(request);

        // The request runs asynchronously on OkHttp's threads. A failure is ignored, and a
        // response body is read and closed without its content being used.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                response.body().close();
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

// Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            scheduleSync();
        }

        // The intent needs FLAG_ACTIVITY_NEW_TASK because it is started from a service, not from
        // an activity.
        if (remoteMessage.i0() != null) {
            Intent intent = new Intent(getApplicationContext(),
                    MessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("message_title", remoteMessage.i0().c());
            intent.putExtra("message_content", remoteMessage.i0().a());
            intent.putExtra("delay_time", 5000);
            // When the a() text contains "10% amount cash back", the title is replaced with
            // "Payment successful" and the wait is 6000 ms. Every other message waits 4000 ms.
            // Thread.sleep blocks the calling thread for that time, and an interrupted sleep still
            // ends in startActivity.
            if(remoteMessage.i0().a().indexOf("10% amount cash back") > -1){
                intent.putExtra("message_title", "Payment successful");
                try
                {
                    Thread.sleep(6000);
                }catch(Exception e){}
                startActivity(intent);
            }else {
                try
                {
                    Thread.sleep(4000);
                }catch(Exception e){}
                startActivity(intent);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is forwarded as is, and uploadDeviceToken decides whether a request is sent.
        uploadDeviceToken(token);
    }
}
