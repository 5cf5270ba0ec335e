package com.ixririo.shop.mvp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Hands text to other apps.
 */
public class ThirdAppNavigator {
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";

    /**
     * Opens WhatsApp's share screen with text (an invite code) filled in. Without WhatsApp the
     * system's share chooser offers the apps that take plain text; with none of those a toast
     * says so.
     */
    public static void startWhatsapp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        intent.setPackage(WHATSAPP_PACKAGE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            Intent chooser = Intent.createChooser(intent, "Share with");
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(chooser);
            } catch (ActivityNotFoundException none) {
                Toast.makeText(context, "No app to share with", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
