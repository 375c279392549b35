/*
 * Binds posts to a RecyclerView as video, image, text or poll rows. Like and share taps update the
 * row and the list at once, then report through the listeners given at construction. Only the
 * video row at mypostion binds with a live YouTube player; other video rows show a thumbnail whose
 * tap moves mypostion and rebinds both rows. The player reports to this adapter, which loads the
 * video in link from its resume time in mymap and saves that time on stop, detach or switch. Poll
 * rows build a nested answer adapter and forward answer taps to the poll callback.
 */
package spice.mudra;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.LockDown.SocalEngagementDocument;
import spice.mudra.LockDown.poll.AnswersItem;
import spice.mudra.adapter.story.AddaPollItemAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.AddaPollCallBackNew;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.KotlinCommonUtilityKt;

/**
 * Acts as the player initialization listener itself, so every playing row's YouTubePlayerView
 * reports to this one adapter. The fields link, myouTubePlayer and mypostion therefore describe a
 * single playing row at a time, and bind, thumbnail tap, player callbacks and detach all read and
 * write them.
 */
public class LockDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements YouTubePlayer.OnInitializedListener {
   /**
    * Receives like toggles from the video, thumbnail, image and text rows; when it is null, a like
    * tap leaves the row and the model unchanged.
    */
   public OnLikeClickInterface mOnLikeClickInterface;
   /**
    * Receives share taps, comment taps and counted video views from all post rows.
    */
   public OnShareClickInterface mOnShareClickInterface;
     /**
      * Content of the row last bound as type 1, which is a YouTube video id;
      * onInitializationSuccess loads it and uses it as the key into mymap.
      */
     String link;
     /**
      * Player kept from the last fresh initialization; it is used to read the current time, to
      * save that time and to release the player on a switch or a detach.
      */
     YouTubePlayer myouTubePlayer;
     /**
      * Used for preferences, toasts and the poll answer adapter. The recovery dialog casts it to
      * Activity, and storeUrl records only when it is a Lockdownengagment.
      */
     Context mcontext;
     /**
      * The caller's own list, not a copy: addItems, the click handlers and the update methods all
      * change it in place, so the caller sees every change.
      */
     private ArrayList<SocalEngagementDocument> listdata;
     /**
      * Loader instance shared by all rows; the three option sets differ only in placeholder, for
      * post images, video thumbnails and avatars.
      */
     private final ImageLoader imageLoader;
     private DisplayImageOptions options, optionsvideo,optionsAvtar;

    /**
     * Set true after a fresh player initialization and false after a restored one.
     */
    Boolean videoinital = false;
    /**
     * Request code handed to the player library's recovery dialog.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    String agentId = "";
    /**
     * True from a thumbnail tap until the new player finishes setting up. While it is true, a
     * detaching playing row neither saves, releases nor clears mypostion, so the tapped row stays
     * the playing one through the old row's rebind.
     */
    boolean flag = false;
    /**
     * Time in milliseconds recorded when playback pauses.
     */
    private int playbackPosition = 0;
    /**
     * Adapter position of the playing row, or -1 when none plays; getItemViewType turns the video
     * row at this position into type 1 and every other video row into type 4.
     */
    public int mypostion = -1;
    /**
     * Answer adapter of the poll row bound most recently; each poll bind replaces it.
     */
    AddaPollItemAdapter mAddaPollAdaper;
    /**
     * Receives poll answer taps with the answer index and the adapter position of the poll row.
     */
    private AddaPollCallBackNew callBackAdda;
    /**
     * Read once at construction. Comment areas show only when it equals Y ignoring case, so a
     * later change of the preference takes effect only with a new adapter.
     */
    String commentVisibility = "";
    // resume position of each video, keyed by its content id
    HashMap<String, Integer> mymap = new HashMap<>();

    /**
     * Stores the references and reads two preferences. Nothing is bound until the RecyclerView
     * asks for rows.
     */
    public LockDownAdapter(ArrayList<SocalEngagementDocument> listdata, Context mcontextnew, OnLikeClickInterface onLikeClickInterface, OnShareClickInterface onShareClickInterface, AddaPollCallBackNew callBackAddanew) {

        this.listdata = listdata;
        mcontext = mcontextnew;
        mOnLikeClickInterface = onLikeClickInterface;
        mOnShareClickInterface = onShareClickInterface;
        callBackAdda = callBackAddanew;

        imageLoader = ImageLoader.getInstance();
        // ARGB_8888 keeps the images' colours. Memory and disk caching let rebinding on scroll reuse
        // images without reloading.
        options = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.placeholder_family)
                .showImageForEmptyUri(R.drawable.placeholder_family)
                .showImageOnFail(R.drawable.placeholder_family)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // Empty string when the client_id preference is unset.
        agentId = PreferenceManager.getDefaultSharedPreferences(mcontextnew).getString("client_id", "");

        // An unset preference gives an empty string, which hides the comment areas on every row.
        commentVisibility = PreferenceManager.getDefaultSharedPreferences(mcontextnew).getString("ADDA_COMMENT_VISIBILITY", "");
        // Used by type 4 rows for the video thumbnail built from the video id.
        optionsvideo = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.placeholder_with_family)
                .showImageForEmptyUri(R.drawable.placeholder_with_family)
                .showImageOnFail(R.drawable.placeholder_with_family)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // Used for the account avatar on every post row; the logo shows while loading, for an
        // empty URI and on failure.
        optionsAvtar = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.spice_logo)
                .showImageForEmptyUri(R.drawable.spice_logo)
                .showImageOnFail(R.drawable.spice_logo)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();




    }

    /**
     * Adds a URL shown in a row to the hosting activity's stringSet when the context is that
     * activity; with any other context nothing is recorded. Image rows pass the image URL and
     * thumbnail rows pass the built thumbnail URL, on every bind, so a rebind adds the same URL
     * again.
     */
    private void storeUrl(String socotion_ids) {

        try {
            if (mcontext instanceof Lockdownengagment) {

                ((Lockdownengagment) mcontext).stringSet.add(socotion_ids);

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Appends items, then seeds a resume position of 0 in mymap for each new item. It always ends
     * with a full notifyDataSetChanged so that view types are recomputed.
     */
    public void addItems(List<SocalEngagementDocument> items) {

        try {
            // New items go after the existing ones, so the positions of existing rows, including
            // mypostion, stay valid.
            listdata.addAll(items);
            for (int i = 0; i < items.size() - 1; i++) {
                String type = items.get(i).getType();
                String s = "pos" + i;
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (mymap != null) {
                // This runs for every new item.
                for (int i = 0; i < items.size(); i++) {
                    // Only the newly appended items are seeded.
                    SocalEngagementDocument socalllocaldatanew = items.get(i);
                    // Keys are the items' content, so a new item whose content equals an older key
                    // resets that stored resume time to 0. Image and text items get entries too,
                    // keyed by their URL or body.
                    mymap.put(socalllocaldatanew.getContent(), 0);

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A full refresh rather than a range insert: every visible row rebinds, and a visible
            // playing row initializes its player again.
            notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Returns null when the position is outside the list; the exception is logged.
     */
    public SocalEngagementDocument getItem(int position) {
        SocalEngagementDocument socalEngagementDocument=null;
        try {
            socalEngagementDocument= listdata.get(position);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        return   socalEngagementDocument;

    }
        @Override
    public int getItemCount() {
        // Poll rows count like posts; there are no header or footer rows.
        return listdata.size();
    }

    // 1: playing video, 2: image, 3: text, 4: video thumbnail, 5: poll
    @Override
    public int getItemViewType(int position) {

        try {
            // The type is matched ignoring case. Example: with mypostion 4, a video at position 4
            // gives 1 and a video at position 6 gives 4.
            if (listdata.get(position).getType().equalsIgnoreCase("video")) {
                if (mypostion != position)
                    return 4;
                else
                    return 1;
            } else if (listdata.get(position).getType().equalsIgnoreCase("image"))
                return 2;
            else if (listdata.get(position).getType().equalsIgnoreCase("Poll"))
                return 5;

            else
                return 3;
        } catch (Exception e) {
            // A null type or a position outside the list falls back to the text row.
            Crashlytics.logException(e);
            return 3;
        }

    }

    /**
     * Each branch recomputes the view type, and its holder cast relies on that type matching the
     * one the holder was created for. Every listener captures position at bind time and uses it
     * for listdata.set and for the callbacks.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == 1) {
            final SocalEngagementDocument data = listdata.get(position);

            try {
                // Only this branch assigns link, and only the row at mypostion binds here, so link
                // names the playing video when the player reports back.
                link = data.getContent();
                // The row's player hands itself to this adapter (onInitializationSuccess), which
                // plays the row's video.
                ((ViewHolderVideo) holder).youTubeView.initialize(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("3445df45fvideo_service2ssed45edd34", ""), this);
                String share = data.getNoOfShares();
                String Caption = data.getCaption();

                try {
                    // Shows the larger of the two counts. Example: yt 120 and sma 150 give 150
                    // views. If either fails to parse, the catch shows the raw yt value as it is.
                    long ytviews = Long.parseLong(data.getYt_views());
                    long smaViews = Long.parseLong(data.getSma_views());
                    if (smaViews >= ytviews)
                        ytviews = smaViews;

                    ((ViewHolderVideo) holder).tvViews.setText(ytviews + " views");
                } catch (Exception e) {
                    ((ViewHolderVideo) holder).tvViews.setText(data.getYt_views() + " views");
                    Crashlytics.logException(e);
                }

                try {
                    imageLoader.displayImage(data.getAcc_avatar(), ((ViewHolderVideo) holder).ivImageAvatar, optionsAvtar);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // A null date throws here, and the outer catch skips the rest of this block, so
                // caption, share, name and comment views keep what the holder showed at its last
                // bind.
                String dateformat = CommonUtility.convertDate(data.getDate().getSeconds());


                try {


                    // The caption is HTML, and LinkMovementMethod makes its links tappable; if
                    // parsing throws, the catch shows the caption as plain text. An empty or null
                    // caption hides the heading.
                    if (Caption != null && Caption.length() > 0) {

                        ((ViewHolderVideo) holder).heading.setText(Html.fromHtml(Caption));
                        ((ViewHolderVideo) holder).heading.setMovementMethod(LinkMovementMethod.getInstance());
                        ((ViewHolderVideo) holder).heading.setVisibility(View.VISIBLE);


                    } else {
                        ((ViewHolderVideo) holder).heading.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    if (Caption != null && Caption.length() > 0) {
                        ((ViewHolderVideo) holder).heading.setText(Caption);
                        ((ViewHolderVideo) holder).heading.setVisibility(View.VISIBLE);
                    } else
                        ((ViewHolderVideo) holder).heading.setVisibility(View.GONE);


                    Crashlytics.logException(e);
                }

                ((ViewHolderVideo) holder).tvShare.setText("Share (" + share + ")");
                ((ViewHolderVideo) holder).tvDateTime.setText(dateformat);
                ((ViewHolderVideo) holder).tvAccountName.setText(data.getAcc_name());
                // The listener below is set either way; while hidden the comment area gets no
                // taps.
                if (commentVisibility != null && commentVisibility.equalsIgnoreCase("Y")) {
                    ((ViewHolderVideo) holder).llComments.setVisibility(View.VISIBLE);
                    String comments = data.getNo_of_comments();
                    ((ViewHolderVideo) holder).tvComments.setText("Comments (" + comments + ")");

                } else {
                    ((ViewHolderVideo) holder).llComments.setVisibility(View.GONE);
                }

                ((ViewHolderVideo) holder).llComments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnShareClickInterface.onCommentClickListener(data, position);
                    }
                });
                ((ViewHolderVideo) holder).youtubeThumbnail.setOnClickListener(v -> {
                    // Opens link through openYoutube; a failure is only logged and the row stays
                    // as it is.
                    try {
                        KotlinCommonUtilityKt.openYoutube(v.getContext(), link);
                    } catch (Exception ex) {
                        try {
                            Crashlytics.logException(ex);
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                String likes = data.getNoOfLikes();

                boolean isLiked = data.isLiked();

                // Both branches show the same count; only the icon tells liked from not liked.
                if (isLiked) {
                    ((ViewHolderVideo) holder).tvLikes.setText("Like (" + likes + ")");
                    ((ViewHolderVideo) holder).ivLike.setImageResource(R.drawable.liked_icon);
                } else {
                    ((ViewHolderVideo) holder).tvLikes.setText("Like (" + likes + ")");
                    ((ViewHolderVideo) holder).ivLike.setImageResource(R.drawable.like);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ((ViewHolderVideo) holder).llLikes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (mOnLikeClickInterface == null) {
                                return;
                            }
                            // The item's name goes to the listener as its first argument.
                            String uniqueID = data.getName();
                            String likes = data.getNoOfLikes();
                            SocalEngagementDocument socalEngagementDocument = data;
                            boolean isLiked = socalEngagementDocument.isLiked();

                            // Toggles by the stored flag. parseInt runs first, so a count that
                            // fails to parse changes neither the row nor the model and reports
                            // nothing. Example: not liked with 12 likes shows Like (13), sets
                            // liked true and reports true.
                            if (!isLiked) {
                                try {
                                    int likeCount = Integer.parseInt(likes);
                                    likeCount = likeCount + 1;
                                    ((ViewHolderVideo) holder).ivLike.setImageResource(R.drawable.liked_icon);
                                    ((ViewHolderVideo) holder).tvLikes.setText("Like (" + likeCount + ")");
                                    socalEngagementDocument.setLiked(true);
                                    socalEngagementDocument.setNoOfLikes(String.valueOf(likeCount));
                                    mOnLikeClickInterface.onLikeClickListener(uniqueID, data, position, true, "Video");
                                    // Stores the changed object back at the position captured at
                                    // bind.
                                    listdata.set(position, socalEngagementDocument);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    int likeCount = Integer.parseInt(likes);
                                    // Example: liked with 13 likes shows Like (12), sets liked
                                    // false and reports false.
                                    likeCount = likeCount - 1;
                                    ((ViewHolderVideo) holder).ivLike.setImageResource(R.drawable.like);
                                    ((ViewHolderVideo) holder).tvLikes.setText("Like (" + likeCount + ")");
                                    socalEngagementDocument.setLiked(false);
                                    socalEngagementDocument.setNoOfLikes(String.valueOf(likeCount));
                                    mOnLikeClickInterface.onLikeClickListener(uniqueID, data, position, false, "Video");
                                    listdata.set(position, socalEngagementDocument);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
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
                // Video shares pass the video id as the share content together with true; image
                // and text rows pass false.
                String finalLink = data.getContent();
                ((ViewHolderVideo) holder).llShare.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        try {
                            String id = data.getNoOfShares();
                            // The count is read from data but written to the object at the bound
                            // position, and it rises by one before the listener runs. Example: 7
                            // shares shows Share (8).
                            SocalEngagementDocument socalEngagementDocument = listdata.get(position);
                            int likeCount = Integer.parseInt(id);
                            likeCount = likeCount + 1;
                            socalEngagementDocument.setNoOfShares(String.valueOf(likeCount));
                            ((ViewHolderVideo) holder).tvShare.setText("Share (" + likeCount + ")");
                            listdata.set(position, socalEngagementDocument);
                            mOnShareClickInterface.onShareClickListener(true, finalLink, "Video", data, position);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (getItemViewType(position) == 2) {
            // Image rows carry the image URL in content; besides the post fields they load that
            // image and record it through storeUrl.
            final SocalEngagementDocument data = listdata.get(position);
            try {
                String likes = data.getNoOfLikes();

                // As in the video row, a null date throws and skips the rest of this block,
                // including the share listener below.
                String dateformat = CommonUtility.convertDate(data.getDate().getSeconds());


                ((ViewHolderImage) holder).tvDateTime.setText(dateformat);

                String share = data.getNoOfShares();
                ((ViewHolderImage) holder).tvShare.setText("Share (" + share + ")");
                ((ViewHolderImage) holder).tvAccountName.setText(data.getAcc_name());

                if (commentVisibility != null && commentVisibility.equalsIgnoreCase("Y")) {
                    ((ViewHolderImage) holder).llComments.setVisibility(View.VISIBLE);
                    String comments = data.getNo_of_comments();
                    ((ViewHolderImage) holder).tvComments.setText("Comments (" + comments + ")");

                } else {
                    ((ViewHolderImage) holder).llComments.setVisibility(View.GONE);
                }

                ((ViewHolderImage) holder).llComments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnShareClickInterface.onCommentClickListener(data, position);
                    }
                });


                try {
                    imageLoader.displayImage(data.getAcc_avatar(), ((ViewHolderImage) holder).ivImageAvatar, optionsAvtar);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String Caption = data.getCaption();

                // For image rows content is the image URL; the same value is passed as the share
                // content.
                String url = data.getContent();

                try {


                    if (Caption != null && Caption.length() > 0) {

                        ((ViewHolderImage) holder).heading.setText(Html.fromHtml(Caption));
                        ((ViewHolderImage) holder).heading.setMovementMethod(LinkMovementMethod.getInstance());


                        ((ViewHolderImage) holder).heading.setVisibility(View.VISIBLE);


                    } else {
                        ((ViewHolderImage) holder).heading.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    if (Caption != null && Caption.length() > 0) {
                        ((ViewHolderImage) holder).heading.setText(Caption);
                        ((ViewHolderImage) holder).heading.setVisibility(View.VISIBLE);
                    } else
                        ((ViewHolderImage) holder).heading.setVisibility(View.GONE);


                    Crashlytics.logException(e);
                }

                // Loaded with the stretched post-image options; a null or failed URL shows the
                // family placeholder.
                imageLoader.displayImage(url, ((ViewHolderImage) holder).image, options);

                storeUrl(url);
                ((ViewHolderImage) holder).llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String id = data.getNoOfShares();
                            // Same share counting as the video row. Example: 3 shares shows Share
                            // (4) before the listener gets false and the image URL.
                            SocalEngagementDocument socalEngagementDocument = listdata.get(position);
                            int likeCount = Integer.parseInt(id);
                            likeCount = likeCount + 1;
                            socalEngagementDocument.setNoOfShares(String.valueOf(likeCount));
                            ((ViewHolderImage) holder).tvShare.setText("Share (" + likeCount + ")");
                            listdata.set(position, socalEngagementDocument);
                            mOnShareClickInterface.onShareClickListener(false, url, "Image", data, position);


                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });


            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                String likes = data.getNoOfLikes();
                boolean isLiked = data.isLiked();

                if (isLiked) {
                    ((ViewHolderImage) holder).tvLikes.setText("Like (" + likes + ")");
                    ((ViewHolderImage) holder).ivLike.setImageResource(R.drawable.liked_icon);
                } else {
                    ((ViewHolderImage) holder).tvLikes.setText("Like (" + likes + ")");
                    ((ViewHolderImage) holder).ivLike.setImageResource(R.drawable.like);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ((ViewHolderImage) holder).llLikes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mOnLikeClickInterface == null) {
                            return;
                        }
                        String uniqueID = data.getName();
                        String likes = data.getNoOfLikes();
                        // This row reads the liked flag from the list entry at the bound position
                        // rather than from data.
                        SocalEngagementDocument socalEngagementDocument = listdata.get(position);
                        boolean isLiked = socalEngagementDocument.isLiked();

                        // Example: not liked with 5 likes shows Like (6), sets liked true and
                        // reports true with the label Image.
                        if (!isLiked) {
                            try {
                                int likeCount = Integer.parseInt(likes);
                                likeCount = likeCount + 1;
                                ((ViewHolderImage) holder).ivLike.setImageResource(R.drawable.liked_icon);
                                socalEngagementDocument.setLiked(true);
                                ((ViewHolderImage) holder).tvLikes.setText("Like (" + likeCount + ")");
                                socalEngagementDocument.setNoOfLikes(String.valueOf(likeCount));
                                mOnLikeClickInterface.onLikeClickListener(uniqueID, data, position, true, "Image");
                                listdata.set(position, socalEngagementDocument);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                int likeCount = Integer.parseInt(likes);
                                // Example: liked with 6 likes shows Like (5) and reports false
                                // with the label Image.
                                likeCount = likeCount - 1;
                                ((ViewHolderImage) holder).ivLike.setImageResource(R.drawable.like);
                                ((ViewHolderImage) holder).tvLikes.setText("Like (" + likeCount + ")");
                                socalEngagementDocument.setLiked(false);
                                socalEngagementDocument.setNoOfLikes(String.valueOf(likeCount));
                                mOnLikeClickInterface.onLikeClickListener(uniqueID, data, position, false, "Image");
                                listdata.set(position, socalEngagementDocument);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (getItemViewType(position) == 3) {
            // Text rows carry their body in content; they show it in the text view and leave
            // heading untouched.
            final SocalEngagementDocument data = listdata.get(position);
            String s = "" + position;

            try {
                String likes = data.getNoOfLikes();
                // A null date throws and skips the rest of this block, including the share
                // listener.
                String dateformat = CommonUtility.convertDate(data.getDate().getSeconds());

                ((ViewHolderText) holder).tvDateTime.setText(dateformat);

                String share = data.getNoOfShares();
                ((ViewHolderText) holder).tvShare.setText("Share (" + share + ")");
                ((ViewHolderText) holder).tvAccountName.setText(data.getAcc_name());

                if (commentVisibility != null && commentVisibility.equalsIgnoreCase("Y")) {
                    ((ViewHolderText) holder).llComments.setVisibility(View.VISIBLE);
                    String comments = data.getNo_of_comments();
                    ((ViewHolderText) holder).tvComments.setText("Comments (" + comments + ")");

                } else {
                    ((ViewHolderText) holder).llComments.setVisibility(View.GONE);
                }

                ((ViewHolderText) holder).llComments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnShareClickInterface.onCommentClickListener(data, position);
                    }
                });

                try {
                    imageLoader.displayImage(data.getAcc_avatar(), ((ViewHolderText) holder).ivImageAvatar, optionsAvtar);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                String url = data.getContent();

                try {


                    // The body is HTML with tappable links; an empty or null body hides the view,
                    // and a parse failure falls back to plain text.
                    if (url != null && url.length() > 0) {

                        ((ViewHolderText) holder).text.setText(Html.fromHtml(url));
                        ((ViewHolderText) holder).text.setMovementMethod(LinkMovementMethod.getInstance());

                        ((ViewHolderText) holder).text.setVisibility(View.VISIBLE);


                    } else {
                        ((ViewHolderText) holder).text.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    if (url != null && url.length() > 0) {
                        ((ViewHolderText) holder).text.setText(url);
                        ((ViewHolderText) holder).text.setVisibility(View.VISIBLE);
                    } else
                        ((ViewHolderText) holder).text.setVisibility(View.GONE);


                    Crashlytics.logException(e);
                }
                ((ViewHolderText) holder).llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The body itself goes to the listener as the share content, with
                            // false, after the count rises by one.
                            String id = data.getNoOfShares();
                            SocalEngagementDocument socalEngagementDocument = listdata.get(position);
                            int likeCount = Integer.parseInt(id);
                            likeCount = likeCount + 1;
                            socalEngagementDocument.setNoOfShares(String.valueOf(likeCount));
                            ((ViewHolderText) holder).tvShare.setText("Share (" + likeCount + ")");
                            listdata.set(position, socalEngagementDocument);
                            mOnShareClickInterface.onShareClickListener(false, url, "Text", data, position);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                String likes = data.getNoOfLikes();

                boolean isLiked = data.isLiked();

                if (isLiked) {
                    ((ViewHolderText) holder).tvLikes.setText("Like (" + likes + ")");
                    ((ViewHolderText) holder).ivLike.setImageResource(R.drawable.liked_icon);
                } else {
                    ((ViewHolderText) holder).tvLikes.setText("Like (" + likes + ")");
                    ((ViewHolderText) holder).ivLike.setImageResource(R.drawable.like);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ((ViewHolderText) holder).llLikes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (mOnLikeClickInterface == null) {
                                return;
                            }
                            String uniqueID = data.getName();
                            String likes = data.getNoOfLikes();
                            SocalEngagementDocument socalEngagementDocument = data;
                            boolean isLiked = socalEngagementDocument.isLiked();

                            // Same toggle as the other rows. Example: not liked with 0 likes shows
                            // Like (1) and reports true with the label Text.
                            if (!isLiked) {
                                try {
                                    int likeCount = Integer.parseInt(likes);
                                    likeCount = likeCount + 1;
                                    ((ViewHolderText) holder).ivLike.setImageResource(R.drawable.liked_icon);
                                    ((ViewHolderText) holder).tvLikes.setText("Like (" + likeCount + ")");
                                    socalEngagementDocument.setLiked(true);
                                    socalEngagementDocument.setNoOfLikes(String.valueOf(likeCount));

                                    mOnLikeClickInterface.onLikeClickListener(uniqueID, data, position, true, "Text");
                                    listdata.set(position, socalEngagementDocument);


                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    int likeCount = Integer.parseInt(likes);
                                    likeCount = likeCount - 1;
                                    ((ViewHolderText) holder).ivLike.setImageResource(R.drawable.like);
                                    ((ViewHolderText) holder).tvLikes.setText("Like (" + likeCount + ")");
                                    socalEngagementDocument.setLiked(false);
                                    socalEngagementDocument.setNoOfLikes(String.valueOf(likeCount));

                                    mOnLikeClickInterface.onLikeClickListener(uniqueID, data, position, false, "Text");
                                    listdata.set(position, socalEngagementDocument);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (getItemViewType(position) == 4) {
            // Thumbnail rows show the same post fields as the playing row, with an image in place
            // of the player.
            final SocalEngagementDocument data = listdata.get(position);

            try {
                String Caption = data.getCaption();
                String likes = data.getNoOfLikes();
                String share = data.getNoOfShares();
                ((ViewHolderVideoThumb) holder).tvShare.setText("Share (" + share + ")");

                ((ViewHolderVideoThumb) holder).tvAccountName.setText(data.getAcc_name());
                if (commentVisibility != null && commentVisibility.equalsIgnoreCase("Y")) {
                    ((ViewHolderVideoThumb) holder).llComments.setVisibility(View.VISIBLE);
                    String comments = data.getNo_of_comments();
                    ((ViewHolderVideoThumb) holder).tvComments.setText("Comments (" + comments + ")");

                } else {
                    ((ViewHolderVideoThumb) holder).llComments.setVisibility(View.GONE);
                }

                ((ViewHolderVideoThumb) holder).llComments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnShareClickInterface.onCommentClickListener(data, position);
                    }
                });

                try {
                    imageLoader.displayImage(data.getAcc_avatar(), ((ViewHolderVideoThumb) holder).ivImageAvatar, optionsAvtar);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // Same rule as the playing row: the larger count shows, or the raw yt value
                    // when either fails to parse.
                    long ytviews = Long.parseLong(data.getYt_views());
                    long smaViews = Long.parseLong(data.getSma_views());
                    if (smaViews >= ytviews)
                        ytviews = smaViews;

                    ((ViewHolderVideoThumb) holder).tvViews.setText(ytviews + " views");
                } catch (Exception e) {
                    ((ViewHolderVideoThumb) holder).tvViews.setText(data.getYt_views() + " views");
                    Crashlytics.logException(e);
                }

                String dateformat = CommonUtility.convertDate(data.getDate().getSeconds());
                ((ViewHolderVideoThumb) holder).tvDateTime.setText(dateformat);

                try {


                    if (Caption != null && Caption.length() > 0) {

                        ((ViewHolderVideoThumb) holder).heading.setText(Html.fromHtml(Caption));
                        ((ViewHolderVideoThumb) holder).heading.setMovementMethod(LinkMovementMethod.getInstance());


                        ((ViewHolderVideoThumb) holder).heading.setVisibility(View.VISIBLE);


                    } else {
                        ((ViewHolderVideoThumb) holder).heading.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    if (Caption != null && Caption.length() > 0) {
                        ((ViewHolderVideoThumb) holder).heading.setText(Caption);
                        ((ViewHolderVideoThumb) holder).heading.setVisibility(View.VISIBLE);
                    } else
                        ((ViewHolderVideoThumb) holder).heading.setVisibility(View.GONE);


                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            try {
                String likes = data.getNoOfLikes();
                boolean isLiked = data.isLiked();

                if (isLiked) {
                    ((ViewHolderVideoThumb) holder).tvLikes.setText("Like (" + likes + ")");
                    ((ViewHolderVideoThumb) holder).ivLike.setImageResource(R.drawable.liked_icon);
                } else {
                    ((ViewHolderVideoThumb) holder).tvLikes.setText("Like (" + likes + ")");
                    ((ViewHolderVideoThumb) holder).ivLike.setImageResource(R.drawable.like);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            try {
                ((ViewHolderVideoThumb) holder).llLikes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (mOnLikeClickInterface == null) {
                                return;
                            }
                            String uniqueID = data.getName();
                            String likes = data.getNoOfLikes();
                            SocalEngagementDocument socalEngagementDocument = data;

                            boolean isLiked = socalEngagementDocument.isLiked();

                            if (!isLiked) {
                                try {
                                    int likeCount = Integer.parseInt(likes);
                                    likeCount = likeCount + 1;
                                    ((ViewHolderVideoThumb) holder).ivLike.setImageResource(R.drawable.liked_icon);
                                    ((ViewHolderVideoThumb) holder).tvLikes.setText("Like (" + likeCount + ")");
                                    socalEngagementDocument.setLiked(true);
                                    socalEngagementDocument.setNoOfLikes(String.valueOf(likeCount));

                                    // Thumbnail rows report likes with the label Video, like the
                                    // playing row.
                                    mOnLikeClickInterface.onLikeClickListener(uniqueID, data, position, true, "Video");
                                    listdata.set(position, socalEngagementDocument);


                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    int likeCount = Integer.parseInt(likes);
                                    likeCount = likeCount - 1;
                                    ((ViewHolderVideoThumb) holder).ivLike.setImageResource(R.drawable.like);
                                    ((ViewHolderVideoThumb) holder).tvLikes.setText("Like (" + likeCount + ")");
                                    socalEngagementDocument.setLiked(false);

                                    socalEngagementDocument.setNoOfLikes(String.valueOf(likeCount));

                                    mOnLikeClickInterface.onLikeClickListener(uniqueID, data, position, false, "Video");
                                    listdata.set(position, socalEngagementDocument);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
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

                // Content is the YouTube video id, and the thumbnail URL is built from it.
                // Example: id abc123 yields the mqdefault.jpg image under vi/abc123/.
                String youtube_link = "https://img.youtube.com/vi/" + data.getContent() + "/mqdefault.jpg";
                try {
                    imageLoader.displayImage(youtube_link, ((ViewHolderVideoThumb) holder).youtube_thumbnail, optionsvideo);
                    storeUrl(youtube_link);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // tapping the thumbnail rebinds this row as the playing video (type 1)
                ((ViewHolderVideoThumb) holder).youtube_thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An analytics failure is only logged and does not stop the switch to
                            // playback.
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- video played", "clicked", "video played clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // The old position is read before mypostion changes, so the old row's time
                        // can be saved and its player released first.
                        int oldPosition = mypostion;
                        if (oldPosition != -1 && oldPosition != position) {
                            savePositionAndRelease(oldPosition);
                        }
                        // Set before the notify calls. The old playing holder detaches while its
                        // row rebinds, and this flag makes onViewDetachedFromWindow return early
                        // instead of clearing mypostion. onInitializationSuccess clears it.
                        flag = true;
                        mypostion = position;
                        // The previously playing row, if any, is rebound as a thumbnail, and this
                        // row is rebound as the player.
                        if (oldPosition != -1 && oldPosition != position)
                            notifyItemChanged(oldPosition);
                        // The new position now binds as type 1, and its bind initializes the
                        // player.
                        notifyItemChanged(position);

                    }
                });


            } catch (Exception e) {

                Crashlytics.logException(e);

            }

            try {

                // The video id is passed as the share content with true.
                String finalLink = data.getContent();

                ((ViewHolderVideoThumb) holder).llShare.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            String id = data.getNoOfShares();
                            SocalEngagementDocument socalEngagementDocument = data;

                            // Example: 2 shares shows Share (3) and stores 3 in the model.
                            int likeCount = Integer.parseInt(id);
                            likeCount = likeCount + 1;
                            socalEngagementDocument.setNoOfShares(String.valueOf(likeCount));
                            ((ViewHolderVideoThumb) holder).tvShare.setText("Share (" + likeCount + ")");
                            listdata.set(position, socalEngagementDocument);
                            mOnShareClickInterface.onShareClickListener(true, finalLink, "Video", data, position);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (getItemViewType(position) == 5) {
            // Poll rows do all their work in ViewHolderPoll.bind.
            SocalEngagementDocument poll = listdata.get(position);
            ((LockDownAdapter.ViewHolderPoll) holder).bind(poll);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each type has its own layout. Any other value returns null, which getItemViewType never
        // produces, since it returns only 1 to 5.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lock_down_video, parent, false);
            return new ViewHolderVideo(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lock_down_image, parent, false);
            return new ViewHolderImage(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lock_down_textview, parent, false);
            return new ViewHolderText(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lockdown_thumbnail, parent, false);
            return new LockDownAdapter.ViewHolderVideoThumb(view);
        } else if (viewType == 5) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.poll_ofday_view, parent, false);
            return new LockDownAdapter.ViewHolderPoll(itemView);

        } else {
            return null;
        }
    }

    /**
     * A recoverable error shows the library's dialog, which needs mcontext to be an Activity; with
     * another context the cast throws and is only logged. Any other error shows a generic toast.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {

        try {
            if (errorReason.isUserRecoverableError()) {
                errorReason.getErrorDialog((Activity) mcontext, RECOVERY_DIALOG_REQUEST).show();
            } else {
                String error = "Error";
                Toast.makeText(mcontext, error, Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        try {

            // A restored player already holds its video, so nothing is loaded and videoinital
            // becomes false.
            if (!wasRestored) {
                try {
                    myouTubePlayer = youTubePlayer;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (mymap != null) {
                        // resume from the stored position, else start from the beginning
                        try {
                            // Starts at the stored time in milliseconds. Example: mymap holds
                            // 42000 for the id, so play begins 42 seconds in. A missing key
                            // returns null, whose unboxing throws, and the catch starts from the
                            // beginning.
                            myouTubePlayer.loadVideo(link, mymap.get(link));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            myouTubePlayer.loadVideo(link);
                        }
                    } else {
                        myouTubePlayer.loadVideo(link);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                try {
                    videoinital = true;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    myouTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // Also kept in a static field of Lockdownengagment, reachable outside this
                    // adapter.
                    Lockdownengagment.youTubePlayer = youTubePlayer;

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                videoinital = false;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Listeners are set on each initialization, restored or not, and read mypostion when
            // each event fires.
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

                    try {
                        // Counts a view only when playback starts at time 0, so a resume from a
                        // stored time adds nothing. Example: sma 10 and yt 20 become 11 and 21,
                        // then onViewClickListener gets the item. With mypostion at -1, get throws
                        // and nothing is counted.
                        if (mOnShareClickInterface!=null &&youTubePlayer.getCurrentTimeMillis() == 0) {
                            SocalEngagementDocument socalEngagementDocument = listdata.get(mypostion);
                            long smaviews = Long.parseLong(socalEngagementDocument.getSma_views()) + 1;
                            long ytviews = Long.parseLong(socalEngagementDocument.getYt_views()) + 1;
                            socalEngagementDocument.setSma_views(String.valueOf(smaviews));
                            socalEngagementDocument.setYt_views(String.valueOf(ytviews));
                            listdata.set(mypostion, socalEngagementDocument);

                            mOnShareClickInterface.onViewClickListener(socalEngagementDocument, mypostion);
                        }
                    }
                    catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onVideoEnded() {
                    try {
                        // Resets the stored time to 0, so the next play starts over and not at the
                        // end.
                        if (mypostion != -1 && mymap != null) {
                            SocalEngagementDocument socalEngagementDocument = listdata.get(mypostion);
                            mymap.put(socalEngagementDocument.getContent(), 0);

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onError(YouTubePlayer.ErrorReason errorReason) {
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean b) {
                    try {
                        // Kept in a static flag of Lockdownengagment for code outside this
                        // adapter.
                        Lockdownengagment.isYouTubePlayerFullScreen = b;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onPlaying() {
                }

                @Override
                public void onPaused() {
                    try {
                        try {
                            // Pausing turns on audio focus handling and records the time in
                            // playbackPosition; mymap is not updated here.
                            myouTubePlayer.setManageAudioFocus(true);

                            playbackPosition = myouTubePlayer.getCurrentTimeMillis();

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onStopped() {
                    try {
                        // get runs before the -1 check, so with no playing row it throws and the
                        // catch skips the save.
                        SocalEngagementDocument socalEngagementDocument = listdata.get(mypostion);
                        if (mypostion != -1 && mymap != null)
                            mymap.put(socalEngagementDocument.getContent(), myouTubePlayer.getCurrentTimeMillis());

                    } catch (Exception e) {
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

            // Cleared once the new player is set up, so later detaches of a playing row save and
            // release again.
            flag = false;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Called for every row leaving the window; only a playing row triggers work.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        try {
            if (holder.getItemViewType() == 1) {
                if (flag) {
                    return;
                }


                // This reads the row at mypostion, not the holder's own position. Both only agree
                // while a single row plays. If mypostion is already -1, get throws, the throw is
                // logged, and no position is stored. The player is released on every detach of a
                // playing row.
                savePositionAndRelease(mypostion);
                // With mypostion at -1 the row binds as a thumbnail when it scrolls back.
                mypostion = -1;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Stores the video position of the row that plays, so scrolling back and tapping again resumes
     * there, then releases the player; a later thumbnail tap initializes a fresh player through
     * onInitializationSuccess.
     */
    private void savePositionAndRelease(int playingPosition) {
        // With no initialized player, myouTubePlayer is null; the throw is logged and no time is
        // stored.
        try {
            if (mymap != null) {
                mymap.put(listdata.get(playingPosition).getContent(), myouTubePlayer.getCurrentTimeMillis());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A released player can't be used again; the next thumbnail tap gets a new one through
            // initialize during the bind.
            myouTubePlayer.release();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Holder for the live-player row (type 1). Its YouTubePlayerView is initialized when the row
     * is bound, with this adapter as its listener.
     */
    public class ViewHolderVideo extends RecyclerView.ViewHolder {
        ImageView tumbnail, play;
        FrameLayout tumbnailfram;
        ImageView ivShare;
        ImageView ivImageAvatar;
        ImageView ivLike;
        TextView tvDateTime;
        TextView tvViews, tvLikes, tvShare;
        LinearLayout llLikes, llShare;
        TextView heading;
        /**
         * Initialized again on every bind of this holder.
         */
        YouTubePlayerView youTubeView;
        TextView tvComments;
        TextView tvAccountName;
        LinearLayout llComments;

        /**
         * Frame whose tap calls openYoutube with link.
         */
        FrameLayout youtubeThumbnail;
        /**
         * A lookup for an id missing from the layout leaves that field null, and its first use in
         * a bind throws into the surrounding catch.
         */
        public ViewHolderVideo(@NonNull View itemView) {
            super(itemView);
            try {
                ivShare = itemView.findViewById(R.id.ivShare);
                ivImageAvatar = itemView.findViewById(R.id.ivImageAvatar);
                ivLike = itemView.findViewById(R.id.ivLike);
                tvDateTime = itemView.findViewById(R.id.tvDateTime);
                tvViews = itemView.findViewById(R.id.tvViews);
                tvLikes = itemView.findViewById(R.id.tvLikes);
                tvShare = itemView.findViewById(R.id.tvShare);
                llLikes = itemView.findViewById(R.id.llLikes);
                llShare = itemView.findViewById(R.id.llShare);
                heading = itemView.findViewById(R.id.heading);
                youTubeView = itemView.findViewById(R.id.youtube_view);
                tvComments = itemView.findViewById(R.id.tvComments);
                tvAccountName = itemView.findViewById(R.id.tvAccountName);
                llComments = itemView.findViewById(R.id.llComments);
                youtubeThumbnail = itemView.findViewById(R.id.youtubeThumbnail);



            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Views of the image post layout; image holds the post image loaded from content.
     */
    public class ViewHolderImage extends RecyclerView.ViewHolder {
        TextView heading;
        ImageView image;
        ImageView ivImageAvatar;
        ImageView ivLike;
        ImageView ivShare;
        TextView tvDateTime;
        TextView tvLikes, tvShare;
        LinearLayout llLikes, llShare;
        TextView tvComments;
        TextView tvAccountName;
        LinearLayout llComments;

        public ViewHolderImage(@NonNull View itemView) {
            super(itemView);
            try {
                image = itemView.findViewById(R.id.image);
                ivImageAvatar = itemView.findViewById(R.id.ivImageAvatar);
                ivLike = itemView.findViewById(R.id.ivLike);
                ivShare = itemView.findViewById(R.id.ivShare);
                heading = itemView.findViewById(R.id.heading);
                tvDateTime = itemView.findViewById(R.id.tvDateTime);
                tvLikes = itemView.findViewById(R.id.tvLikes);
                tvShare = itemView.findViewById(R.id.tvShare);
                llLikes = itemView.findViewById(R.id.llLikes);
                llShare = itemView.findViewById(R.id.llShare);
                tvComments = itemView.findViewById(R.id.tvComments);
                tvAccountName = itemView.findViewById(R.id.tvAccountName);
                llComments = itemView.findViewById(R.id.llComments);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Views of the text post layout; text holds the HTML body.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        TextView heading;
        ImageView ivImageAvatar;
        ImageView ivLike;
        ImageView ivShare;
        TextView text;
        TextView tvDateTime;
        TextView tvShare;
        TextView tvLikes;
        LinearLayout llLikes, llShare;
        TextView tvComments;
        TextView tvAccountName;
        LinearLayout llComments;

        public ViewHolderText(@NonNull View itemView) {
            super(itemView);
            try {
                heading = itemView.findViewById(R.id.heading);
                ivImageAvatar = itemView.findViewById(R.id.ivImageAvatar);
                ivLike = itemView.findViewById(R.id.ivLike);
                ivShare = itemView.findViewById(R.id.ivShare);
                text = itemView.findViewById(R.id.text);
                tvDateTime = itemView.findViewById(R.id.tvDateTime);
                tvShare = itemView.findViewById(R.id.tvShare);
                tvLikes = itemView.findViewById(R.id.tvLikes);
                llLikes = itemView.findViewById(R.id.llLikes);
                llShare = itemView.findViewById(R.id.llShare);
                tvComments = itemView.findViewById(R.id.tvComments);
                tvAccountName = itemView.findViewById(R.id.tvAccountName);
                llComments = itemView.findViewById(R.id.llComments);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Views of the thumbnail layout; a tap on youtube_thumbnail makes this row the playing one.
     */
    public class ViewHolderVideoThumb extends RecyclerView.ViewHolder {
        TextView heading;
        TextView text;
        ImageView youtube_thumbnail;
        ImageView ivImageAvatar;
        TextView tvLikes;
        TextView tvViews;
        TextView tvShare;
        TextView tvDateTime;
        LinearLayout llLikes, llShare;
        ImageView ivShare;
        ImageView ivLike;
        TextView tvComments;
        LinearLayout llComments;
        TextView tvAccountName;

        public ViewHolderVideoThumb(@NonNull View itemView) {
            super(itemView);
            try {
                heading = itemView.findViewById(R.id.heading);
                youtube_thumbnail = itemView.findViewById(R.id.youtube_thumbnail);
                ivImageAvatar = itemView.findViewById(R.id.ivImageAvatar);
                tvDateTime = itemView.findViewById(R.id.tvDateTime);
                tvLikes = itemView.findViewById(R.id.tvLikes);
                tvShare = itemView.findViewById(R.id.tvShare);
                tvViews = itemView.findViewById(R.id.tvViews);
                llLikes = itemView.findViewById(R.id.llLikes);
                llShare = itemView.findViewById(R.id.llShare);
                ivShare = itemView.findViewById(R.id.ivShare);
                ivLike = itemView.findViewById(R.id.ivLike);
                tvComments = itemView.findViewById(R.id.tvComments);
                llComments = itemView.findViewById(R.id.llComments);
                tvAccountName = itemView.findViewById(R.id.tvAccountName);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Implements the answer callback, so the nested answer adapter reports taps to this holder,
     * which adds its own adapter position.
     */
    public class ViewHolderPoll extends RecyclerView.ViewHolder implements AddaPollCallBack {
        private TextView textViewQuestion;
        private TextView textViewTime;
        private TextView textViewAddaTitle, textViewThanksMsg;
        private ConstraintLayout mBadgeContainer;
        private ConstraintLayout mMainContainer;
        private ConstraintLayout mConstraintPollHeader;
        private ConstraintLayout mConstraintPollLoader;
        public RecyclerView recylerviewPoll;


        public ViewHolderPoll(@NonNull View itemView) {
            super(itemView);
            try {
                mBadgeContainer = itemView.findViewById(R.id.badgeContainer);
                mMainContainer = itemView.findViewById(R.id.mainContainer);
                mConstraintPollHeader = itemView.findViewById(R.id.constraintPollHeader);
                mConstraintPollLoader = itemView.findViewById(R.id.constraintLoaderPoll);
                textViewQuestion = itemView.findViewById(R.id.pollMsg);
                textViewTime = itemView.findViewById(R.id.textTime);
                textViewAddaTitle = itemView.findViewById(R.id.textAddaPollTitle);
                textViewThanksMsg = itemView.findViewById(R.id.textbadgeDescription);
                recylerviewPoll = itemView.findViewById(R.id.recylerviewPoll);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        public void bind(SocalEngagementDocument addaPoll) {
            try {
                // A new list of the same AnswersItem objects, so marking one selected below also
                // marks it in the poll's own answers.
                ArrayList<AnswersItem> answerlist = new ArrayList<>();
                addaPoll.getId();
                textViewTime.setText(addaPoll.getCreatedAt());
                // A null answer list throws here and skips the rest of the bind, so the holder
                // keeps the previous poll's question and answers.
                answerlist.addAll(addaPoll.getAnswers());
                textViewQuestion.setText(Html.fromHtml( addaPoll.getPollQuestion()));
                textViewAddaTitle.setText(Html.fromHtml( addaPoll.getPollDay()));
                textViewThanksMsg.setText(Html.fromHtml( addaPoll.getThanksMsg()));

                // A new layout manager and answer adapter are set on every bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext, RecyclerView.VERTICAL, false);
                recylerviewPoll.setLayoutManager(layoutManager);
                if (addaPoll.isBadgeVisible()) {
                    mBadgeContainer.setVisibility(View.VISIBLE);
                } else {
                    mBadgeContainer.setVisibility(View.GONE);
                }

                // The loader shows while ismIsDesableClicked is true.
                if (addaPoll.ismIsDesableClicked()) {
                    mConstraintPollLoader.setVisibility(View.VISIBLE);
                } else {
                    mConstraintPollLoader.setVisibility(View.GONE);
                }

                // mark the answer the user already chose
                if (addaPoll.getUserAnswer() != null && addaPoll.getUserAnswer().toString().length() > 0) {
                    try {
                        for (int i = 0; i < answerlist.size(); i++) {
                            // The stored answer is parsed as an int id. Example: 3 marks the
                            // answer whose id is 3. A non-numeric answer throws on the first pass,
                            // and nothing is marked.
                            int answerId = Integer.parseInt(addaPoll.getUserAnswer().toString());
                            if (answerlist.get(i).getId() == answerId) {
                                answerlist.get(i).setIsSelected(true);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                // Gets this holder as callback plus the editable flag, the user's answer and the
                // poll type.
                mAddaPollAdaper = new AddaPollItemAdapter(mcontext, answerlist, this, addaPoll.isEditable(),addaPoll.getUserAnswer(),addaPoll.getPollType());
                recylerviewPoll.setAdapter(mAddaPollAdaper);

                // The poll type is compared case-sensitively. A Poll that can't be edited, isn't
                // loading and has an answer hides the answers and the main container; every other
                // case shows them.
                if (addaPoll.getPollType().equals("Poll") &&!addaPoll.isEditable() && !addaPoll.ismIsDesableClicked() && addaPoll.getUserAnswer() != null && addaPoll.getUserAnswer().toString().length() > 0) {
                    recylerviewPoll.setVisibility(View.GONE);
                    mMainContainer.setVisibility(View.GONE);
                } else {
                    recylerviewPoll.setVisibility(View.VISIBLE);
                    mMainContainer.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        @Override
        public void onAddaPollItemClickListener(int position) {
            // getAdapterPosition gives -1 when the row is no longer laid out, and that value is
            // passed on as it is.
            callBackAdda.onAddaPollItemClickListener(position, getAdapterPosition());
        }
    }

    /**
     * Replaces the entry and rebinds only that row; a position outside the list is logged and
     * nothing changes.
     */
    public void updateItem(int postion, SocalEngagementDocument poll) {
        try {
            listdata.set(postion, poll);
            notifyItemChanged(postion);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    /**
     * Replaces the entry without a notify, so the row keeps its current views until something else
     * rebinds it.
     */
    public void updateShareLikeItem(int postion, SocalEngagementDocument poll) {
        try {
            listdata.set(postion, poll);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * The handlers pass the item's name first, then the item, its bound position, the new liked
     * state and a label of Video, Image or Text.
     */
    public interface OnLikeClickInterface {
        void onLikeClickListener(String type, SocalEngagementDocument item, int Position, boolean value, String Value1);
    }

    public interface OnShareClickInterface {
        /**
         * toShareUrl is true for video rows, whose shareUrl is the video id, and false for image
         * rows, with the image URL, and for text rows, with the body.
         */
        void onShareClickListener(boolean toShareUrl, String shareUrl, String Value1,SocalEngagementDocument item,int position);
        /**
         * Called when a video starts at time 0, after both view counts of the item have risen by
         * one.
         */
        void onViewClickListener(SocalEngagementDocument item,int position);
        /**
         * Called on a tap on a post's comment area, which shows only when commentVisibility is Y.
         */
        void onCommentClickListener(SocalEngagementDocument item,int position);
    }
}
