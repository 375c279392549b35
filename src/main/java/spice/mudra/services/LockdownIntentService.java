/*
 * Turns each incoming intent into a single network post and reports the reply to the
 * ResultReceiver carried in that intent. Extras pick one of three paths: a batch of post view
 * counts, a poll answer, or an engagement call (share, view or like) signed with a hash of the
 * client id. Replies come back through VolleyResponse.onResult under a tag, and the tag picks how
 * the reply is parsed and which result code is sent. The receiver and flags are kept in fields for
 * replies that reach the service's own onResult, while engagement calls use a callback that holds
 * the values of its own intent.
 */
package spice.mudra.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.story.model.UpdateViewDataItem;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class LockdownIntentService extends IntentService implements VolleyResponse {

    /**
     * Result codes passed to ResultReceiver.send: share and like counts use the first two, and
     * post-view and poll replies use POST_SUCCESS and ADDA_POLL_SUCCESS.
     */
    public static final int SHARE_SUCCESS = 0, LIKE_SUCCESS = 1, VIEW_SUCCESS = 2, POST_SUCCESS = 3, ADDA_POLL_SUCCESS = 4;
    /**
     * Receiver and flags of the most recently handled intent, overwritten on every intent; the
     * service's own onResult reads them.
     */
    private ResultReceiver resultReceiver;
    private boolean isShareClicked = false;
    private boolean isViewClicked = false;

    public LockdownIntentService() {
        super("LockdownIntentService");
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters, or "" if
     * anything throws, including a null input, whose getBytes call fails inside the try.
     */
    public String getHashedString(String input2Hash) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(input2Hash.getBytes(Charset.forName("UTF-8")));

            byte byteData[] = md.digest();
            for (int i = 0; i < byteData.length; i++) {
                // Adding 0x100 forces three hex digits so substring(1) keeps two with any leading
                // zero: byte 0x0A gives 266, "10a", "0a"; byte -1 gives 511, "1ff", "ff".
                String hex = Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1);
                sb.append(hex);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return "";
        }
        return sb.toString();
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        AEPSNetworkRequestClass aepsNetworkRequestClass;
        try {
            // A null intent throws here, the outer catch logs it, and no request is sent.
            boolean hitPostView = Objects.requireNonNull(intent).getBooleanExtra("hitPostView", false);
            boolean hitAddaPoll = intent.getBooleanExtra("hitAddaPoll", false);
            String doc_id = intent.getStringExtra("postId");
            String cspId = intent.getStringExtra("clientId");
            final ResultReceiver receiver = intent.getParcelableExtra("receiver");
            final boolean shareClicked = intent.getBooleanExtra("isShareClicked", false);
            final boolean viewClicked = intent.getBooleanExtra("isViewClicked", false);
            resultReceiver = receiver;
            isShareClicked = shareClicked;
            isViewClicked = viewClicked;
            if (hitPostView) {
                ArrayList<UpdateViewDataItem> listPost = null;
                try {
                    // The list is cast without a check; if the lookup throws, the error is printed
                    // and listPost stays null, which ends handling below.
                    listPost = (ArrayList<UpdateViewDataItem>) intent.getSerializableExtra("listPost");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing or empty list sends no request and never calls the receiver.
                if (listPost == null || listPost.size() == 0)
                    return;
                HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
                JSONArray jsonArray = new JSONArray();
                // Each item becomes an object with "count" and "postId", gathered into the array
                // sent under "post".
                for (int i = 0; i < listPost.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("count", listPost.get(i).getCount());
                    jsonObject.put("postId", listPost.get(i).getPostId());
                    jsonArray.put(jsonObject);
                }
                String name = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AGENT_NAME, "");
                String storyReadJson = new Gson().toJson(listPost);
                // Preference values default to "" when unset, so the request still goes out with
                // empty fields.
                jsonParams.put("token", CommonUtility.getAuth());
                jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
                jsonParams.put("requestFor", "ADDA");
                jsonParams.put("reqMedium", "APP");
                jsonParams.put("post", jsonArray);
                jsonParams.put("agentName", name);
                jsonParams.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(LockdownIntentService.this).getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
                aepsNetworkRequestClass = new AEPSNetworkRequestClass(LockdownIntentService.this, this);
                String params = new Gson().toJson(jsonParams);
                // The tag given here matches the result_adda_story_read branch of onResult, which
                // answers with POST_SUCCESS.
                aepsNetworkRequestClass.makePostRequestObjetMap(Constants.ADDA_UPDATE_VIEW, false, jsonParams, "result_adda_story_read", "");

            } else if (hitAddaPoll) {
                HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
                String answerId = intent.getStringExtra("answerId");
                String pollId = intent.getStringExtra("pollId");
                String name = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AGENT_NAME, "");
                jsonParams.put("token", CommonUtility.getAuth());
                jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
                jsonParams.put("requestFor", "ADDA");
                jsonParams.put("reqMedium", "APP");
                jsonParams.put("pollId", pollId);
                jsonParams.put("answerId", answerId);
                jsonParams.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(LockdownIntentService.this).getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
                aepsNetworkRequestClass = new AEPSNetworkRequestClass(LockdownIntentService.this, this);
                String params = new Gson().toJson(jsonParams);
                // The tag matches the result_adda_poll_ans branch of onResult, which answers with
                // ADDA_POLL_SUCCESS.
                aepsNetworkRequestClass.makePostRequestObjetMap(Constants.ADDA_UPDATE_ANSWER_POLL, false, jsonParams, "result_adda_poll_ans", "");
            } else {
                // Captures this intent's final receiver and flags; replies under any other tag
                // fall through to the service's onResult.
                VolleyResponse engagementResponse = new VolleyResponse() {
                    @Override
                    public void onResult(String result, String uniqueId) {
                        // The reply goes to this intent's receiver and flags, not to those of a
                        // later intent.
                        if (uniqueId.equalsIgnoreCase("result_engemenent_response")) {
                            sendEngagementResult(result, receiver, shareClicked, viewClicked);
                        } else {
                            LockdownIntentService.this.onResult(result, uniqueId);
                        }
                    }
                };
                // Share wins over view, and view over like, so each intent sends exactly one
                // engagement request; csp_id and doc_id are null when their extras are absent.
                if (shareClicked) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("csp_id", cspId);
                    hashMap.put("doc_id", doc_id);
                    NetworkRequestClass networkRequestClass = new NetworkRequestClass(engagementResponse, LockdownIntentService.this);
                    // The last-but-one argument is the hex hash of cspId, which is "" if hashing
                    // fails.
                    networkRequestClass.makePostAddaRequestObjetMap(Constants.LOCKDOWN_URL + "addShare", true, hashMap, "result_engemenent_response",getHashedString(cspId), "");
                } else if (viewClicked) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("csp_id", cspId);
                    hashMap.put("doc_id", doc_id);
                    NetworkRequestClass networkRequestClass = new NetworkRequestClass(engagementResponse, LockdownIntentService.this);
                    networkRequestClass.makePostAddaRequestObjetMap(Constants.LOCKDOWN_URL + "vdViewCount", false, hashMap, "result_engemenent_response",getHashedString(cspId), "");
                } else {
                    // This like request runs when neither flag is set, and liking defaults to
                    // false when the extra is missing.
                    boolean isLiking = intent.getBooleanExtra("isLiking", false);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("csp_id", cspId);
                    hashMap.put("doc_id", doc_id);
                    hashMap.put("liking", isLiking);
                    NetworkRequestClass networkRequestClass = new NetworkRequestClass(engagementResponse, LockdownIntentService.this);
                    networkRequestClass.makePostAddaRequestObjetMap(Constants.LOCKDOWN_URL + "addLike", true, hashMap, "result_engemenent_response",getHashedString(cspId), "");
                }
            }
        } catch (Exception e) {
            // Any failure while building or sending a request is only logged, and the receiver
            // hears nothing.
            Crashlytics.logException(e);
        }
    }

    /**
     * Share and like counts come back under the tag the share, view and like requests are sent
     * with; they go to the receiver of the intent that sent the request.
     */
    private void sendEngagementResult(String result, ResultReceiver receiver, boolean shareClicked, boolean viewClicked) {
        try {
            // A null or empty reply sends nothing to the receiver.
            if (result != null && result.length() > 0) {
                if (shareClicked) {
                    // no_of_shares, code and message must all be present; getInt or getString
                    // throws if one is missing, the catch logs it, and nothing is sent.
                    JSONObject jsonObject = new JSONObject(result);
                    int shares = jsonObject.getInt("no_of_shares");
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // Only a message equal to "success" in any case reaches the receiver, with the
                    // count as a string under "shares".
                    if (message.equalsIgnoreCase("success")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shares", String.valueOf(shares));
                        receiver.send(SHARE_SUCCESS, bundle);
                    }
                } else if (viewClicked) {
                } else {
                    // Same reply shape as for shares, but the count is read from no_of_likes and
                    // sent under "likes".
                    JSONObject jsonObject = new JSONObject(result);
                    int likes = jsonObject.getInt("no_of_likes");
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (message.equalsIgnoreCase("success")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("likes", String.valueOf(likes));
                        receiver.send(LIKE_SUCCESS, bundle);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onResult(String result, String uniqueId) {
        // Share and like counts come back under the tag the share, view and like requests are sent with.
        if (uniqueId.equalsIgnoreCase("result_engemenent_response")) {
            // Uses the fields, so the flags and receiver are those of the last intent handled.
            sendEngagementResult(result, resultReceiver, isShareClicked, isViewClicked);
        } else if (uniqueId.equalsIgnoreCase("result_adda_story_read")) {
            Bundle bundle = new Bundle();
            try {
                // False is stored before parsing so the catch path still sends a complete bundle;
                // for example "SU" gives true, while any other status, or a missing key (optString
                // gives ""), leaves false.
                bundle.putBoolean("update_view", false);
                JSONObject jsonResponse = new JSONObject(result);
                String res = jsonResponse.optString("responseStatus");
                if (res != null) {
                    if (res.equalsIgnoreCase("SU")) {
                        bundle.putBoolean("update_view", true);
                    }
                }
                // The receiver gets POST_SUCCESS whether parsing succeeds or fails; only the flag
                // differs.
                resultReceiver.send(POST_SUCCESS, bundle);
            } catch (Exception e) {
                resultReceiver.send(POST_SUCCESS, bundle);
            }
        } else if (uniqueId.equalsIgnoreCase("result_adda_poll_ans")) {
            Bundle bundle = new Bundle();
            try {
                // Same pattern as the story-read branch: false first, true only for "SU", and
                // ADDA_POLL_SUCCESS sent either way.
                bundle.putBoolean("adda_poll", false);
                JSONObject jsonResponse = new JSONObject(result);
                String res = jsonResponse.optString("responseStatus");
                if (res != null) {
                    if (res.equalsIgnoreCase("SU")) {
                        bundle.putBoolean("adda_poll", true);
                    }
                }
                resultReceiver.send(ADDA_POLL_SUCCESS, bundle);
            } catch (Exception e) {
                resultReceiver.send(ADDA_POLL_SUCCESS, bundle);
            }
        }
    }
}
