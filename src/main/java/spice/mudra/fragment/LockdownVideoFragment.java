/*
 * Lists help videos whose titles and ids come from the "adda_intro" preference, or shows the
 * no_video layout when there are none. onCreateView splits the preference on "|", takes its fourth
 * part and hands it to videoResult. videoResult parses "#"-separated "title~id" entries into the
 * shared VideoIDs, tittles and mymap fields and then calls setAdapter. The adapter gets the
 * Context stored by onAttach, and activity results with request code 333 are forwarded to it.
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

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import spice.mudra.adapter.HelpVideo_Adapter;

public class LockdownVideoFragment extends Fragment {
    private SharedPreferences pref;
    private boolean hindiSelected;
    private RecyclerView recyclerView;
    private RelativeLayout no_video;
    private HelpVideo_Adapter adapter;

    /**
     * Keyed by video id, each value starting at 0. It is passed to the adapter along with the id
     * and title lists, which stay index-aligned.
     */
    HashMap<String, Integer> mymap = new HashMap<String, Integer>();
    ArrayList<String> VideoIDs = new ArrayList<String>();
    ArrayList<String> tittles = new ArrayList<String>();
    Context mContext;

    public LockdownVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_help__video_fragement, container, false);
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        recyclerView = (RecyclerView) mView.findViewById(R.id.list);
        no_video = (RelativeLayout) mView.findViewById(R.id.no_video);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Turning off change animations stops rows from cross-fading when the adapter reports an
        // item change.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        String str1 = "";
        try {
            // A missing or empty preference shows no_video and skips parsing.
            if (pref.getString("adda_intro", "").equalsIgnoreCase("") || pref.getString("adda_intro", "") == null) {
                no_video.setVisibility(View.VISIBLE);
            } else {
                no_video.setVisibility(View.GONE);
                String str = pref.getString("adda_intro", "");
                // Without a "|", str1 stays empty, and videoResult then clears the lists and shows
                // no_video. The value needs at least four "|" parts; with fewer, arrOfStr[3]
                // throws, which is logged and leaves no adapter set.
                if (str != null && str.contains("|")) {
                    String[] arrOfStr = str.split("\\|");
                    str1 = arrOfStr[3];

                }
                videoResult(str1);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return mView;
    }

    private void setAdapter(ArrayList<String> ids, HashMap<String, Integer> map, ArrayList<String> tittle) {
        if (!ids.isEmpty()) {
            adapter = new HelpVideo_Adapter(mContext, ids, map, tittle);
            recyclerView.setAdapter(adapter);
            no_video.setVisibility(View.GONE);
        } else {
            no_video.setVisibility(View.VISIBLE);
        }

    }

    private void videoResult(String str) {

        try {
            // Clearing first keeps repeated calls from piling up entries from an earlier parse.
            mymap.clear();
            VideoIDs.clear();
            tittles.clear();
            if (str != null && !str.isEmpty()) {
                // A single entry with no "#" is parsed as one video.
                String[] arrOfStr = str.split("\\#");

                for (int i = 0; i < arrOfStr.length; i++) {
                    try {
                        String strEmp = arrOfStr[i];
                        String[] strEmps = strEmp.split("\\~");

                        // Entries with fewer than two "~" parts are skipped. For example,
                        // "Intro~a1#Setup~b2" gives tittles [Intro, Setup], VideoIDs [a1, b2] and
                        // mymap {a1=0, b2=0}; a repeated id appears twice in the lists but once in
                        // mymap.
                        if (strEmps.length >= 2) {
                            mymap.put(strEmps[1], 0);
                            VideoIDs.add(strEmps[1]);
                            tittles.add(strEmps[0]);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            }
            setAdapter(VideoIDs, mymap, tittles);


        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 333 is passed on, and only once setAdapter has built an adapter.
        if (requestCode == 333 && adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);

        }
    }
}
