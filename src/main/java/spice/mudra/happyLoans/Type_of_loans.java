/*
 * Shows the loan products offered to an agent as a selectable list and forwards the chosen one to
 * EnterLoanAmountActivity. The list comes from a JSON object with a "loans" array, either passed
 * in the "responce" intent extra or, when the "from" extra is "ExistingLoans", fetched by loanInit
 * and delivered to onResult. Both paths fill the same arrayList that the adapter displays and keep
 * the raw JSON in respone. The adapter reports a tapped row through selected_loan_type_index,
 * which reads that row's details back out of respone. The proceed button then sends those details
 * on.
 */
package spice.mudra.happyLoans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.activity.EnterLoanAmountActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as the adapter's selection callback and as the network callback for the loan request, so
 * both kinds of result come back into this activity's fields.
 */
public class Type_of_loans extends AppCompatActivity implements selected_loan_type_interface, VolleyResponse {

    private Context mcontext;
    private TextView title_text;
    ImageView back_arrow, bannerIV;
    /**
     * Raw JSON of the loans response. The selection handler re-parses it, and the proceed button
     * forwards it, so it must match the list currently shown.
     */
    String respone = "";
    /**
     * Sentinel -1 means no row has been chosen. The proceed button refuses to continue while it is
     * -1.
     */
    int selectedloanindex = -1;
    /**
     * Details of the chosen loan, copied from its JSON entry by selected_loan_type_index and
     * passed unchanged as intent extras.
     */
    String qualificationId, amountOffered, productId, productDesc, provider, productName, maxLoan, tenure;
    TextView heading;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced. A new list would leave the adapter showing the old one.
     */
    ArrayList<type_loans_pojo> arrayList;
    private RecylerViewAdapter_type mAdapter;
    RecyclerView recyclerView;
    LinearLayout proceed_intro, no_item;
    private String from;


    /**
     * Must run right after setContentView, before anything else touches the views, because
     * onCreate uses these references. The list is created here so that both loading paths can fill
     * it.
     */
    public void initViews() {
        try {
            mcontext = this;
            recyclerView = findViewById(R.id.recycler);


            title_text = findViewById(R.id.title_text);
            title_text.setText(getResources().getString(R.string.type_of_loans_for_you));
            proceed_intro = findViewById(R.id.proceed_intro);
            heading = findViewById(R.id.heading);
            no_item = findViewById(R.id.no_item);
            back_arrow = findViewById(R.id.back_arrow);
            bannerIV = findViewById(R.id.bannerIV);
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            arrayList = new ArrayList<>();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Sends the loan request for the ExistingLoans path. The reply arrives asynchronously in
     * onResult, tagged with Constants.Loan_Request_API, because this activity is passed as the
     * response listener.
     */
    public void loanInit() {

        try {
            // Starts from the common base parameters and adds the auth token, agent id and client
            // id read from default shared preferences. Missing preference values are sent as empty
            // strings.
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mcontext);


            params.put("tokenId", CommonUtility.getAuth());
            params.put("reqMode", "App");
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("token", CommonUtility.getAuth());
            params.put("requestFrom", "sdl002");
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));

            // The five udf fields are always sent, each as an empty string.
            params.put("udf1", "");
            params.put("udf2", "");
            params.put("udf3", "");
            params.put("udf4", "");
            params.put("udf5", "");
            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(Type_of_loans.this, mcontext);
            networkRequestClass.makePostRequestObjetMap(Constants.LOAN_INIT, true, params, Constants.Loan_Request_API, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_of_loans);
        // Views are bound before the extras are read, because both loading branches below write to
        // the views and the list.
        initViews();

        try {
            respone = getIntent().getStringExtra("responce");
            from = getIntent().getStringExtra("from");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // With "ExistingLoans" the list starts empty and is filled later by onResult.
            // Otherwise it is built synchronously from the passed-in response. A null "from" falls
            // through to that second path.
            if (from != null && from.equalsIgnoreCase("ExistingLoans")) {
                try {
                    loanInit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // If no "responce" extra was passed, nothing is parsed and the views keep their
                // layout defaults.
                if (respone != null) {

                    try {
                        JSONObject parentJson = new JSONObject(respone);
                        try {
                            if (arrayList.size() > 0) {
                                arrayList.clear();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // Each entry becomes one row. maxLoan maps to amount and amountOffered
                            // maps to eligible_loans. optString yields an empty string for missing
                            // keys, so rows are still added with blank fields.
                            JSONArray jsonArray = parentJson.getJSONArray("loans");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                try {
                                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                    type_loans_pojo pojo = new type_loans_pojo();
                                    pojo.amount = jsonObject.optString("maxLoan");
                                    pojo.eligible_loans = jsonObject.optString("amountOffered");
                                    pojo.productDesc = jsonObject.optString("productDesc");
                                    pojo.tenure = jsonObject.optString("tenure");

                                    arrayList.add(pojo);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }
                            // An empty "loans" array hides the list, heading and proceed button
                            // and shows the no-item view instead. For example, {"loans":[]} gives
                            // size 0 and only no_item visible.
                            if (arrayList.size() == 0) {
                                try {
                                    recyclerView.setVisibility(View.GONE);
                                    proceed_intro.setVisibility(View.GONE);
                                    heading.setVisibility(View.GONE);
                                    no_item.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                            } else {
                                try {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    proceed_intro.setVisibility(View.VISIBLE);
                                    heading.setVisibility(View.VISIBLE);
                                    no_item.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            proceed_intro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The selection fields are filled only by selected_loan_type_index, so the
                        // -1 check stops a launch with empty extras and shows a toast instead.
                        if (selectedloanindex != -1) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Loan type selected", "Clicked", "Loan type selected");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            Intent intent = new Intent(getMcontext(Type_of_loans.this), EnterLoanAmountActivity.class);
                            // The whole response is forwarded along with the chosen loan's
                            // individual fields.
                            intent.putExtra("responce", respone);
                            intent.putExtra("qualificationId", qualificationId);
                            intent.putExtra("amountOffered", amountOffered);
                            intent.putExtra("productId", productId);
                            intent.putExtra("productDesc", productDesc);
                            intent.putExtra("provider", provider);
                            intent.putExtra("productName", productName);
                            intent.putExtra("maxLoan", maxLoan);
                            intent.putExtra("tenure", tenure);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getMcontext(Type_of_loans.this), getResources().getString(R.string.please_select_loan_type), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The adapter is created after the synchronous parse, so on the intent path it starts
            // with the filled list and needs no notify. On the ExistingLoans path it starts empty
            // and onResult notifies it.
            mAdapter = new RecylerViewAdapter_type(mcontext, arrayList, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // The banner URL comes from preferences. When it is absent or empty, no load is attempted.
        String banner_url = PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.LOAN_BANNER, "");
        if (banner_url != null && banner_url.length() > 0) {

            try {
                // Disk caching is turned off, and the placeholder drawable is configured for the
                // empty, failed and loading states.
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(false).showImageForEmptyUri(R.drawable.placeholder_bannner).showImageOnFail(R.drawable.placeholder_bannner).showImageOnLoading(R.drawable.placeholder_bannner).build();
                ImageLoader.getInstance().loadImage(banner_url, options, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        // bannerIV is changed only when a bitmap actually arrived.
                        if (bitmap != null) {
                            bannerIV.setImageBitmap(bitmap);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Handles the reply to loanInit. Only the Constants.Loan_Request_API code is acted on, and any
     * other code is ignored.
     */
    @Override
    public void onResult(String response, String apiCode) {
        try {


            if (apiCode == Constants.Loan_Request_API) {
                try {
                    JSONObject parentJson = new JSONObject(response);
                    // A responseStatus of "S" or "SU", compared case-insensitively, counts as
                    // success. Anything else goes to the error branch below.
                    if (parentJson.optString("responseStatus").equalsIgnoreCase("S") || parentJson.optString("responseStatus").equalsIgnoreCase("SU")) {

                        // The stored JSON is replaced before the list is rebuilt, so later
                        // selections index into the same array the rows came from.
                        respone = response;

                        try {
                            if (response == null) {
                                return;
                            }

                            try {
                                if (arrayList.size() > 0) {
                                    arrayList.clear();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // This rebuild repeats the parsing and empty-state handling from
                                // onCreate, so the two must stay in step if the entry format
                                // changes.
                                JSONArray jsonArray = parentJson.getJSONArray("loans");
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    try {
                                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                        type_loans_pojo pojo = new type_loans_pojo();
                                        pojo.amount = jsonObject.optString("maxLoan");
                                        pojo.eligible_loans = jsonObject.optString("amountOffered");
                                        pojo.productDesc = jsonObject.optString("productDesc");
                                        pojo.tenure = jsonObject.optString("tenure");

                                        arrayList.add(pojo);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }

                                if (arrayList.size() == 0) {
                                    try {
                                        recyclerView.setVisibility(View.GONE);
                                        proceed_intro.setVisibility(View.GONE);
                                        heading.setVisibility(View.GONE);
                                        no_item.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }


                                } else {
                                    try {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        proceed_intro.setVisibility(View.VISIBLE);
                                        heading.setVisibility(View.VISIBLE);
                                        no_item.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }


                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        try {
                            // Needed because the list was changed in place after the adapter was
                            // attached. Without it, the RecyclerView keeps showing the previous
                            // rows.
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        try {
                            // A responseCode equal to Constants.LOGOUT_RESPONSE_CODE ends the
                            // session through logoutWithClearTask. Any other failure shows
                            // responseDesc in an alert with an empty title.
                            if (parentJson.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(Type_of_loans.this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {
                                try {
                                    AlertManagerKt.showAlertDialog(Type_of_loans.this,"",parentJson.optString("responseDesc"));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Static accessor for the stored context, used from anonymous listeners that need the activity
     * context.
     */
    public static Context getMcontext(Type_of_loans context) {
        return context.mcontext;
    }

    /**
     * Called by the adapter with the tapped row's position. The index is stored first, so it stays
     * set even if the parsing below fails.
     */
    @Override
    public void selected_loan_type_index(int index) {
        try {
            selectedloanindex = index;
            // The index is looked up in the "loans" array of respone, which is the array the rows
            // were built from, in the same order. For example, tapping the second row passes 1 and
            // reads loans[1].
            JSONObject parentJson = new JSONObject(respone);

            JSONArray jsonArray = parentJson.getJSONArray("loans");
            try {
                // An out-of-range index or a non-object entry is logged, and the previously chosen
                // details are left unchanged.
                JSONObject jsonObject = (JSONObject) jsonArray.get(selectedloanindex);
                // Each field falls back to an empty string when its key is missing, because
                // optString is used.
                qualificationId = jsonObject.optString("qualificationId");
                amountOffered = jsonObject.optString("amountOffered");
                productId = jsonObject.optString("productId");
                productDesc = jsonObject.optString("productDesc");
                provider = jsonObject.optString("provider");
                productName = jsonObject.optString("productName");
                maxLoan = jsonObject.optString("maxLoan");
                tenure = jsonObject.optString("tenure");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
