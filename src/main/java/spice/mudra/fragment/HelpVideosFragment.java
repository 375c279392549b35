/*
 * Shows a list of help videos inside a host screen, built from a JSON response cached in the
 * default shared preferences under "video_category_result". onAttach stores the host activity, and
 * onCreateView sets up the RecyclerView, reads the language preference, empties the three shared
 * collections and hands the cached JSON to videoResult. videoResult parses it with Gson, picks one
 * video category from the host activity's runtime class (plus a flag or service name for two
 * hosts), and keeps the Hindi or English URL and title of each entry. It then calls setAdapter,
 * which either binds a HelpVideo_Adapter over those collections or shows the empty-state layout.
 * Results for request code 333 are passed on to the adapter.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.activity.HelpVideoActivity;
import spice.mudra.adapter.HelpVideo_Adapter;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.dmt2_0.HelpVideoForDmt2;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.HelpVideos.AEP;
import spice.mudra.model.HelpVideos.DMT;
import spice.mudra.model.HelpVideos.FINO;
import spice.mudra.model.HelpVideos.GetVideos;
import spice.mudra.model.HelpVideos.ServiceVideos;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.Constants;

public class HelpVideosFragment extends Fragment
{
    /**
     * Assigned in onCreateView and read there for both the language choice and the cached video
     * JSON, so it is null until the view is first created.
     */
    private SharedPreferences pref;
    /**
     * Keyed by video URL, and every value put here is 0. A URL that appears twice in a category
     * yields one key but two entries in VideoIDs and tittles.
     */
    HashMap<String,Integer> mymap = new HashMap<>();
    /**
     * Video URLs in the order they are read. Index i here pairs with index i in tittles because
     * both adds happen together inside the same try block.
     */
    ArrayList<String> VideoIDs = new ArrayList<>();
    ArrayList<String> tittles = new ArrayList<>();
    /**
     * Host activity saved in onAttach. Its runtime class alone decides which category videoResult
     * reads, so it must be set before onCreateView runs.
     */
    Context mContext;
    private RecyclerView recyclerView;
    private HelpVideo_Adapter adapter;
    /**
     * Empty-state layout. It is made visible when no URL was collected or when no cached response
     * exists.
     */
    private RelativeLayout no_video;
    /**
     * True when the stored language equals HINDI_PREF, ignoring case. If reading the preference
     * throws, the field keeps its previous value, which is false on a new instance, so English is
     * used.
     */
    private boolean hindiSelected;

    /**
     * Creates a new adapter on every call, passing the same list and map objects it was given. An
     * empty list only shows no_video and leaves the RecyclerView's current adapter as it was.
     */
    private void setAdapter(ArrayList<String> videoIDs, HashMap<String,Integer> mymap, ArrayList<String> tittles) {
        if (!videoIDs.isEmpty()) {
            adapter = new HelpVideo_Adapter(mContext, videoIDs, mymap, tittles);
            recyclerView.setAdapter(adapter);
            no_video.setVisibility(View.GONE);
        } else {
            no_video.setVisibility(View.VISIBLE);
        }
    }

    // Picks the video list matching the hosting activity and the selected language
    private void videoResult(String resp) {
        // Parsing and the getPayload() call are outside any try block here, so malformed JSON or a
        // response with no payload throws out of this method and out of onCreateView.
        Gson gson = new Gson();
        GetVideos getvideos = gson.fromJson(resp, GetVideos.class);

        // May be null; every branch checks it, and the selected list's null and size, before
        // looping.
        ServiceVideos serviceVideos = getvideos.getPayload().getServiceVideos();

        // The instanceof checks form one else-if chain, so only the first matching host class is
        // used. If the host matches none of them, nothing is added, setAdapter is not called, and
        // no_video keeps its inflated visibility.
        if (mContext instanceof MosambiActivity) {
            if (serviceVideos != null && serviceVideos.getMPOS()!=null && serviceVideos.getMPOS().size() > 0) {
                for (int i = 0; i < serviceVideos.getMPOS().size(); i++) {
                    // The language is chosen per entry. An entry whose chosen URL is empty is
                    // skipped. For example, three entries with Hindi URLs "a", "" and "c" give two
                    // videos, "a" and "c", with their Hindi titles.
                    if(hindiSelected) {
                        try {
                            // equalsIgnoreCase is called on the URL itself, so a null URL throws
                            // NullPointerException. The catch logs it, skips only that entry, and
                            // the loop goes on.
                            if (!serviceVideos.getMPOS().get(i).getHindiUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getMPOS().get(i).getHindiUrl(), 0);
                                VideoIDs.add(serviceVideos.getMPOS().get(i).getHindiUrl());
                                tittles.add(serviceVideos.getMPOS().get(i).getHindiTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            if(!serviceVideos.getMPOS().get(i).getEnglishUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getMPOS().get(i).getEnglishUrl(), 0);
                                VideoIDs.add(serviceVideos.getMPOS().get(i).getEnglishUrl());
                                tittles.add(serviceVideos.getMPOS().get(i).getEnglishTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
            // Called even when nothing was added, so an empty category shows no_video instead of
            // an empty list.
            setAdapter(VideoIDs, mymap, tittles);
        }
        else if (mContext instanceof NewMoneyTransferModule) {
            // A static flag on the money-transfer activity chooses the RblDMT list when true and
            // the plain DMT list otherwise.
            if(NewMoneyTransferModule.isRblSelected) {
                if (serviceVideos != null && serviceVideos.getRblDMT()!=null && serviceVideos.getRblDMT().size() > 0) {
                    for (int i = 0; i < serviceVideos.getRblDMT().size(); i++) {
                        if(hindiSelected) {
                            try {
                                if(!serviceVideos.getRblDMT().get(i).getHindiUrl().equalsIgnoreCase("")) {
                                    mymap.put(serviceVideos.getRblDMT().get(i).getHindiUrl(), 0);
                                    VideoIDs.add(serviceVideos.getRblDMT().get(i).getHindiUrl());
                                    tittles.add(serviceVideos.getRblDMT().get(i).getHindiTitle());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                if(!serviceVideos.getRblDMT().get(i).getEnglishUrl().equalsIgnoreCase("")) {
                                    mymap.put(serviceVideos.getRblDMT().get(i).getEnglishUrl(), 0);
                                    VideoIDs.add(serviceVideos.getRblDMT().get(i).getEnglishUrl());
                                    tittles.add(serviceVideos.getRblDMT().get(i).getEnglishTitle());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
            } else {
                // Same filtering as the RBL branch, applied to the DMT list.
                if (serviceVideos != null && serviceVideos.getDMT()!=null && serviceVideos.getDMT().size() > 0) {
                    for (int i = 0; i < serviceVideos.getDMT().size(); i++) {
                        if(hindiSelected) {
                            try {
                                if (!serviceVideos.getDMT().get(i).getHindiUrl().equalsIgnoreCase("")) {
                                    mymap.put(serviceVideos.getDMT().get(i).getHindiUrl(), 0);
                                    VideoIDs.add(serviceVideos.getDMT().get(i).getHindiUrl());
                                    tittles.add(serviceVideos.getDMT().get(i).getHindiTitle());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                if (!serviceVideos.getDMT().get(i).getEnglishUrl().equalsIgnoreCase("")) {
                                    mymap.put(serviceVideos.getDMT().get(i).getEnglishUrl(), 0);
                                    VideoIDs.add(serviceVideos.getDMT().get(i).getEnglishUrl());
                                    tittles.add(serviceVideos.getDMT().get(i).getEnglishTitle());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
            }
            // One setAdapter call covers both the RBL and the DMT sub-branch.
            setAdapter(VideoIDs, mymap, tittles);
        }
        else if (mContext instanceof SpiceATMActivity) {
            // The ATM host reads the FINO list.
            if (serviceVideos != null && serviceVideos.getFINO()!=null && serviceVideos.getFINO().size() > 0) {
                for (int i = 0; i < serviceVideos.getFINO().size(); i++) {
                    if(hindiSelected) {
                        try {
                            if (!serviceVideos.getFINO().get(i).getHindiUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getFINO().get(i).getHindiUrl(), 0);
                                VideoIDs.add(serviceVideos.getFINO().get(i).getHindiUrl());
                                tittles.add(serviceVideos.getFINO().get(i).getHindiTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            if (!serviceVideos.getFINO().get(i).getEnglishUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getFINO().get(i).getEnglishUrl(), 0);
                                VideoIDs.add(serviceVideos.getFINO().get(i).getEnglishUrl());
                                tittles.add(serviceVideos.getFINO().get(i).getEnglishTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
            setAdapter(VideoIDs, mymap, tittles);
        }
        else if (mContext instanceof HelpVideoActivity) {
            // serviceName is dereferenced outside any try, so it must be non-null here.
            // "recharge", in any letter case, selects RECHARGE, and every other value selects
            // BBPS.
            if (((HelpVideoActivity) mContext).serviceName.equalsIgnoreCase("recharge")) {
                if (serviceVideos != null && serviceVideos.getRECHARGE()!=null && serviceVideos.getRECHARGE().size() > 0) {
                    for (int i = 0; i < serviceVideos.getRECHARGE().size(); i++) {
                        if(hindiSelected) {
                            try {
                                if(!serviceVideos.getRECHARGE().get(i).getHindiUrl().equalsIgnoreCase("")) {
                                    mymap.put(serviceVideos.getRECHARGE().get(i).getHindiUrl(), 0);
                                    VideoIDs.add(serviceVideos.getRECHARGE().get(i).getHindiUrl());
                                    tittles.add(serviceVideos.getRECHARGE().get(i).getHindiTitle());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                if(!serviceVideos.getRECHARGE().get(i).getEnglishUrl().equalsIgnoreCase("")) {
                                    mymap.put(serviceVideos.getRECHARGE().get(i).getEnglishUrl(), 0);
                                    VideoIDs.add(serviceVideos.getRECHARGE().get(i).getEnglishUrl());
                                    tittles.add(serviceVideos.getRECHARGE().get(i).getEnglishTitle());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
                setAdapter(VideoIDs, mymap, tittles);
            } else {
                // This is the fallback for any HelpVideoActivity service name other than
                // "recharge".
                if (serviceVideos != null && serviceVideos.getBBPS()!=null && serviceVideos.getBBPS().size() > 0) {
                    for (int i = 0; i < serviceVideos.getBBPS().size(); i++) {
                        if(hindiSelected) {
                            try {
                                if(!serviceVideos.getBBPS().get(i).getHindiUrl().equalsIgnoreCase("")) {
                                    mymap.put(serviceVideos.getBBPS().get(i).getHindiUrl(), 0);
                                    VideoIDs.add(serviceVideos.getBBPS().get(i).getHindiUrl());
                                    tittles.add(serviceVideos.getBBPS().get(i).getHindiTitle());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                if(!serviceVideos.getBBPS().get(i).getEnglishUrl().equalsIgnoreCase("")) {
                                    mymap.put(serviceVideos.getBBPS().get(i).getEnglishUrl(), 0);
                                    VideoIDs.add(serviceVideos.getBBPS().get(i).getEnglishUrl());
                                    tittles.add(serviceVideos.getBBPS().get(i).getEnglishTitle());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
                setAdapter(VideoIDs, mymap, tittles);
            }
        }
        else if (mContext instanceof NewAepsActivity) {
            // The AEPS host reads the AEPS list, with the same per-entry language filter.
            if (serviceVideos != null && serviceVideos.getAEPS()!=null && serviceVideos.getAEPS().size() > 0) {
                for (int i = 0; i < serviceVideos.getAEPS().size(); i++) {
                    if(hindiSelected) {
                        try {
                            if (!serviceVideos.getAEPS().get(i).getHindiUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getAEPS().get(i).getHindiUrl(), 0);
                                VideoIDs.add(serviceVideos.getAEPS().get(i).getHindiUrl());
                                tittles.add(serviceVideos.getAEPS().get(i).getHindiTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            if (!serviceVideos.getAEPS().get(i).getEnglishUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getAEPS().get(i).getEnglishUrl(), 0);
                                VideoIDs.add(serviceVideos.getAEPS().get(i).getEnglishUrl());
                                tittles.add(serviceVideos.getAEPS().get(i).getEnglishTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
            setAdapter(VideoIDs, mymap, tittles);
        }
        else if (mContext instanceof AadhaarPayBaseActivity) {
            // The Aadhaar Pay host reads the AadhaarPay list.
            if (serviceVideos != null && serviceVideos.getAadhaarPay()!=null && serviceVideos.getAadhaarPay().size() > 0) {
                for (int i = 0; i < serviceVideos.getAadhaarPay().size(); i++) {
                    if(hindiSelected) {
                        try {
                            if (!serviceVideos.getAadhaarPay().get(i).getHindiUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getAadhaarPay().get(i).getHindiUrl(), 0);
                                VideoIDs.add(serviceVideos.getAadhaarPay().get(i).getHindiUrl());
                                tittles.add(serviceVideos.getAadhaarPay().get(i).getHindiTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            if (!serviceVideos.getAadhaarPay().get(i).getEnglishUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getAadhaarPay().get(i).getEnglishUrl(), 0);
                                VideoIDs.add(serviceVideos.getAadhaarPay().get(i).getEnglishUrl());
                                tittles.add(serviceVideos.getAadhaarPay().get(i).getEnglishTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
            setAdapter(VideoIDs, mymap, tittles);
        }
        else if (mContext instanceof HelpVideoForDmt2) {
            // This host reads the DMT list without consulting isRblSelected, so it matches the
            // non-RBL money-transfer branch.
            if (serviceVideos != null && serviceVideos.getDMT()!=null && serviceVideos.getDMT().size() > 0) {
                for (int i = 0; i < serviceVideos.getDMT().size(); i++) {
                    if(hindiSelected) {
                        try {
                            if (!serviceVideos.getDMT().get(i).getHindiUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getDMT().get(i).getHindiUrl(), 0);
                                VideoIDs.add(serviceVideos.getDMT().get(i).getHindiUrl());
                                tittles.add(serviceVideos.getDMT().get(i).getHindiTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            if (!serviceVideos.getDMT().get(i).getEnglishUrl().equalsIgnoreCase("")) {
                                mymap.put(serviceVideos.getDMT().get(i).getEnglishUrl(), 0);
                                VideoIDs.add(serviceVideos.getDMT().get(i).getEnglishUrl());
                                tittles.add(serviceVideos.getDMT().get(i).getEnglishTitle());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
            setAdapter(VideoIDs, mymap, tittles);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 333 is forwarded, and all other codes are ignored. The adapter is null
        // when the chosen category was empty or when no host matched, and then the result is
        // dropped.
        if(requestCode==333){
            if(adapter!=null){
                adapter.onActivityResult(requestCode,resultCode,data);
            }
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Keeps the Activity as the Context that videoResult later tests with instanceof.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help__video_fragement, container, false);
        // Default preferences of the host activity. This is where the language key and the cached
        // video JSON are read.
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        recyclerView = view.findViewById(R.id.list);
        no_video = view.findViewById(R.id.no_video);
        // A vertical linear list, one video per row.
        RecyclerView.LayoutManager recyce = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) recyce).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(recyce);

        // Turning off change animations stops the default crossfade when a single item is rebound
        // after a notify-changed call.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        try
        {
            // The default is HINDI_PREF, so Hindi is used when no language has been stored.
            String langPref = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
            hindiSelected = (langPref != null && langPref.equalsIgnoreCase(Constants.HINDI_PREF));
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        // The fields outlive the view, and onCreateView can run again on the same fragment
        // instance. Without clearing, each recreation would append every video a second time.
        VideoIDs.clear();
        tittles.clear();
        mymap.clear();

        // An absent key returns the empty default, so no_video is shown directly and no parsing
        // takes place.
        if (!pref.getString("video_category_result","").equalsIgnoreCase("")
                && pref.getString("video_category_result","") != null)
            videoResult(pref.getString("video_category_result",""));
        else
            no_video.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
       try
       {
           // The analytics screen name is set only for the Mpos host. Any exception is logged, so
           // onResume still completes.
           if (mContext instanceof MosambiActivity) {
               MudraApplication.setScreenName(getActivity(), "Mpos help videos screen", "Mpos help videos screen");
           }
       }catch (Exception e)
       {
           Crashlytics.logException(e);
       }
    }
}
