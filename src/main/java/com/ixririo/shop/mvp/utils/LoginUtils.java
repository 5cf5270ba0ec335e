/*
 * Reads and resets the login session: loginReady treats a nonzero member_id in BaseApp's cache as
 * logged in, jumpLogin opens the login selection screen, and clearMainCache finishes the tracked
 * MainActivity and empties the static instance lists of MainActivity and CartFragment.
 */
package com.ixririo.shop.mvp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.login.NewLoginSelectActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;

import java.util.List;

public class LoginUtils {
  public static void jumpLogin(Context context) {
    Intent intent = new Intent(context, NewLoginSelectActivity.class);
    context.startActivity(intent);
  }

  public static boolean loginReady(Context context) {
    // A missing cache entry leaves 0, so an absent value and 0 both mean logged out, while 57 or
    // -1 mean logged in.
    Integer member_id = new Integer(0);


    if(BaseApp.getInstance().getCache("member_id")!=null){
      member_id = (Integer)BaseApp.getInstance().getCache("member_id");
    }

      if(member_id == 0){
        return false;
      } else {
        return true;
      }

  }

  public static void clearMainCache(Context context){
    List<MainActivity> mainActivities = MainActivity.instances;
    Activity activity = null;
    // Only the first tracked MainActivity is finished, and each list is cleared only when it is
    // non-empty and its first entry is non-null.
    if((mainActivities!=null)&&(mainActivities.size()>0)){
      activity = mainActivities.get(0);
      if(activity!=null){
        MainActivity.instances.clear();
        activity.finish();
      }
    }

    List<CartFragment> cartFragments = CartFragment.instances;
    if((cartFragments!=null)&&(cartFragments.size()>0)){
      CartFragment result = cartFragments.get(0);
      if(result!=null){
        CartFragment.instances.clear();
      }
    }
  }

}
