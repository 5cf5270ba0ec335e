/*
 * Drives the account screens. Each public method sends one request through the LoginModel2 model,
 * applies the RxUtils transformer tied to the view, and reports the result to a LoginView callback
 * or to showMessage. The only state held here is the injected errorHandler, which is given to
 * every subscriber. A login with a token also writes the user's ids and device token to the
 * "UserInfo" preferences and to the BaseApp cache. Register, modifyPassword and requestVerifyCode
 * put values in that cache too. Most methods override onError to tell the view about a failure.
 * requestVerifyCode does not, so its failures get only the subscriber's default handling.
 */
package com.ixririo.shop.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.contract.LoginModel2;
import app.contract.LoginView;

import com.jess.arms.mvp.BasePresenter;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.CodeBean;
import com.ixririo.shop.mvp.http.entity.login.JWTBean;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.login.RegisterBean;
import com.ixririo.shop.mvp.ui.activity.login.LoginActivity;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.RxUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <p>
 * This class for login presenter
 */
public class LoginPresenter extends BasePresenter<LoginModel2, LoginView> {
  /**
   * Passed to each ErrorHandleSubscriber below; it handles failures in the subscribers that do not
   * override onError.
   */
  RxErrorHandler errorHandler;

  /**
   * Construction method to inject model,view,error handler
   *
   * @param model   model
   * @param view    ui interface
   * @param handler error interface
   */
  public LoginPresenter(LoginModel2 model, LoginView view, RxErrorHandler handler) {
    // The base class keeps model and view as mModel and mRootView, which every request method
    // below reads.
    super(model, view);
    this.errorHandler = handler;
  }

  /**
   * check mobile no is exist already
   */
  public void checkUserExist(String mobile) {
    // The server message goes to the view unchanged, so the view must read the text to decide
    // whether the number is already taken.
    mModel.checkAccount(mobile).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse baseResponse) {
            mRootView.onPhoneChecked(baseResponse.getMsg());
          }

          @Override
          public void onError(Throwable t) {
            // Any failure, from the network or the server, becomes the fixed text "User exist".
            // Because onError is overridden, errorHandler is not involved.
            mRootView.onPhoneChecked("User exist");
          }

        });
  }

  /**
   * Reports the server message to isValidPhone. A null response or any failure reports null, so
   * null means the reset request was not confirmed.
   */
  public void checkInviteCode(String mobile) {
    mModel.forgetPassword(mobile).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse jsonObject) {
            if (jsonObject != null) {
              mRootView.isValidPhone(jsonObject.getMsg());
            } else {
              mRootView.isValidPhone(null);
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.isValidPhone(null);
          }

        });
  }

  /**
   * @param username user name
   * @param pwd      password
   */
  public void login(final String username, String pwd) {
    // Only a response with a token counts as a login. It is saved to the "UserInfo" preferences
    // and to the app cache before onLoginResult, so the next screen can read the ids and token at
    // once. A null response is ignored without telling the view.
    mModel.loginByPassword(username, pwd).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<JWTBean>>(errorHandler) {
          @Override
          public void onNext(BaseResponse<JWTBean> jwtBeanBaseResponse) {
            if (jwtBeanBaseResponse != null) {
              if (jwtBeanBaseResponse.getToken() != null) {
                Context context = BaseApp.getContext();
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
                SharedPreferences share = context.getSharedPreferences("UserInfo", 0);
                SharedPreferences.Editor editor = share.edit();
                editor.putString("Username", username);
                // Adding "" turns each id into text. A null id would be stored as the string
                // "null".
                editor.putString("member_id", jwtBeanBaseResponse.getMember_id() + "");
                editor.putString("wallet_id", jwtBeanBaseResponse.getWallet_id() + "");
                // A missing device token becomes an empty string, so the preferences and the cache
                // always get a non-null value.
                String device_token =
                    (jwtBeanBaseResponse.getDevice_token() == null) ? "" : jwtBeanBaseResponse.getDevice_token();
                // Opens the cart database only to count CART tables in sqlite_master. If the query
                // returns no row, the device token is cleared.
                MySQliteDataHelper cartDataHelper = new MySQliteDataHelper(BaseApp.getInstance().getApplicationContext(),
                    "MYCART.db", null, 27);
                SQLiteDatabase db0 = cartDataHelper.getWritableDatabase();
                Cursor cursor = db0.rawQuery("select count(*) as c from sqlite_master where type ='table' and name ='CART';",
                    null);
                if (!cursor.moveToNext()) {
                  device_token = "";
                }
                // The cursor and the helper are closed before the preferences are committed, so
                // the database is not held open for the rest of the login.
                cursor.close();
                cartDataHelper.close();
                editor.putString("device_token", device_token);
                // commit writes synchronously, so the values are on disk before the cache is
                // filled and before onLoginResult runs.
                editor.commit();
                BaseApp.getInstance().putCache("Username", username);
                // The ids are cast to Integer, so the cache holds numbers while the preferences
                // above hold their text form.
                BaseApp.getInstance().putCache("member_id", (Integer) jwtBeanBaseResponse.getMember_id());
                BaseApp.getInstance().putCache("wallet_id", (Integer) jwtBeanBaseResponse.getWallet_id());
                BaseApp.getInstance().putCache("device_token", device_token);
                Log.d("VERIFY", jwtBeanBaseResponse.getWallet_id() + "");
                mRootView.onLoginResult(jwtBeanBaseResponse);
              } else {
                // A response without a token shows the server's message. If the message is null, a
                // default credentials error is shown instead.
                mRootView.showMessage(jwtBeanBaseResponse.getMsg() != null ? jwtBeanBaseResponse.getMsg() : "username or password error ");
              }
            }
          }

          @Override
          public void onError(Throwable t) {
            // Every failure shows the same credentials text, whatever its cause.
            mRootView.showMessage("username or password error " + "");
          }
        });
  }

  /**
   * Sends the profile fields to the server. onVerifySuccess is called on every outcome: with the
   * response, or with null for an empty body or a failure. The view must check for null to tell
   * success from failure.
   */
  public void verifyMember(String username, String email, String birthday, String gender, String reason) {
    mModel.verifyMember(username, email, birthday, gender, reason).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<MemberVerifyBean>(errorHandler) {
          @Override
          public void onNext(MemberVerifyBean jsonObject) {
            if (jsonObject != null) {
              mRootView.onVerifySuccess(jsonObject);
            } else {
              mRootView.onVerifySuccess(null);
            }

          }

          @Override
          public void onError(Throwable t) {
            mRootView.onVerifySuccess(null);
          }
        });
  }

  /**
   * Sends the new password through registerSimple. On success the returned mobile number is cached
   * and the view navigates to LoginActivity.
   */
  public void modifyPassword(String pwd, String username, String token) {
    mModel.registerSimple(pwd, username, token).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<RegisterBean>>(errorHandler) {
          @Override
          public void onNext(BaseResponse<RegisterBean> registerBeanBaseResponse) {
            // equals is called on the literal, so a null message takes the error branch instead of
            // throwing. Only the exact text "ok" counts as success.
            if("ok".equals(registerBeanBaseResponse.getMsg())) {
              // The number is cached as text, so a null number becomes "null".
              BaseApp.getInstance().putCache("mobile_no", registerBeanBaseResponse.getMobile_no() + "");
              mRootView.navigateTo(LoginActivity.class);
            }else{
              mRootView.showMessage("Password modify error" + "");
            }
          }

          @Override
          public void onError(Throwable t) {
            mRootView.showMessage("Password modify error" + "");
          }
        });
  }

  public void register(String otpcode, String reason, String pwd, String terms) {
    mModel.register(otpcode, reason, pwd, terms).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<RegisterBean>>(errorHandler) {
          @Override
          public void onNext(BaseResponse<RegisterBean> registerBeanBaseResponse) {
            // Unlike modifyPassword, success here means a response with no message at all. Any
            // message is shown to the user as the mobile number already existing.
            if (registerBeanBaseResponse.getMsg() == null) {
              BaseApp.getInstance().putCache("mobile_no", registerBeanBaseResponse.getMobile_no()+"");
              mRootView.onRegisterResult(registerBeanBaseResponse);
            } else {
              mRootView.showMessage("Mobile  exist" + "");
            }
          }

          @Override
          public void onError(Throwable t) {
            // A failed request shows the same "Mobile  exist" text as a rejected registration.
            mRootView.showMessage("Mobile  exist" + "");
          }
        });
  }

  /**
   * No onError override here, so a failed request gets only the default handling with errorHandler
   * and the view shows no message.
   */
  public void requestVerifyCode(String mobileNo) {
    mModel.getSmsCode(mobileNo).compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<CodeBean>(errorHandler) {
          @Override
          public void onNext(CodeBean codeBean) {
            // The response code is checked for null first, so a missing code shows the description
            // instead of throwing. Success requires the exact text "OK".
            if (codeBean.getResponseCode() != null && codeBean.getResponseCode().equals("OK")) {
              // The returned code is stored in the BaseApp cache under "verifyCode".
              BaseApp.getInstance().putCache("verifyCode", codeBean.getVerify_code());
              mRootView.showMessage("Verify code has been sended to your mobile");
            } else {
              mRootView.showMessage(codeBean.getResponseDescription());
            }
          }

        });
  }
}
