/*
 * Signs a member in through the app's own MemberApi service against the test server, reading back
 * the one-time code the server recorded for that mobile, then writes the returned id, wallet,
 * access token and rand code into both the "UserInfo" shared preferences and BaseApp's cache.
 * Screens started afterwards read the member from those two places. withProfile fetches the
 * member's profile through UserApi and wraps it in an Intent for a given screen.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;

import org.robolectric.RuntimeEnvironment;

import app.api.MemberApi;
import app.api.UserApi;
import shopserver.ShopData;
import shopserver.ShopServer;

/**
 * A member registered in the app with a one-time code (through the app's Retrofit services), and
 * the app left as the code screen leaves it: "UserInfo" and BaseApp's cache.
 */
final class SignedIn {
    private SignedIn() {
    }

    static ShopData.Member member(ShopServer server, String mobile) {
        MemberApi api = BaseApp.getInstance().getAppComponent().d().getService(MemberApi.class);
        // blockingFirst makes the code request finish first, so the code is already in the
        // server's sentCodes under this mobile when it is read back on the next call.
        api.getCodeByUrl("api/v1/member/otp/?mobile_no=65" + mobile).blockingFirst();
        MemberVerifyBean verified = api.loginVerifyCode(mobile, mobile, "", "",
                server.data().sentCodes.get(mobile)).blockingFirst();
        // commit writes the preferences synchronously, so they are in place before the method
        // returns; ids and wallet are stored as strings through "" + value.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("Username", mobile).putString("member_id", "" + verified.getId())
                .putString("wallet_id", "" + verified.getWallet()).putString("access_token", verified.getAccess())
                .putString("rand_code", verified.getRand_code()).commit();
        // The same five keys go into BaseApp's cache, here with the values as the verify response
        // returns them.
        BaseApp app = BaseApp.getInstance();
        app.putCache("Username", mobile);
        app.putCache("member_id", verified.getId());
        app.putCache("wallet_id", verified.getWallet());
        app.putCache("access_token", verified.getAccess());
        app.putCache("rand_code", verified.getRand_code());
        // Returns the server's own record for the member rather than the verify response.
        return server.data().member(mobile);
    }

    /** The member's profile as the account tab hands it on ("user_bean"). */
    static Intent withProfile(Class<?> screen, String mobile) {
        // Takes the first profile in the results; an empty result list throws
        // IndexOutOfBoundsException.
        MemberBean profile = BaseApp.getInstance().getAppComponent().d().getService(UserApi.class)
                .getProfile(mobile).blockingFirst().getResults().get(0);
        Bundle extras = new Bundle();
        extras.putSerializable("user_bean", profile);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
    }
}
