/*
 * Runs the community feed screen: a paged list of posts (polls, media, text) fetched from the
 * server, a horizontal row of stories cached on the device, and an avatar panel whose texts and
 * visibility come from shared preferences. Every network reply arrives in onResult and is routed
 * by the response-code string given with the request. Like, share, view, poll and story-view
 * updates go to LockdownIntentService together with a LikeIntentReceiver. The receiver writes the
 * reply back into the item held in the shared fields document, positionSelected, addaPollData and
 * mPosition, so those fields must be set before each service call. Story view counts returned from
 * the story screen are merged, stored under "adda_array_list" with the "adda_destroy_key" flag,
 * and sent again on destroy or on the next onCreate until the service confirms them.
 */
package spice.mudra;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.os.ResultReceiver;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import in.calnoria.R;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.LockDown.SocalEngagementDocument;
import spice.mudra.LockDown.SocialEngagementModelResponse;
import spice.mudra.LockDown.poll.AnswersItem;
import spice.mudra.activity.CommentAddaActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.LockdownGuidelines;
import spice.mudra.activity.SonuInitiativeActivity;
import spice.mudra.activity.story.StoryDynamicActivity;
import spice.mudra.adapter.story.AddaPollItemAdapter;
import spice.mudra.adapter.story.AllStorySmallAdapter;
import spice.mudra.adapter.story.MemberItemDecoration;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.AddaPollCallBackNew;
import spice.mudra.services.LockdownIntentService;
import spice.mudra.story.model.Payload;
import spice.mudra.story.model.Post;
import spice.mudra.story.model.PostDetail;
import spice.mudra.story.model.UpdateViewDataItem;
import spice.mudra.story.model.fetchview.FetchViewResponseItem;
import spice.mudra.story.model.version.PayloadVersion;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.aws.Util;

/**
 * The activity is the callback target for the feed adapter (like, share, view, comment, poll), the
 * story adapter, and both network request classes. The static accessors further down take an
 * instance and expose its private state to code outside this class.
 */
public class Lockdownengagment extends YouTubeBaseActivity implements VolleyResponse, LockDownAdapter.OnLikeClickInterface, LockDownAdapter.OnShareClickInterface, SmallStoryBack, AddaPollCallBack, AddaPollCallBackNew {
    View view;
    private AppBarLayout mToolbar;
    LinearLayout left_arrow_title;
    private LinearLayout llContactSonu, tvShareStory;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private TextView txtHeading, txtSubHeading, tvContact;
    private ImageView operator_item;
    ImageView backArrowImage, walletIcon;
    private RelativeLayout relContact;
    public RecyclerView recylerview;
    private ProgressBar progressBar;
    private TextView tvNoPost;
    LinearLayoutManager layoutManager, layoutManagerPoll;
    LockDownAdapter mAdapter;
    AddaPollItemAdapter mAddaPollAdaper;
    private NestedScrollView nestedScrollView;

    public RecyclerView recylerViewStory;
    LinearLayoutManager layoutManagerStory;
    AllStorySmallAdapter mStoryAdaper;
    public FrameLayout frameLayout;

    /**
     * Handed to LockDownAdapter when it is created. onAddaPollItemClickListener reads this list by
     * adapter position, so a poll tap is resolved against whatever it holds at that index.
     */
    public ArrayList<SocalEngagementDocument> listdata = new ArrayList<>();
    /**
     * showflag and hideFlag always hold opposite values. They let the scroll listener start the
     * panel slide only once per change of scroll direction, instead of on every scroll event.
     */
    boolean showflag = true;
    boolean hideFlag = false;

    /**
     * Stories shown in the horizontal row. The row's adapter got this list at creation. Callers
     * clear it and refill it through addNotifyData, and the whole list is passed to
     * StoryDynamicActivity when a story is opened.
     */
    public ArrayList<Post> mList = new ArrayList<>();
    /**
     * Read by position only in the one-argument poll click overload.
     */
    public ArrayList<AnswersItem> mListAnswer = new ArrayList<>();
    /**
     * Adapter position of the item whose like, share or view reply is still pending.
     * LikeIntentReceiver writes the updated document back at this position.
     */
    int positionSelected = 0;
    /**
     * Next-page token from the latest feed reply, sent as "nextToken". The scroll listener asks
     * for another page only while this is non-empty, so an empty token ends paging.
     */
    private String pageToken = "";
    private String clientId = "";
    /**
     * The item most recently liked, shared, viewed or opened for comments. A later tap replaces
     * it, so a late service reply is applied to whichever item was tapped last.
     */
    private SocalEngagementDocument document = null;
    private boolean isLikedOrNot = false;
    private FrameLayout fabFrame;
    /**
     * Number of feed replies that contained at least one document. The "no posts" view is shown
     * only while it is still zero, so an empty later page never hides posts already on screen.
     */
    private int count = 0;
    /**
     * Loaded from "adda_cacheset" in onCreate and written back by saveAddSet on every back-press
     * path that leaves the screen.
     */
    Set<String> stringSet;
    /**
     * Story views waiting to be reported, one entry per post id with an accumulated count.
     * onActivityResult merges into it, and onDestroy sends it to the service.
     */
    ArrayList<UpdateViewDataItem> mListPostId = new ArrayList<>();
    private boolean isFromDash = false;
    /**
     * Starts as true so the scroll listener cannot ask for page two before page one has arrived.
     * It is cleared only when a page with documents arrives, and set again just before the next
     * page request.
     */
    private boolean isLoading = true;
    /**
     * Delay in milliseconds before fetchTotalViewsComment posts its request. It is 100 by default
     * and becomes 600 when onCreate is re-sending pending views, so the count fetch runs after
     * that update has had time to start.
     */
    private long TIMES_FETCH = 100;

    /**
     * Version string from the latest version reply. It is saved as "result_adda_version" only
     * after a full story fetch succeeds, so a failed fetch leaves the old stored version and
     * forces another full fetch next time.
     */
    private String mAddaVersion = null;

    /**
     * Adapter position of the poll being answered. The poll reply (receiver case 4) and
     * hitAddaPollApi both refresh that row.
     */
    private int mPosition = 0;
    /**
     * Static, so other classes can register the current player and its fullscreen state.
     * onBackPressed leaves fullscreen first instead of closing the screen.
     */
    public static YouTubePlayer youTubePlayer;
    public static boolean isYouTubePlayerFullScreen;

    private LinearLayout mAddaPollMain;
    /**
     * The poll document being answered and its id. Both are set by the two-argument poll click
     * before hitAddaPollApi runs, and the receiver reads the document again when the reply
     * arrives.
     */
    private SocalEngagementDocument addaPollData;
    private LikeIntentReceiver likeIntentReceiver;
    private int pollId;

    /**
     * Drops the pending-view flag and the stored view list once the service confirms the update
     * (receiver case 3). After that, the next onCreate has nothing to re-send.
     */
    private void clearAddaStorySampleKey() {
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("adda_destroy_key", false).apply();
            Util.clearArrayListKey("adda_array_list", this);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void errorMessageDialog(String mess) {
        AlertManagerKt.showAlertDialog(this, "", mess);
    }

    /**
     * Uses commit() rather than apply(), so the set is written synchronously before the activity
     * finishes or restarts the dashboard.
     */
    private void saveAddSet() {
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putStringSet("adda_cacheset", stringSet).commit();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void logoutUser() {
        try {
            // Logs the user out through the shared helper, which clears the task stack. It is
            // reached when a reply carries Constants.LOGOUT_RESPONSE_CODE.
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Builds the screen in a fixed order: preferences and avatar panel, toolbar and greeting,
     * re-sending of pending views, story version check, feed list and scroll listener, then the
     * first feed page. Each step sits in its own try block, so a failing step is logged and the
     * later steps still run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lockdownengagment);
        operator_item = findViewById(R.id.operator_item);
        txtHeading = findViewById(R.id.txtHeading);
        tvContact = findViewById(R.id.tvContact);
        txtSubHeading = findViewById(R.id.txtSubHeading);
        llContactSonu = findViewById(R.id.llContactSonu);

        // Avatar image options: the same placeholder drawable is shown while loading, for an empty
        // address and on failure, and the result is cached in memory and on disk.
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.sonu_pic)
                .showImageForEmptyUri(R.drawable.sonu_pic)
                .showImageOnFail(R.drawable.sonu_pic)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true).cacheOnDisk(true).build();

        try{
            // The client id is read once here and reused for feed requests, the hashed request
            // header and every service intent. An empty value is sent as is.
            clientId = PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            stringSet = PreferenceManager.getDefaultSharedPreferences(this).getStringSet("adda_cacheset", new HashSet<String>());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }


        // The "isDash" extra decides the onBackPressed path. Without it, an authenticated user is
        // sent to a fresh dashboard instead of the previous screen.
        try {
            if (getIntent().hasExtra("isDash")) {
                isFromDash = getIntent().getBooleanExtra("isDash", false);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            String isSonuVisible = PreferenceManager.getDefaultSharedPreferences(this).getString("ADDA_AVTAR_VISIBILITY", "");
            String url = PreferenceManager.getDefaultSharedPreferences(this).getString("ADDA_AVTAR_IMAGE", "");

            // The panel is shown only when the visibility preference equals "Y", ignoring case. An
            // empty or any other value hides it, and the image address is then never loaded.
            if (isSonuVisible != null && isSonuVisible.length() > 0 && isSonuVisible.equalsIgnoreCase("Y")) {
                llContactSonu.setVisibility(View.VISIBLE);
                imageLoader.displayImage(url, operator_item, options);

            } else
                llContactSonu.setVisibility(View.GONE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            String mIsntallationId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.PARSE_INSTALLATION_ID, "");
            mToolbar = (AppBarLayout) findViewById(R.id.toolbar);
            view = mToolbar.getRootView();
            TextView title_text_view = view.findViewById(R.id.title_text);
            TextView txtMsgOnDay = view.findViewById(R.id.textMsgDay);
            ImageView imgMorningEvening = view.findViewById(R.id.imageMoringEvening);
            tvShareStory = view.findViewById(R.id.tvShareStory);
            tvShareStory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEvent("Apna Anubhav Share Karen", "clicked", "Apna Anubhav Share Karen");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {

                        Intent mIntent = new Intent(Lockdownengagment.this, LockdownGuidelines.class);
                        startActivity(mIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            String userName = PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString(Constants.AGENT_NAME, "");
            // showDailyTimeMsg is called again for each comparison. The evening picture is chosen
            // only when the greeting matches one of the two fixed evening literals, so any other
            // translation keeps the default image.
            String timeDayMsgstr = showDailyTimeMsg() + ", " + userName;
            if (showDailyTimeMsg().equals("Good evening") || showDailyTimeMsg().equals("शुभ संध्या")) {
                imgMorningEvening.setImageResource(R.drawable.evening);
            }
            txtMsgOnDay.setText(timeDayMsgstr);

            left_arrow_title = view.findViewById(R.id.left_arrow_title);
            left_arrow_title.setVisibility(View.VISIBLE);
            TextView title_text_view2 = view.findViewById(R.id.title_text2);
            LinearLayout linearMsg = view.findViewById(R.id.linearMsg);
            ImageView back_arrow = view.findViewById(R.id.back_arrow);

            title_text_view2.setVisibility(View.GONE);
            TextView txtExit = view.findViewById(R.id.txtExit);
            txtExit.setVisibility(View.GONE);
            title_text_view.setText(getResources().getString(R.string.spice_money_adda));

            walletIcon = view.findViewById(R.id.wallet_icon);
            walletIcon.setVisibility(View.GONE);
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onBackPressed();
                    } catch (Exception ignored) {
                    }
                }
            });

            relContact = findViewById(R.id.relContact);
            relContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sonu Sood Contact", "clicked", "Sonu Sood Contact");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        Intent mIntent = new Intent(Lockdownengagment.this, SonuInitiativeActivity.class);
                        startActivity(mIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            recylerViewStory = findViewById(R.id.recyclerViewStory);
            nestedScrollView = findViewById(R.id.nestedScroll);
            frameLayout = findViewById(R.id.framelayoutLoader);
            mAddaPollMain = findViewById(R.id.pollView);

            layoutManagerStory = new LinearLayoutManager(Lockdownengagment.this, LinearLayoutManager.HORIZONTAL, false);
            recylerViewStory.setLayoutManager(layoutManagerStory);
            mStoryAdaper = new AllStorySmallAdapter(Lockdownengagment.this, mList, Lockdownengagment.this);
            recylerViewStory.setAdapter(mStoryAdaper);
            recylerViewStory.addItemDecoration(new MemberItemDecoration());

            // Both visibility preferences default to "N", so the greeting strip and the story row
            // stay hidden until the server config has set them to "Y".
            String prefVisble = PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString("adda_greeting_visibility", "N");
            String prefStoryVisble = PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString("adda_story_visibility", "N");
            try {
                // A set flag together with a non-empty stored list means views from an earlier
                // session were never confirmed. They are sent again here, and TIMES_FETCH is
                // raised to 600 ms to delay the later view-count fetch.
                boolean mIsCalled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("adda_destroy_key", false);
                ArrayList<UpdateViewDataItem> mData = Util.getArrayList("adda_array_list", this);
                if (mIsCalled && mData != null && mData.size() > 0) {
                    Gson gson = new Gson();
                    String mStr = gson.toJson(mData);
                    hitUpdateViewApi(mData);
                    TIMES_FETCH = 600;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only when stories are enabled does the row and its loader appear and the version
            // check start. That check decides between the cached stories and a full fetch.
            if (prefStoryVisble != null && prefStoryVisble.equalsIgnoreCase("Y")) {
                recylerViewStory.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.VISIBLE);
                hitAddaInit();
            }
            if (prefVisble != null && prefVisble.equalsIgnoreCase("Y"))
                linearMsg.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // The floating button starts hidden. Its click calls addaApi, which loads the config
            // entries and then opens the guidelines screen.
            fabFrame = view.findViewById(R.id.fabFrame);
            fabFrame.setVisibility(View.GONE);
            fabFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addaApi();
                }
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            tvNoPost = findViewById(R.id.tvNoPost);
            progressBar= findViewById(R.id.progressBar);
            try {
                recylerview = findViewById(R.id.recylerview);
                layoutManager = new LinearLayoutManager(Lockdownengagment.this);
                recylerview.setLayoutManager(layoutManager);
                // The activity is passed four times because it implements every callback interface
                // the feed adapter expects.
                mAdapter = new LockDownAdapter(listdata,this, this,this, this);
                recylerview.setAdapter(mAdapter);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }


        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling down slides the avatar panel 250 pixels down, and scrolling up
                    // returns it to 0. The flags stop the animation from restarting on every
                    // event.
                    if (scrollY > oldScrollY) {
                        if (showflag) {
                            hideFlag = true;
                            showflag = false;
                            llContactSonu.animate().translationY(250).start();
                        }
                    } else if (scrollY < oldScrollY) {
                        if (hideFlag) {
                            hideFlag = false;
                            showflag = true;
                            llContactSonu.animate().translationY(0).start();
                        }
                    }
                    try {
                        if (v.getChildAt(v.getChildCount() - 1) != null) {
                            // The next page loads only when the scroll has reached the bottom
                            // while moving down. For example, with a last child 3000 px tall and a
                            // view 1200 px tall, this first holds at scrollY 1800.
                            if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                                    scrollY > oldScrollY) {
                                int visibleItemCount = layoutManager.getChildCount();
                                int totalItemCount = layoutManager.getItemCount();
                                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                                // Three more conditions are needed: no request in flight, a
                                // non-empty token, and the last item in view. pastVisiblesItems >=
                                // 0 excludes the no-position value of -1 returned when nothing is
                                // laid out.
                                if (!isLoading && pageToken.length() > 0) {
                                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                        if (pastVisiblesItems >= 0) {
                                            isLoading = true;
                                            getValues(false);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            });
        }

        // First page request. Passing true hides the inline progress bar used for later pages and
        // passes true to the request class.
        getValues(true);

        try {
            // The heading and sub-heading may contain HTML markup, which Html.fromHtml renders.
            // They are written by the config branch of onResult and are empty until that has run
            // once.
            txtHeading.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString("ADDA_AVTAR_HEADING", "")));
            tvContact.setText(PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString("ADDA_AVTAR_BUTTON_TEXT", ""));
            txtSubHeading.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString("ADDA_AVTAR_SUB_HEADING", "")));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Coming from the dashboard, or without an auth token, the back press first leaves a
     * fullscreen video, then saves the set and closes normally. With a token and no dashboard
     * extra, it saves the set and starts a new dashboard task. Any exception falls back to the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        try {
            if (isFromDash) {
                if ((youTubePlayer != null) && isYouTubePlayerFullScreen) {
                    youTubePlayer.setFullscreen(false);
                } else {
                    saveAddSet();
                    super.onBackPressed();
                }
            } else {
                if (CommonUtility.getAuth() == null || CommonUtility.getAuth().equalsIgnoreCase("")) {
                    if ((youTubePlayer != null) && isYouTubePlayerFullScreen) {
                        youTubePlayer.setFullscreen(false);
                    } else {
                        saveAddSet();
                        super.onBackPressed();
                    }
                } else {
                    saveAddSet();
                    Intent mIntent = new Intent(this, DashboardActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mIntent);
                    finish();
                }
            }
        } catch (Exception e) {
            super.onBackPressed();
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used both by the story screen and by the share chooser. Only a reply
        // with RESULT_OK and non-null data is processed here.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            try {
                ArrayList<UpdateViewDataItem> list = (ArrayList<UpdateViewDataItem>) data.getSerializableExtra("list");
                // Merges view counts by post id. Example: stored [{p1,2}] and incoming
                // [{p1,3},{p2,1}] give [{p1,5},{p2,1}]. When the stored list is empty, the
                // incoming entries are added as they are, without merging.
                if (list != null && list.size() > 0) {
                    if (mListPostId.size() == 0) {
                        mListPostId.addAll(list);
                        Gson gson = new Gson();
                        String pay = gson.toJson(mListPostId);

                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            UpdateViewDataItem item = list.get(i);
                            boolean flag = false;
                            if (mListPostId != null && mListPostId.size() > 0) {
                                for (int j = 0; j < mListPostId.size(); j++) {
                                    final UpdateViewDataItem item2 = mListPostId.get(j);
                                    if (item.getPostId().equals(item2.getPostId())) {
                                        item2.setCount(item2.getCount() + item.getCount());
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                            if (!flag)
                                mListPostId.add(item);
                        }
                        Gson gson = new Gson();
                        String pay = gson.toJson(mListPostId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Posts listed under "list_views" are marked as viewed in the cached stories, and
                // the row is rebuilt from that cache.
                ArrayList<UpdateViewDataItem> listViews = (ArrayList<UpdateViewDataItem>) data.getSerializableExtra("list_views");
                if (listViews != null && listViews.size() > 0) {
                    changeViewStatus(listViews);
                }
                Gson gson = new Gson();
                String pay = gson.toJson(listViews);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Gson gson = new Gson();
            String pay = gson.toJson(mListPostId);

            // The merged list is stored and the flag set, so if onDestroy's send never gets
            // confirmed, the next onCreate sends these views again.
            if (mListPostId != null && mListPostId.size() > 0) {
                Util.saveArrayList(mListPostId, "adda_array_list", this);
                if (!PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getBoolean("adda_destroy_key", false))
                    PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putBoolean("adda_destroy_key", true).apply();
            }
        }
        else if(resultCode == 1001 && data != null){
            try{
                String mTotalComments = data.getStringExtra("totalComments");
                int position=data.getIntExtra("position", 0);
                document =mAdapter.getItem(position);
                document.setNo_of_comments(mTotalComments);
                mAdapter.updateItem(position, document);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * First step of the story chain: the version reply decides between the cached stories and a
     * full fetch.
     */
    public void hitAddaInit() {
        hitStoryInitApi(Constants.ADDA_INIT, "result_adda_version");
    }

    /**
     * Shared by the version check and the full story fetch. The responseCode argument is the tag
     * that onResult later uses to choose the branch for the reply.
     */
    private void hitStoryInitApi(String url, String responseCode) {
        try {
            HashMap<String, Object> mParams = CommonUtility.getBasicUrlParamsJson(this);
            mParams.put("token", CommonUtility.getAuth());
            mParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            mParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString("client_id", ""));
            mParams.put("requestFor", "ADDA");
            mParams.put("reqMedium","APP");
            mParams.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
            AEPSNetworkRequestClass mAEPSNetworkRequestClass = new AEPSNetworkRequestClass(Lockdownengagment.this, Lockdownengagment.this);
            mAEPSNetworkRequestClass.makePostRequestObjetMap(url, Boolean.FALSE, mParams, responseCode, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Maps the hour of day to a greeting: 0-11 morning, 12-15 afternoon, 16-23 evening. For
     * example, 14 gives afternoon and 21 gives evening. Every hour from 0 to 23 is covered, so the
     * message is never left empty.
     */
    private String showDailyTimeMsg() {
        String msg = "";
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        if (timeOfDay >= 0 && timeOfDay < 12) {
            msg = getResources().getString(R.string.good_morning);
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            msg = getResources().getString(R.string.goood_afternoon);
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            msg = getResources().getString(R.string.good_evening);
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            msg = getResources().getString(R.string.good_evening);
        }
        return msg;
    }

    /**
     * Collects the post id of every detail of every cached post into a JSON array. After
     * TIMES_FETCH milliseconds it posts that array, and the reply returns under
     * "result_adda_fetch_view". Nothing is sent when the cache is missing or holds no details.
     */
    public void fetchTotalViewsComment() {
        ArrayList<String> mPostIdList = new ArrayList<>();
        JSONArray mPostIdArray = new JSONArray();

        Payload mPayload = Util.getAddaFromLocal(Lockdownengagment.this);
        if (mPayload != null && mPayload.getPost().size() > 0) {
            for (int i = 0; i < mPayload.getPost().size(); i++) {
                Post mPost = mPayload.getPost().get(i);
                if (mPost.getPostDetails() != null && mPost.getPostDetails().size() > 0) {
                    for (int j = 0; j < mPost.getPostDetails().size(); j++) {
                        PostDetail mPostDetail = mPost.getPostDetails().get(j);
                        mPostIdList.add(mPostDetail.getPostId());

                        mPostIdArray.put(mPostDetail.getPostId());
                    }
                }
            }
        }
        if (mPostIdList.size() > 0) {
            String result = StringUtils.join(mPostIdList, ", ");
            Gson gson = new Gson();
            String pay = "";
            try {
                pay = gson.toJson(mPostIdArray);
                Handler handler = new Handler();
                // The request runs through a Handler created on the calling thread, so it is
                // posted back to that thread after the delay.
                handler.postDelayed(() -> {
                    AEPSNetworkRequestClass mAEPSNetworkRequestClass = new AEPSNetworkRequestClass(Lockdownengagment.this, Lockdownengagment.this);
                    mAEPSNetworkRequestClass.makePostRequestArray(Constants.ADDA_FETCHTOTAL_VIEW, Boolean.FALSE, mPostIdArray, "result_adda_fetch_view", "");

                }, TIMES_FETCH);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }


    /**
     * Hands the view list to the service with a fresh receiver. A confirmation arrives as result
     * code 3 with "update_view" set, and the receiver then clears the stored list and flag.
     */
    private void hitUpdateViewApi(ArrayList<UpdateViewDataItem> mListPostId) {
        try {
            likeIntentReceiver = new LikeIntentReceiver(new Handler());
            Intent intent = new Intent(this, LockdownIntentService.class);
            intent.putExtra("hitPostView", true);
            intent.putExtra("listPost", mListPostId);
            intent.putExtra("receiver", likeIntentReceiver);
            startService(intent);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Sends any unconfirmed story views when the screen is destroyed. The same list was also
     * stored in onActivityResult, so an unconfirmed send is repeated on the next onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListPostId != null && mListPostId.size() > 0) {
            try {
                hitUpdateViewApi(mListPostId);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Requests the config entries. The reply is tagged with the fixed string that onResult
     * matches; on success the entries are saved to preferences and the guidelines screen opens,
     * and on failure the user is logged out or shown a dialog.
     */
    public void addaApi() {
      try{
          MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- On fab clicked for sharing on whatspp", "clicked", "On fab clicked");
      }catch (Exception e){
          Crashlytics.logException(e);
      }
      try {
          HashMap<String, Object> mParams = CommonUtility.getBasicUrlParamsJson(this);
          mParams.put("token", CommonUtility.getAuth());
          mParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString(Constants.BC_AGENT_ID_KEY, ""));
          mParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString("ybl_agent_id", ""));
          mParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString("client_id", ""));
          mParams.put("requestFor", "ADDA");
          AEPSNetworkRequestClass mAEPSNetworkRequestClass = new AEPSNetworkRequestClass(Lockdownengagment.this, Lockdownengagment.this);
          mAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.CORE_URL_OFFLINE_KYC + "app/nu/adda/init/v1", Boolean.TRUE, mParams, "GHSGDJSGDJSGDJSDGSJ", "");
      } catch (Exception ex) {
          Crashlytics.logException(ex);
      }
    }

    @Override
    public void onStoryClickListener(int position) {
        String mIdentifier = "";
        // Util.multiClick gates the whole handler, so a tap it rejects opens nothing and logs
        // nothing.
        if(Util.multiClick()){
            try{
                String identifier = mList.get(position).getIdentifier();
                // Turns the story identifier into an analytics label. An unknown identifier leaves
                // the label empty, and the story still opens.
                switch (identifier) {
                    case "M":
                        mIdentifier = "Milestone Complete";
                        break;
                    case "A":
                        mIdentifier = "Anniversary";
                        break;
                    case "O":
                        mIdentifier = "Offers";
                        break;
                    case "L":
                        mIdentifier = "Leader Board";
                        break;
                    case "B":
                        mIdentifier = "Birthday";
                        break;
                    case "GTB":
                        mIdentifier = "Latest Business Insight(GTB)";
                        break;
                    case "T":
                        mIdentifier = "Suprabhat";
                        break;
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- On story clickedfor " + mIdentifier, "clicked", "On story clicked");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                Intent mIntent = new Intent(Lockdownengagment.this, StoryDynamicActivity.class);
                mIntent.putExtra("pos", position);
                mIntent.putExtra("object", mList);
                // Request code 1 sends the viewed-story lists back to onActivityResult.
                startActivityForResult(mIntent, 1);

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

    }

    /**
     * Appends only posts that have at least one detail and never clears mList, so callers must
     * clear it first to avoid duplicates. The row is notified even when the payload is null.
     */
    public void addNotifyData(Payload payLoad) {
        if (payLoad != null && payLoad.getPost() != null) {
            for (int i = 0; i < payLoad.getPost().size(); i++) {
                if (payLoad.getPost().get(i).getPostDetails() != null && payLoad.getPost().get(i).getPostDetails().size() > 0) {
                    mList.add(payLoad.getPost().get(i));
                }
            }
        }
        mStoryAdaper.notifyDataSetChanged();
    }


    public void changeAddaPoll() {

    }


    /**
     * For each returned post id, sets viewedOrNot to "Y" on every matching detail in the cached
     * payload. It then rebuilds the story row from that payload and saves the payload back to the
     * cache.
     */
    public void changeViewStatus(ArrayList<UpdateViewDataItem> listViews) {
        Payload mPayload = Util.getAddaFromLocal(Lockdownengagment.this);
        for (int i = 0; i < listViews.size(); i++) {
            String mPostId = listViews.get(i).getPostId();
            if (mPayload != null && mPayload.getPost() != null) {
                for (int j = 0; j < mPayload.getPost().size(); j++) {
                    Post mPost = mPayload.getPost().get(j);

                    if (mPost.getPostDetails() != null && mPost.getPostDetails().size() > 0) {
                        for (int k = 0; k < mPost.getPostDetails().size(); k++) {
                            PostDetail mPostDetail = mPost.getPostDetails().get(k);
                            if (mPostId.equals(mPostDetail.getPostId())) {
                                mPostDetail.setViewedOrNot("Y");
                            }
                        }
                    }
                }
            }
        }
        if (mPayload != null && mList != null) {
            mList.clear();
            addNotifyData(mPayload);
        }
        Util.saveAddaToLocal(mPayload, this);
    }

    /**
     * Routes each reply by its tag. An empty result returns at once, so loaders shown for that
     * request stay in their current state.
     */
    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (TextUtils.isEmpty(result)) {
                return;
            }
            if (responseCode.equalsIgnoreCase("result_engemenent_response")) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                if (result.length() > 0) {
                    SocialEngagementModelResponse mObj = new Gson().fromJson(result, SocialEngagementModelResponse.class);
                    if (mObj != null) {
                        Gson gson = new Gson();
                        String pay = gson.toJson(result);
                        // The token is replaced by the reply's token on every feed reply, so a
                        // reply without one ends paging.
                        pageToken = mObj.getNextPageToken();
                        List<SocalEngagementDocument> list = new ArrayList<>();

                        List<SocalEngagementDocument> mListData = mObj.getDocuments();
                        if (mListData != null && mListData.size() > 0) {
                            for (int i = 0; i < mListData.size(); i++) {
                                SocalEngagementDocument mItem = mListData.get(i);

                                // answered polls that can no longer be edited are left out
                                if ((mItem.getType().equalsIgnoreCase("Poll")
                                        && mItem.getPollType().equalsIgnoreCase("Poll"))) {
                                    if (!mItem.isEditable() && mItem.getUserAnswer() != null && mItem.getUserAnswer().toString().length() > 0) {

                                    } else {
                                        list.add(mItem);
                                    }
                                } else {
                                    list.add(mItem);
                                }
                            }
                            // Only a page with documents increments count and clears isLoading. An
                            // empty page leaves isLoading true, so the scroll listener makes no
                            // further requests.
                            mAdapter.addItems(list);
                            count++;
                            tvNoPost.setVisibility(View.GONE);
                            recylerview.setVisibility(View.VISIBLE);
                            isLoading = false;
                        } else {
                            // Shows the "no posts" view only if no page with documents has arrived
                            // yet.
                            if (count == 0) {
                                tvNoPost.setVisibility(View.VISIBLE);
                                recylerview.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (count == 0) {
                            tvNoPost.setVisibility(View.VISIBLE);
                            recylerview.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (responseCode.equalsIgnoreCase("GHSGDJSGDJSGDJSDGSJ")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errorCode = jsonObject.optString("responseCode");
                    String responseStatus = jsonObject.optString("responseStatus");
                    String responseDescription = jsonObject.optString("responseDesc");
                    if (responseStatus != null && responseStatus.equalsIgnoreCase("SU")) {
                        String payload = jsonObject.optString("payload");
                        JSONObject obj = new JSONObject(payload);

                        String payloadAdda = obj.optString("addaInits");
                        JSONArray arr = new JSONArray(payloadAdda);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj1 = (JSONObject) arr.get(i);
                            String key = obj1.optString("key");
                            String value = obj1.optString("value");

                            if (key.equalsIgnoreCase("addaHeaderTitle")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("adda_header_title", value).commit();
                            }

                            else if (key.equalsIgnoreCase("addaHeaderDesc")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("adda_header_desc", value).commit();
                            }

                            else if (key.equalsIgnoreCase("addaSubHeadingTitle")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("adda_sub_header_title", value).commit();
                            }

                            else if (key.equalsIgnoreCase("addasubHeadingDesc")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("adda_sub_header_desc", value).commit();
                            }

                            else if (key.equalsIgnoreCase("addaInstructionSet")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("adda_inst_set", value).commit();
                            }

                            else if (key.equalsIgnoreCase("addaWhatsAppSocial")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("adda_whatsapp_social", value).commit();
                            }

                            else if (key.equalsIgnoreCase("addaWhatsAppSupport")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("adda_whatsapp_support", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarVisibility")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTAR_VISIBILITY", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarImage")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTAR_IMAGE", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarHeading")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTAR_HEADING", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarSubheading")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTAR_SUB_HEADING", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarButtontext")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTAR_BUTTON_TEXT", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarWhatsappvisibility")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_WHATSAPP_VISIBILITY", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarWhatsapptext")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_VISI_TEXT", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarCommentsugg")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_COMMENT_SUGG", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarCommentsuggvisibility")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_COMMENT_SUGG_VISI", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarSonuimage")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_SONU_IMAGE", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarSonumessage")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_SONU_MESSAGE", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarSonuInittext")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_SONU_INIT_TEXT", value).commit();
                            }

                            else if (key.equalsIgnoreCase("avatarSonuInithtml")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_SONU_INIT_HTML", value).commit();
                            }
                            else if (key.equalsIgnoreCase("avatarSonuheading")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_SONU_HEADING", value).commit();
                            }
                            else if (key.equalsIgnoreCase("avatarSonusubheading")) {
                                 PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_SONU_SUB_HEADING", value).commit();
                             }
                            else if (key.equalsIgnoreCase("avatarSonuhelpseclist")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_SONU_HELP_SEC", value).commit();
                            }
                            else if (key.equalsIgnoreCase("avatarSonusendtext")) {
                                PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("ADDA_AVTART_SONU_SEND_TEXT", value).commit();
                            }
                        }
                        try {
                            Intent mIntent = new Intent(this, LockdownGuidelines.class);
                            startActivity(mIntent);
                        }catch (Exception ex)
                        {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        // On failure, the logout code logs the user out; any other code shows the
                        // reply's description in a dialog.
                        if (errorCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            logoutUser();
                        } else {
                            errorMessageDialog(responseDescription);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase("result_adda_story")) {
                new Gson().toJson(result);
                try {
                    mList.clear();
                    frameLayout.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(result);
                    String errorCode = jsonObject.optString("responseCode");
                    String responseStatus = jsonObject.optString("responseStatus");
                    String responseDescription = jsonObject.optString("responseDesc");
                    if (responseStatus != null && responseStatus.equalsIgnoreCase("SU")) {
                        String payload = jsonObject.optString("payload");
                        Payload payLoad = new Gson().fromJson(payload, Payload.class);

                        new Gson().toJson(jsonObject);
                        Util.saveAddaToLocal(payLoad, this);
                        // The version is stored only after the payload is cached, so an
                        // interrupted fetch never leaves a new version paired with old cached
                        // data.
                        PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).edit().putString("result_adda_version", mAddaVersion).apply();
                        addNotifyData(payLoad);

                    } else {
                        // Failure handling: the logout code logs the user out; otherwise a dialog
                        // appears only if the description is non-empty.
                        if (errorCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            frameLayout.setVisibility(View.GONE);
                            logoutUser();
                        } else {
                            frameLayout.setVisibility(View.GONE);
                            if (responseDescription != null && responseDescription.length() > 0) {
                                errorMessageDialog(responseDescription);
                            }
                        }
                    }
                } catch (Exception ex) {
                    frameLayout.setVisibility(View.GONE);
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase("result_adda_version")) {
                try {
                    mList.clear();
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        String errorCode = jsonObject.optString("responseCode");
                        String responseStatus = jsonObject.optString("responseStatus");
                        String responseDescription = jsonObject.optString("responseDesc");
                        if (responseStatus != null && responseStatus.equalsIgnoreCase("SU")) {
                            String payload = jsonObject.optString("payload");
                            // The version is kept in mAddaVersion until the full fetch succeeds,
                            // and is only saved then.
                            PayloadVersion payLoadVersion = new Gson().fromJson(payload, PayloadVersion.class);
                            mAddaVersion = payLoadVersion.getAddaInitVersion();

                            String prefAddaVersion = PreferenceManager.getDefaultSharedPreferences(Lockdownengagment.this).getString("result_adda_version", "");
                            if (prefAddaVersion != null && prefAddaVersion.equals(mAddaVersion)) {
                                Payload payLoad = Util.getAddaFromLocal(this);
                                if (payLoad != null) {
                                    fetchTotalViewsComment();
                                } else
                                    hitStoryInitApi(Constants.ADDA_FETCH_DATA_URL, "result_adda_story");
                            } else {
                                hitStoryInitApi(Constants.ADDA_FETCH_DATA_URL, "result_adda_story");
                            }
                        } else {
                            // The loader is hidden only on failure here. On success it stays up
                            // until the view-count or story reply hides it.
                            frameLayout.setVisibility(View.GONE);
                            if (errorCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                logoutUser();
                            } else {
                                errorMessageDialog(responseDescription);
                            }
                        }
                    } else {
                        frameLayout.setVisibility(View.GONE);
                        errorMessageDialog(getString(R.string.something_wrong));
                    }
                } catch (Exception ex) {
                    try {
                        frameLayout.setVisibility(View.GONE);
                        Crashlytics.logException(ex);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } else if (responseCode.equalsIgnoreCase("result_adda_fetch_view")) {
                frameLayout.setVisibility(View.GONE);
                try {
                    mList.clear();
                    try {
                        if (result != null) {
                            Type listType = new TypeToken<List<FetchViewResponseItem>>() {
                            }.getType();
                            List<FetchViewResponseItem> listFetchView = (new Gson()).fromJson(result, listType);
                            Payload mPayLoad = Util.getAddaFromLocal(this);
                            if (listFetchView != null && mPayLoad != null && mPayLoad.getPost() != null) {
                                for (int i = 0; i < listFetchView.size(); i++) {
                                    FetchViewResponseItem mFetchViewResponseItem = listFetchView.get(i);
                                    for (int j = 0; j < mPayLoad.getPost().size(); j++) {
                                        Post mPost = mPayLoad.getPost().get(j);
                                        if (mPost.getPostDetails() != null && mPost.getPostDetails().size() > 0) {
                                            for (int k = 0; k < mPost.getPostDetails().size(); k++) {
                                                PostDetail mPostDetail = mPost.getPostDetails().get(k);
                                                // A post id that appears in several details updates
                                                // all of them, because the inner loops do not stop
                                                // at the first match.
                                                if (mFetchViewResponseItem.getPostId().equals(mPostDetail.getPostId())) {
                                                    mPostDetail.setTotalViews(String.valueOf(mFetchViewResponseItem.getStatsPost().getView()));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (mPayLoad != null && mList != null) {
                                mList.clear();
                                addNotifyData(mPayLoad);
                            }
                            Util.saveAddaToLocal(mPayLoad, this);
                        } else {
                            frameLayout.setVisibility(View.GONE);
                            if ("".equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                logoutUser();
                            } else {
                                errorMessageDialog("");
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters. A null message
     * or any failure gives an empty string. getValues uses it to hash the client id.
     */
    public String getHashedString(String message) {
        String hashedString = "";
        StringBuffer sb=new StringBuffer();
        try {
            // getInstance() method is called with algorithm SHA-256
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            // digest() method is called
            // to calculate message digest of the input string
            // returned as array of byte
            md.update(message.getBytes(Charset.forName("UTF-8")));
            byte[] hashInBytes = md.digest();

            for(int i=0;i < hashInBytes.length;i++){
                // Adding 0x100 and dropping the first character keeps two hex digits per byte. For
                // example, byte 0x0a becomes 0x10a, which is "10a", which becomes "0a".
                sb.append(Integer.toString((hashInBytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            // Convert message digest into hex value
            hashedString = sb.toString();
        } catch (Exception ex) {
            hashedString = "";
            Crashlytics.logException(ex);
        }

        return hashedString;
    }

    /**
     * Requests one feed page of 10 documents, using the current pageToken (empty for page one).
     * The reply comes back as "result_engemenent_response". mStatus is true for the first page and
     * false for later pages, which show the inline progress bar.
     */
    public void getValues(boolean mStatus) {
       try {
           if(mStatus){
               progressBar.setVisibility(View.GONE);
           }
           else{
               progressBar.setVisibility(View.VISIBLE);
           }
           String url = Constants.LOCKDOWN_URL + "v1-fetchPosts";
           HashMap<String, String> mParams = new HashMap<String, String>();
           // The same client id is sent under two parameter names, and its hash is passed as an
           // extra request value.
           mParams.put("csp_id", clientId);
           mParams.put("csp_id_value", clientId);
           mParams.put("limit", "10");
           mParams.put("nextToken", pageToken);
           // The language comes from the app-wide preference, defaults to the Hindi constant, and
           // is upper-cased before sending.
           String langPref = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getMudraContext()).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
           mParams.put("lang", langPref.toUpperCase());
           Gson gson = new Gson();
           String strEntity = gson.toJson(mParams);
           NetworkRequestClass income = new NetworkRequestClass(this, Lockdownengagment.this);
           income.makePostAddaRequestObjetMap(url, mStatus, mParams, "result_engemenent_response", getHashedString(clientId), "Please Wait");
       }catch (Exception ex)
       {
           Crashlytics.logException(ex);
       }
    }

    @Override
    public void onLikeClickListener(String id, SocalEngagementDocument addaitem, int position, boolean like, String operatorName) {
        try {
            likeIntentReceiver = new LikeIntentReceiver(new Handler());
            document = addaitem;
            positionSelected = position;
            isLikedOrNot = like;
            Intent intent = new Intent(this, LockdownIntentService.class);
            intent.putExtra("postId", id);
            intent.putExtra("clientId", clientId);
            intent.putExtra("isLiking", like);
            intent.putExtra("isShareClicked", false);
            intent.putExtra("receiver", likeIntentReceiver);
            startService(intent);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try{

            if (like)
                MudraApplication.setGoogleEvent(getClass().getSimpleName() +" -- "+id+" - On Like clicked for " + operatorName, "clicked", "On Like clicked");
            else
                MudraApplication.setGoogleEvent(getClass().getSimpleName() +" -- "+id+" - On UnLike clicked for " + operatorName, "clicked", "On UnLike clicked");

        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    /**
     * Result codes handled: 0 share count, 1 like count and state, 3 view-update confirmation, 4
     * poll answer. Any other code is passed to the superclass unchanged.
     */
    @SuppressLint("RestrictedApi")
    public class LikeIntentReceiver extends ResultReceiver {
        public LikeIntentReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            switch (resultCode) {
                case 0:
                    try {
                        // Receives the share count returned by the service for the item held in
                        // document, and refreshes only that row.
                        String shareCount = resultData.getString("shares");
                        document.setNoOfShares(String.valueOf(shareCount));
                        mAdapter.updateShareLikeItem(positionSelected, document);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;

                case 1:
                    try {
                        String likeCount = resultData.getString("likes");
                        if (isLikedOrNot)
                            document.setLiked(true);
                        else
                            document.setLiked(false);
                        document.setNoOfLikes(String.valueOf(likeCount));
                        mAdapter.updateShareLikeItem(positionSelected, document);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;

                case 3:
                    try {
                        // Clears the stored pending views only when the service reports that the
                        // update went through.
                        if (resultData.getBoolean("update_view")) {
                            resetAddaStoryKey(Lockdownengagment.this);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;

                case 4:
                    try {
                        // Re-enables the poll first. If the answer was accepted and the poll
                        // cannot be edited, it is disabled again. The row at mPosition is
                        // refreshed either way.
                        getAddaPollData(Lockdownengagment.this).setmIsDesableClicked(false);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        if (resultData.getBoolean("adda_poll")) {

                            if (!getAddaPollData(Lockdownengagment.this).isEditable()) {
                                getAddaPollData(Lockdownengagment.this).setmIsDesableClicked(true);
                            }
                        }
                        mAdapter.notifyItemChanged(getPosition(Lockdownengagment.this));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;
            }
            super.onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * Static accessors that take an instance and give outside code read access to the pending item
     * and like state.
     */
    public static SocalEngagementDocument getDocument(Lockdownengagment lockdownengagment) {
        return lockdownengagment.document;
    }

    public static boolean isLikedOrNot(Lockdownengagment lockdownengagment) {
        return lockdownengagment.isLikedOrNot;
    }

    @Override
    public void onShareClickListener(boolean isImage,  String source, String operatorName,SocalEngagementDocument addaitem, int position) {
        try{
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- On share clickedfor " + operatorName, "clicked", "On share clicked");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            likeIntentReceiver = new LikeIntentReceiver(new Handler());
            document = addaitem;
            positionSelected = position;
            Intent intent = new Intent(this, LockdownIntentService.class);
            intent.putExtra("postId", addaitem.getName());
            intent.putExtra("clientId", clientId);
            intent.putExtra("isShareClicked", true);
            intent.putExtra("receiver", likeIntentReceiver);
            startService(intent);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            String txt = source;
            // When isImage is true, source is appended to a video watch address. Otherwise source
            // is shared as it is. For example, promo text P and source S give "P " followed by the
            // address and S.
            if (isImage) {
                txt = "https://www.youtube.com/watch?v=" + source;
            }
            try {
                // The promo text defaults to empty, which leaves a leading space before the shared
                // text.
                String txtRef=PreferenceManager.getDefaultSharedPreferences(this).getString("adda_promotexts", "");
                txt = txtRef + " "+ txt;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                try {
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, txt);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                // The chooser uses request code 1, the same code as the story screen. Its result
                // is ignored there unless it returns RESULT_OK with a "list" extra.
                startActivityForResult(Intent.createChooser(sharingIntent, "Share via"), 1);
            } catch (Exception ex) {
                try {
                    Toast.makeText(this, "No application found to perform this action", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onViewClickListener(SocalEngagementDocument addaitem, int position) {
        try{
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- On view video clicked", "clicked", "On view video clicked");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            likeIntentReceiver = new LikeIntentReceiver(new Handler());
            document = addaitem;
            positionSelected = position;
            Intent intent = new Intent(this, LockdownIntentService.class);
            intent.putExtra("postId", addaitem.getName());
            intent.putExtra("clientId", clientId);
            intent.putExtra("isViewClicked", true);
            intent.putExtra("receiver", likeIntentReceiver);
            startService(intent);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onCommentClickListener(SocalEngagementDocument addaitem, int position) {
        try{
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- On comment clicked" , "clicked", "On comment clicked");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            document = addaitem;
            Intent intent = new Intent(this,CommentAddaActivity.class);
            Gson gson=new Gson();
            String str=gson.toJson(addaitem);

            intent.putExtra("docId", addaitem.getDocId());
            intent.putExtra("totalLikes", addaitem.getNoOfLikes());
            intent.putExtra("isLiked", addaitem.isLiked());
            intent.putExtra("docJson", str);
            intent.putExtra("position", position);
            startActivityForResult(intent, 1001);
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }



    @Override
    public void onAddaPollItemClickListener(int answerId, int position) {
        mPosition = position;
        addaPollData = listdata.get(position);
        pollId = addaPollData.getId();
        hitAddaPollApi(addaPollData.getAnswers().get(answerId));
    }

    @Override
    public void onAddaPollItemClickListener(int itemPosition) {
        // This overload reads from mListAnswer and relies on addaPollData and pollId already set
        // by the other overload; a failure is logged.
        try{
            AnswersItem item = mListAnswer.get(itemPosition);
            hitAddaPollApi(item);
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }
    public static int getPosition(Lockdownengagment lockdownengagment) {
        return lockdownengagment.mPosition;
    }

    /**
     * Updates the poll before the server replies. It records the chosen answer, disables a poll
     * that cannot be edited, sends the answer and poll ids to the service, shows the badge and
     * refreshes the row. Reply code 4 then settles the disabled state.
     */
    private void hitAddaPollApi(AnswersItem answersItem) {
        try {
            addaPollData.setUserAnswer(answersItem.getId());
            if (!addaPollData.isEditable()) {
                addaPollData.setmIsDesableClicked(true);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            likeIntentReceiver = new LikeIntentReceiver(new Handler());
            Intent intent = new Intent(this, LockdownIntentService.class);
            intent.putExtra("hitAddaPoll", true);
            intent.putExtra("answerId", String.valueOf(answersItem.getId()));
            intent.putExtra("pollId", String.valueOf(pollId));
            intent.putExtra("receiver", likeIntentReceiver);
            startService(intent);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            addaPollData.setBadgeVisible(true);
            mAdapter.notifyItemChanged(mPosition);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public static SocalEngagementDocument getAddaPollData(Lockdownengagment lockdownengagment)
    {
        return lockdownengagment.addaPollData;
    }

    public static LinearLayout getLlContactSonu(Lockdownengagment lockdownengagment) {
        return lockdownengagment.llContactSonu;
    }

    /**
     * Static accessors that let outside code read and set paging state (isLoading, pageToken) on a
     * given instance.
     */
    public static boolean isLoading(Lockdownengagment lockdownengagment) {
        return lockdownengagment.isLoading;
    }

    public static String getPageToken(Lockdownengagment lockdownengagment) {
        return lockdownengagment.pageToken;
    }

    public static void setLoading(Lockdownengagment lockdownengagment, boolean b) {
        lockdownengagment.isLoading = b;
    }

    /**
     * Static entry to clearAddaStorySampleKey, used by the receiver once a view update is
     * confirmed.
     */
    public static void resetAddaStoryKey(Lockdownengagment lockdownengagment) {
        lockdownengagment.clearAddaStorySampleKey();
    }

    /**
     * Opens the messaging app's send address with the phone number and text as query parameters,
     * only if its package is installed. Otherwise a toast is shown.
     */
    public void openWhatsApp(String message, String mobilenumber) {
        try {
            if (CommonUtility.appInstalledOrNot(this,"com.whatsapp")) {
                Intent sendIntent = new Intent("android.intent.action.VIEW");
                String url = "http://api.whatsapp.com/send?phone="+ mobilenumber +"&text="+message;
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);
            } else
                Toast.makeText(this, "Application is not currently installed.", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
