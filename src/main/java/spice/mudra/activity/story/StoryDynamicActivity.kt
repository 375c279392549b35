/*
 * Shows the Post list passed in the launching intent as a pager with one
 * FragmentDynamicStoryCreate page per post, opened at the page given by the "pos" extra. Page
 * changes made in code go through callStoryPager. Each time a page is selected, its fragment's
 * progressStart receives mCallMethod, which records whether the last move was forward. Fragments
 * report views through addIdStory, which collects them in two in-memory lists and, for type 1,
 * also merges counts into the list stored under "adda_array_list". onBackPressed returns both
 * lists as extras with RESULT_OK and finishes.
 */
package spice.mudra.activity.story

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import `in`.calnoria.databinding.StoryActivityBinding
import spice.mudra.story.model.Post
import spice.mudra.story.model.UpdateViewDataItem
import spice.mudra.utils.aws.Util

class StoryDynamicActivity : AppCompatActivity() {

    private var mList: ArrayList<Post> = arrayListOf()
    private var mPage: Int = 0
    private var mPosition: Int = 0
    private var mListener: Unit? = null
    private var mListPost: ArrayList<UpdateViewDataItem> = arrayListOf()
    /**
     * Holds only the fragment created last by configureTabLayout.
     */
    var mFragment: FragmentDynamicStoryCreate? = null
    /**
     * Counts consecutive at-rest scroll events on the last page. Any other position or offset
     * resets it to zero.
     */
    private var counterPageScroll = 0
    /**
     * True after a forward move and false after a backward one. It is passed to progressStart when
     * a page is selected.
     */
    var mCallMethod: Boolean? = true
    /**
     * Set once the last-page exit has fired, so later scroll events cannot call onBackPressed
     * again.
     */
    private var isLastPageSwiped: Boolean = false
    private var mListPostViews: ArrayList<UpdateViewDataItem> = arrayListOf()
    /**
     * The listener is attached after setCurrentItem in configureTabLayout, so it gets no
     * onPageSelected call for the starting page. The first onPageScrolled call makes up for this.
     */
    private var first: Boolean = true

    private var _binding: StoryActivityBinding? = null

    private fun configureTabLayout() {
        try {
            // Fragments are added in list order, so page index equals post index. The adapter's
            // count comes from the added fragments, not from the size passed here.
            val adapter = StoryPagerAdapter(supportFragmentManager, mList.size)
            for (post in mList) {
                val totalPost = post.postDetails.size

                mFragment = FragmentDynamicStoryCreate.getInstance(totalPost, post)
                if (null != mFragment) {
                    adapter.addFragment(mFragment!!)
                }
            }
            binding.viewPager.adapter = adapter
            binding.viewPager?.setCurrentItem(mPage, false)
            // Setting the limit to the list size keeps every page instantiated, so instantiateItem
            // in onPageSelected gets back the existing fragments.
            binding.viewPager?.offscreenPageLimit = mList.size
            binding.viewPager.setPagingEnabled(false)
        } catch (e: Exception) {
        }

    }


    /**
     * Throws if read before onCreate sets _binding.
     */
    private val binding: StoryActivityBinding
        get(){
            val binding = _binding
            return binding!!
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListener() {
        try {
            mListener = binding?.viewPager?.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    try {

                        if (first) {
                            // Starts progress on the starting page, then skips the last-page check
                            // for this event.
                            onPageSelected(mPosition)
                            first = false
                            return
                        }
                        // A second scroll event at rest on the last page closes the stories
                        val count = binding.viewPager?.adapter?.count ?: 0
                        // Example with 3 posts: at rest on page 2, the first event only raises the
                        // counter to 1. The next consecutive one sets isLastPageSwiped and leaves.
                        if (position == count - 1 && positionOffset == 0f && !isLastPageSwiped) {
                            if (counterPageScroll != 0) {
                                isLastPageSwiped = true
                                onBackPressed()
                            }
                            counterPageScroll++

                        } else {
                            counterPageScroll = 0
                        }

                    } catch (e: Exception) {
                    }
                }

                override fun onPageSelected(position: Int) {

                    mPosition = position

                    // Checks the fragment's type before casting it and calling progressStart.
                    if (binding.viewPager.adapter?.instantiateItem(binding.viewPager, position) is FragmentDynamicStoryCreate) {
                        ((binding.viewPager.adapter?.instantiateItem(
                            binding.viewPager,
                            position
                        )) as FragmentDynamicStoryCreate).progressStart(mCallMethod)
                    }

                }
            })

        } catch (e: Exception) {
        }
    }


    /**
     * If isViewNot is anything other than "Y" (case-insensitive), updateView is recorded once in
     * mListPostViews. Type 1 also adds its count to the stored list and to mListPost.
     */
    fun addIdStory(updateView: UpdateViewDataItem, type: Int, isViewNot: String)
    {
        try {
            if (!isViewNot.equals("Y", true))
            {
                if (!mListPostViews.contains(updateView)) {
                    mListPostViews.add(updateView)
                }

            }
            if (type == 1) {
                saveLocalData(updateView)
                if (mListPost.size > 0) {
                    var checkPost = false
                    for (item in mListPost) {
                        if (item.postId == updateView.postId) {
                            // Entries are merged by postId. For example, a stored count of 2 plus
                            // an incoming count of 1 becomes 3.
                            item.count = item.count + updateView.count
                            checkPost = true
                            break
                        }
                    }
                    if (!checkPost)
                        mListPost.add(updateView)
                } else {
                    mListPost.add(updateView)
                    // Writes the stored list only when nothing is stored yet, because
                    // saveLocalData writes only over a non-empty stored list.
                    var postListCheck = Util.getArrayList("adda_array_list", this)
                    if (null == postListCheck || postListCheck.size == 0)
                        Util.saveArrayList(mListPost, "adda_array_list", this)
                }
            }
        } catch (e: Exception)
        {
        }
    }

    /**
     * With true, moves forward, or closes when already on the last page. With false, moves back
     * unless on page 0. Example with count 3: position 2 closes the screen, and position 1 moves
     * to 2.
     */
    fun callStoryPager(bool: Boolean) {
        try {
            val count = binding?.viewPager?.adapter?.count ?: 0
            if (bool) {
                if (mPosition < count) {
                    if (mPosition == count - 1) {
                        onBackPressed()
                    } else {
                        mPosition++
                        mCallMethod = true
                        binding?.viewPager?.setCurrentItem(mPosition, true)
                    }
                }

            } else {
                if (mPosition > 0) {
                    mPosition--
                    mCallMethod = false
                    binding?.viewPager?.setCurrentItem(mPosition, true)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the index of the current page.
     */
    fun getItem(): Int {
        return try {
            mPosition
        } catch (e: Exception) {
            0
        }

    }

    override fun onBackPressed() {
        try {
            val returnIntent = Intent()
            // Each list is added as an extra only when it is non-empty. The result is RESULT_OK in
            // every case.
            if (mListPost.size > 0) {
                returnIntent.putExtra("list", mListPost)

            }
            if (mListPostViews.size > 0)
                returnIntent.putExtra("list_views", mListPostViews)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()

        } catch (e: Exception) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = StoryActivityBinding.inflate(layoutInflater)
        val view: View = binding!!.getRoot()
        setContentView(view)
        mPage = intent.getIntExtra("pos", 0)
        mPosition = mPage
        try {
            // If the extra is missing, the exception is swallowed and mList stays empty, giving an
            // empty pager.
            mList = (intent.getSerializableExtra("object") as ArrayList<Post>?)!!
        } catch (e: Exception) {
        }
        configureTabLayout()
        setListener()
    }

    /**
     * Merges updateView into the stored list only when that list exists and is non-empty. It sets
     * "adda_destroy_key" to true in default preferences in every case.
     */
    fun saveLocalData(updateView: UpdateViewDataItem) {
        var postListCheck = Util.getArrayList("adda_array_list", this)
        if (postListCheck!=null && postListCheck.size>0)
        {
            var check = false
            for ( j in 0 until postListCheck.size) {
                val item = postListCheck[j]
                if (updateView.postId==item.postId)
                {
                    item.count = updateView.count + item.count
                    check = true
                    break
                }
            }
            if (!check)
            {
                postListCheck.add(updateView)
            }
            Util.saveArrayList(postListCheck, "adda_array_list", this)
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = preferences.edit()
        editor.putBoolean("adda_destroy_key", true).apply()

    }

}
