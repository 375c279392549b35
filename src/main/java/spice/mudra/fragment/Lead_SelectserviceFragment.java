/*
 * Shows the services from the cached pre-login JSON as a list and, when the pay button is pressed,
 * hands the ticked service ids to the host NewLeadgenerationActivity. onCreateView reads the
 * "pre_login" preference, parses it with Gson into Getprelogin and gives its services to
 * Lead_sevice_Adapter together with this fragment. The selection lives in the public ticklists,
 * which this class only clears and reads. The pay handler joins it with "|" into tickservices,
 * stores that under "serviceid" in the host's mainhashMap and calls next(). The email and call
 * rows forward to the host's customer-care methods, and every host call casts the Activity kept by
 * onAttach.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.activity.NewLeadgenerationActivity;
import spice.mudra.adapter.Lead_sevice_Adapter;
import spice.mudra.model.Getprelogin;
import spice.mudra.model.LeadServicesModel;

public class Lead_SelectserviceFragment extends Fragment {
    /**
     * Set in onAttach and returned by getHostActivity; it is null until the fragment is attached.
     */
    private Activity mContext;

    private RecyclerView recyclerView;
    private LinearLayout emailLL, callLL;
    private ArrayList<LeadServicesModel> monthArrayList;
    private Button pay_btn;
    /**
     * Rebuilt from ticklists on each pay click that has a selection; it holds the "|"-joined ids
     * last sent to the host.
     */
    public String tickservices = "";
    /**
     * Public, and only cleared and read in this class. The adapter receives this fragment, and the
     * pay button treats the entries as the chosen service ids.
     */
    public ArrayList<String> ticklists = new ArrayList<String>();
    private String response = "";
    LeadServicesModel leadServicesModel;


    public Lead_SelectserviceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lead__selectservice, container, false);
        try {
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            emailLL = (LinearLayout) view.findViewById(R.id.emailLL);
            callLL = (LinearLayout) view.findViewById(R.id.callLL);
            pay_btn = (Button) view.findViewById(R.id.pay_btn);
            // Clearing on every view creation drops ticks from an earlier view, so a recreated
            // list starts with nothing selected.
            ticklists.clear();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        emailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ((NewLeadgenerationActivity)getHostActivity(Lead_SelectserviceFragment.this)).emailCustomercare();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        });

        callLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ((NewLeadgenerationActivity)getHostActivity(Lead_SelectserviceFragment.this)).callCustomercare();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With nothing ticked, only a toast is shown and the host is not touched.
                if (ticklists.size() == 0) {
                    Toast.makeText(getHostActivity(Lead_SelectserviceFragment.this), getString(R.string.Please_select_one), Toast.LENGTH_LONG).show();
                } else {
                    if (ticklists.size() == 1) {
                        tickservices = ticklists.get(0);

                    } else {
                        // Index 0 overwrites tickservices, so text from an earlier click is not
                        // carried over; later ids are appended after "|", e.g. ["4", "9", "12"]
                        // gives "4|9|12".
                        for (int i = 0; i < ticklists.size(); i++) {
                            try {
                                if (i == 0) {
                                    tickservices = ticklists.get(i);
                                } else {
                                    tickservices = tickservices + "|" + ticklists.get(i);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                    String Final_tickservice = tickservices;
                    // If the host is not a NewLeadgenerationActivity the cast throws, which is
                    // logged, and next() is not reached.
                    try {
                        ((NewLeadgenerationActivity)getHostActivity(Lead_SelectserviceFragment.this)).mainhashMap.put("serviceid", tickservices);
                        ((NewLeadgenerationActivity)getHostActivity(Lead_SelectserviceFragment.this)).next();
                    }catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

        });


        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        Getprelogin gradeValue = null;
        monthArrayList = new ArrayList<>();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            response = prefs.getString("pre_login", "");
            Gson gson = new Gson();
            gradeValue = gson.fromJson(response, Getprelogin.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            ((NewLeadgenerationActivity)mContext).animateProgress(1, 0, 50);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        monthArrayList.clear();
        try {
            // An empty preference leaves the list without an adapter. If parsing failed,
            // gradeValue is null and getServices throws, which is logged with the same result.
            if (!response.equalsIgnoreCase("")) {
                Lead_sevice_Adapter adapter = new Lead_sevice_Adapter(getActivity(), gradeValue.getServices(), this);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }


    /**
     * Static accessor for the Activity stored in onAttach; it returns null for a fragment that is
     * not yet attached.
     */
    public static Activity getHostActivity(Lead_SelectserviceFragment currentFragment) {
        return currentFragment.mContext;
    }

}
