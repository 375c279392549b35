/*
 * A dialog fragment that collects a new user's name, email, state and city and submits them
 * together with a one-time code that arrives by SMS. The code is captured either by gotSms, fed by
 * the SmsReceiver registered in onResume, or by polling the inbox on every tick of a 60-second
 * countdown. Both paths share flagLoginService, so only the first matching message is used. The
 * code is transformed by getMasterHash with the seed and hash count from the arguments before
 * sending. The first countdown expiry may request a new code, the second closes the dialog, and
 * server replies return through onResult keyed by result code.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.telephony.SmsMessage;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.broadcastreciever.SmsReceiver;
import spice.mudra.broadcastreciever.SmsUpdater;
import spice.mudra.database.DBStateCity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class NewUserMobileNumberVerification extends DialogFragment implements SmsUpdater, VolleyResponse, OnClickListener {

	Button submitButton;
	/**
	 * Set when submit is pressed before any code has arrived; the first countdown expiry requests
	 * a new code only if this is true.
	 */
	private boolean isClick;
	private EditText nameEditText, emailEditText, stateEditText;
	private Context mContext;
	NetworkRequestClass request;
	HashMap<String, String> map;
	private SmsReceiver mSmsReceiver;
	/**
	 * Creation time of the view; listenSMS ignores inbox messages dated at or before it.
	 */
	Long currentTimeInMillis;
	String mobileNumber;
	private SeekBar seekBar;
	TextView timeTxt;
	/**
	 * Becomes true on the first matching SMS, after which further matching messages from either
	 * capture path are ignored.
	 */
	public boolean flagLoginService = false;
	LinearLayout firstLayout, secondLayout;
	private CountDownTimer mTimer;
	/**
	 * Empty until a code is captured; onClick submits directly once it is non-empty.
	 */
	String otpString = "";
	private ProgressDialog progressDialog;
	/**
	 * Number of countdown expiries: 1 allows one resend and automatic submission of the new code,
	 * 2 closes the dialog.
	 */
	int retry = 0;
	AutoCompleteTextView cityEditText;
	String MCC = "", MNC = "", state_code = "", country_code = "";
	DBStateCity db;
	ArrayList<String> state_list;
	ArrayList<String> stCity;
	Dialog stateDialog;
	ListView lv_state;
	/**
	 * True until the first countdown ends; while true, a captured code is submitted automatically
	 * if all fields are filled.
	 */
	private boolean isFirst = true;
	/**
	 * Both come from the fragment arguments as strings; the count is parsed to an int only when
	 * the form is submitted.
	 */
	String hashCountToSend = "";
	String seedToSend="";
	SharedPreferences pref;
	/**
	 * Returns either all three values (address, body, date) of the first row of the inbox cursor,
	 * or none, because the adds follow all three reads; an empty inbox or a failed query throws,
	 * which is logged. The cursor is closed in every case.
	 */
	private ArrayList<String> getSmsDetails(Context context){
		
		
		ArrayList<String> smsDetails = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					Uri.parse("content://sms/inbox"), null, null, null, null);

			
		    cursor.moveToFirst(); 
		    String smsNumber = cursor.getString(cursor.getColumnIndex("address"));
		    String smsBody = cursor.getString(cursor.getColumnIndex("body"));
		    String ts = cursor.getString(cursor.getColumnIndex("date"));
		    smsDetails.add(smsNumber);
		    smsDetails.add(smsBody);
		    smsDetails.add(ts);
		    
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return smsDetails;
	}
	private void listenSMS()
	{
		ArrayList<String> smsDetails = new ArrayList<String>();
		smsDetails = getSmsDetails(mContext);
		String smsNumber = "", smsBody="";
		long ts = 0;
		try {
			smsNumber = smsDetails.get(0);
			smsBody = smsDetails.get(1);
			// With an empty list, get(0) throws, ts stays 0, and the date check below rejects the
			// message.
			ts = Long.parseLong(smsDetails.get(2));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		
		try {
			// Only messages newer than the dialog count, so an older code still in the inbox is
			// never reused.
			if(ts>currentTimeInMillis){
				if (smsNumber.toLowerCase().endsWith("dmtsdl") &&
						(smsBody.contains("Spice Mudra OTP") || smsBody.contains("Spice Money OTP")))
				{
					// The code is the text after the first colon with tabs and line breaks
					// removed, e.g. a body ending in ": 482913\n" gives " 482913", which is
					// trimmed below.
					String otpFetched = smsBody.substring(smsBody.indexOf(":") + 1,smsBody.length()) .replaceAll("[\\t\\n\\r]", "");

					if (!flagLoginService) {
						// Set before submitting so that a later tick or an incoming SMS cannot
						// submit a second time.
						flagLoginService = true;

						otpString = otpFetched.trim();
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						if(!nameEditText.getText().toString().trim().equals("") && !emailEditText.getText().toString().trim().equals("") &&
								!stateEditText.getText().toString().trim().equals("") && !cityEditText.getText().toString().trim().equals("")) {
							// Automatic submission happens only during the first countdown or
							// after exactly one expiry, i.e. for a resent code.
							if(retry == 1 || isFirst){
								hitNewUserService(otpFetched.trim());
							}

						}
					}
				}
			}


		} catch (Exception e) {
			Crashlytics.logException(e);
		}

	}

	/**
	 * Replaces the city suggestions with the cities of the given state code; a threshold of 2
	 * means suggestions appear after two typed characters. Errors are swallowed without logging.
	 */
	public void fillCityAdapter(String state_code) {
		try {
			stCity = new ArrayList<String>();
			stCity = db.getCitiesFromState(state_code);
			final ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
					R.layout.listrow_layout, stCity);

			cityEditText.setAdapter(adapter);
			cityEditText.setThreshold(2);
			cityEditText.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// Returning false lets the touch continue to the view's default handling.
					return false;
				}
			});

		} catch (Exception e) {

		}
	}

	/**
	 * Returns the lowercase hex SHA-256 of the UTF-8 bytes, always 64 characters on success; on
	 * failure the logged result is an empty string.
	 */
	public String getHashedString(String messageText) {
		String hashString = "";
		StringBuffer sb = new StringBuffer();
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
			messageDigest.update(messageText.getBytes(Charset.forName("UTF-8")));
			byte[] resultByte = messageDigest.digest();


			for (int i=0;i<resultByte.length;i++) {
				// Adding 0x100 forces three hex digits and substring(1) keeps the low two, so byte
				// 0x0A becomes "10a" and then "0a", keeping the leading zero.
				sb.append(Integer.toString((resultByte[i] & 0xff) + 0x100, 16).substring(1));
			}
			hashString = sb.toString();

		}catch (Exception e){
			Crashlytics.logException(e);
		}
		return hashString;
	}

	public static boolean isClick(NewUserMobileNumberVerification newUserMobileNumberVerification) {
		return newUserMobileNumberVerification.isClick;
	}

	// Re-hashes the OTP hashCount times, inserting the seed at a shrinking offset each round
	public  String getMasterHash(int hashCount,String randomSeed,String otp){
		String masterHash="";
		masterHash = getHashedString(otp);
		// For example, with a count of 3 the seed is inserted after the third, then the second,
		// then the first character of the 64-character hash. A count above 64 makes substring
		// throw, so that round is logged and skipped. A count of zero or less returns the single
		// plain hash.
		for( ;hashCount >0;hashCount--){
			try {
				masterHash = getHashedString(masterHash.substring(0,hashCount)+randomSeed+masterHash.substring(hashCount));
			}catch (Exception e){
				Crashlytics.logException(e);
			}
		}

		return masterHash;
	}

	/**
	 * Called by SmsReceiver with the delivered parts. It uses the same capture and submit rules as
	 * listenSMS, but has no timestamp check and matches the sender by a case-sensitive contains
	 * rather than a lowercase suffix.
	 */
	@Override
	public void gotSms(final SmsMessage[] messages) {


		for (SmsMessage message : messages) {
			String messageBody = message.getMessageBody();
			String senderPhoneNumber = message.getOriginatingAddress();

			try {
				if((senderPhoneNumber.contains("IM-DMTSDL") || senderPhoneNumber.contains("VM-DMTSDL") || senderPhoneNumber.contains("DMTSDL")) &&
						(messageBody.contains("Spice Mudra OTP") || messageBody.contains("Spice Money OTP"))
						) {

					String otpFetched = messageBody.substring(messageBody.indexOf(":") + 1,messageBody.length()) .replaceAll("[\\t\\n\\r]", "");

					if (!flagLoginService) {
						flagLoginService = true;

						otpString = otpFetched.trim();
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						if(!nameEditText.getText().toString().trim().equals("") && !emailEditText.getText().toString().trim().equals("") &&
								!stateEditText.getText().toString().trim().equals("") && !cityEditText.getText().toString().trim().equals("")) {
							if(retry==1 || isFirst) {
								hitNewUserService(otpFetched.trim());
							}

						}
					}

				}

			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}
	}

	/**
	 * Requests a new code for the stored number; the reply arrives in onResult under
	 * RESULT_CODE_NEW_USER_SERVICE, which reopens the progress dialog and restarts the countdown.
	 */
	public void hitLoginService() {
		try {
			map = CommonUtility.getBasicUrlParams(mContext);
			map.put("mobileNumber", mobileNumber);
			request.makePostRequest(Constants.NEW_USER_URL, Boolean.TRUE, map,
				Constants.RESULT_CODE_NEW_USER_SERVICE);
		}
		catch(Exception e)
		{
			Crashlytics.logException(e);
		}
	}

	/**
	 * Posts the form with the code replaced by its master hash and the state sent as its code, not
	 * the displayed name. A missing or non-numeric hash count throws here, is logged, and nothing
	 * is sent.
	 */
	public void hitNewUserService(String otpFetched) {
		try {
			map = CommonUtility.getBasicUrlParams(mContext);
			map.put("mno", mobileNumber);
			map.put("otp",  getMasterHash(Integer.parseInt(hashCountToSend), seedToSend, otpFetched));
			map.put("name", nameEditText.getText().toString().trim());
			map.put("email", emailEditText.getText().toString().trim());
			map.put("state", state_code);
			map.put("city", cityEditText.getText().toString().trim());

			request.makePostRequest(Constants.CORE_URL_OTP_TEMP + "v/otp", Boolean.TRUE, map,
					Constants.RESULT_CODE_ADD_NEW_USER_SERVICE);
		}
		catch(Exception e)
		{
			Crashlytics.logException(e);
		}
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Every later step uses mContext, so the fragment must be attached before any of them run.
		mContext = activity;

	}

	@Override
	public void onClick(View v) {
		try {

			// Fields are checked in order (name, email pattern, state, city), and only the first
			// failure is shown.
			if (v == submitButton) {
				try {
					MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Agent Registration Step 2", "clicked", "Agent Registration Step 2");

				} catch (Exception e) {
					Crashlytics.logException(e);
				}
				String name = nameEditText.getText().toString().trim();
				String email = emailEditText.getText().toString().trim();
				String state = stateEditText.getText().toString().trim();
				String city = cityEditText.getText().toString().trim();

				if (name.equals("")) {
					Toast.makeText(mContext,
							getString(R.string.enter_name_validation),
							Toast.LENGTH_LONG).show();

				} else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email)
						.matches()) {
					Toast.makeText(mContext,
							getString(R.string.enter_email_validation),
							Toast.LENGTH_LONG).show();

				} else if (state.equals("")) {
					Toast.makeText(mContext,
							getString(R.string.enter_state_validation),
							Toast.LENGTH_LONG).show();

				} else if (city.equals("")) {
					Toast.makeText(mContext,
							getString(R.string.enter_city_validation),
							Toast.LENGTH_LONG).show();

				} else {
					// A code captured while fields were still empty is submitted here once the
					// form is valid.
					if(!otpString.equalsIgnoreCase("")){
						hitNewUserService(otpString);
					} else {
						// With no code yet, the first period just shows a blocking wait until the
						// SMS or the expiry; after one expiry, the click itself requests a new
						// code.
						isClick = true;
						if(isFirst) {
							progressDialog = new ProgressDialog(mContext);
							progressDialog.setCancelable(false);
							progressDialog.setMessage(getString(R.string.please_wait_for_verification));
							progressDialog.show();
						} else {
							if(retry==1){
								hitLoginService();
							}
						}
					}



				}

			}
		}
		catch(Exception e)
		{
			Crashlytics.logException(e);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);

		// A no-title dialog in the app's style; the layout comes from onCreateView.
		Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.new_user_mobile_number_verification, container, false);

		try
		{
			try {
				getDialog().getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				getDialog().getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
			setCancelable(false);

			try {
				db = DBStateCity.getDBAdapterInstance(mContext);
				MCC = CommonUtility.getMCC(mContext);
				MNC = CommonUtility.getMNC(mContext);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

			// Arguments are required; if missing, the throw is caught below and the view is
			// returned without a timer or state list.
			mobileNumber = getArguments().getString("mobileNumber");
			seedToSend = getArguments().getString(Constants.SEED_OTP_SERVICE);
			hashCountToSend = getArguments().getString(Constants.HASHCOUNT_OTP_SERVICE);

			currentTimeInMillis = System.currentTimeMillis();
			timeTxt = (TextView) view.findViewById(R.id.timeTxt);


			firstLayout = (LinearLayout) view.findViewById(R.id.firstGroup);
			secondLayout = (LinearLayout) view.findViewById(R.id.secondGroup);


			request = new NetworkRequestClass(this, getActivity());
			pref = PreferenceManager.getDefaultSharedPreferences(mContext);

			seekBar = (SeekBar) view.findViewById(R.id.seekBar1);

			submitButton = (Button) view.findViewById(R.id.submitbutton);
			submitButton.setOnClickListener(this);
			nameEditText = (EditText) view.findViewById(R.id.edt_name);
			emailEditText = (EditText) view.findViewById(R.id.edt_email);

			try {
				emailEditText.setText(CommonUtility.getEmailId(mContext));
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

			stateEditText = (EditText) view.findViewById(R.id.edt_state);

			stateEditText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					try {
						showStateDialog();
					} catch (Exception e) {

					}
				}
			});


			cityEditText = (AutoCompleteTextView) view.findViewById(R.id.edt_city);



			try {
				// Matches the 60-second countdown, so progress shows the seconds remaining.
				seekBar.setMax(60);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

			// 60,000 ms with a tick each second.
			mTimer = new CountDownTimer(Integer.parseInt("60000"),
					1000L) {
				@Override
				public void onFinish() {
					try {
						if (getProgressDialog(NewUserMobileNumberVerification.this) != null
								&& getProgressDialog(NewUserMobileNumberVerification.this).isShowing()) {
							getProgressDialog(NewUserMobileNumberVerification.this).dismiss();
						}

						// First expiry: retry becomes 1 and a new code is requested only if submit
						// was already pressed. Second expiry: a toast is shown and the dialog
						// closes.
						isFirst = false;
						retry++;
						if(retry == 1) {
							if (isClick(NewUserMobileNumberVerification.this)) {
								hitLoginService();
							}
						} else if(retry==2) {
							Toast.makeText(getHostContext(NewUserMobileNumberVerification.this),
									R.string.unable_to_receive_otp,
									Toast.LENGTH_LONG).show();

							dismiss();
						}

						getTimer(NewUserMobileNumberVerification.this).cancel();
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

				}

				@Override
				public void onTick(long millisUntilFinished) {
					try {
						// For example, 45,300 ms left gives 45, progress 45 and "00:45".
						int timeInSec = (int) (millisUntilFinished / 1000L);
						getSeekBar(NewUserMobileNumberVerification.this).setProgress(timeInSec);
						timeTxt.setText(String.format(
								"%02d:%02d",
								timeInSec / 60,
								timeInSec % 60));
						// Polls the inbox each second as a second way to catch the code.
						relistenSMS(NewUserMobileNumberVerification.this);
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

				}
			};
			// One inbox check before the countdown, then one per tick.
			listenSMS();
			mTimer.start();

			// Prefills the state from the SIM operator codes; an exception here skips the state
			// list load through the outer catch.
			setStateValue(MCC, MNC);

			state_list = new ArrayList<String>();

		}
		catch(Exception e)
		{
			Crashlytics.logException(e);
			return view;
		}

		try {

			// A failed load leaves state_list empty, so the picker shows no rows.
			state_list = db.getStateList();
		} catch (Exception e) {

		}

		return view;
	}

	/**
	 * Stops the countdown and unregisters the receiver so no tick or SMS callback reaches the
	 * destroyed fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			if (mTimer != null) {

				mTimer.cancel();
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		try {
			if (mSmsReceiver != null) {
				mContext.unregisterReceiver(mSmsReceiver);
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Static accessors used from the anonymous timer and list listeners.
	 */
	public static Context getHostContext(NewUserMobileNumberVerification newUserMobileNumberVerification) {
		return newUserMobileNumberVerification.mContext;
	}



	@Override
	public void onResult(String result, String resultCode) {

		String responseDesc = "";

		String responseStatus = "";



		try {
			// A reply that is not valid JSON throws here and is logged, so neither branch runs.
			JSONObject jsonObject = new JSONObject(result);
			if(resultCode == Constants.RESULT_CODE_ADD_NEW_USER_SERVICE) {

				// Any reply to the submission closes the form and stops the countdown; success and
				// failure both show the server's responseDesc.
				dismiss();
				try {
					mTimer.cancel();
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
				responseStatus = jsonObject.optString("responseStatus");
				if (responseStatus.equalsIgnoreCase("SU")) {

					try {
						AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("responseDesc"));
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

				}
				else
				{
					try {
						AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("responseDesc"));
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

				}

			} else if(resultCode == Constants.RESULT_CODE_NEW_USER_SERVICE) {
				// A new code was requested: the wait is shown again and the countdown restarts for
				// the new SMS.
				try {
					progressDialog = new ProgressDialog(mContext);
					progressDialog.setCancelable(false);
					progressDialog.setMessage(getString(R.string.please_wait_for_verification));
					progressDialog.show();
					mTimer.start();



				} catch (Exception e) {

					Crashlytics.logException(e);
				}

			}


		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	@Override
	public void onResume() {

		super.onResume();
		try {
			// The receiver is registered on the first resume only, and onDestroy unregisters it.
			if (mSmsReceiver == null) {
				mSmsReceiver = new SmsReceiver(NewUserMobileNumberVerification.this);
				IntentFilter filter = new IntentFilter();
				// Maximum priority for the SMS_RECEIVED filter.
				filter.setPriority(Integer.MAX_VALUE);
				filter.addAction("android.provider.Telephony.SMS_RECEIVED");
				mContext.registerReceiver(mSmsReceiver, filter);
			}

			// The fragment is not cancelable, so back is handled here and dismisses explicitly.
			getDialog().setOnKeyListener(new Dialog.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
									 android.view.KeyEvent event) {
					if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
						dismiss();
						return true;
					} else {
						return false;
					}
				}
			});


		} catch (Exception e) {
			Crashlytics.logException(e);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			if (getDialog() != null) {
				// Makes the dialog 95% of the screen width with a transparent background.
				int width = mContext.getResources().getDisplayMetrics().widthPixels;
				getDialog().getWindow().setLayout((int) (width * .95f),
						LinearLayout.LayoutParams.WRAP_CONTENT);
				getDialog().getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	public static ProgressDialog getProgressDialog(NewUserMobileNumberVerification newUserMobileNumberVerification) {
		return newUserMobileNumberVerification.progressDialog;
	}

	public static SeekBar getSeekBar(NewUserMobileNumberVerification newUserMobileNumberVerification) {
		return newUserMobileNumberVerification.seekBar;
	}

	public static CountDownTimer getTimer(NewUserMobileNumberVerification newUserMobileNumberVerification) {
		return newUserMobileNumberVerification.mTimer;
	}

	public static void relistenSMS(NewUserMobileNumberVerification newUserMobileNumberVerification) {
		newUserMobileNumberVerification.listenSMS();
	}

	/**
	 * Fills the picker list from state_list. A choice sets the state text and looks up its code,
	 * and only a non-empty code closes the picker and loads cities, so an unknown state leaves it
	 * open. Errors are swallowed.
	 */
	public void setStateAdapter() {
		try {
			final ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
					R.layout.listrow_layout, state_list);

			lv_state.setAdapter(adapter);
			lv_state.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, final int pos,
										long id) {
					try {
						String stateValue = (String) parent.getItemAtPosition(pos);
						getStateEditText(NewUserMobileNumberVerification.this).setText(stateValue);

						state_code = db.getStateCodeFromStateValue(stateValue);
						if (!state_code.equalsIgnoreCase("")) {
							stateDialog.dismiss();
							fillCityAdapter(state_code);
						}

					} catch (Exception e) {

					}
				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * The database lookup returns an empty string when the operator codes map to no state, in
	 * which case nothing is prefilled. Exceptions propagate to onCreateView.
	 */
	public void setStateValue(String mcc, String mnc) {

		String s_name = db.getStateFromMncList(mcc, mnc);
		if (!s_name.equalsIgnoreCase("")) {
			stateEditText.setText(s_name);
			state_code = db.getStateCodeFromStateValue(s_name);
			fillCityAdapter(state_code);
		}
	}

	public static EditText getStateEditText(NewUserMobileNumberVerification newUserMobileNumberVerification) {
		return newUserMobileNumberVerification.stateEditText;
	}

	/**
	 * Static setter for isFirst, matching the other static accessors.
	 */
	public static void setIsFirst(NewUserMobileNumberVerification newUserMobileNumberVerification, boolean b) {
		newUserMobileNumberVerification.isFirst = b;
	}

	/**
	 * Opens the state picker at 95% of the screen width and 80% of its height; it can be
	 * cancelled, and errors are swallowed.
	 */
	public void showStateDialog() {

		try {

			stateDialog = new Dialog(mContext,
					R.style.PopupDialog);
			Resources resources = this.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			int devicePercentageHeight = (int) (metrics.heightPixels * 0.80);
			int devicePercentageWidth = (int) (metrics.widthPixels * 0.95);

			stateDialog.setCancelable(true);
			stateDialog.getWindow().setLayout(devicePercentageWidth,
					devicePercentageHeight);
			stateDialog.getWindow().setGravity(Gravity.CENTER);

			stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			stateDialog.setContentView(R.layout.dialog_state);
			lv_state = (ListView) stateDialog.findViewById(R.id.lv_state);

			setStateAdapter();
			stateDialog.show();

		} catch (Exception e) {

		}
	}
}
