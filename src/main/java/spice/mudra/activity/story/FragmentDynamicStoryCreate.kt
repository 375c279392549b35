/*
 * Plays the stories of one Post: a horizontal RecyclerView shows one story at a time, while a
 * StoryStatusNewView drives progress and timing. getInstance packs the segment count and the post
 * into arguments, and onViewCreated reads them back, installs the progress listener and sets the
 * story duration. progressStart then attaches the adapter and starts playback. counter holds the
 * current story index and is shared by the tap handlers and the listener's onNext and onPrev. At
 * either end of a post, control passes to the hosting StoryDynamicActivity through
 * callStoryPager(true) for forward or callStoryPager(false) for back, so the fragment must be
 * attached to that activity for the casts to succeed.
 */
package spice.mudra.activity.story

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentStoryMainBinding
import java.io.Serializable
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.adapter.story.AllStoryAdapter
import spice.mudra.addakotlin.ShareStoryCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.story.OnSwipeTouchListener
import spice.mudra.story.SnapHelperOneByOne
import spice.mudra.story.StoryIdCallback
import spice.mudra.story.StoryStatusNewView
import spice.mudra.story.model.Post
import spice.mudra.story.model.PostDetail
import spice.mudra.story.model.UpdateViewDataItem
import spice.mudra.utils.aws.Util

/**
 * Both callback interfaces are implemented so that setAdapter can hand the fragment to
 * AllStoryAdapter as its share listener and its story-id listener.
 */
class FragmentDynamicStoryCreate : Fragment(), ShareStoryCallBack, StoryIdCallback {
    private var _binding: FragmentStoryMainBinding? = null
    /**
     * The getter throws a NullPointerException outside the window from onCreateView to
     * onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    private var views: View? = null
    var mLayoutManager: LinearLayoutManager? = null
    private var mAdapter: AllStoryAdapter? = null
    private var mPost: Post? = null
    private var storyViewNew: StoryStatusNewView? = null
    /**
     * This is the segment count read from the "count" argument and given to the progress view as
     * storiesCount.
     */
    private var PROGRESS_COUNT = 0
    /**
     * This is the index into mPost.postDetails of the story on screen. It is reset to 0 by
     * initializationSTory and progressStart, raised by onNext and lowered by onPrev.
     */
    private var counter = 0
    private var business: String? = null
    /**
     * The share flow sets this flag to true so that onResume resumes the paused story exactly once
     * after the user returns.
     */
    private var isStory: Boolean = false
    internal var pressTime: Long = 0L
    internal var limit: Long = 500L
    /**
     * This holds the time of the last single tap on reverse. It is set back to 0 after a double
     * tap, so a third quick tap starts a new pair.
     */
    var doubleClickLastTime: Long = 0
    var longClickActive = false

    /**
     * A fresh layout manager and adapter are built on each call. When mPost is null the adapter is
     * null and the list stays empty.
     */
    private fun setAdapter() {
        mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerMain?.layoutManager = mLayoutManager
        mAdapter = if (mPost != null) AllStoryAdapter(activity, mPost!!, this, this) else null
        binding?.recyclerMain?.adapter = mAdapter
        binding?.recyclerMain?.setItemViewCacheSize(0)
        val snapHelper: SnapHelper = SnapHelperOneByOne()
        // SnapHelper.attachToRecyclerView throws if another OnFlingListener is already set, so
        // repeated calls through progressStart attach only the first time.
        if (binding?.recyclerMain?.onFlingListener == null) snapHelper.attachToRecyclerView(binding?.recyclerMain)
    }

    /**
     * The identifier is mapped to a readable label, and an unknown identifier gives an empty label
     * while the event is still sent. For example, "B" logs "FragmentDynamicStoryCreate- On story
     * viewfor Birthday".
     */
    private fun setGAEvent(identifier: String) {
        var eventLbl = ""
        try {
            eventLbl = when (identifier) {
                "A" -> "Anniversary"
                "L" -> "Leader Board"
                "B" -> "Birthday"
                "O" -> "Offers"
                "M" -> "Milestone Complete"
                "T" -> "Suprabhat"
                "GTB" -> "Latest Business Insight(GTB)"
                else -> ""
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        try {
            MudraApplication.setGoogleEvent(
                FragmentDynamicStoryCreate::class.java.simpleName + "- On story viewfor " + eventLbl,
                "view",
                "On story viwe"
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(count: Int, objectS: Any): FragmentDynamicStoryCreate {
            return FragmentDynamicStoryCreate().apply {
                arguments = Bundle().apply {
                    putInt("count", count)
                    if (objectS is java.io.Serializable)
                        putSerializable("object", objectS)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun swipeEvent(targetView: View?) {

        // One listener type serves both the skip and reverse overlays, and onClick branches on
        // which view it was attached to.
        targetView?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onClick() {
                var limit: Long = 100
                if (targetView == binding.skip) {
                    // The interval handed to Util.multiClickNew goes from 100 to 250 on the last
                    // story of a multi-story post. For example, with 3 details and counter 2 it is
                    // 250.
                    if (mPost?.postDetails != null && mPost != null && mPost!!.postDetails.size > 1 && counter == mPost!!.postDetails.size - 1)
                        limit = 250

                    if (Util.multiClickNew(limit)) {
                        storyViewNew?.skip()
                    }

                } else if (targetView == binding.reverse) {
                    try {
                        if (Util.multiClickNew(100)) {
                            val item = (activity as StoryDynamicActivity).getItem()
                            // A tap on the first story of the first post is ignored.
                            if (item.toInt() == 0 && counter == 0) {
                                return
                            }

                            // Two reverse taps within 300 ms on the first story of a later post
                            // move the pager back one post. A single tap records its time and
                            // steps the progress view back.
                            if (System.currentTimeMillis() - doubleClickLastTime < 300) {
                                doubleClickLastTime = 0
                                val position = item.toString()
                                if (item != 0 && counter == 0) {
                                    storyViewNew?.pause()
                                    storyViewNew?.clear()
                                    (activity as StoryDynamicActivity).callStoryPager(false)
                                }
                            } else {
                                doubleClickLastTime = System.currentTimeMillis()
                                // A counter of zero or less is passed to reverse as -1, so a tap
                                // on the first story does not pass a stale or negative index
                                // other than -1.
                                var reverseIndex = counter
                                if (counter == -1 || counter <= 0) {
                                    reverseIndex = -1
                                }
                                storyViewNew?.reverse(reverseIndex)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }


                super.onClick()
            }

            override fun onDoubleClick() {

                super.onDoubleClick()
            }

            // A long press pauses playback, and the ACTION_UP check in onTouch resumes it when the
            // finger lifts.
            override fun onLongClick(e: MotionEvent?) {
                storyViewNew?.pause()
                super.onLongClick(e)
            }

            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // This resumes any paused state on finger lift, not only a pause started by a long
                // press.
                if (event.action == MotionEvent.ACTION_UP && (storyViewNew?.isPause == true)) {
                    storyViewNew?.resume()
                }
                return super.onTouch(v, event)
            }

            override fun onSwipeLeft() {
                storyViewNew?.clearAnimation()
                storyViewNew?.destroy()
                // callStoryPager is posted to the current thread's looper, so the pager moves
                // after this touch event finishes being handled.
                Handler().post { (activity as StoryDynamicActivity).callStoryPager(true) }
                super.onSwipeLeft()
            }

            override fun onSwipeRight() {

                // Swiping right on the first page does nothing.
                if((activity as StoryDynamicActivity).getItem() != 0){
                    storyViewNew?.clearAnimation()
                    storyViewNew?.destroy()
                    Handler().post {  (activity as StoryDynamicActivity).callStoryPager(false)  }
                }


            }

            override fun onSwipeDown() {

                super.onSwipeDown()
            }
        })
    }

    /**
     * This must run after storyViewNew has been looked up, which onViewCreated does before calling
     * it. It also wires the touch handling of both overlays.
     */
    fun initializationSTory() {
        counter = 0
        storyViewNew?.storiesCount = PROGRESS_COUNT
        PROGRESS_COUNT.toString()
        storyViewNew?.userInteractionListener = object : StoryStatusNewView.UserInteractionListener {

            override fun onComplete() {
                try {
                    // After the last story the post's storyCount is set to its detail count, and
                    // then the pager moves forward.
                    mPost?.storyCount = mPost?.postDetails?.size ?: 0
                    (activity as StoryDynamicActivity).callStoryPager(true)

                } catch (e: Exception) {
                }
            }

            override fun onPrev() {
                try {
                    // At the first story, control passes to the previous post unless the host is
                    // already on page 0, and counter is left unchanged.
                    if (counter - 1 < 0) {
                        val position = (activity as StoryDynamicActivity).getItem()
                        position.toString()
                        if (position != 0) {
                            Handler().post {
                                storyViewNew?.pause()
                                storyViewNew?.clear()
                                mPost?.storyCount = 0
                                (activity as StoryDynamicActivity).callStoryPager(false)
                            }
                        }
                        return
                    }

                    // The scroll is posted while counter drops at once. For example, with item 2
                    // fully visible the list scrolls to 1 and counter goes from 2 to 1. Without a
                    // layout manager it scrolls to 1.
                    Handler().post {
                        _binding?.recyclerMain?.scrollToPosition(
                            if (mLayoutManager != null) mLayoutManager!!.findFirstCompletelyVisibleItemPosition() - 1 else 1
                        )
                    }
                    counter--

                } catch (e: Exception) {
                }
            }

            override fun onNext() {
                try {
                    // counter is raised before scrolling. For example, with item 0 fully visible
                    // the list scrolls to 1, and counter and storyCount both become 1.
                    ++counter
                    binding?.recyclerMain?.let {
                        it.scrollToPosition(if (mLayoutManager != null) mLayoutManager!!.findLastCompletelyVisibleItemPosition() + 1 else 0)
                    }

                    mPost?.let {
                        it.storyCount = counter
                    }
                    counter.toString()
                } catch (e: Exception) {

                }

            }
        }
        swipeEvent(binding?.reverse)
        swipeEvent(binding?.skip)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStoryMainBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Both references are dropped with the view. A scroll already posted by onPrev goes through
     * _binding?. and so does nothing once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        storyViewNew = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        try {
            // Playback resumes only when the share flow paused it, and the flag is then cleared.
            if (isStory == true) {
                storyViewNew?.resume()
                isStory = false
            }
        } catch (e: Exception) {

        }
    }

    override fun onShareClickListener(type: Int, bitmap: Bitmap?) {
        try {
            // Type 1 shares the bitmap as an image/png stream after inserting it into MediaStore.
            // isStory stays true on success so onResume resumes playback. Any other type opens
            // EarningDashboardActivity.
            if (type == 1) {
                isStory = true
                storyViewNew?.pause()
                // insertImage can return null; the user is then told, the story resumes and
                // nothing is shared.
                val path: String? = MediaStore.Images.Media.insertImage(
                    activity?.contentResolver,
                    bitmap,
                    "image_share",
                    null
                )
                if (path == null) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    isStory = false
                    storyViewNew?.resume()
                    return
                }
                val uri: Uri? = Uri.parse(path)
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    setType("image/png")
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                startActivity(Intent.createChooser(shareIntent, "Share"))
            } else {
                startActivity(
                    Intent(
                        activity,
                        EarningDashboardActivity::class.java
                    )
                )
            }


        } catch (e: Exception) {

        }
    }

    override fun onStoryIdListener(updateView: UpdateViewDataItem, type: Int, isViewNot: String) {
        try {
            // The id is forwarded to the host only when postId is non-empty after trimming.
            if (updateView.postId.trim().toString().length > 0) {
                (activity as StoryDynamicActivity).addIdStory(
                    updateView,
                    type,
                    isViewNot
                )
            }
        } catch (e: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            try {
                // storyViewNew is looked up through the created view and not through the binding.
                storyViewNew = view.findViewById(R.id.stories)
                PROGRESS_COUNT = bundle.getInt("count")
                PROGRESS_COUNT.toString()
                val postObject = bundle.getSerializable("object")
                if (postObject != null && postObject is Post) {
                    mPost = postObject
                    initializationSTory()
                    // The first detail's storyInterval sets the duration used for every story in
                    // the post.
                    if (mPost != null && mPost!!.postDetails.size > 0) {
                        try {
                            val limit = mPost!!.postDetails[0].storyInterval.toLong()
                            storyViewNew?.storyDuration = limit
                            limit.toString()
                        } catch (e: Exception) {
                            // fall back to the default story duration
                            storyViewNew?.storyDuration = 4000L
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * This must be called after onViewCreated, because it needs the binding and storyViewNew. Each
     * call rebuilds the adapter, restarts at story 0 and logs the analytics event when the post
     * has an identifier.
     */
    fun progressStart(isStart: Boolean?) {
        try {
            setAdapter()
            counter = 0
            storyViewNew?.playStories()
            if (mPost != null && mPost!!.identifier != null) setGAEvent(mPost!!.identifier)

        } catch (e: Exception) {
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

    }

}
