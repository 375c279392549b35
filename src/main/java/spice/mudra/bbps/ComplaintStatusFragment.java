/*
 * Tracks the status of bill-payment complaints and lists the agent's complaint history in one tab.
 * A submitted complaint ID is checked against an optional pattern from preferences, then sent as a
 * track request. If that request succeeds, the returned reference ID is polled on a Timer, with
 * per-attempt delays read from the pipe-separated "bbps_ack_attempt" preference (three 20-second
 * attempts by default). A progress dialog stays up until polling ends. All network replies come
 * back through onResult, keyed by result code, and share the fields numberOfTimes, splittBBPS,
 * complaintRefId and the two dialogs. The history list loads page 0 the first time the tab becomes
 * visible.
 */
package spice.mudra.bbps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.complaintResponse.ComplaintPayload;
import spice.mudra.bbps.complaintResponse.ComplaintResponseModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

public class ComplaintStatusFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, VolleyResponse, AllComplaintsAdapter.OnComplaintInterface
{
	/**
	 * Spinner of complaint types; its current label is copied into selectedComplaintType by
	 * onItemSelected and sent by trackStatusApi.
	 */
	private Spinner spinner;
	private TextView txtDntRemember, txtSearch;
	private LinearLayout mainView;
	private ArrayList<String> complaintAgentSpinnerList = new ArrayList<>();
	private EditText edComplaintID;
	private Button submibtn;
	private String selectedComplaintType = "";
	private ProgressBar progress;
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Reference returned by a successful track request and sent by each polling attempt in
	 * executeComplaintApi.
	 */
	private String complaintRefId = "";
	private String recordExist = "";
	private RecyclerView listView;
	private RecyclerView.LayoutManager mLayoutManager;
	private AllComplaintsAdapter allComplaintsAdapter;
	private ArrayList<ComplaintPayload> complaintPayloadArrayList = new ArrayList<>();
	private String complaintId = "";
	private boolean isLoaded;
	private SharedPreferences pref;
	/**
	 * Delay in seconds for each polling attempt, indexed by numberOfTimes; set in onCreateView.
	 */
	private String[] splittBBPS;
	private String scheduleApi;
	/**
	 * Zero-based index of the current polling attempt into splittBBPS.
	 */
	private int numberOfTimes;
	/**
	 * Raw JSON of the last successful history response, passed to AllComplaintResultActivity;
	 * empty until a history page loads.
	 */
	private String mResult = "";
	private CardView card_view;
	private Context mContext;
	private String conplaintPattern = "";
	/**
	 * Set once any history response arrives, so setUserVisibleHint stops requesting page 0.
	 */
	private boolean isExecutePaid;
	private ProgressBarHandler materialDialog;
	private Dialog mOverlayDialog;
	private int lastVisibleItem;
	private int totalItemCount;
	private int visibleThreshold;


	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	/**
	 * Hides the progress and overlay dialogs before alerting. The try covers the case where
	 * displayDialog never ran and both dialogs are still null.
	 */
	private void errorMessageDialog(String message)
	{
		try
		{
			materialDialog.hide();
			mOverlayDialog.dismiss();
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
		AlertManagerKt.showAlertDialog(ComplaintStatusFragment.this,"",message);
	}

	/**
	 * Sends one polling attempt for complaintRefId. The reply is handled in onResult under
	 * RESULT_FETCH_COMPLAINT_REQUEST_API, which either ends polling or schedules the next attempt.
	 */
	private void executeComplaintApi()
	{
		try
		{
			HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(mContext);
			map.put("token", CommonUtility.getAuth());
			map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
			map.put("complaintRefId", complaintRefId);
			map.put("requestType", "TRACK COMPLAINT");
			AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this,mContext);
			requestClass.makePostRequestObjetMapNSDL(Constants.FETCH_COMPLAINT_REQUEST_API,false, map,Constants.RESULT_FETCH_COMPLAINT_REQUEST_API,"");
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
	}

	/**
	 * Requests one page of complaint history, with recordNo as the page offset and empty date and
	 * mobile filters. The reply is handled in onResult under RESULT_COMPLAINT_HISTORY_REQUEST_API.
	 */
	private void getAllComplaints(int recordNo, boolean showprogress)
	{
		HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(mContext);
		map.put("token", CommonUtility.getAuth());
		map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
		map.put("fromDate", "");
		map.put("toDate", "");
		map.put("customerMobileNo", "");
		map.put("recordNo",recordNo);
		map.put("requestType", "COMPLAINT");
		AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(ComplaintStatusFragment.this,mContext);
		requestClass.makePostRequestObjetMap(Constants.COMPLAINT_HISTORY_REQUEST_API, showprogress,map,Constants.RESULT_COMPLAINT_HISTORY_REQUEST_API,"");
	}

	/**
	 * Builds a new Timer for every attempt, because a TimerTask cannot be scheduled twice, and
	 * cancels the previous one. The task runs on the timer thread and posts the fetch to the UI
	 * thread. getActivity() is null once the fragment is detached, and then the fetch is skipped.
	 */
	private void initializeTimerTask()
	{
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		timerTask = new TimerTask()
		{
			public void run()
			{
				Activity activity = getActivity();
				if (activity == null)
					return;
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						executeComplaintApi();
					}
				});
			}
		};
	}
	
	/**
	 * Closes any open progress dialogs first, then logs the user out. Each step has its own try so
	 * a missing dialog cannot stop the logout.
	 */
	private void logoutUser()
	{
		try
		{
			materialDialog.hide();
			mOverlayDialog.dismiss();
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
		try
		{
			KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
	}
	/**
	 * The touch listener hides the soft keyboard when the spinner is tapped; returning false lets
	 * the spinner still open its dropdown.
	 */
	private void selectionSpinnserListAdapter(ArrayList<String> billerNamesArrayList)
	{
		adapter = new ComplaintSelectionSpinner(billerNamesArrayList, mContext);
		spinner.setAdapter(adapter);
		try
		{
			spinner.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(spinner.getWindowToken(),
							0);
					return false;
				}
			});
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
	}

	/**
	 * Fills the spinner with a single type entry. The spinner then selects it, so onItemSelected
	 * sets selectedComplaintType to that label.
	 */
	private void setSpinnerAgentOrBiller()
	{
		try
		{
			// The list is a field that outlives the view, so it is cleared before its entry is added.
			complaintAgentSpinnerList.clear();
			complaintAgentSpinnerList.add(getString(R.string.transaction_));
			selectionSpinnserListAdapter(complaintAgentSpinnerList);
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
	}

	/**
	 * Schedules the complaint fetch after the delay (in seconds) configured for the current attempt.
	 */
	private void startTimer()
	{
		initializeTimerTask();
		timer.schedule(timerTask,Integer.parseInt(splittBBPS[numberOfTimes]) * 1000);
	}

	/**
	 * The complaint ID is upper-cased before sending. The type comes from the spinner or, when
	 * tracking from the list, from onComplaintListener.
	 */
	private void trackStatusApi()
	{
		HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(mContext);
		map.put("token", CommonUtility.getAuth());
		map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
		map.put("complaintType", selectedComplaintType);
		map.put("complaintId", complaintId.toUpperCase());
		map.put("billerId", "");
		map.put("bbpsAgentId", "");
		map.put("requestType", "TRACK COMPLAINT");
		AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(ComplaintStatusFragment.this,mContext);
		requestClass.makePostRequestObjetMapNSDL(Constants.STATUS_COMPLAINT_REQUEST_API,false, map,Constants.RESULT_STATUS_COMPLAINT_REQUEST_API,"");
	}

	/**
	 * Must run before trackStatusApi, because later result branches hide these dialogs. The
	 * overlay is non-cancelable, so the back key cannot close it while a request or polling is
	 * pending. Each show is wrapped in a try so a failed show does not stop the request.
	 */
	public void displayDialog()
	{
		materialDialog = new ProgressBarHandler(mContext);
		materialDialog.setMessage(getResources().getString(R.string.fetching_complaint));
		mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
		mOverlayDialog.setCancelable(false);
		try
		{
			mOverlayDialog.show();
		}
		catch (Exception ex)
		{
		}
		try
		{
			materialDialog.show();
		}
		catch (Exception ex)
		{
		}
	}
	/**
	 * Spinner adapter, replaced each time selectionSpinnserListAdapter runs.
	 */
	private ComplaintSelectionSpinner adapter;
	@Override
	public void onAttach(@NonNull Activity activity)
	{
		super.onAttach(activity);
	}

	@Override
	public void onDestroy()
	{
		// Cancels any pending poll so no fetch is scheduled after the fragment is destroyed.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		// Checks run in order: type selected, ID entered, ID matches the stored pattern (if there
		// is one), network available. The first failing check shows its message and stops.
		if (id == R.id.submit_contac)
		{
			try
			{
				MudraApplication.setGoogleEvent("Track complaint status", "Clicked", "Track complaint status");
			}
			catch (Exception e)
			{
				Crashlytics.logException(e);
			}
			try
			{
				// A null type skips this check; only an empty string is rejected.
				if (selectedComplaintType != null && selectedComplaintType.length() == 0)
				{
					Snackbar.make(mainView, R.string.complaint_type, Snackbar.LENGTH_SHORT)
							.show();
					return;
				}

				if (edComplaintID.getText().toString().isEmpty())
				{
					Snackbar.make(mainView, R.string.complaint_id,
							Snackbar.LENGTH_SHORT).show();
					return;
				}
				else
				{
					complaintId = edComplaintID.getText().toString();
				}

				// With no stored pattern, any non-empty ID is sent. With a pattern, matches()
				// requires the whole ID to match, not just part of it.
				if (conplaintPattern != null && conplaintPattern.length() > 0)
				{
					Pattern pattern = Pattern.compile(conplaintPattern);
					Matcher matcher = pattern.matcher(complaintId);
					if (matcher.matches())
					{
						if (CheckInternetConnection.haveNetworkConnection(mContext))
						{
							displayDialog();
							trackStatusApi();
						}
						else
						{
							AlertManagerKt.showAlertDialog(mContext,
									getResources().getString(R.string.no_internet_title),
									getResources().getString(R.string.no_internet_message));
						}
					}
					else
					{
						Snackbar.make(mainView, R.string.valid_complaint_id,
								Snackbar.LENGTH_SHORT).show();
						return;
					}
				}
				else
				{
					if (CheckInternetConnection.haveNetworkConnection(mContext))
					{
						displayDialog();
						trackStatusApi();
					}
					else
					{
						AlertManagerKt.showAlertDialog(mContext, getResources().getString(R.string.no_internet_title),
								getResources().getString(R.string.no_internet_message));
					}
				}
			}
			catch (Exception e)
			{
				Crashlytics.logException(e);
			}
		}
		else if (id == R.id.search)
		{
			try
			{
				Intent if_ = new Intent(mContext, AllComplaintResultActivity.class);
				if_.putExtra("result", mResult);
				startActivity(if_);
			}
			catch (Exception e)
			{
				Crashlytics.logException(e);
			}
		}
		else if (id == R.id.dont_remember)
		{
			try
			{
				Intent if_ = new Intent(mContext, AllComplaintResultActivity.class);
				if_.putExtra("result", mResult);
				startActivity(if_);
			}
			catch (Exception e)
			{
				Crashlytics.logException(e);
			}
		}
	}

	@Override
	public void onComplaintListener(ComplaintPayload paylaod, boolean isTrackStatus)
	{
		// Tracking from a list row reuses the same track-then-poll path as the submit button.
		if (isTrackStatus)
		{
			try
			{

				complaintId = paylaod.getReqComplaintId();
				// Keeps the first character of udf1 and lower-cases the rest, so "TRANSACTION"
				// becomes "Transaction". If udf1 is null or empty, the exception is logged and the
				// request still goes out with the previous ID and type.
				selectedComplaintType = paylaod.getUdf1().substring(0, 1) + paylaod.getUdf1().substring(1, paylaod.getUdf1().length()).toLowerCase();
			}
			catch (Exception e)
			{
				Crashlytics.logException(e);
			}
			displayDialog();
			trackStatusApi();
		}
		else
		{
			// Serialises the tapped payload to JSON so TrackComplaintStatus can receive it as a
			// string extra.
			Gson gson = new Gson();
			String paylaodString = gson.toJson(paylaod);
			Intent if_ = new Intent(mContext, TrackComplaintStatus.class);
			if_.putExtra("complaint", paylaodString);
			startActivity(if_);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.status_complaint_bbps, container, false);
		try
		{
			// Relies on mContext, which onAttach(Context) sets before the view is created.
			pref = PreferenceManager.getDefaultSharedPreferences(mContext);
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
		try
		{
			MudraApplication.setScreenName(getActivity(), "ComplaintStatusFragment", "ComplaintStatusFragment");
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
		try
		{
			// Stored complaint-ID pattern; empty means the ID format is not checked.
			conplaintPattern = pref.getString("bbps_complaint_regex", "");
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
		spinner = view.findViewById(R.id.spinner);
		edComplaintID = view.findViewById(R.id.ed_complaint_id);
		submibtn = view.findViewById(R.id.submit_contac);
		mainView = view.findViewById(R.id.main_view);
		card_view = view.findViewById(R.id.card_view);
		txtDntRemember = view.findViewById(R.id.dont_remember);
		txtSearch = view.findViewById(R.id.search);
		submibtn.setOnClickListener(this);
		txtDntRemember.setOnClickListener(this);
		txtSearch.setOnClickListener(this);

		setSpinnerAgentOrBiller();

		try
		{
			scheduleApi = pref.getString("bbps_ack_attempt", "");
			// The pipe must be escaped because split takes a regex. A value without any pipe, even
			// a single number, falls back to the default schedule.
			if (scheduleApi != null && scheduleApi.length() > 0)
			{
				if (scheduleApi.contains("|"))
					splittBBPS = scheduleApi.split("\\|");
				else
					splittBBPS = new String[]{"20","20","20"};
			}
			else
			{
				splittBBPS = new String[]{"20","20","20"};
			}
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}
		spinner.setOnItemSelectedListener(this);

		// isLoaded is true when the tab became visible before this view existed. The list is
		// cleared first because history pages are appended, and it outlives the view.
		if(isLoaded)
		{
			if (spice.mudra.EKYCModule.CheckInternetConnection.haveNetworkConnection(mContext))
			{
				complaintPayloadArrayList.clear();
				getAllComplaints(0,true);
			}
			else
			{
				AlertManagerKt.showAlertDialog(mContext, getResources().getString(R.string.no_internet_title),
						getResources().getString(R.string.no_internet_message));
			}
		}
		listView = view.findViewById(R.id.complaint_list);
		mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
		listView.setLayoutManager(mLayoutManager);
		listView.setItemAnimator(new DefaultItemAnimator());
		// The adapter wraps the fragment's own list, so addMoreItems in onResult and the clear
		// above act on the same data.
		allComplaintsAdapter = new AllComplaintsAdapter(mContext, getActivity(), complaintPayloadArrayList, this,listView);
		listView.setAdapter(allComplaintsAdapter);
		listView.setNestedScrollingEnabled(false);

		return view;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
	{
		selectedComplaintType = adapterView.getItemAtPosition(i).toString();
	}

	@Override
	public void onResult(String result, String resultCode)
	{
		// A null or empty reply shows a generic toast, whatever the result code.
		if (result != null && !result.isEmpty())
		{
			if (resultCode.equalsIgnoreCase(Constants.RESULT_STATUS_COMPLAINT_REQUEST_API))
			{
				try
				{

					JSONObject obj = new JSONObject(result);
					String responseStatus = obj.optString("responseStatus");
					String responseDesc = obj.optString("responseDesc");
					String reponseCode = obj.optString("responseCode");

					// Success only starts polling; the progress dialog stays up until a fetch
					// reply or a failure closes it.
					if (responseStatus.equalsIgnoreCase("SU"))
					{
						// Each new request starts again from the first attempt.
						numberOfTimes = 0;
						complaintRefId = obj.optString("complaintRefId");
						startTimer();
					}
					else if (reponseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
					{
						logoutUser();
					}
					else
					{
						errorMessageDialog(responseDesc);
					}
				}
				catch (JSONException e)
				{
					Crashlytics.logException(e);
					errorMessageDialog(getString(R.string.something_wrong));
				}
			}
			else if (resultCode.equalsIgnoreCase(Constants.RESULT_FETCH_COMPLAINT_REQUEST_API))
			{
				try
				{
					JSONObject obj = new JSONObject(result);
					String responseStatus = obj.optString("responseStatus");
					String responseDesc = obj.optString("responseDesc");
					String reponseCode = obj.optString("responseCode");
					// Success ends polling and shows the server's message.
					if (responseStatus.equalsIgnoreCase("SU"))
					{
						try
						{
							materialDialog.hide();
							mOverlayDialog.dismiss();
						}
						catch (Exception e)
						{
							Crashlytics.logException(e);
						}
						String msg = obj.optString("message");
						AlertManagerKt.showAlertDialog(mContext,"",msg);
					}
					else if (reponseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
					{
						logoutUser();
					}
					else
					{
						// Attempts use indices 0, 1 and 2, so a failure on the third one ends the
						// retries. A shorter schedule ends them at its last entry.
						if (numberOfTimes == 2 || numberOfTimes + 1 >= splittBBPS.length)
						{
							try
							{
								materialDialog.hide();
								mOverlayDialog.dismiss();
							}
							catch (Exception e)
							{
								Crashlytics.logException(e);
							}
							errorMessageDialog(responseDesc);
						}
						else
						{
							numberOfTimes += 1;
							startTimer();
						}
					}
				}
				catch (Exception e)
				{
					Crashlytics.logException(e);
					try
					{
						materialDialog.hide();
						mOverlayDialog.dismiss();
					}
					catch (Exception ex)
					{
						Crashlytics.logException(ex);
					}
				}
			}
			else if (resultCode.equalsIgnoreCase(Constants.RESULT_COMPLAINT_HISTORY_REQUEST_API))
			{
				// Set before parsing, so any reply, failures included, counts as loaded for
				// setUserVisibleHint.
				mainView.setVisibility(View.VISIBLE);
				isExecutePaid = true;
				try
				{
					JSONObject obj = new JSONObject(result);
					String responseStatus = obj.optString("responseStatus");
					String responseCde = obj.optString("responseCode");
					if (responseStatus.equalsIgnoreCase("SU"))
					{
						mResult = result;

						ComplaintResponseModel complaintResponseModel = new Gson().fromJson(result, ComplaintResponseModel.class);

						recordExist = complaintResponseModel.getRecordExist();

						// The payload is appended, not replaced; onCreateView clears the list before
						// a fresh page-0 load. setLoaded(false) lets the adapter ask for the next page.
						allComplaintsAdapter.addMoreItems(complaintResponseModel.getPayload());
						allComplaintsAdapter.notifyDataSetChanged();
						allComplaintsAdapter.setLoaded(false);
					}
					else if (responseCde.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
					{
						logoutUser();
					}
					else
					{
						card_view.setVisibility(View.GONE);
						return;
					}

				}
				catch (JSONException e)
				{
					Crashlytics.logException(e);
				}
			}

		}
		else
		{
			KotlinCommonUtilityKt.showToast(this,getString(R.string.something_wrong));
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// Loads the history once, the first time the tab is shown. Before the view exists, the
		// request is left to onCreateView.
		if (isVisibleToUser && !isExecutePaid)
		{
			// isLoaded stays true afterwards, so each later onCreateView clears the list and
			// reloads page 0.
			isLoaded = true;
			try
			{
				if (getView() != null)
					getAllComplaints(0,true);
			}
			catch (Exception e)
			{
				Crashlytics.logException(e);
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept after detach; used by onCreateView and by every request builder.
		mContext = context;
	}
}
