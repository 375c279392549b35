/*
 * Builds the dashboard's "more" screen: rows for pattern recovery, help, about, invite, logout,
 * face reset, and bill-payment passbook and complaints, plus four social buttons. onCreateView
 * inflates the layout, initliazeUI wires every row to onClick, and default SharedPreferences flags
 * decide which optional rows show. onClick dispatches by view id to helpers that either start
 * another activity or open a confirmation dialog; a positive answer clears stored session keys and
 * returns to LoginActivity. Pattern recovery instead posts a logout request, and its reply arrives
 * in onResult, which ends the session on success. Most steps sit in try blocks that report
 * failures to Crashlytics instead of throwing.
 */
package spice.mudra.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.activity.AboutUsActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.InviteActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.activity.SplashActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.BBPSComplaintActivity;
import spice.mudra.bbps.NewBBPSPassbookActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class MoreFragment extends Fragment implements View.OnClickListener, VolleyResponse {
    /**
     * Default SharedPreferences, assigned in onCreateView; the dialog callbacks and onResult read
     * it, so they rely on the view having been created first.
     */
    private SharedPreferences pref;
    /**
     * Host context captured in onAttach and cast to DashboardActivity or BaseActivity throughout.
     */
    private Context mContext;
    private RelativeLayout relPattern, relHelp, relAbout, rel_invite, relResetFace, bbpsPassbook, bbpsComplaint;
    private LinearLayout linearLogout;
    ImageButton facebook;
    ImageButton instagram;
    ImageButton twitter;
    ImageButton linkedIn;
    /**
     * Holds the most recent serialized recognition album written by saveAlbum.
     */
    private byte[] albumBuffer;
    /**
     * Name of the private preferences file where saveAlbum stores the album text.
     */
    private final static String ALBUM_NAME = "serialize_deserialize";
    /**
     * Maps a stored person name to its recognition id as a string; loaded in onCreateView and left
     * null if that load fails.
     */
    private HashMap<String, String> hash;
    /**
     * A SplashActivity built directly, used only for its retrieveHash and saveHash helpers.
     */
    private SplashActivity faceRecog;
    private LinearLayout llBBPSLinear;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept here because onCreateView and every click handler need the host before they run.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment, container, false);
        // Must be set before the dialog callbacks and onResult, which use pref without re-reading
        // it.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        initliazeUI(view);
        // The title comes from the "fragment_title" argument; if arguments are missing, the
        // exception is logged and the title is left as it was.
        try {
            ((DashboardActivity) mContext).setTitle(getArguments().getString("fragment_title"), "", false, false, false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        ((DashboardActivity) mContext).hideVisible(View.GONE);
        // Loaded once per view creation; resetFace later removes an entry from this map and writes
        // it back.
        try {
            faceRecog = new SplashActivity();
            hash = faceRecog.retrieveHash(mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The reset-face row shows only when both the feature flag and "face_set" equal "T",
        // ignoring case; the "F" defaults hide it when either key is absent. resetFace repeats the
        // same check.
        if (PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString(Constants.KEY_FEATURE_FACE, "F").equalsIgnoreCase("T")) {
            if (PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString("face_set", "F").equalsIgnoreCase("T")) {
                relResetFace.setVisibility(View.VISIBLE);
            } else relResetFace.setVisibility(View.GONE);
        } else relResetFace.setVisibility(View.GONE);

        return view;


    }

    /**
     * Looks up each row, attaches this fragment as the single click listener for all of them, and
     * sets the bill-payment block's visibility.
     */
    private void initliazeUI(View view) {
        relPattern = view.findViewById(R.id.rel_pattern);
        relHelp = view.findViewById(R.id.rel_help);
        relAbout = view.findViewById(R.id.rel_about);
        rel_invite = view.findViewById(R.id.rel_invite);
        linearLogout = view.findViewById(R.id.newuser_login_layout);
        relResetFace = view.findViewById(R.id.rel_reset_face);
        bbpsPassbook = view.findViewById(R.id.rel_passbook);
        bbpsComplaint = view.findViewById(R.id.rel_complaints);
        llBBPSLinear = view.findViewById(R.id.llBBPSLinear);

        facebook = (ImageButton) view.findViewById(R.id.facebook);
        instagram = (ImageButton) view.findViewById(R.id.instagram);
        linkedIn = (ImageButton) view.findViewById(R.id.linkedIn);
        twitter = (ImageButton) view.findViewById(R.id.twitter);

        facebook.setOnClickListener(this);
        instagram.setOnClickListener(this);
        linkedIn.setOnClickListener(this);
        twitter.setOnClickListener(this);

        bbpsPassbook.setOnClickListener(this);
        bbpsComplaint.setOnClickListener(this);
        relPattern.setOnClickListener(this);
        relHelp.setOnClickListener(this);
        relAbout.setOnClickListener(this);
        rel_invite.setOnClickListener(this);
        linearLogout.setOnClickListener(this);
        relResetFace.setOnClickListener(this);
        try {
            String visibility = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bbps_visibility", "");
            // Only "Y", ignoring case, shows the block; an empty or any other value hides it.
            if (visibility != null && !visibility.equalsIgnoreCase("") && visibility.equalsIgnoreCase("Y"))
                llBBPSLinear.setVisibility(View.VISIBLE);
            else llBBPSLinear.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onClick(View view) {
        // Each branch compares the clicked id with a row's id, and the first match wins; a click
        // on an unlisted view does nothing.
        if (relPattern.getId() == view.getId()) forgotPattern();

        else if (relHelp.getId() == view.getId()) {
            // Marks the dashboard's settingsFlag before leaving the screen; if the host is not a
            // DashboardActivity, the cast failure is only logged.
            try {
                ((DashboardActivity) mContext).settingsFlag = true;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            helpClicked();
        } else if (relAbout.getId() == view.getId()) {
            try {
                ((DashboardActivity) mContext).settingsFlag = true;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                ((BaseActivity) mContext).trackEvent(this.getClass().getSimpleName() + "- About Us", "clicked", "About Us", 1L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(mContext, AboutUsActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        } else if (rel_invite.getId() == view.getId()) {
            try {
                ((DashboardActivity) mContext).settingsFlag = true;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                ((BaseActivity) mContext).trackEvent(this.getClass().getSimpleName() + "- Refer Friends", "clicked", "Refer Friends", 1L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(mContext, InviteActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (linearLogout.getId() == view.getId()) {
            logoutUser();
        } else if (relResetFace.getId() == view.getId()) {
            resetFace();
        } else if (view.getId() == R.id.facebook) {
            try {
                // Records an analytics event before attempting navigation, so the event is logged
                // even if starting the activity fails.
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Facebook More fragment", "clicked", "Social connect Facebook");

                // The deep link is pinned to the app's package; if that package is not installed,
                // the plain web page opens in whatever handles ACTION_VIEW.
                String facebookUrl = "fb://facewebmodal/f?href=" + "https://www.facebook.com/ExamplePayPage/";
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
                facebookIntent.setPackage("com.facebook.katana");
                if (CommonUtility.appInstalledOrNot(mContext, "com.facebook.katana")) {
                    startActivity(facebookIntent);
                } else
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePayPage/")));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.linkedIn) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- LinkedIn More fragment", "clicked", "Social connect LinkedIn");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/examplepaycompany/")));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.twitter) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Twitter More fragment", "clicked", "Social connect Twitter");
                // Same pattern as the first social button: app-specific URI and package when
                // installed, web URL otherwise.
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=100000000000000000"));
                twitterIntent.setPackage("com.twitter.android");
                if (CommonUtility.appInstalledOrNot(mContext, "com.twitter.android")) {
                    startActivity(twitterIntent);
                } else
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExamplePayHandle")));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.instagram) {
            try {
                // The button held in the instagram field opens the YouTube channel; the event
                // labels match YouTube, not the field name.
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Youtube More fragment", "clicked", "Social connect Youtube");
                Uri uri = Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000/");
                Intent likeIung = new Intent(Intent.ACTION_VIEW, uri);

                likeIung.setPackage("com.google.android.youtube");

                if (CommonUtility.appInstalledOrNot(mContext, "com.google.android.youtube")) {
                    startActivity(likeIung);
                } else
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000/")));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.rel_passbook) {
            // The row's visibility was set from "bbps_visibility", but opening it checks the
            // separate "bbps_enabled" key, so a visible row can still be refused. Only "Y" opens
            // the passbook; any other value shows the stored "bbps_message".
            String visibility = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bbps_enabled", "");
            if (visibility != null && !visibility.equalsIgnoreCase("") && visibility.equalsIgnoreCase("Y"))
                startActivity(new Intent(mContext, NewBBPSPassbookActivity.class));
            else
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bbps_message", ""));
        } else if (view.getId() == R.id.rel_complaints) {
            // Same gate as the passbook row, leading to the complaint screen instead.
            String visibility = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bbps_enabled", "");
            if (visibility != null && !visibility.equalsIgnoreCase("") && visibility.equalsIgnoreCase("Y"))
                startActivity(new Intent(mContext, BBPSComplaintActivity.class));
            else
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bbps_message", ""));
        }


    }

    /**
     * Shows the message with an empty title; if no message was stored, the dialog body is empty
     * too.
     */
    private void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /*Forgot Pattern*/
    private void forgotPattern() {
        // The analytics category names pattern recovery, while the label passed is "Log out".
        try {
            ((BaseActivity) mContext).trackEvent(this.getClass().getSimpleName() + "- Forgot Pattern", "clicked", "Log out", 1L);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The dialog receives only a cancel label; its callback gets true on the positive
            // choice, and only then is the server request sent.
            AlertManagerKt.showAlertDialog(
                    mContext,
                    getResources().getString(R.string.fogot_pattern_title),
                    getResources().getString(R.string.forgot_pattern_text),
                    getResources().getString(R.string.cancel),
                    dialog -> {
                        //noinspection ConstantConditions
                        if (dialog) {
                            try {
                                // Starts from the shared basic parameters, then adds the auth
                                // token and the stored agent id, which falls back to "" when
                                // unset.
                                HashMap<String, String> hashMap = CommonUtility.getBasicUrlParams(mContext);
                                hashMap.put("token", CommonUtility.getAuth());
                                hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                                // This fragment is passed as the VolleyResponse, so the server's
                                // reply comes back through onResult tagged with the logout result
                                // code.
                                NetworkRequestClass networkRequestClass = new NetworkRequestClass(MoreFragment.this, mContext);
                                networkRequestClass.makePostRequest(Constants.LOGOUT_URL, true, hashMap, Constants.RESULT_CODE_LOGOUT_SERVICE);

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                        // The callback is a Kotlin function returning Unit; a Java lambda must
                        // still return a value, and null is accepted.
                        return null;
                    });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /*Help clicked will navigate web-view*/
    private void helpClicked() {

        // Logs the help tap first; a failure there does not stop the help page from opening.
        try {
            ((BaseActivity) mContext).trackEvent(this.getClass().getSimpleName() + "- FAQ", "clicked", "FAQ", 1L);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            // Each branch re-reads the language preference, defaulting to the Hindi code. If the
            // stored code matches none of the branches, no url extra is added and the web view
            // still starts with only the title.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.TELGU_PREF))

                intent.putExtra("url", "https://www.mudra.example/h_faq_te.html");
            else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.TAMIL_PREF))

                intent.putExtra("url", "https://www.mudra.example/h_faq_ta.html");
            else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF))

                intent.putExtra("url", "https://www.mudra.example/h_faq_mr.html");
            else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.GUJRATI_PREF))

                intent.putExtra("url", "https://www.mudra.example/h_faq_gu.html");
            else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MALYALAM_PREF))

                intent.putExtra("url", "https://www.mudra.example/h_faq_ml.html");
            else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.KANNAD_PREF))

                intent.putExtra("url", "https://www.mudra.example/h_faq_kn.html");
            else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF))

                intent.putExtra("url", "https://www.mudra.example/h_faq.html");

            else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF))
                intent.putExtra("url", "https://www.mudra.example/h_faq_hi.html");
            else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.BENGALI_PREF))

                intent.putExtra("url", "https://www.mudra.example/h_faq_bn.html");

            // The title is set the same way whichever language matched.
            intent.putExtra("title", getResources().getString(R.string.nav_item_faq));
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /*Logout user*/
    private void logoutUser() {
        // Logs out locally with no server call, unlike the pattern-recovery path.
        try {
            ((BaseActivity) mContext).trackEvent(this.getClass().getSimpleName() + "- Log out", "clicked", "Log out", 1L);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        AlertManagerKt.showAlertDialog(
                mContext,
                getString(R.string.nav_item_logout),
                getResources().getString(R.string.fogot_patern_message),
                getResources().getString(R.string.ok),
                getResources().getString(R.string.cancel),
                dialog -> {
                    //noinspection ConstantConditions
                    if (dialog) {
                        try {
                            // Each key is cleared with commit, which writes synchronously, so the
                            // values are already empty when LoginActivity starts.
                            pref.edit().putString("test_test", "").commit();
                            pref.edit().putString(Constants.CSR_ID, "").commit();

                            // Finishing the dashboard afterwards removes it from the back stack,
                            // so pressing back from login does not return here.
                            startActivity(new Intent(mContext, LoginActivity.class));
                            ((DashboardActivity) mContext).finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    return null;
                });
    }

    /**
     * Acts only when the feature flag and "face_set" are both "T", the same condition that made
     * the row visible; otherwise the tap does nothing.
     */
    private void resetFace() {
        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.KEY_FEATURE_FACE, "F").equalsIgnoreCase("T")) {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("face_set", "F").equalsIgnoreCase("T")) {
                ((BaseActivity) mContext).trackEvent(this.getClass().getSimpleName() + "- Resetface", "clicked", "Resetface", 1L);

                AlertManagerKt.showAlertDialog(mContext, getResources().getString(R.string.reset_face_title),
                        getResources().getString(R.string.reset_face_message),
                        getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancel),
                        dialog -> {
                            //noinspection ConstantConditions
                            if (dialog) {
                                try {
                                    // Looks up the recognition id for the stored person name,
                                    // which defaults to "re". For example, name "userA" with the
                                    // map entry "userA" to "7" deletes person 7; a missing entry
                                    // becomes "0". A non-numeric id throws in parseInt, and the
                                    // catch then skips every later step.
                                    String personID = this.hash.get(this.pref.getString("personname", "re"));
                                    personID = personID == null ? "0" : personID;

                                    int personId = Integer.parseInt(personID);
                                    SplashActivity.faceObj.deletePerson(personId);

                                    // Serializing after the deletion stores an album that no
                                    // longer contains this person.
                                    saveAlbum();
                                    // Removes the name locally and then persists the map, keeping
                                    // the saved map in step with the album.
                                    hash.remove(this.pref.getString("personname", "re"));
                                    faceRecog.saveHash(hash, mContext);
                                    pref.edit().putString("test_test", "").commit();
                                    pref.edit().putString(Constants.CSR_ID, "").commit();
                                    // Resetting "face_set" to "F" hides the reset row the next
                                    // time this screen is built.
                                    pref.edit().putString("face_set", "F").commit();
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    startActivity(intent);
                                    ((DashboardActivity) mContext).finish();

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            return null;
                        });
            }
        }

    }


    /**
     * Stores the album as the text form from Arrays.toString, so bytes {12, -3, 0} are saved as
     * "[12, -3, 0]" under "albumArray". A failure is logged and the caller carries on with its
     * remaining steps.
     */
    private void saveAlbum() {
        try {
            this.albumBuffer = SplashActivity.faceObj.serializeRecogntionAlbum();
            SharedPreferences settings = this.mContext.getSharedPreferences(ALBUM_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("albumArray", Arrays.toString(this.albumBuffer));
            editor.commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Only the pattern-recovery request sends its reply here, so the result code is not checked.
     */
    @Override
    public void onResult(String result, String resultCode) {

        boolean status;

        try {

            JSONObject jsonObject = new JSONObject(result);

            // A missing "responseStatus" throws, and the outer catch logs it without changing any
            // state; only "SU", ignoring case, counts as success.
            status = jsonObject.getString("responseStatus").equalsIgnoreCase("SU");

            if (status) {
                try {
                    pref.edit().putString("test_test", "").commit();
                    pref.edit().putString(Constants.CSR_ID, "").commit();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the task, so none of the earlier screens
                    // stay reachable with back.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ((DashboardActivity) mContext).finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    // A response code equal to the logout code forces a full logout; any other
                    // failure just shows the server's description.
                    String responseCode = jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                    if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        KotlinCommonUtilityKt.logoutWithClearTask(MoreFragment.this, "", "", "", false);

                    } else {
                        // optString yields "" when "responseDesc" is missing, so the alert may be
                        // empty.
                        AlertManagerKt.showAlertDialog(MoreFragment.this, "", jsonObject.optString("responseDesc"));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
