/*
 * Shows a full-width, bottom-anchored dialog listing commission slabs parsed from a JSON string
 * passed in the fragment arguments under "payload". onCreateView inflates the layout and sets
 * tvMessage from "textMsg". It then builds a list whose first element is a fixed header row,
 * followed by one row per object in the "commDetails" array, and hands that list to the inner
 * adapter. The adapter draws row 0 as the header and prefixes the other rows' CCF and commission
 * values with a currency string. onStart sizes and places the window, while onResume and the close
 * icon both dismiss the dialog.
 */
package spice.mudra.bbps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.utils.Constants;

public class TransactionCCFSlabDialog extends DialogFragment {

	private RecyclerView recyclerView;
	private TextView tvMessage;
	/**
	 * Set in onAttach and used as the Context for the layout manager, the adapter and the display
	 * metrics, so those steps depend on onAttach having run first.
	 */
	private Activity mActivity;
	/**
	 * Raw JSON text taken from the "payload" argument in onCreateView.
	 */
	private String payload="";
	private ImageView dialogClose;
	/**
	 * Binds the three views from the inflated layout and must run before onCreateView touches
	 * tvMessage, recyclerView or dialogClose; LinearLayoutManager lays rows out vertically by
	 * default.
	 */
	public void initView(View view){

		recyclerView= (RecyclerView) view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

		tvMessage =  view.findViewById(R.id.tvMessage);

		dialogClose = view.findViewById(R.id.dialogClose);
	}

	private TransactionCCFAdapter adapter;

	/**
	 * Stores the host activity before any dialog or view is created, so later lifecycle methods
	 * can use it as a Context.
	 */
	@Override
	public void onAttach(Activity mActivity) {
		super.onAttach(mActivity);
		this.mActivity = mActivity;

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A window feature must be requested before the dialog's content is set, which is why the
		// title bar is removed here rather than in onCreateView.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		try{
			// Taps outside the dialog do not dismiss it; closing is left to the close icon and the
			// back key.
			dialog.setCanceledOnTouchOutside(false);
		}
		catch (Exception e){
			Crashlytics.logException(e);
		}
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		try{
			// The transparent background removes the default window frame so only the inflated
			// layout is drawn. The soft keyboard starts hidden, and the dim behind the dialog uses
			// Constants.DIALOG_BACK_RANGE. A failure in any of these is only logged.
			getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
		}
		catch (Exception e){
			Crashlytics.logException(e);
		}
		View view = inflater.inflate(R.layout.ccf_trans_slab, container, false);
		initView(view);
		payload = getArguments().getString("payload");

		try{
			// A null or malformed payload throws here and is caught below before the header row is
			// added, so the list stays empty and the adapter shows no rows.
			JSONObject jsonObject = new JSONObject(payload);

			try {
				tvMessage.setText(jsonObject.optString("textMsg"));
			}
			catch (Exception e){
				Crashlytics.logException(e);
			}

			// The header is a BillAmountCCF carrying column titles instead of values; the adapter
			// treats position 0 as this row.
			BillAmountCCF billAmountCCF = new BillAmountCCF();
			billAmountCCF.setBillAmt("BILL AMOUNT");
			billAmountCCF.setCcf("CCF");
			billAmountCCF.setCommission("COMMISSION");
			billAmountCCFArrayList.add(billAmountCCF);

			// The value may be a nested array or a string holding one, since optString turns
			// either into text that JSONArray parses. If "commDetails" is absent, parsing its
			// empty text throws, so the list keeps only the header row; for example, a payload
			// with just "textMsg" yields one row.
			String commissionDetails = jsonObject.optString("commDetails");
			JSONArray commDetails_Jarr = new JSONArray(commissionDetails);

			if(commDetails_Jarr.length() > 0) {
				for (int y = 0; y < commDetails_Jarr.length(); y++) {
					// Each element is cast to JSONObject. A non-object element throws and ends the
					// loop, and the rows added before it stay in the list.
					JSONObject jsonobje_commDetails = (JSONObject) commDetails_Jarr.get(y);
					BillAmountCCF billAmountCCF1 = new BillAmountCCF();
					billAmountCCF1.setBillAmt(jsonobje_commDetails.optString("billAmt"));
					billAmountCCF1.setCcf(jsonobje_commDetails.optString("ccf"));
					billAmountCCF1.setCommission(jsonobje_commDetails.optString("commission"));
					billAmountCCFArrayList.add(billAmountCCF1);
				}
			}

		}
		catch (Exception e){
			Crashlytics.logException(e);
		}

		// Runs even after a parse failure, so the dialog still opens, possibly with only the
		// header or with no rows.
		adapter = new TransactionCCFAdapter(mActivity,billAmountCCFArrayList);
		recyclerView.setAdapter(adapter);

		dialogClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TransactionCCFSlabDialog.this.dismiss();
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Focus is taken on the root view so its key listener receives the back key. Only the
		// release (ACTION_UP) of back dismisses the dialog and is consumed; its press and every
		// other key return false and pass on.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
					try {
						TransactionCCFSlabDialog.this.dismiss();
					}catch (Exception e){
						Crashlytics.logException(e);
					}
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		try{
			// There is nothing to size or place when the fragment has no dialog.
			if (getDialog() == null)   return;
			DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
			int screenWidth = metrics.widthPixels;
			float screenPercent2 = (float) 1.00;
			// A factor of 1.00 gives the full screen width, so a 1080 px wide screen yields a 1080
			// px dialog, while the height wraps the content.
			int Dialogwidth2 = (int) (screenWidth * screenPercent2);
			getDialog().getWindow().setLayout(Dialogwidth2, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The dialog is anchored to the bottom edge and given DialogAnimation as its window
			// animation. Each call has its own catch so that one failing does not skip the other.
			try{
				getDialog().getWindow().setGravity(Gravity.BOTTOM);

			}
			catch (Exception e){
				Crashlytics.logException(e);
			}
			try{
				getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
			}
			catch (Exception e){
				Crashlytics.logException(e);
			}
		}
		catch (Exception e){
			Crashlytics.logException(e);
		}

	}

	/**
	 * onCreateView fills this list and the adapter reads the same instance. The initializer runs
	 * at construction even though the field is declared after the methods.
	 */
	private ArrayList<BillAmountCCF> billAmountCCFArrayList = new ArrayList<>();

	/**
	 * Binds BillAmountCCF rows into ccf_slab_item views, styling position 0 as the header and all
	 * others as data rows.
	 */
	public class TransactionCCFAdapter extends RecyclerView.Adapter<TransactionCCFAdapter.MyHolder> {

		private Context mContext;
		private ArrayList<BillAmountCCF> mArrayList;
		private Typeface boldTypeFace,regularTypeface;

		public TransactionCCFAdapter(Context mContext, ArrayList<BillAmountCCF> mArrayList) {
			this.mContext = mContext;
			this.mArrayList=mArrayList;
			// Both typefaces are loaded from assets once per adapter instead of once per bind; a
			// missing font asset makes createFromAsset throw from this constructor.
			boldTypeFace= Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto_medium.ttf");
			regularTypeface= Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto_regular.ttf");
		}

		@Override
		public int getItemCount() {
			return this.mArrayList.size();
		}

		@Override
		public void onBindViewHolder(MyHolder holder, final int position) {
			// Any binding error is logged, and the holder keeps whatever it last showed.
			try {
				BillAmountCCF data = mArrayList.get(position);

				holder.tvBillAmount.setText(data.getBillAmt());

				// Each branch resets typeface, visibility and background, because holders are
				// recycled between header and data rows. The header branch restores the layout's
				// commission text colour.
				if(position == 0){
					holder.tvCCFAmount.setText(data.getCcf());
					holder.tvCommission.setText(data.getCommission());
					holder.tvCommission.setTextColor(holder.defaultCommissionColors);
					holder.tvCCFAmount.setTypeface(boldTypeFace);
					holder.tvCommission.setTypeface(boldTypeFace);
					holder.tvBillAmount.setTypeface(boldTypeFace);
					holder.view1.setVisibility(View.VISIBLE);
					holder.llView.setBackgroundColor(mContext.getResources().getColor(R.color.new_bb));
				}else {
					holder.llView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
					holder.view1.setVisibility(View.GONE);
					// Data rows put the R.string.rupayy text before the raw value, so a ccf of
					// "10" shows as that text followed by 10; header labels get no prefix.
					holder.tvCCFAmount.setText(mContext.getResources().getString(R.string.rupayy) + data.getCcf());
					holder.tvCommission.setText(mContext.getResources().getString(R.string.rupayy) + data.getCommission());
					holder.tvCommission.setTextColor(mContext.getResources().getColor(R.color.blue_background));
					holder.tvCCFAmount.setTypeface(regularTypeface);
					holder.tvCommission.setTypeface(boldTypeFace);
					holder.tvBillAmount.setTypeface(regularTypeface);
				}

			}catch (Exception e){
				Crashlytics.logException(e);
			}
		}

		@Override
		public MyHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
			View mView = LayoutInflater.from(mContext).inflate(R.layout.ccf_slab_item, parent, false);
			MyHolder mViewHolder = new MyHolder(mView);
			return mViewHolder;
		}

		public class MyHolder extends RecyclerView.ViewHolder {
			TextView tvBillAmount,tvCCFAmount,tvCommission;
			LinearLayout llView;
			View view1,view2;
			ColorStateList defaultCommissionColors;
			public MyHolder(View view) {
				super(view);
				tvBillAmount = (TextView) view.findViewById(R.id.tvBillAmount);
				tvCCFAmount = (TextView) view.findViewById(R.id.tvCCFAmount);
				tvCommission = (TextView) view.findViewById(R.id.tvCommission);
				// Captured at creation, before any bind recolours the view, so it keeps the
				// layout's own colour that the header branch restores.
				defaultCommissionColors = tvCommission.getTextColors();
				llView = view.findViewById(R.id.llView);
				view1 = view.findViewById(R.id.view_1);
				view2 = view.findViewById(R.id.view_0);


			}
		}
	}

}
