/*
 * Handles Firebase Messaging token refreshes: onNewToken asks FirebaseInstanceId for the current
 * token.
 */
package com.ixririo.shop.mvp.utils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {


    @Override
    public void onNewToken(String s) {

        FirebaseInstanceId.getInstance().getToken();

    }

}
