/*
 * Shows a list of YouTube help videos in which every row is a thumbnail with a title, except the
 * row at mypos, which hosts an embedded YouTubePlayerFragment when flag is set. Tapping a
 * thumbnail hands the video id to openYoutube rather than playing it in the list. Playback
 * positions in milliseconds live in the caller's map, keyed by video id. They are written when
 * playback stops or the player row leaves the screen, reset to 0 when a video ends, and read when
 * a video is loaded. The player and its full-screen state are published into static fields of
 * whichever known activity hosts the adapter. A recoverable init error shows a dialog whose result
 * must be forwarded to onActivityResult.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import spice.mudra.activity.HelpVideoActivity;
import spice.mudra.activity.LockdownYoutubeVideoActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.KotlinCommonUtilityKt;

/**
 * Adapter that lists help videos as thumbnails and plays the selected one inline
 * */

public class HelpVideo_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements YouTubePlayer.OnInitializedListener
{

    Lifecycle mlifecycle;
    Context ctx;
    // playback position per video id
    HashMap<String,Integer> mymap;
    /**
     * Fragment hosting the inline player; a new one replaces it on each player-row bind, and
     * onActivityResult initializes it again.
     */
    YouTubePlayerFragment youTubePlayerFragment;
    /**
     * Must be true for onBindViewHolder to build a player in the video row;
     * onInitializationSuccess clears it, and only while it is false does detaching the video row
     * release the player.
     */
    boolean flag=false;
    /**
     * Player handed over by the last successful initialization; the pause and stop listeners and
     * onViewDetachedFromWindow read its current time from here.
     */
    YouTubePlayer myyouTubePlayer;
    private final ArrayList<String> myvideoID;
    private final ArrayList<String> mytittles;
    /**
     * Adapter position of the row shown as a player, or -1 when every row is a thumbnail.
     */
    public int mypos=-1;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder inflates a thumbnail row for
     * any type other than VIEW_VIDEO.
     */
    int VIEW_VIDEO = 0;
    int VIEW_THUMB = 2;
    private final ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Last position in ms recorded by the pause and stop listeners through setSavedTime.
     */
    private int savedTime=0;

    /**
     * Keeps the given lists and map without copying them, so positions written into mymap are
     * visible to the caller; titles are read with the same index as ids and need at least as many
     * entries. Thumbnails show the placeholder while loading, for an empty URI and on failure, and
     * are cached in memory and on disk.
     */
    public HelpVideo_Adapter(Context context, ArrayList<String> videoIDs,HashMap<String,Integer> mappp,ArrayList<String> tittleeees)
    {   ctx=context;
        mymap=mappp;
        myvideoID = videoIDs;
        mytittles=tittleeees;
        this.imageLoader = ImageLoader.getInstance();
        this.options = new  DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.video_placeholder)
                .showImageOnFail(R.drawable.video_placeholder)
                .showImageOnLoading(R.drawable.video_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getItemCount() {
        return myvideoID.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only the row at mypos is a player, so with mypos at -1 every row gets VIEW_THUMB.
        if(mypos!=position)
        {
            return VIEW_THUMB;
        }
        return VIEW_VIDEO;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 333 is the request code given to the error dialog in onInitializationFailure, so once
        // the user resolves a recoverable error the existing fragment is initialized again with
        // this adapter as listener.
        if( requestCode == 333) {
            if (youTubePlayerFragment != null) {
                // The key is read from default shared preferences, with an empty string when it is
                // absent.
                youTubePlayerFragment.initialize(PreferenceManager.getDefaultSharedPreferences(ctx).getString("3445df45fvideo_service2ssed45edd34",""), HelpVideo_Adapter.this);
            }
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder.getItemViewType()==(VIEW_THUMB))
        {
            // Titles are indexed by the same position as the id list.
            ViewHolder1.getVideoTitle((ViewHolder1)holder).setText(mytittles.get(position));

            ((ViewHolder1) holder).youTubeThumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The id is looked up by the holder's absolute position at click time, not
                        // the bound position, so a row moved after binding still opens its own
                        // video.
                        KotlinCommonUtilityKt.openYoutube(ctx, (String) getVideoIds(HelpVideo_Adapter.this).get(holder.getAbsoluteAdapterPosition()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            });
        try
        {

            // The image address is a fixed prefix, then the video id, then the mqdefault.jpg file
            // name.
            String url="https://img.youtube.com/vi/"+myvideoID.get(position)+"/mqdefault.jpg";
            this.imageLoader.displayImage(url, ((ViewHolder1) holder).youTubeThumbnailView,options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    // Stretches the thumbnail to fill the view once a real image has arrived.
                    try {
                        ((ViewHolder1) holder).youTubeThumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        }

        else if(flag)
        {

            // Removes the previous fragment if it is still attached, then creates a new fragment
            // for this bind.
            ((ViewHolder2) holder).myframe.setId(position+1);
            try{
                if (youTubePlayerFragment != null && youTubePlayerFragment.isAdded()) {
                    ((Activity)ctx).getFragmentManager().beginTransaction().remove(youTubePlayerFragment).commit();
                }
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            // Each bind places a fresh fragment into the frame by its id; position+1 keeps that id
            // above 0 even for position 0, for example id 1.
            youTubePlayerFragment = YouTubePlayerFragment.newInstance();
            try {
                ((Activity)ctx).getFragmentManager().beginTransaction().replace(((ViewHolder2) holder).myframe.getId(), youTubePlayerFragment).commit();
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            try {
                // Initialization reports back to this adapter through onInitializationSuccess or
                // onInitializationFailure, and the video is loaded only in the success callback.
                youTubePlayerFragment.initialize(PreferenceManager.getDefaultSharedPreferences(ctx).getString("3445df45fvideo_service2ssed45edd34",""), this);
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            try {
                ViewHolder2.getVideoTitle((ViewHolder2)holder).setText(mytittles.get(position));
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Only VIEW_VIDEO gets the player layout with its FrameLayout; every other type gets the
        // thumbnail layout.
        if (viewType==(VIEW_VIDEO)) {
        View rootView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.list_video, parent, false);
            return new ViewHolder2(rootView);
    }
    else
    {
            View rootView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.list_thumbnail, parent, false);
            return new ViewHolder1(rootView);
    }
    }
    /**
     * Holder for thumbnail rows; the constructor looks up only the thumbnail ImageView and the
     * title TextView.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder
    {
        FrameLayout myframe;
         ImageView youTubeThumbnailView;
        protected ImageView playButton;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        YouTubePlayerSupportFragment youTubePlayerFragment;
        View rootView;
        LinearLayout linearLayout;
        private TextView videotittle;
        public ViewHolder1(View view)
        {
            super(view);
        youTubeThumbnailView = (ImageView) view.findViewById(R.id.youtube_thumbnail);
            videotittle = (TextView) view.findViewById(R.id.videotittle);

        }
        public static TextView getVideoTitle(ViewHolder1 holder) {
            return holder.videotittle;
        }

    }
    /**
     * Holder for the player row; myframe is the container whose id the bind step sets before
     * placing the fragment.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder
        {
            FrameLayout myframe;
            private TextView videotittle;
            public ViewHolder2(View view)
            {
                super(view);
                myframe=(FrameLayout) view.findViewById(R.id.myframe);
                videotittle = (TextView) view.findViewById(R.id.videotittle);
            }
            public static TextView getVideoTitle(ViewHolder2 holder) {
                return holder.videotittle;
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
            YouTubeInitializationResult result = errorReason;
            // Only errors the user can resolve show a dialog, whose request code 333 routes the
            // result back through onActivityResult; other errors show nothing.
            if (result.isUserRecoverableError()) {
                result.getErrorDialog((Activity)ctx, 333).show();
            }
        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b)
        {
            myyouTubePlayer = player;
            YouTubePlayer youTubePlayer = player;
            // b is true when the player was restored, and then no video is loaded. Otherwise the
            // video at mypos starts at the millisecond position saved for its id in mymap; an
            // entry of 45000 resumes at 45 s.
            if (!b)
            {
                try
                {
                    youTubePlayer.loadVideo(myvideoID.get(mypos),mymap.get(myvideoID.get(mypos)));
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                try
                {
                    // Sends an analytics event named after this class with the video id as its
                    // label.
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() +"- VIDEO", "clicked",""+myvideoID.get(mypos));
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }

            // Publishes the player to a static field of the hosting activity; only the first
            // matching class is set, and a host of any other type gets nothing.
            if(ctx instanceof MosambiActivity){
                MosambiActivity.youTubePlayer = youTubePlayer;
            }else if(ctx instanceof NewAepsActivity){
                NewAepsActivity.youTubePlayer = youTubePlayer;
            }else if(ctx instanceof NewMoneyTransferModule){
                NewMoneyTransferModule.youTubePlayer = youTubePlayer;
            }else if(ctx instanceof HelpVideoActivity){
                HelpVideoActivity.youTubePlayer = youTubePlayer;
            }else if (ctx instanceof SpiceATMActivity){
                SpiceATMActivity.youTubePlayer = youTubePlayer;
            } else if(ctx instanceof LockdownYoutubeVideoActivity){
                LockdownYoutubeVideoActivity.youTubePlayer = youTubePlayer;
            }
            // Full-screen changes go to the same activity's static flag, chosen by the same type
            // checks.
            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean b) {
                    if(ctx instanceof MosambiActivity){
                        MosambiActivity.isYouTubePlayerFullScreen = b;
                    }else if (ctx instanceof NewAepsActivity){
                        NewAepsActivity.isYouTubePlayerFullScreen = b;
                    }else if (ctx instanceof NewMoneyTransferModule){
                        NewMoneyTransferModule.isYouTubePlayerFullScreen = b;
                    }else if (ctx instanceof HelpVideoActivity){
                        HelpVideoActivity.isYouTubePlayerFullScreen = b;
                    }else if(ctx instanceof SpiceATMActivity){
                        SpiceATMActivity.isYouTubePlayerFullScreen = b;
                    }else if (ctx instanceof LockdownYoutubeVideoActivity){
                        LockdownYoutubeVideoActivity.isYouTubePlayerFullScreen = b;
                    }
                }
            });

            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

            youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onLoaded(String s) {

                }

                @Override
                public void onAdStarted() {

                }

                @Override
                public void onVideoStarted() {

                }

                @Override
                public void onVideoEnded()
                {   try{
                    // Resetting the saved position to 0 makes the next load of a finished video
                    // start from the beginning; with mypos at -1 nothing is stored.
                    if(mypos!=-1)
                        mymap.put((String) getVideoIds(HelpVideo_Adapter.this).get(mypos),0);
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                }

                @Override
                public void onError(YouTubePlayer.ErrorReason errorReason) {

                }
            });
            youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onPlaying() {

                }

                @Override
                public void onPaused() {
                try
                {
                    // Turns on audio-focus handling and records the pause position.
                    myyouTubePlayer.setManageAudioFocus(true);
                    setSavedTime(HelpVideo_Adapter.this, myyouTubePlayer.getCurrentTimeMillis());
                }
                catch (Exception e)
                {
                Crashlytics.logException(e);
                }
                }

                @Override
                public void onStopped() {

                try
                {
                // The stop position goes both to savedTime and into mymap, so the next load of
                // this video resumes there.
                setSavedTime(HelpVideo_Adapter.this, myyouTubePlayer.getCurrentTimeMillis());
                    if(mypos!=-1)
                        mymap.put((String) getVideoIds(HelpVideo_Adapter.this).get(mypos),myyouTubePlayer.getCurrentTimeMillis());
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                }

                @Override
                public void onBuffering(boolean b) {

                }

                @Override
                public void onSeekTo(int i) {

                }
            });
            // Clearing flag keeps later binds of the video row from building a new fragment until
            // it is set again, and lets onViewDetachedFromWindow release this player.
            flag =false;

        }

    /**
     * Returns the adapter's own id list, not a copy.
     */
    public static ArrayList getVideoIds(HelpVideo_Adapter helpVideo_adapter) {
        return helpVideo_adapter.myvideoID;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so an item's id changes whenever its place in the list changes.
        return  position;
    }
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        holder.getItemViewType();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
    {
        super.onViewDetachedFromWindow(holder);
        int tt= holder.getItemViewType();
        // When the player row leaves the window while flag is false, its current position is
        // stored in mymap and the player is released; mypos then goes back to -1, so that row
        // binds as a thumbnail next time.
        if(tt==VIEW_VIDEO && !flag)
        {
            try
            {
                mymap.put(myvideoID.get(mypos),myyouTubePlayer.getCurrentTimeMillis());
                myyouTubePlayer.release();
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            mypos=-1;
        }
    }
    /**
     * Static setter for savedTime, called from the playback listeners.
     */
    public static void setSavedTime(HelpVideo_Adapter helpVideo_adapter, int mPlayerCurrentTime) {
        helpVideo_adapter.savedTime = mPlayerCurrentTime;
    }
}
