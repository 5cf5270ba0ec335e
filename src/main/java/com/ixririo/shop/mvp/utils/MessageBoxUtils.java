/*
 * Shows a title and content message by launching MessageActivity with them and a delay time as
 * extras.
 */
package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.content.Intent;

import com.ixririo.shop.mvp.ui.activity.MessageActivity;

public class MessageBoxUtils {

  public static void showTopMessage(Context context,
                                    String title,
                                    String content,
                                    int time) {
    Intent intent = new Intent(context, MessageActivity.class);
    // The new-task flag lets a non-Activity context, such as the application, start the screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("message_title", title);
    intent.putExtra("message_content", content);
    intent.putExtra("delay_time", time);
    context.startActivity(intent);

  }
}
