/*
 * Shows the comment thread for one engagement document, lets the user post a typed or suggested
 * comment, and hands the updated comment count back when the screen closes. onCreate reads the
 * document id, like count and document JSON from the Intent, sets up both lists, then calls
 * fetchCommentAndSuggestions, whose POST response comes back through onResult under the
 * "result_engemenent_response" code. recordNo is the shared paging offset: each fetched page and
 * each locally posted comment advances it, so the next fetch starts after what is already on
 * screen. A post is shown in the list first and then sent by addComments; back navigation returns
 * totalComments and position with result code 1001.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import spice.mudra.LockDown.SocalEngagementDocument;
import spice.mudra.LockDown.SocialEnDate;
import spice.mudra.adapter.CommentAddaAdapter;
import spice.mudra.adapter.SuggestionCommentsAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.AddaCommentList;
import spice.mudra.model.AddaCommentModel;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class CommentAddaActivity extends AppCompatActivity implements VolleyResponse, SuggestionCommentsAdapter.SuggestionInterface {
    private RecyclerView recSuggestion,recComment;
    private LinearLayout commentsSection;
    private CommentAddaAdapter commentAddaAdapter;
    private SuggestionCommentsAdapter suggestionCommentsAdapter;
    private ProgressBar progressView;
    private TextView ivLikeCount,tvCommentsNo,tvPrevious;
    /**
     * docId and totalLikes come from the Intent; clientId comes from the default preferences under
     * "client_id" and is both sent as csp_id and hashed for every request.
     */
    private String docId="", totalLikes = "", clientId = "";
    private ImageView ivLiked,ivBackButton;
    private boolean isLiked;
    private EditText edComments;
    private RelativeLayout ivSend;
    /**
     * Paging offset sent as "recordNo"; it counts fetched comments plus comments posted from this
     * screen.
     */
    private int recordNo=0;
    /**
     * Starts as the list given to the adapter; onResult replaces it with each fetched page, and
     * addCommentList appends to whichever list it holds at that moment.
     */
    private ArrayList<AddaCommentList> comments = new ArrayList<>();
    private ArrayList<String> suggestionList = new ArrayList<>();
    private SocalEngagementDocument socalEngagementDocument;
    /**
     * Kept as a string because it is read from the document and returned as an extra; it grows by
     * one per post, so "7" becomes "8".
     */
    private String totalComments="";
    /**
     * List position from the Intent, echoed back unchanged in the result so the caller can match
     * the count to its item.
     */
    private int position=0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.comment_adda_activity);


            docId = getIntent().getStringExtra("docId");
            totalLikes = getIntent().getStringExtra("totalLikes");
            position = getIntent().getIntExtra("position",0);
            String docJson = getIntent().getStringExtra("docJson");
            // If the "docJson" extra is absent, Gson returns null for a null string, so reading
            // the comment count throws and the outer catch skips the rest of the setup.
            socalEngagementDocument = new Gson().fromJson(docJson, SocalEngagementDocument.class);
            totalComments = socalEngagementDocument.getNo_of_comments();
            isLiked = getIntent().getBooleanExtra("isLiked", false);
            recSuggestion=findViewById(R.id.recSuggestion);
            recComment=findViewById(R.id.recComment);
            commentsSection=findViewById(R.id.commentsSection);
            progressView=findViewById(R.id.progressView);
            ivLikeCount=findViewById(R.id.ivLikeCount);
            ivLiked=findViewById(R.id.ivLiked);
            tvCommentsNo=findViewById(R.id.tvCommentsNo);
            edComments=findViewById(R.id.edComments);
            ivSend=findViewById(R.id.ivSend);
            tvPrevious =findViewById(R.id.tvPrevious);
            ivBackButton=findViewById(R.id.ivBackButton);
            ivBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The "previous" control stays hidden until a fetch returns a full page of 20.
            tvPrevious.setVisibility(View.GONE);
            // The like count is assumed to include the current user, so "5" with isLiked gives
            // "You and 4 others". A non-numeric totalLikes shows the plain liked text instead.
            if (isLiked) {
                ivLiked.setImageResource(R.drawable.liked_icon);
                try {
                    int y = Integer.parseInt(totalLikes);
                    ivLikeCount.setText("You and " + (y - 1) + " others");
                } catch (NumberFormatException e) {
                    Crashlytics.logException(e);
                    ivLikeCount.setText(totalLikes + " liked");
                }

            } else {
                ivLikeCount.setText(totalLikes + " liked");

            }
            // Reverse layout places the first adapter item at the bottom of the comment list.
            LinearLayoutManager llCommentM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);

            recComment.setLayoutManager(llCommentM);
            LinearLayoutManager llM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recSuggestion.setLayoutManager(llM);
            commentAddaAdapter=new CommentAddaAdapter(this,comments);
            recComment.setAdapter(commentAddaAdapter);
            // Passing this activity as the SuggestionInterface routes suggestion taps to
            // suggestionListerner.
            suggestionCommentsAdapter = new SuggestionCommentsAdapter(this, suggestionList, this);
            recSuggestion.setAdapter(suggestionCommentsAdapter);
            // Must be read before the first fetch, since the request body and the hashed value
            // both use it; an unset preference leaves it empty.
            try {
                 clientId = PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "");
            } catch (Exception e) {
               Crashlytics.logException(e);
            }
            fetchCommentAndSuggestions();
            ivSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty only rejects zero length, so text of only spaces passes
                    // and is trimmed before use.
                    if (!TextUtils.isEmpty(edComments.getText())) {
                        CommonUtility.hideKeyboard(CommentAddaActivity.this);
                        try {
                            // The count is raised before posting; if totalComments is not numeric
                            // the NumberFormatException skips addCommentList, so nothing is shown
                            // or sent.
                            int commentsNo = Integer.parseInt(totalComments)+1;
                            totalComments = String.valueOf(commentsNo);
                            addCommentList(edComments.getText().toString());
                        } catch (NumberFormatException e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        Toast.makeText(CommentAddaActivity.this, getString(R.string.enter_comments), Toast.LENGTH_LONG).show();
                    }
                }
            });

            tvPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the control until onResult decides again stops a second tap from
                    // requesting the same offset twice.
                    progressView.setVisibility(View.VISIBLE);
                    tvPrevious.setVisibility(View.GONE);
                    fetchCommentAndSuggestions();

                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Requests up to 20 comments for docId starting at recordNo, plus comment suggestions; the
     * answer arrives in onResult tagged "result_engemenent_response".
     */
    public void fetchCommentAndSuggestions() {

        try {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Fetch comment", "clicked",
                        "Fetch comment");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            HashMap<String, Object> hashCommentMap = new HashMap<>();
            hashCommentMap.put("csp_id", clientId);
            hashCommentMap.put("csp_id_value", clientId);
            // The page size of 20 must match the full-page check in onResult that shows the
            // "previous" control.
            hashCommentMap.put("limit", "20");
            hashCommentMap.put("recordNo", recordNo);
            hashCommentMap.put("doc_id", docId);
            hashCommentMap.put("nextToken", "");
            // Language comes from the saved preference, defaulting to the Hindi constant, and is
            // sent upper-cased.
            hashCommentMap.put("lang", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getMudraContext()).getString(spice.mudra.utils.Constants.LANG_PREF, Constants.HINDI_PREF).toUpperCase());
            boolean showProgressDialogue = false;
            // Only the first page uses the request's progress dialog; later pages rely on
            // progressView, made visible by the "previous" click.
            if (recordNo == 0) {
                showProgressDialogue = true;
            }

            NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, this);

            // The last two arguments are the SHA-256 hex of clientId and the dialog message.
            networkRequestClass.makePostAddaRequestObjetMap(Constants.LOCKDOWN_URL + "v1-fetchComments", showProgressDialogue, hashCommentMap, "result_engemenent_response", getHashedString(clientId), "Please Wait");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes, always 64 characters; any exception,
     * including a null input, is logged and yields an empty string.
     */
    public String getHashedString(String stringToBeConverted) {
        String key = "";
        try {
            StringBuffer sb = new StringBuffer();
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(stringToBeConverted.getBytes(Charset.forName("UTF-8")));
            byte byteData[] = md.digest();
            for (int i = 0; i < byteData.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                // byte 0x0a gives "10a" then "0a", and byte -1 gives 255+256=511, "1ff", then
                // "ff".
                sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }
            key = sb.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return key;
    }

    /**
     * Builds a local comment entry and shows it at once, before the server request is made.
     */
    public void addCommentList(String edComments) {
        try {
            AddaCommentList addaCommentList=new AddaCommentList();
            SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(CommentAddaActivity.this);
            addaCommentList.setAccountName(pref.getString(Constants.AGENT_NAME,""));
            addaCommentList.setAccountAcatar("");
            addaCommentList.setText(edComments.trim());
            SocialEnDate socialEnDate=new SocialEnDate();
            // Both time fields get the same current time in milliseconds, as a string.
            socialEnDate.setSeconds(String.valueOf(System.currentTimeMillis()));
            socialEnDate.setNenoSeconds(String.valueOf(System.currentTimeMillis()));
            addaCommentList.setDate(socialEnDate);

            addaCommentList.setApproved(false);
            addaCommentList.setHasReplied(false);
            // The first post on a thread with nothing loaded hides the empty-state views, which
            // onResult shows when recordNo is 0.
            if (recordNo==0) {
                commentsSection.setVisibility(View.GONE);
                tvCommentsNo.setVisibility(View.GONE);
            }

            // Counting the post keeps the offset past it; with 20 loaded and one posted, the next
            // fetch asks from 21.
            recordNo++;
            comments.add(addaCommentList);
            ArrayList<AddaCommentList> addaCommentList1=new ArrayList<>();
            addaCommentList1.add(addaCommentList);
            // A posted comment goes to the adapter as a one-element list with flag true, while
            // fetched pages use false.
            commentAddaAdapter.addComment(true, addaCommentList1);
            // The server call follows the local display; a failure is only logged, and the local
            // entry stays in the list.
            addComments(edComments.trim());
            // The parameter shadows the field, so this.edComments is needed to clear the input
            // box.
            this.edComments.setText("");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the comment to "v1-addComment" under the tag "ADD_COMMENTS"; onResult acts only on the
     * fetch tag, so the reply is not processed.
     */
    public void addComments(String comment) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+ "- Add comment", "clicked",
                    "Add comment clicked");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> hashCommentMap = new HashMap<>();
            SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(CommentAddaActivity.this);
            hashCommentMap.put("csp_id", clientId);
            hashCommentMap.put("csp_id_value", clientId);
            hashCommentMap.put("doc_id", docId);
            hashCommentMap.put("comment", comment);
            hashCommentMap.put("acc_name", pref.getString(Constants.AGENT_NAME,""));
            hashCommentMap.put("acc_avatar", "");
            // Sent as unapproved with no replies, matching the flags set on the local entry.
            hashCommentMap.put("is_approved", false);
            hashCommentMap.put("has_replies", false);
            hashCommentMap.put("lang", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getMudraContext()).getString(spice.mudra.utils.Constants.LANG_PREF, Constants.HINDI_PREF).toUpperCase());


            NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, this);
            networkRequestClass.makePostAddaRequestObjetMap(Constants.LOCKDOWN_URL + "v1-addComment", false, hashCommentMap, "ADD_COMMENTS", getHashedString(clientId), "Please Wait");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only the fetch tag is handled; other response codes are ignored.
     */
    @Override
    public void onResult(String result, String responseCode) {
        if (responseCode.equalsIgnoreCase("result_engemenent_response")) {
            try {
                progressView.setVisibility(View.GONE);
                AddaCommentModel addaCommentModel=new Gson().fromJson(result,AddaCommentModel.class);
               comments=addaCommentModel.getComments();
                if (comments != null && comments.size() > 0) {
                    commentAddaAdapter.addComment(false, comments);
                    // The offset grows by the page size, so a full first page moves it from 0 to
                    // 20.
                    recordNo = recordNo + comments.size();
                    // Exactly 20 means more may exist; fewer means the end. If the total is a
                    // multiple of 20, the next fetch comes back empty and hides the control.
                    if (comments.size() == 20) {
                        tvPrevious.setVisibility(View.VISIBLE);
                    } else {
                        tvPrevious.setVisibility(View.GONE);

                    }

                    commentsSection.setVisibility(View.GONE);
                    tvCommentsNo.setVisibility(View.GONE);

                } else {
                    tvPrevious.setVisibility(View.GONE);
                    // The empty-state views appear only when nothing has been shown at all.
                    if (recordNo==0) {
                        commentsSection.setVisibility(View.VISIBLE);
                        tvCommentsNo.setVisibility(View.VISIBLE);
                    } else {
                        commentsSection.setVisibility(View.GONE);
                        tvCommentsNo.setVisibility(View.GONE);
                    }
                }
                // Suggestions are applied on every successful fetch, including later pages.
                ArrayList<String> suggestions = addaCommentModel.getCommentsSuggestions();
                if (suggestions != null && suggestions.size() > 0) {
                    suggestionCommentsAdapter.addSuggestions(suggestions);
                    recSuggestion.setVisibility(View.VISIBLE);
                } else {
                    recSuggestion.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

    }

    @Override
    public void suggestionListerner(String suggestion) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+ " - "+suggestion+"- Suggestion comment", "clicked",
                    "Suggestion comment");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
          edComments.setText(suggestion);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onBackPressed() {

        try {
            Intent intent=new Intent();
            intent.putExtra("totalComments",totalComments);
            intent.putExtra("position",position);
            setResult(1001,intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
