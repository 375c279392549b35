/*
 * Shows a paged list of MPOS transaction records for a date range picked by the user, fetched from
 * a POST endpoint. The first page is requested when the fragment becomes visible, or from
 * onCreateView if it was shown earlier. Each later page is requested on scrolling to the end, with
 * the count of records already received sent as the offset. onResult parses the JSON into
 * MPOSModel, appends the records to transList behind the adapter, and decides whether paging may
 * continue. Choosing a valid date through onClick and updatedate clears the list and counter and
 * fetches again. mContext must be set in onAttach(Context) before onCreateView, since every view,
 * request and toast uses it.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.InitiateMPOSAdapter;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.ekycmodels.MPOSModel;
import spice.mudra.ekycmodels.MPOSTransDtl;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class MPOSInitiateFragment extends Fragment implements VolleyResponse, View.OnClickListener{

	TextView emptyView;
	/**
	 * True blocks page requests on scroll, so the listener does nothing until onResult has
	 * appended rows and the payload's isEof reads "false".
	 */
	boolean flagLoading = true;
	EditText toDateEditText, fromDateEditText,aid_no;
	/**
	 * Number of records received so far, sent as recordNo so the server returns the next page;
	 * reset to 0 whenever a date changes.
	 */
	private int numToSend = 0;
	/**
	 * Tells updatedate which field the open picker fills: 1 for the from date, 2 for the to date,
	 * 0 once handled.
	 */
	private int flagDate = 0;
	private String[] month = new String[] { "January", "Febuary", "March",
			"April", "May", "June", "July", "August", "September",
			"October", "Novemeber", "December" };
	private ArrayList<String> monthArrayList = new ArrayList<String>();
	ListView transactionHistoryList;
	ProgressBar progress;
	List<MPOSTransDtl> transList ;
	InitiateMPOSAdapter adapter;
	Context mContext;
	SharedPreferences pref;
	CustomDialogNetworkRequest request;
	/**
	 * Set when the fragment became visible, so onCreateView repeats the first request once the
	 * views exist.
	 */
	Boolean isLoaded = false;
	/**
	 * Set on the first result, so later visibility changes do not request the first page again.
	 */
	private boolean isExecutePaid;
	/**
	 * When true, the next onResult clears transList before appending; only a call with isNew true
	 * sets it.
	 */
	boolean hitInitiate = false;


	/**
	 * getResponse()
	 * maintain user object
	 * @param responseModel loggedIn
	 */
	public void getResponse(LoginResponseModel responseModel) {
		// A null model is ignored and the previously stored one is kept.
		try {
			if (responseModel != null) {
				this.responseModelLogin = responseModel;
			}
		} catch (Exception  e) {
		}
	}

	LoginResponseModel responseModelLogin;

	/**
	 * Both branches send the same parameters; they differ only in showing the footer spinner and
	 * in the boolean passed to makePostRequestObjetMap. The reply comes back through onResult
	 * tagged RESULT_SENDER_LEDGER.
	 */
	public void hitAgentLedgerListService(int numToSend, boolean isUpdateList, boolean isNew) {
		try {
			if(isNew){
                hitInitiate = true;
            }

			HashMap<String, String> stringMap = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
			if(!isUpdateList){

				stringMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
				stringMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
				// Dates are sent exactly as the fields show them, in the yyyy/MM/dd form written
				// by updatedate, or empty if none was chosen.
				stringMap.put("frmDate", fromDateEditText.getText().toString());
				stringMap.put("toDate", toDateEditText.getText().toString());
				stringMap.put("recordNo", numToSend+"");
				stringMap.put("transId", "");
				stringMap.put("reqFor", "ALW");
				request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/pr/dtls", true, stringMap, Constants.RESULT_SENDER_LEDGER, "");
			} else {

				progress.setVisibility(View.VISIBLE);

				stringMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
				stringMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
				stringMap.put("frmDate", fromDateEditText.getText().toString());
				stringMap.put("toDate", toDateEditText.getText().toString());
				stringMap.put("recordNo", numToSend+"");
				stringMap.put("transId", "");
				stringMap.put("reqFor", "ALW");
				request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/pr/dtls", false, stringMap, Constants.RESULT_SENDER_LEDGER, "");

			}
		} catch (Exception  e) {
		}
	}
	LinearLayout aadhaar_lay;
	/**
	 * initViews()
	 * To initiate the views from the XML
	 * @param view
	 */
	public void initViews(View view) {
		try {
			transList = new ArrayList<>();
			emptyView = (TextView)view.findViewById(R.id.empty);
			transactionHistoryList = (ListView) view.findViewById(R.id.transaction_list);
			aid_no = (EditText) view.findViewById(R.id.aid_no);
			aadhaar_lay = (LinearLayout) view.findViewById(R.id.aadhaar_lay);


			// The spinner is added as a list footer, so it sits below the last row while the next
			// page loads; onResult hides it.
			progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
			adapter = new InitiateMPOSAdapter(mContext,transList,this);
			transactionHistoryList.addFooterView(progress);
			transactionHistoryList.setAdapter(adapter);
			aadhaar_lay.setVisibility(View.GONE);


			fromDateEditText = (EditText) view.findViewById(R.id.from_date_edit_text);
			fromDateEditText.setOnClickListener(this);

			toDateEditText = (EditText) view.findViewById(R.id.to_date_edit_text);
			toDateEditText.setOnClickListener(this);

			transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// True once the last item, footer included, is on screen: with 10 rows plus
					// the footer, totalItemCount is 11, so firstVisibleItem 5 with 6 visible
					// triggers it.
					if(firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount!=0)
					{
						if(flagLoading == false)
						{
							// Closing the gate before the request stops repeated onScroll calls
							// from sending duplicate page requests; when offline it stays closed,
							// so further scrolling does not retry.
							flagLoading = true;
							if (CheckInternetConnection.haveNetworkConnection(mContext)) {
								hitAgentLedgerListService(numToSend, true, false);

							} else {
								Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			});
		} catch (Exception  e) {
		}

		// build the month labels
		try {
			int currentYear = Calendar.getInstance().get(Calendar.YEAR);
			int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

			// Builds eight labels: Today, Yesterday, then six months going back. With zero-based
			// currentMonth 7, the months run from index 7 down to index 2 of the current year.
			if(currentMonth >= 5)
			{

				monthArrayList.add(mContext.getString(R.string.today));
				monthArrayList.add(mContext.getString(R.string.yesterday));
				for(int i = 0; i < 6; i++)
					monthArrayList.add(month[currentMonth-i]+" "+currentYear);
			}
			if(currentMonth < 5)
			{
				for(int i = 0; i <= currentMonth; i++)
					monthArrayList.add(month[i]+" "+currentYear);
				Collections.reverse(monthArrayList);
				monthArrayList.add(0, mContext.getString(R.string.today));
				monthArrayList.add(1, mContext.getString(R.string.yesterday));
				// Fills the remaining slots from the previous year's last months: with
				// currentMonth 2, three months plus Today and Yesterday make 5 entries, so count
				// is 3 and indexes 11, 10 and 9 of last year are added.
				int count = 8 - monthArrayList.size();
				for(int i = 0; i < count; i++)
					monthArrayList.add(month[11-i]+" "+(currentYear-1));

			}

		} catch (Exception  e) {
		}

	}



	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View view) {
		try {
			// Both fields open a picker preset to today and share updatedate; flagDate is set
			// first so updatedate knows which field to fill.
			if (view == fromDateEditText) {

				flagDate = 1;
				final DatePickerDialog.OnDateSetListener pD = new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
										  int monthOfYear, int dayOfMonth) {

						final Calendar c = Calendar.getInstance();
						c.set(Calendar.MONTH, monthOfYear);
						c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						c.set(Calendar.YEAR, year);

						updatedate(year, monthOfYear, dayOfMonth);
					}
				};
				Calendar mcurrentDate = Calendar.getInstance();
				int mYear = mcurrentDate.get(Calendar.YEAR);
				int mMonth = mcurrentDate.get(Calendar.MONTH);
				int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);


				final DatePickerDialog pad = new DatePickerDialog(mContext, pD, mYear, mMonth, mDay);
				pad.show();
			}
			if (view == toDateEditText) {

				flagDate = 2;
				final DatePickerDialog.OnDateSetListener pD = new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
										  int monthOfYear, int dayOfMonth) {
						final Calendar c = Calendar.getInstance();
						c.set(Calendar.MONTH, monthOfYear);
						c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						c.set(Calendar.YEAR, year);

						updatedate(year, monthOfYear, dayOfMonth);
					}
				};
				Calendar mcurrentDate = Calendar.getInstance();
				int mYear = mcurrentDate.get(Calendar.YEAR);
				int mMonth = mcurrentDate.get(Calendar.MONTH);
				int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
				final DatePickerDialog pad = new DatePickerDialog(mContext, pD, mYear, mMonth, mDay);
				pad.show();
			}
		} catch (Exception  e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ekyc_history, container,false);
		// mContext comes from onAttach(Context), which runs before this method.
		pref = PreferenceManager.getDefaultSharedPreferences(mContext);
		request = new CustomDialogNetworkRequest(this, mContext);
		initViews(rootView);
		// isLoaded means the fragment was already shown, so the first page is requested now that
		// the date fields and list exist.
		if(isLoaded){
			try {
				hitAgentLedgerListService(0, false, false);
			} catch (Exception  e) {
				Crashlytics.logException(e);
			}
		}
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}


	@Override
	public void onResult(String result, String resultCode) {
		try {
            // The list is cleared only in reply to a request sent with isNew true.
            if (hitInitiate) {
                hitInitiate = false;
                transList.clear();
            }
            try {
				// Any reply counts as fetched, and the empty view is attached so an empty list
				// shows its message.
				isExecutePaid = true;
				transactionHistoryList.setEmptyView(emptyView);
				emptyView.setVisibility(View.VISIBLE);
			} catch(Exception e){
			}
			if (resultCode == Constants.RESULT_SENDER_LEDGER) {
				if (result != null) {
					progress.setVisibility(View.GONE);
					// The size before appending is compared at the paging check to see whether
					// this page added any rows.
					int currentListSize = transList.size();

					MPOSModel obj = new Gson().fromJson(result, MPOSModel.class);
					if(obj.getResponseStatus().equalsIgnoreCase("SU")) {
						List<MPOSTransDtl> dataList = new ArrayList<>();
						dataList=obj.getPayload().getTransDtls();
						for(int i=0;i<dataList.size();i++)
						{
							transList.add(dataList.get(i));
							// The offset grows by one per record: a first page of 20 rows makes
							// the next recordNo 20.
							this.numToSend = this.numToSend + 1;
						}

						adapter.notifyDataSetChanged();
						int latestList = transList.size();
						// Paging reopens only when rows arrived and isEof is "false"; otherwise
						// flagLoading stays true and scrolling sends nothing more.
						if((latestList != currentListSize) && ((obj.getPayload().getIsEof()).equalsIgnoreCase("false")))
							flagLoading = false;

					}
					else {
						// failures here must not hide the list
						try {
							// On a non-success reply, the list is emptied and the server's
							// description shown, unless the code is the logout code, which logs
							// the user out and clears the task instead.
							if (!obj.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
								transList.clear();
								adapter.notifyDataSetChanged();
								AlertManagerKt.showAlertDialog(mContext, "", obj.getResponseDesc());
							} else {
								try {
									KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
								} catch (Exception e) {
									try {
										Crashlytics.logException(e);
									} catch (Exception e2) {
									}
								}
							}
						} catch (Exception e) {
						}
					}
				}

			}
		} catch (Exception  e) {
			// Any failure while handling the reply hides the whole list.
			transactionHistoryList.setVisibility(View.GONE);
		}
	}


	/**
	 * setUserVisibleHint(boolean isVisibleToUser)
	 * When Fragment Change
	 * @param isVisibleToUser
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only a visibility change before any reply has arrived requests the first page.
		if (isVisibleToUser) {
			if(!isExecutePaid){
				isLoaded = true;
	try {
				hitAgentLedgerListService(0, false, false);

			} catch (Exception  e) {
				Crashlytics.logException(e);
			}
	}
		}
	}

	/**
	 * The picker's month is zero-based, hence the +1: year Y, month 0, day 5 gives "Y/1/5", which
	 * parsing and reformatting turn into "Y/01/05".
	 */
	public void updatedate(int year, int monthOfYear, int dayOfMonth) {
		try {


			if(flagDate == 1)
			{
				flagDate = 0;
				String new_date = (year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
				DateFormat inputFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
				DateFormat outputFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
				Date selectedDate = null;


				try {
					selectedDate = inputFormatter.parse(new_date);
					new_date = outputFormatter.format(selectedDate);
				} catch (Exception  e) {

				}

				// A from date is checked only against an existing to date; if none is set yet, it
				// is simply filled in without a fetch.
				if(!(toDateEditText.getText().toString().length()==0))
				{
					Date to_date = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(toDateEditText.getText().toString());
					if(selectedDate.after(to_date))
						Toast.makeText(mContext, mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
					else
					{
						fromDateEditText.setText(new_date);

						if(!(toDateEditText.getText().toString().length()==0)) {
							transList.clear();
							adapter.notifyDataSetChanged();


							// The offset restarts at 0 so the new range is fetched from its first
							// record.
							numToSend = 0;
							if (CheckInternetConnection.haveNetworkConnection(mContext)) {
								hitAgentLedgerListService(0, false, false);
							} else {
								Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
				else
					fromDateEditText.setText(new_date);
			}
			else if(flagDate == 2)
			{
				flagDate = 0;
				String new_date = (year+ "/" + ( monthOfYear+ 1)+ "/"+ dayOfMonth );

				DateFormat inputFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
				DateFormat outputFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
				Date selectedDate = null;


				try {
					selectedDate = inputFormatter.parse(new_date);
					new_date = outputFormatter.format(selectedDate);
				} catch (Exception  e) {

				}



				// A to date needs a from date first; the same day is accepted because only a
				// strictly earlier day is rejected.
				if(!(fromDateEditText.getText().toString().length()==0))
				{
					Date from_date = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(fromDateEditText.getText().toString());
					if(selectedDate.before(from_date))
						Toast.makeText(mContext, mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();
					else
					{

						toDateEditText.setText(new_date);
						transList.clear();
						adapter.notifyDataSetChanged();

						numToSend = 0;
						if (CheckInternetConnection.haveNetworkConnection(mContext)) {
							hitAgentLedgerListService(0, false, false);
						} else {
							Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
						}
					}
				}
				else
					Toast.makeText(mContext,mContext.getString(R.string.select_date) , Toast.LENGTH_LONG).show();
			}
		} catch (Exception  e) {
		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The context is kept for inflating views, building dialogs and requests, and showing
		// toasts.
		this.mContext = context;
	}
}
