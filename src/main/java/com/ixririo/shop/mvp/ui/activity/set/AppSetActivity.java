/*
 * Shows a member's profile (invite code, name, mobile, gender, email, birthday and a QR code built
 * from the cached user name) and lets the user change those fields through dialogs, each change
 * sent as a presenter.registerMember call carrying the member id plus the new value. initLayout
 * must run before initData, because it creates the view binding that initData reads. Presenter
 * results come back through showMemberInfo, showMemberLogin, showMemberMessage and showMessage,
 * which refresh the labels or show toasts. A mobile change takes two steps: the send-OTP click
 * stores pendingMobile and calls presenter.sendMessage, and showMemberMessage, when its status is
 * not "ok", requests a code for that stored number and starts a 60-tick CountdownTask on
 * sendOtpView; the submit click then sends the number with the typed code. Logging out finishes
 * the first tracked MainActivity, clears the static instance lists and the "UserInfo" preferences,
 * and opens LoginSelectActivity.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.view.TimePickerView;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerAppSetComponent;
import com.ixririo.shop.mvp.http.entity.BaseMessage;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.login.UserBean;
import com.ixririo.shop.mvp.presenter.AppSetPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.login.LoginSelectActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.utils.ImageUtil;
import com.ixririo.shop.mvp.utils.QRCode;
import com.ixririo.shop.mvp.utils.SpUtils;

import app.binding.DetailPanelBinding;
import app.contract.MemberView;
import app.di.MemberModule;
import app.di2.Navigator;

import com.ixririo.shop.app.base.BaseMvpActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Implements MemberView so the presenter can push results here, and View.OnClickListener so the
 * rows and logout button wired in initData route to onClick.
 */
public class AppSetActivity extends BaseMvpActivity<AppSetPresenter> implements MemberView, View.OnClickListener {

	/**
	 * Filled by the component built in setupActivityComponent; used on sign-out to finish every
	 * activity except LoginSelectActivity.
	 */
	@Inject
	Navigator router;

	/**
	 * Compared against the chosen index in setGender and setGenderAlt; when null those checks fall
	 * through and the request is sent.
	 */
	private UserBean user;
	/**
	 * Profile currently shown: first read from the launching intent, then replaced by presenter
	 * results. Its getId() is the first argument of every registerMember call here.
	 */
	private MemberBean member;
	/**
	 * Built on the first dob_item click and kept, so later clicks reuse the same picker.
	 */
	private TimePickerView datePicker;
	/**
	 * The running countdown and its Timer; the task clears both fields when it reaches zero, and
	 * showMemberMessage cancels any older Timer before storing a new one.
	 */
	CountdownTask countdownTask;
	Timer countdownTimer;
	/**
	 * Number last typed into the mobile dialog, trimmed; stored by both of that dialog's buttons
	 * and read later by showMemberMessage to build the code request.
	 */
	private String pendingMobile;

   	DetailPanelBinding binding;

    TextView nameView;

    TextView titleView;

    LinearLayout nameItem;

    LinearLayout emailItem;

    LinearLayout mobileItem;

    RelativeLayout profileLayout;

    TextView mobileView;

    TextView genderView;

    TextView emailView;

    TextView inviteCodeView;

    TextView dobView;
    
    /**
     * Send-OTP text of the most recently opened mobile dialog; each opening reassigns it, and a
     * countdown writes to whichever view it held when that countdown was created.
     */
    TextView sendOtpView;

    Button logoutButton;

    ImageView qrCodeView;

	/**
	 * Accepts every value, including null, without inspecting it; the mobile dialogs run their own
	 * pattern check instead.
	 */
	@Override
	public boolean checkPhone(String phone) {
		return true;
	}

    @Override
    public void initData(Bundle savedInstanceState) {
    	// Every view here comes from the binding created in initLayout, so that method must
    	// already have run.
    	profileLayout = binding.header.titleLayout;
    	
    	titleView = binding.header.subtitleText;
    	nameView = binding.labelFour;
    	mobileView = binding.labelFive;
    	genderView = binding.labelSix;
    	emailView = binding.labelTwo;
    	inviteCodeView = binding.labelThree;
    	nameItem = binding.sectionTwo;
    	emailItem = binding.sectionFive;
    	dobView = binding.labelOne;
    	mobileItem = binding.sectionOne;
    	
    	// Only these three rows and logoutButton get this activity as listener here; onClick then
    	// picks the action by the clicked view's id.
    	nameItem.setOnClickListener(this);
    	emailItem.setOnClickListener(this);
    	mobileItem.setOnClickListener(this);
    	
    	logoutButton = binding.actionButton;
    	logoutButton.setOnClickListener(this);
    	qrCodeView = binding.iconView;
    	
        Bundle bundle = getIntent().getExtras();
        String memberName;

        // memberName feeds the QR code below: with a presenter it is the cached "Username"
        // (possibly null, in which case no loadMember request is made), without one it is an empty
        // string.
        if (presenter != null) {
            memberName = (String) BaseApp.getInstance().getCache("Username");
            if (memberName != null) {
                presenter.loadMember(memberName);
            }
        } else {
            memberName = "";
        }

        // Reads the profile passed under "user_bean"; the labels fill from it right away, before
        // any loadMember result arrives.
        member = (MemberBean) bundle.getSerializable("user_bean");
        if (member != null && member.getInvite_code() != null) {
        	inviteCodeView.setText(member.getInvite_code());
        }
        		
        if (member.getName() != null) {
        	nameView.setText(member.getName());
        }
        mobileView.setText(member.getMobile_no());
        	
        // The gender label is derived from getIs_active(): 0 shows "male", any other value
        // "female".
        String gender = member.getIs_active()==0?"male":"female";
        genderView.setText(gender);
        if (member.getEmail() != null) {
        	emailView.setText(member.getEmail());
        } else {
        	emailView.setText("");
        }
        	
        // Only month and day are shown, each padded to two digits, so month 3 day 7 reads 03-07;
        // with no birthday the label is cleared.
        if (member.getDob() != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");				
            dobView.setText(String.format("%s", simpleDateFormat.format(member.getDob())));
        } else {
        	dobView.setText("");
        }
        
    	titleView.setText("Profile");
    	profileLayout.setVisibility(View.VISIBLE);
    	// The QR image is built from memberName with 250 as the size argument and the app logo
    	// bitmap passed in.
    	Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
    	Bitmap qr = QRCode.createQRCodeWithLogo(memberName, 250, logoBitmap);
    	qrCodeView.setImageBitmap(qr);

    }

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		// Builds the Dagger component with this activity handed to MemberModule and injects the
		// @Inject fields, which is what fills router.
		DaggerAppSetComponent.builder()
				.setAppComponent(appComponent)
				.setUserModule(new MemberModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initLayout(Bundle savedInstanceState) {
		// Inflates the binding and sets its root as the content view; the returned layout id goes
		// back to the base class, while every view used in initData comes from binding.
		binding =DetailPanelBinding.inflate(this.getLayoutInflater());
		setContentView(binding.getRoot());
        return R.layout.activity_profile;
	}
    
    @Override
    public void hideLoading() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showMemberInfo(MemberBean memberBean) {
        // Stores the loaded profile and reuses showMemberLogin with an empty origin, so from here
        // only the label refresh runs, never the sign-out branch.
        this.member = memberBean;
        showMemberLogin(member,"");
    }
    
    @Override
    public void showMemberLogin(MemberBean member, String originPage) {

        // A non-empty getMsg() is treated as an error: it shows as a long toast and the method
        // stops before member is replaced or any label changes.
        if (member.getMsg() != null && !member.getMsg().equals("")) {
        	Toast toast = Toast.makeText(getApplicationContext(), member.getMsg(),Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, -150);
            toast.show();        	
        	return;                            	        	
        }
        
        this.member = member;
        // Any status other than null or "ok" is shown and ends the call, again before the labels
        // refresh.
        if (member.getStatus() != null && !member.getStatus().equals("ok")) {
        	showMessage(member.getStatus());
        	return;
        } else {
        	// A non-empty originPage triggers the sign-out steps below, after which the method
        	// still falls through and refreshes the labels.
        	if (originPage != null && !originPage.equals("")) {
        		// leave the signed-in screens and go back to login
            	List<MainActivity> instances = MainActivity.instances;
            	// Only the first tracked MainActivity is finished; the whole static list is then
            	// cleared.
            	if (instances != null && instances.size() > 0) {  
                    MainActivity main0 = instances.get(0);  
                    if (main0 != null){  
                    	MainActivity.instances.clear();  
                        main0.finish();  
                    }  
                }
            	// CartFragment's list is cleared when its first entry is non-null; no fragment is
            	// finished here.
            	List<CartFragment> instances2 = CartFragment.instances;
            	if (instances2 != null && instances2.size() > 0) {  
                    CartFragment main1 = instances2.get(0);  
                    if (main1 != null){  
                    	CartFragment.instances.clear();                             
                    }  
                }
            	// Order here: stored "UserInfo" preferences cleared, other activities finished
            	// through router when it is set, then LoginSelectActivity started.
            	SpUtils.clearAll(context, "UserInfo");
            	if (router != null) {
            		router.finishAllExcept(LoginSelectActivity.class);
            	}
            	startActivity(new Intent(context, LoginSelectActivity.class));
        	} 
        }
        
	    // Same label refresh as initData, minus the invite code and QR image, which keep what
	    // initData set.
	    if (member.getName() != null) {
	    	nameView.setText(member.getName());
	    }
	    mobileView.setText(member.getMobile_no());
	        	
	    String gender = member.getIs_active()==0?"male":"female";
	    genderView.setText(gender);
	    if (member.getEmail() != null) {
	    	emailView.setText(member.getEmail());
	    } else {
	    	emailView.setText("");
	    }
	        	
	    if (member.getDob() != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");				
	        dobView.setText(String.format("%s", simpleDateFormat.format(member.getDob())));
	    } else {
	    	dobView.setText("");
	    }
    }

    @Override
    public void showMessage(String message) {
        // Short toast centred with a y offset of -150; every toast in this class uses that same
        // gravity and offset.
        Toast toast = Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -150);
        toast.show();        
    }

    @Override
    public void showLoading() {
    }
    
    @Override
    protected void onStart(){
        super.onStart();
    }
    
 	public boolean isValidEmail(String email) {
		if (email == null) {
			return false;
		}
		boolean b = Pattern
				.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")
				.matcher(email).matches();
		if (b) {
			return true;
		} else {
			return false;
		}
	}
    
	private void showDatePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so month 0 day 1 and month 11 day 31 make startDate and
        // endDate span one whole calendar year; set() leaves the time-of-day fields as they were.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019,11,31);

        //时间选择器(自定义布局)
        datePicker = new s.a_2(context, new u.d_2() {
    		@Override
    		public void a(Date date, View v) {//选中事件回调
    	        // Receives the chosen Date, formats it as a four-digit year, month and day joined
    	        // by hyphens, and sends it in the birthday slot of registerMember; nothing is
    	        // sent, and datePicker.f() is not called, when there is no presenter.
    	        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");				
    	        if (presenter != null) {
    	    	    presenter.registerMember(member.getId(), "",-1, "", String.format("%s", simpleDateFormat.format(date)), "","");					
    			    datePicker.f();
    	        }
    		}
        })
        .d(calendar)
        .i(startDate, endDate)
        .g(R.layout.pickerview_custom_time, new u.a_2() {
            @Override
            public void a(View view) {
            	// Wires tv_finish to datePicker.y() and img_cancle to datePicker.f(); the
            	// listeners read the field at click time, so they work even though datePicker is
            	// assigned only after the whole chain returns.
            	TextView tvSubmit = view.findViewById(R.id.tv_finish);
            	ImageView imgCancle = view.findViewById(R.id.img_cancle);
            	tvSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						datePicker.y();
					}
                });
            	imgCancle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						datePicker.f();
					}
                });
            }
        })
        .c(18)
        .k(new boolean[]{false, true, true, false, false, false})
        .f("年","月","日","H","m","s")
        .h(1.2f)
        .j(0, 0, 0, 0, 0, 0)
        .b(false)
        .e(0xFF24AD9D)
        .a();
    }
    
	@Override
	public void showMemberMessage(BaseMessage baseMessage) {
		// An "ok" status means the typed number is reported as already existing, and no code is
		// requested. Any other status requests a code for pendingMobile; for example "81234567"
		// makes the path end in mobile_no=6581234567. It then restarts the countdown.
		if (baseMessage.getStatus().equals("ok")) {
        	Toast toast = Toast.makeText(getApplicationContext(), "Mobile already exists",Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, -150);
            toast.show();   
		} else {
			presenter.sendVerifyCode("api/v1/member/otp/?mobile_no=65"+pendingMobile); 
	    	// The new task greys out and disables sendOtpView at once; cancelling the previous
	    	// Timer first keeps two countdowns from writing to the view.
	    	countdownTask = new CountdownTask(60, sendOtpView, false);
	    	Timer timer = new Timer();
	    	if (countdownTimer != null) {
	    		countdownTimer.cancel();
	    	}
	    	countdownTimer = timer;
	        // First tick runs immediately, then one every 1000 ms.
	        timer.schedule(countdownTask, 0, 1000);
		}
	}
	
 	/**
 	 * Reads the name from this dialog's editor; an empty field shows a message and sends nothing.
 	 * Otherwise the name goes in registerMember's second argument, with -1 in the gender slot and
 	 * empty strings for the rest, the pattern the other single-field updates follow.
 	 */
 	private void submitName(View view, DialogInterface dialog, int which) {
	   			            	
		String name = ((EditText) view.findViewById(R.id.editor)).getText().toString();                           
		if (TextUtils.isEmpty(name)) {
		 	showMessage("Name can not be null!");
		    return;
		}  				                               
		//修改 accounts's name
		if (this.presenter != null) {                              
			presenter.registerMember(member.getId(), name,-1, "", "", "", "");                                    
	    }                            				                            			            
	        
	}
 	
 	/**
 	 * which is the tapped item index: 0 for "male", 1 for "female", sent as the gender argument.
 	 * The call is skipped when user is set and its getSex() already equals that index, or when
 	 * there is no presenter; any other index does nothing.
 	 */
 	private void setGender(DialogInterface dialog, int which) {
		switch (which) {
        	case 0:  {
        		if ((user != null) && user.getSex()==0) {
        			return;
        		} else {
        			if (presenter == null) {
        				return;
        			}
        			presenter.registerMember(member.getId(), "",0, "", "", "", "");                                    
        		}
        	}
        	break;
        	case 1: {
        		if ((user != null) && user.getSex()==1) {
        			return;
        		} else {
        			if (presenter == null) {
        				return;
        			}
        			presenter.registerMember(member.getId(), "",1, "", "", "", "");      
        		}
        	}
        	break;  
		 }			                           
		
	}
	
 	/**
 	 * Same steps as submitName; reached from onViewClicked, while onClick uses submitName.
 	 */
 	private void submitNameAlt(View view, DialogInterface dialog, int which) {
	   			            	
		String name = ((EditText) view.findViewById(R.id.editor)).getText().toString();                           
		if (TextUtils.isEmpty(name)) {
		 	showMessage("Name can not be null!");
		    return;
		}  				                               
		//修改 accounts's name
		if (this.presenter != null) {                              
			presenter.registerMember(member.getId(), name,-1, "", "", "", "");                                    
	    }                            				                            			            
	        
	}
 	
 	/**
 	 * Same steps as setGender; reached from onViewClicked.
 	 */
 	private void setGenderAlt(DialogInterface dialog, int which) {
		switch (which) {
        	case 0:  {
        		if ((user != null) && user.getSex()==0) {
        			return;
        		} else {
        			if (presenter == null) {
        				return;
        			}
        			presenter.registerMember(member.getId(), "",0, "", "", "", "");                                    
        		}
        	}
        	break;
        	case 1: {
        		if ((user != null) && user.getSex()==1) {
        			return;
        		} else {
        			if (presenter == null) {
        				return;
        			}
        			presenter.registerMember(member.getId(), "",1, "", "", "", "");      
        		}
        	}
        	break;  
		 }			                           
		
	}
		
	/**
	 * Counts down one unit per Timer run and shows the remaining seconds on txt. Being an inner
	 * class, it clears the activity's countdownTask and countdownTimer fields when it finishes.
	 */
	class CountdownTask extends TimerTask{
		private long second;
		private TextView txt;
		private boolean flag;
		//构造函数
		public CountdownTask(long second, TextView txt,boolean flag){
		  this.second = second;
		  this.txt = txt;
		  this.flag = flag;
		  
		  // Disables and greys txt right away, so Send OTP cannot be tapped again until the
		  // countdown ends.
		  if (this.txt != null) {
          	 txt.setClickable(false);
          	 txt.setTextColor(getResources().getColor(R.color.light_gray));
		  }
		}

		@Override
		public void run() {
			// The decrement comes first: starting at 60, the first tick shows 59 and the 60th tick
			// reaches 0, about 59 seconds after the first.
			second --;
			final long hour = (second / 60 / 60) % 60;
			final long min = (second / 60) % 60;
			final long sec = second % 60;
			// Timer runs ticks on its own background thread, so the view update is posted to the
			// main looper; the computed values are final so the Runnable can capture them.
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run() {
					// sec is second modulo 60, so it is 0 whenever second is a multiple of 60;
					// starting from 60, that first happens at the final tick. Example: second 5
					// shows "Resend 05s".
					if(sec > 0){
						String hourStr = hour + "";
						String minStr = min + "";
						String secStr = sec + "";
						if(hourStr.length() < 2){
						}
						if(minStr.length() < 2){
						}
						if(secStr.length() < 2){
							secStr = "0" + secStr;
						}
						if (txt != null)  {
						   txt.setText("Resend " + secStr + "s");
						}
					}else{
						//倒计时结束--我这把txt属性修改一下
						if (txt != null) {
						   txt.setTextColor(getResources().getColor(R.color.text_normal));
						   txt.setText("Send OTP");
						   txt.setClickable(true);
						}
						// Cancelling the task and Timer stops further ticks; nulling the fields
						// leaves showMemberMessage nothing to cancel next time.
						if (countdownTask != null) {
							countdownTask.cancel();
							countdownTask = null;
						}
						if (countdownTimer != null) {
							countdownTimer.cancel();
							countdownTimer = null;
						}
					}
				}
			});
		}			
      	    	         
    }

	@Override
	public void onClick(View v) {
		// Name and gender cases only build a dialog and break to the single show() at the end;
		// every other case shows its own dialog or acts directly and returns, so dialog is
		// assigned on every path that reaches show().
		Dialog dialog;
        switch (v.getId()) {
        	case R.id.name_entry: {
        	 	View view = LayoutInflater.from(this).inflate(R.layout.login_register_entry, null);
                
                AlertDialog.Builder b = new AlertDialog.Builder(this.context, R.style.MyDialog);
                b.setTitle("Change Name");
                b.setView(view);
                // The lambda captures the inflated view, so submitName reads the text typed in
                // this dialog.
                b.setPositiveButton("Modify",  (dialog2, which) -> submitName(view, dialog2, which));
                
				dialog = b.create();
                break;
			} 
            case R.id.email_item: {
            	View entry = LayoutInflater.from(this).inflate(R.layout.login_register_entry, null);
            	AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.MyDialog);                   
                TextView sendBtn = entry.findViewById(R.id.send_btn);
                builder1.setTitle("Set Mail");
                builder1.setView(entry);
                // The editor starts with the current email when the member has one.
                if (member != null) {
                	String email = member.getEmail();
                	if (email != null) {
                	  ((EditText) entry.findViewById(R.id.editor)).setText(email);
                	}
                }
                final AlertDialog dialog1 = builder1.create();
                                     
                sendBtn.setOnClickListener(new View.OnClickListener() {
                	@Override
                	public void onClick(View v) {
                		String newEmail = ((EditText) entry.findViewById(R.id.editor)).getText().toString();
                		// The dialog stays open on an empty or malformed address; a valid address
                		// dismisses it, including when there is no presenter and nothing is sent.
                		if (TextUtils.isEmpty(newEmail)) {
                            showMessage("mail can not be null!");
                            return;
                		}
                		else {
                		   if (!isValidEmail(newEmail)) {
                			  showMessage("mail style is invalid!");
                			  return;
                		   }  else {
                			  //修改 accounts's mail
		                      if (presenter != null) {
			                      presenter.registerMember(member.getId(), "", -1, newEmail, "", "", "");                                    
			                   }
                		   }
                		}
                		dialog1.dismiss();       				            
					}
        	    });
                                     
                // Width and height of 330 by 200 dp, converted to pixels by dp2px, are applied to
                // the window after show().
                dialog1.show();
                Window window5 = dialog1.getWindow();
                WindowManager.LayoutParams attributes5 = window5.getAttributes();
                attributes5.width = ImageUtil.dp2px(context, 330f);
                attributes5.height = ImageUtil.dp2px(context, 200f);
                dialog1.getWindow().setAttributes(attributes5);
                
            	return;  
            }
            case R.id.gender_item: {
            	AlertDialog.Builder b = new AlertDialog.Builder(this.context, R.style.MyDialog);
            	b.setTitle("Select Gender");
            	// The item index passed to setGender is 0 for "male" and 1 for "female".
            	b.setItems(new String[]{"male", "female"},(dialog2, which) -> setGender(dialog2, which));
            	 dialog = b.create();
                 break;
            }	
            case R.id.phone_item: {
            	View entry = LayoutInflater.from(this).inflate(R.layout.phone_register_entry, null);
            	// Reassigning the field ties the next countdown to this dialog's send-OTP view.
            	sendOtpView = entry.findViewById(R.id.send_otp_view);
            	TextView registerButton = entry.findViewById(R.id.send_btn);                            
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
                builder.setTitle("Change Mobile");
                builder.setView(entry);
				//点击"发送"按钮,执行获取校验码的代码块	                            
				sendOtpView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					    pendingMobile =((EditText) entry.findViewById(R.id.editor)).getText().toString().trim();
					    Toast toast = null;
					    	
					    if (TextUtils.isEmpty(pendingMobile)) {
					    	toast = Toast.makeText(getApplicationContext(), "Phone number 8  digit",Toast.LENGTH_SHORT);
					    }
					    else {
						    // The whole string must match: eight digits starting with 8 or 9, so
						    // "81234567" passes while "71234567" and "812345678" fail; error holds
						    // true on a match.
						    boolean error = Pattern.matches("8[0-9]{7}|9[0-9]{7}", pendingMobile);
						    if (error == false) {
							    toast = Toast.makeText(getApplicationContext(), "Phone number is the eight digits beginning with 8 or 9",Toast.LENGTH_LONG);                                    
						    }
						    else {
                                
                                // With no member or no current number on record, the OTP is
                                // requested directly. Every other path that falls through sets
                                // toast before it is shown below.
                                if((member != null) && (member.getMobile_no() !=null)) {
                                	// Re-entering the current number only shows a toast; a
                                	// different number goes to presenter.sendMessage and returns
                                	// before the toast code.
                                	if (pendingMobile.equals(member.getMobile_no())) {
                                		toast = Toast.makeText(getApplicationContext(), "Phone number is same with current number",Toast.LENGTH_LONG);
                                	} else {
                                		presenter.sendMessage(pendingMobile);
                                		return;
                                	}
                                } else {
                                	presenter.sendMessage(pendingMobile);
                                	return;
                                }
						    }
					    }
					    toast.setGravity(Gravity.CENTER, 0, -150);  
                        toast.show();
                    }
				});
				registerButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					    // The number is read again here, so the value sent is whatever the field
					    // holds now, not what the send-OTP click stored.
					    pendingMobile =((EditText) entry.findViewById(R.id.editor)).getText().toString().trim();
					    String verifyCode =((EditText) entry.findViewById(R.id.verify_entry)).getText().toString().trim();
					    Toast toast = null;
					        						       
					    if (TextUtils.isEmpty(pendingMobile)) {
					    	toast = Toast.makeText(getApplicationContext(), "Phone number 8  digit",Toast.LENGTH_SHORT);
					    }
					    else {
						    boolean error = Pattern.matches("8[0-9]{7}|9[0-9]{7}", pendingMobile);
						    if (error == false) {
							    toast = Toast.makeText(getApplicationContext(), "Phone number is the eight digits beginning with 8 or 9",Toast.LENGTH_LONG);
						    }
						    else {
							    // Any non-empty code passes this check; number and code go in the
							    // last two registerMember arguments. This handler does not dismiss
							    // the dialog.
							    if (!TextUtils.isEmpty(verifyCode)) {
                                    if (presenter != null) {
                                       presenter.registerMember(member.getId(), "", -1, "", "", pendingMobile, verifyCode);                                    
                              	    }
                                    return;
                                }  else {
                                    toast = Toast.makeText(getApplicationContext(), "Verify Code 6 digits",Toast.LENGTH_SHORT);
                                }
							}
					    }
					    // toast is set on every path that reaches here: an empty number, a failed
					    // pattern, or an empty code.
					    toast.setGravity(Gravity.CENTER, 0, -150);  
					    toast.show();
					}
				});
				android.app.AlertDialog dialog2 = builder.create();
				dialog2.show();
				Window window2 = dialog2.getWindow();
				WindowManager.LayoutParams attributes2 = window2.getAttributes();
				attributes2.width = ImageUtil.dp2px(context, 330f);
				// 330 by 230 dp, applied after show() as in the email case.
				attributes2.height = ImageUtil.dp2px(context, 230f);
				dialog2.getWindow().setAttributes(attributes2);            	  	
                return;
            }	
            case R.id.dob_item: {
                // The picker is built once on first use; the second check returns if building left
                // the field null.
                if (datePicker == null) {
                	showDatePicker();
                }
                if (datePicker == null) {
                	return;
                }
                datePicker.t();
                
                return;
            }
            case R.id.logout:{
            	// Same sign-out steps as showMemberLogin, except that LoginSelectActivity starts
            	// before router finishes the other activities.
            	List<MainActivity> instances = MainActivity.instances;
            	if (instances != null && instances.size() > 0) {  
                    MainActivity main0 = instances.get(0);  
                    if (main0 != null){  
                    	MainActivity.instances.clear();  
                        main0.finish();  
                    }  
                }
            	List<CartFragment> instances2 = CartFragment.instances;
            	if (instances2 != null && instances2.size() > 0) {  
                    CartFragment main1 = instances2.get(0);  
                    if (main1 != null){  
                    	CartFragment.instances.clear();                             
                    }  
                }
            	SpUtils.clearAll(context, "UserInfo");
       		    startActivity(new Intent(this, LoginSelectActivity.class));
            	router.finishAllExcept(LoginSelectActivity.class); 
            	return;
            }
            default:
                return;
        }

        dialog.show();
	}
	
    /**
     * Mirrors onClick case for case, using anonymous listener classes and the Alt helpers in place
     * of lambdas.
     */
    public void onViewClicked(View view) {
        Dialog dialog;
        
        switch (view.getId()) {
        
        	case R.id.name_entry: {
        	 	View entry = LayoutInflater.from(this).inflate(R.layout.login_register_entry, null);
                
                AlertDialog.Builder b = new AlertDialog.Builder(this.context, R.style.MyDialog);
                b.setTitle("Change Name");
                b.setView(entry);
                b.setPositiveButton("Modify", new DialogInterface.OnClickListener() {
          
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						// Passes this dialog's inflated view so the name is read from its own
						// editor.
						submitNameAlt(entry, dialogInterface, which);
					}
          		    });
                
				dialog = b.create();
                break;
			} 
            case R.id.email_item: {
            	
            	View emailEntry = LayoutInflater.from(this).inflate(R.layout.login_register_entry, null);
            	AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.MyDialog);                   
                TextView sendBtn = emailEntry.findViewById(R.id.send_btn);
                builder1.setTitle("Set Mail");
                builder1.setView(emailEntry);
                if (member != null) {
                	String email = member.getEmail();
                	if (email != null) {
                	  ((EditText) emailEntry.findViewById(R.id.editor)).setText(email);
                	}
                }
                final AlertDialog dialog1 = builder1.create();
                                     
                sendBtn.setOnClickListener(new View.OnClickListener() {
                	@Override
                	public void onClick(View v) {
                		String newEmail = ((EditText) emailEntry.findViewById(R.id.editor)).getText().toString();
                		if (TextUtils.isEmpty(newEmail)) {
                            showMessage("mail can not be null!");
                            return;
                		}
                		else {
                		   // As in onClick, the dialog stays open until a non-empty address
                		   // matches isValidEmail.
                		   if (!isValidEmail(newEmail)) {
                			  showMessage("mail style is invalid!");
                			  return;
                		   }  else {
                			  //修改 accounts's mail
		                      if (presenter != null) {
			                      presenter.registerMember(member.getId(), "", -1, newEmail, "", "", "");                                    
			                   }
                		   }
                		}
                		dialog1.dismiss();       				            
					}
        	    });
                                     
                dialog1.show();
                Window window5 = dialog1.getWindow();
                WindowManager.LayoutParams attributes5 = window5.getAttributes();
                attributes5.width = ImageUtil.dp2px(context, 330f);
                attributes5.height = ImageUtil.dp2px(context, 200f);
                dialog1.getWindow().setAttributes(attributes5);
                
            	return;  
            }
            case R.id.gender_item: {
            	AlertDialog.Builder b = new AlertDialog.Builder(this.context, R.style.MyDialog);
            	b.setTitle("Select Gender");
            	b.setItems(new String[]{"male", "female"}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						// Index 0 is "male" and 1 is "female", as in onClick.
						setGenderAlt(dialogInterface, which);
					}
            	});
            	 dialog = b.create();
                 break;
            }	
            case R.id.phone_item: {
            	View phoneEntry = LayoutInflater.from(this).inflate(R.layout.phone_register_entry, null);
            	// Like onClick, each opening retargets sendOtpView to this dialog.
            	sendOtpView = phoneEntry.findViewById(R.id.send_otp_view);
            	TextView registerButton = phoneEntry.findViewById(R.id.send_btn);                            
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
                builder.setTitle("Change Mobile");
                builder.setView(phoneEntry);
				//点击"发送"按钮,执行获取校验码的代码块	                            
				sendOtpView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					    pendingMobile =((EditText) phoneEntry.findViewById(R.id.editor)).getText().toString().trim();
					    Toast toast = null;
					    	
					    if (TextUtils.isEmpty(pendingMobile)) {
					    	toast = Toast.makeText(getApplicationContext(), "Phone number 8  digit",Toast.LENGTH_SHORT);
					    }
					    else {
						    boolean error = Pattern.matches("8[0-9]{7}|9[0-9]{7}", pendingMobile);
						    if (error == false) {
							    toast = Toast.makeText(getApplicationContext(), "Phone number is the eight digits beginning with 8 or 9",Toast.LENGTH_LONG);                                    
						    }
						    else {
                                
                                // Only a valid number that differs from the one on record, or any
                                // valid number when none is on record, reaches
                                // presenter.sendMessage.
                                if((member != null) && (member.getMobile_no() !=null)) {
                                	if (pendingMobile.equals(member.getMobile_no())) {
                                		toast = Toast.makeText(getApplicationContext(), "Phone number is same with current number",Toast.LENGTH_LONG);
                                	} else {
                                		presenter.sendMessage(pendingMobile);
                                		return;
                                	}
                                } else {
                                	presenter.sendMessage(pendingMobile);
                                	return;
                                }
						    }
					    }
					    toast.setGravity(Gravity.CENTER, 0, -150);  
                        toast.show();
                    }
				});
				registerButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					    pendingMobile =((EditText) phoneEntry.findViewById(R.id.editor)).getText().toString().trim();
					    String verifyCode =((EditText) phoneEntry.findViewById(R.id.verify_entry)).getText().toString().trim();
					    Toast toast = null;
					        						       
					    if (TextUtils.isEmpty(pendingMobile)) {
					    	toast = Toast.makeText(getApplicationContext(), "Phone number 8  digit",Toast.LENGTH_SHORT);
					    }
					    else {
						    boolean error = Pattern.matches("8[0-9]{7}|9[0-9]{7}", pendingMobile);
						    if (error == false) {
							    toast = Toast.makeText(getApplicationContext(), "Phone number is the eight digits beginning with 8 or 9",Toast.LENGTH_LONG);
						    }
						    else {
							    // Any non-empty code is accepted and sent with the number; the
							    // dialog stays open.
							    if (!TextUtils.isEmpty(verifyCode)) {
                                    if (presenter != null) {
                                       presenter.registerMember(member.getId(), "", -1, "", "", pendingMobile, verifyCode);                                    
                              	    }
                                    return;
                                }  else {
                                    toast = Toast.makeText(getApplicationContext(), "Verify Code 6 digits",Toast.LENGTH_SHORT);
                                }
							}
					    }
					    toast.setGravity(Gravity.CENTER, 0, -150);  
					    toast.show();
					}
				});
				android.app.AlertDialog dialog2 = builder.create();
				dialog2.show();
				Window window2 = dialog2.getWindow();
				WindowManager.LayoutParams attributes2 = window2.getAttributes();
				attributes2.width = ImageUtil.dp2px(context, 330f);
				attributes2.height = ImageUtil.dp2px(context, 230f);
				dialog2.getWindow().setAttributes(attributes2);            	  	
                return;
            }	
            case R.id.dob_item: {
                // Lazy build and null guard, same as in onClick.
                if (datePicker == null) {
                	showDatePicker();
                }
                if (datePicker == null) {
                	return;
                }
                datePicker.t();
                
                return;
            }
            case R.id.logout:{
            	// Same sign-out order as in onClick: preferences cleared, login screen started,
            	// then the other activities finished through router.
            	List<MainActivity> instances = MainActivity.instances;
            	if (instances != null && instances.size() > 0) {  
                    MainActivity main0 = instances.get(0);  
                    if (main0 != null){  
                    	MainActivity.instances.clear();  
                        main0.finish();  
                    }  
                }
            	List<CartFragment> instances2 = CartFragment.instances;
            	if (instances2 != null && instances2.size() > 0) {  
                    CartFragment main1 = instances2.get(0);  
                    if (main1 != null){  
                    	CartFragment.instances.clear();                             
                    }  
                }
            	SpUtils.clearAll(context, "UserInfo");
       		    startActivity(new Intent(this, LoginSelectActivity.class));
            	router.finishAllExcept(LoginSelectActivity.class); 
            	return;
            }
            default:
                return;
        }

        dialog.show();
	}
 
}
