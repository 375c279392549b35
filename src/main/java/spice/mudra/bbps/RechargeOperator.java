package spice.mudra.bbps;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamGroupsItem;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.MySpannable;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

/**
 * Screen for a recharge or bill payment. It handles its own clicks and Volley responses, and takes
 * the story and poll callbacks.
 */
public class RechargeOperator extends AppCompatActivity implements View.OnClickListener, VolleyResponse, SmallStoryBack,
		AddaPollCallBack
{

	/**
	 * Keyed by Integer, in insertion order, so the fields come back in the order they were added.
	 */
	private LinkedHashMap<Integer, EditTextModel> editViewArrayList;
	private LinkedHashMap<Integer, EditTextModel> editViewArrayListVisibility;
	List<String> getOffers;
	Set<String> set;
	private String jioPlanID = "";
	private String planID = "";
	private boolean isFetchBill = false;
	private boolean isExecuted = false;
	private String mPaymentMode = "";
	private boolean isFromPending;
	private boolean focusThere;
	private final boolean isFirstTime = true;
	private boolean isGroupBy = false;
	private RecyclerView recyclerViewBill;
	private final ArrayList<String> valueThere = new ArrayList<>();
	private int trueValue = -1;
	private String categoryName = "";
	/**
	 * Values shown on the quick-add amount buttons; the field names do not match the amounts they
	 * hold.
	 */
	private String _text20="100";
	private String _text50="200";
	private String _text100="300";

	private final Serializer serializer = null;
	private String mConfFee = "";
	private int mLastRadioButton = 0;

	private ProgressBarHandler materialDialog;
	private Dialog mOverlayDialog;
	private SharedPreferences pref;
	private TextInputLayout mCustomerTxt;
	private EditText mCustomerEd, mAmontED;
	private Button payButton;
	private JSONObject paymentData;
	private PidData pidData;
	private PidDataMorpho pidDataMorpho;
	private ImageView bbps_lo;
	private TextView txtPaymentDetails;
	private Timer timer;
	private TimerTask timerTask;
	private ScrollView scrollView;
	private LinearLayout payment_layout, layout1, layout2, layout3, info,
			walletView, amountText;
	private LinearLayout.LayoutParams layoutParams;
	private RelativeLayout mainView, relLayout,
			termsLayout,constraintToolTip;
	private LinearLayout mainLinearView;
	private String bbpsType = "", mParamaterName = "", mParamaterValue = "",
			mCouponCode = "";
	private String mobileNo = "";

	private FrameLayout notificationLayout;
	private Toolbar mToolbar;
	private ImageView backArrowImage,notificationIconToolbar;
	private TextView toolbarTitleText;
	private TextView tvPlus20, tvPlus50, tvPlus100,textDetails,tvTips,tvDisclamir,tvHowToUse,
	informationTxt;
	private TextView txtKnowMore;
	private BillerMdmItem mDTL;
	private final ArrayList<BillerParamGroupsItem> mParamGroupList = new ArrayList<>();

	private View view;
	private ConstraintLayout bbpsTagConstraint;
	private RadioButton[] rb;
	private List<SubDivisionDatum> subDivisionDatumList;
	private String[] splittBBPS;
	private int numberOfTimes = 0;

	private String fetchBillRefId="";
	private String payeeJsonData="";

	private boolean isSubcription = false;
	private int isSubcriptionType = 0;

	private String consentFlag = "";
	private String consentDesc = "";
	private String disclamerText = "";
	private String valRefId = "";
	private CardView card_view,card_view_form;
	private TextView amountdecl,tvSeeMorePlan,termsAndCond;
	private boolean displayButton;
	private ImageView termsCheck;
	private boolean checkFlag;
	private ImageView operator_item;
	ImageView imgMobileNumber;
	private TextView txt_bbps,wallet_balance,waletBalanceAgent;
	private ProgressBar progressBar;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private String scheduleApi;
	private ArrayList<String> bbpsSubDivisionModels;

	LinearLayout offerServices;
	RelativeLayout serviceOfferOne,serviceOfferThree,serviceOfferTwo;
	private ImageView imgOfferOne,imgOfferTwo;
	TextView offerKnowMoreTwo,offerKnowMore,offerTxtOne,offerTxtTwo,offerTxtThree;
	private String selectedDistrict = "";
	private String selectedState = "";
	private String autofillName = "";


	// Makes the given part of the text clickable so it toggles between the full and the shortened text.
	private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
																			final int maxLine, final String spanableText, final boolean viewMore) {
		SpannableStringBuilder builder = null;
		try {

			String str = strSpanned.toString();
			 builder = new SpannableStringBuilder(strSpanned);

			if (str.contains(spanableText)) {


				// The span covers only the first occurrence of spanableText; if the text lacks it,
				// the builder is returned without a click target.
				builder.setSpan(new MySpannable(false){
					@Override
					public void onClick(View widget) {
						// viewMore true means the text is currently shortened, so a click restores
						// the full text from the tag and re-resizes with no line limit (-1) and a
						// "View Less" link; otherwise it shortens back to 4 lines with a "View
						// More" link.
						if (viewMore) {
							// Reassigning the same layout params asks the view to measure again,
							// so its height follows the new text length.
							tv.setLayoutParams(tv.getLayoutParams());
							// The full text is read from the view's tag, so the tag must have been
							// set before any click; a missing tag throws inside the click handler,
							// outside this method's try block.
							tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
							tv.invalidate();
							makeTextViewResizable(tv, -1, "..View Less", false);
						} else {
							tv.setLayoutParams(tv.getLayoutParams());
							tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
							tv.invalidate();
							makeTextViewResizable(tv, 4, "..View More", true);
						}

					}
				}, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

			}
		}catch(Exception e){
			Crashlytics.logException(e);
		}
		return builder;

	}

}
