/*
 * Shows one story's posts as pages of a RecyclerView, choosing a single layout for the whole list
 * from the story's identifier and filling that layout from each PostDetail. getItemViewType maps
 * the identifier to a type code, and onCreateViewHolder inflates the matching binding into one of
 * seven inner holders. onBindViewHolder then casts the holder back and calls its bind with the
 * post at that position. Each bind that finds a non-blank totalViews reports a view through
 * StoryIdCallback, then fills text and images, several of them from "|"-separated fields. Share
 * and detail clicks log an analytics event and reach ShareStoryCallBack, either with code 1 and a
 * bitmap of the page or with code 2 and null.
 */
package spice.mudra.adapter.story

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemAnniverseryStoryBinding
import `in`.calnoria.databinding.ItemBirthdayStoryBinding
import `in`.calnoria.databinding.ItemBusinessCompleteBinding
import `in`.calnoria.databinding.ItemBusinessStoryBinding
import `in`.calnoria.databinding.ItemImageActionStoryBinding
import `in`.calnoria.databinding.ItemInspirationStoryBinding
import `in`.calnoria.databinding.ItemLeadershipBoardBinding
import spice.mudra.addakotlin.ShareStoryCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.konfettis.models.Shape
import spice.mudra.konfettis.models.Size
import spice.mudra.story.StoryIdCallback
import spice.mudra.story.model.Post
import spice.mudra.story.model.PostDetail
import spice.mudra.story.model.UpdateViewDataItem
import unnamed.TableViewLeaderItemAdapter

/**
 * mContext may be null: string, colour and preference lookups go through it and are skipped, or
 * throw, when it is null. listdata supplies both the layout choice (identifier) and the items
 * (postDetails).
 */
class AllStoryAdapter(var mContext: Context?, private var listdata: Post, private var callback : ShareStoryCallBack, private var mStoryCallback: StoryIdCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. Each must stay distinct and must differ from the fallback value 11.
     */
    private val BIRTHDAY_TYPE = 1
    private val ANNIVERSERY_TYPE = 2
    private val LEADER_BOARD_TYPE = 3
    private var BUSINESS_INSIGHT_TYPE = 4
    private var MILESTONE_COMPLETE = 5
    private var THOUGHT_OF_THE_DAY = 7
    private var OFFERS_IMAGE = 6
    /**
     * Both option sets use the ARGB_8888 bitmap config and cache in memory and on disc. Story images
     * fall back to story_placeholder, and circle avatars fall back to dp_female while loading, on
     * an empty URI or on failure.
     */
    private var imageLoader: ImageLoader? = ImageLoader.getInstance()
    /**
     * Shared by the full-size story images in every holder. EXACTLY_STRETCHED scales each image to
     * the target view's size.
     */
    private var options: DisplayImageOptions? = DisplayImageOptions.Builder()
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .showImageOnLoading(R.drawable.story_placeholder)
            .showImageForEmptyUri(R.drawable.story_placeholder)
            .showImageOnFail(R.drawable.story_placeholder)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build()
    /**
     * Used only for the round profile image in the birthday holder.
     */
    private var optionsCircle: DisplayImageOptions? = DisplayImageOptions.Builder()
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .showImageOnLoading(R.drawable.dp_female)
            .showImageForEmptyUri(R.drawable.dp_female)
            .showImageOnFail(R.drawable.dp_female)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build()

    /**
     * Draws an already laid-out view into a new ARGB_8888 bitmap at its measured size, so the
     * shared image has full colour. The view must have been
     * measured first. A width or height of 0 makes createBitmap throw, and the share click
     * handlers catch that silently.
     */
    private  fun convertViewToDrawable(view: View):Bitmap
    {
        val bitmap: Bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        // The canvas draws straight into the new bitmap's pixels, so after view.draw the rendered
        // page is held in bitmap.
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * One page per PostDetail, so an empty postDetails list gives an empty adapter.
     */
    override fun getItemCount(): Int {
        return listdata.postDetails.size

    }
    /**
     * Ids equal positions, so they shift whenever items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The result depends only on listdata.identifier and never on position, so every page in one
     * adapter uses the same layout. Matching ignores case: for example, "gtb" gives 4. An
     * identifier not listed here, or an exception while comparing, gives 11.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            if (listdata.identifier.equals("B", ignoreCase = true)) {
                return BIRTHDAY_TYPE
            }

            if (listdata.identifier.equals("A", ignoreCase = true)) {
                return ANNIVERSERY_TYPE
            }

            if (listdata.identifier.equals("L", ignoreCase = true)) {
                return LEADER_BOARD_TYPE
            }

            if (listdata.identifier.equals("GTB", ignoreCase = true)) {
                return BUSINESS_INSIGHT_TYPE
            }

            if (listdata.identifier.equals("O", ignoreCase = true)) {
                return OFFERS_IMAGE
            }

            if (listdata.identifier.equals("M", ignoreCase = true)) {
                return MILESTONE_COMPLETE
            }

            if (listdata.identifier.equals("T", ignoreCase = true)) {
                return THOUGHT_OF_THE_DAY
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        // 11 matches no type code, so onCreateViewHolder returns a blank holder and
        // onBindViewHolder binds nothing to it.
        return 11
    }


    /**
     * Each branch inflates its binding with attachToParent false, because RecyclerView attaches
     * the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder : RecyclerView.ViewHolder? = null

        if (viewType == BIRTHDAY_TYPE) {
            val binding = ItemBirthdayStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            holder = ViewHolderBirthday(binding)

        }else if (viewType == ANNIVERSERY_TYPE) {

            val binding = ItemAnniverseryStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolderAnniversery(binding)
        }else if (viewType == LEADER_BOARD_TYPE) {
            val binding = ItemLeadershipBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolderLeaderBoard(binding)
        }else if (viewType == BUSINESS_INSIGHT_TYPE) {
            val binding = ItemBusinessStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolderBusiness(binding)
        } else if (viewType == MILESTONE_COMPLETE) {
            val binding = ItemBusinessCompleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolderMilestone(binding)
        } else if (viewType == THOUGHT_OF_THE_DAY) {
            val binding = ItemInspirationStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolderThoughtofDay(binding)
        } else if (viewType == OFFERS_IMAGE) {
            val binding = ItemImageActionStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolderImageAction(binding)
        }
        // Falls back to a holder wrapping an empty View, so an unknown type still returns a
        // non-null holder.
        return holder ?: object : RecyclerView.ViewHolder(View(parent.context)) {}
    }


    /**
     * Birthday page: title, description, view count, background and round profile image, colours
     * taken from backgroundColor, and an optional share button that shares a picture of the page.
     */
    inner class ViewHolderBirthday(val binding : ItemBirthdayStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(postDetail : PostDetail){
            try {
               var mPostId = postDetail.postId
                // Unlike the other holders, the view report here also needs a non-null postId. A
                // blank totalViews, or an exception in this block, skips the report without
                // stopping the rest of bind.
                if (mPostId!=null&&postDetail.totalViews.trim().toString().isNotEmpty()) {
                    var postData = UpdateViewDataItem(1,mPostId);
                    // The second argument is 1 here and in the anniversary and thought-of-the-day
                    // holders, and 0 in the business, image and milestone holders.
                    mStoryCallback.onStoryIdListener(postData,1,postDetail.isViewedOrNot)
                }
            }
            catch (ec: Exception){

            }
            try {
                // A new listener is set on each bind, so a recycled holder shares the page of the
                // post it was last bound to.
                binding.constraintShareBirthday.setOnClickListener{
                    try{
                        setClickedGAEvent("Birthday", "Share")
                        // The bottom bar is made INVISIBLE rather than GONE, so the layout keeps
                        // its size while the bar is left out of the drawing. It is made visible
                        // again right after the capture.
                        binding.constraintBottomBirthday.visibility=View.INVISIBLE
                        var bitmap = convertViewToDrawable(binding.containerMainBirthday)
                        binding.constraintBottomBirthday.visibility=View.VISIBLE
                        // Code 1 hands the captured page bitmap to the share callback. Any
                        // exception during the capture, such as one from a zero-sized container,
                        // ends the click quietly with nothing shared.
                        callback.onShareClickListener(1,bitmap)
                    }catch (e: Exception) {

                    }

                }

                binding.birthdayTitle.text=postDetail.captionText
                binding.birthdayDesc.text=postDetail.descText
                // When mContext is null, the text "null" follows the count, because Kotlin turns a
                // null into that text during concatenation.
                binding.textViewsBirthay.text=postDetail.totalViews+" "+mContext?.getString(R.string.views)
                // Handler() uses the calling thread's looper, so the background image load is
                // queued to run after this bind returns rather than inline.
                val mainHandler = Handler()
                mainHandler.post { imageLoader?.displayImage(postDetail.backgroundImage, binding.imageBackground, options); }

                // Here mainData is the URI of the profile image, which loads with the circle
                // options and their dp_female fallback.
                imageLoader?.displayImage(postDetail.mainData, binding.imageCircleBirthday, optionsCircle);
               // Background color and circle border color come as "background|border"
               if(postDetail.backgroundColor.contains("|")){
                    // Example: "#FFF3E0|#FF9800" splits into "#FFF3E0" for the card background and
                    // "#FF9800" for the circle border. Kotlin's split with a string argument
                    // treats "|" literally, not as a regex, and the contains check guarantees at
                    // least two parts.
                    var color = postDetail.backgroundColor.split("|")
                    var backround=color[0]
                   var circle=color[1]
                   // parseColor throws on a malformed value. The outer catch then logs the
                   // exception, and the remaining steps, including share visibility, are skipped.
                   var backgroundInt: Int = Color.parseColor(backround)
                   var circleInt: Int = Color.parseColor(circle)
                    binding.constraintNewBirthday.setBackgroundColor(backgroundInt)
                    binding.imageCircleBirthday.setBorderColor(circleInt)
                }
                // Only an exact "Y", in any case, shows the share button. Otherwise it is hidden,
                // so a recycled holder does not keep VISIBLE.
                if(postDetail.share.equals("Y",true)){
                    binding.constraintShareBirthday.visibility=View.VISIBLE
                } else {
                    binding.constraintShareBirthday.visibility=View.GONE
                }
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }


    /**
     * Anniversary page: text fields, a years figure taken from mainData, gradient background and
     * logo images, and the same share capture as the birthday page.
     */
    inner class ViewHolderAnniversery(val binding : ItemAnniverseryStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(postDetail : PostDetail){

            try {
                var mPostId = postDetail.postId
                // Reports a view whenever totalViews is not blank, without first checking postId.
                if (postDetail.totalViews.trim().toString().isNotEmpty()){
                    var postData = UpdateViewDataItem(1,mPostId);
                    mStoryCallback.onStoryIdListener(postData,1,postDetail.isViewedOrNot)
                }

            }
            catch (ec: Exception){

            }
            try {
                binding.anniverseryTitle.text=postDetail.captionText
                binding.anniverseryDesc.text=postDetail.descText
                binding.textAnniverseryViews.text=postDetail.totalViews+" "+mContext?.getString(R.string.views)
                // In this layout mainData carries the years text, while the birthday page uses the
                // same field as an image URI.
                binding.textYears.text=postDetail.mainData
                binding.constraintShareAnniversery.setOnClickListener{
                    try{
                        setClickedGAEvent("Anniversary", "Share")
                        binding.constraintBottomAnniversery.visibility=View.INVISIBLE
                        var bitmap = convertViewToDrawable(binding.containerMainAnniversery)
                        binding.constraintBottomAnniversery.visibility=View.VISIBLE
                        callback.onShareClickListener(1,bitmap)
                    }catch (e: Exception) {

                    }

                }

                // Without a "|" neither the gradient nor the logo is loaded. An exception here is
                // printed and binding continues to the share visibility.
                var bgImg = postDetail.backgroundImage
                try {
                    // Image data comes as "gradientBackground|logo"
                    if (bgImg.contains("|", true)) {
                        // Example: "grad.png|logo.png" loads grad.png as the gradient background
                        // and logo.png as the logo.
                        var bg = bgImg.split("|")
                        var backgroundImage = bg[0];
                        var logoImage = bg[1];
                        if(imageLoader!=null) {
                            imageLoader?.displayImage(logoImage, binding.constraintLogo, options);
                        }
                        if(imageLoader!=null) {
                            imageLoader?.displayImage(backgroundImage, binding.constraintBackgroundGradient, options);
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if(postDetail.share.equals("Y",true)){
                    binding.constraintShareAnniversery.visibility=View.VISIBLE
                } else {
                    binding.constraintShareAnniversery.visibility=View.GONE
                }
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }


    /**
     * Leaderboard page. Its content comes from a fixed list of names built when the holder is
     * created, not from the post data.
     */
    inner class ViewHolderLeaderBoard(val binding : ItemLeadershipBoardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per created holder, so the nested list is set up once and kept when the holder
         * is recycled.
         */
        init {
            var listLeader : MutableList<String> = mutableListOf();
            listLeader.add("Aarav Mehta")
            listLeader.add("Rohan Kapoor")
            listLeader.add("Vikram Rao")
            listLeader.add("Karan Joshi")
            listLeader.add("Arjun Nair")
            listLeader.add("Dev Malhotra")
            // A vertical, non-reversed layout for the nested list of six names.
            var manager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
            binding.recyclerLeader?.layoutManager=manager
            // The list is passed as an ArrayList, the type the nested adapter's constructor takes.
            binding.recyclerLeader?.adapter= TableViewLeaderItemAdapter(mContext,listLeader as ArrayList<String>)
        }
        /**
         * bind has no body, so binding a leaderboard position changes nothing on screen.
         */
        @SuppressLint("SetTextI18n")
        fun bind(){
        }

    }


    /**
     * Business-insight page: an HTML caption, an optional details button, and up to three tabs
     * filled from postDetail.details.
     */
    inner class ViewHolderBusiness(val binding : ItemBusinessStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(postDetail : PostDetail){
            try {
                // captionText is parsed as HTML, so tags such as <b> style the date line.
                binding.textDate.text=Html.fromHtml(postDetail.captionText)
                try{
                    var postId = postDetail.postId
                    if (postDetail.totalViews.trim().toString().isNotEmpty()){
                        var postData = UpdateViewDataItem(1,postId);
                        // Reports with 0 as the second argument. A failure here is swallowed so
                        // that the page still binds.
                        mStoryCallback.onStoryIdListener(postData,0,postDetail.isViewedOrNot)
                    }
                }catch (e : Exception){
                }

                // Detail button data comes as "Y|buttonText"
                if(postDetail.showInDetailText.contains("|")){
                    var inDetail = postDetail.showInDetailText.split("|")
                    var show = inDetail[0]
                    var text = inDetail[1]

                    // Only a "Y" first part, in any case, shows the button with the given text:
                    // for example, "y|View more". Any other value leaves the button's current
                    // visibility unchanged.
                    if(show.equals("Y",true)){
                        binding.buttonDetailsBusinessStory.visibility=View.VISIBLE
                        binding.textButtonBusinessStory.text=text
                    }
                }

                // Code 2 with a null bitmap asks the callback for the detail view rather than a
                // share.
                binding.buttonDetailsBusinessStory.setOnClickListener{
                    setClickedGAEvent("Latest Business Insight(GTB)", "Show in detail")
                    callback.onShareClickListener(2,null)
                }

                // Each entry fills one tab according to its dataFor: "T" fills the first tab, "B"
                // the second and "E" the third. Other values are ignored, and a later entry with
                // the same key overwrites an earlier one.
                if(postDetail.details.isNotEmpty()){
                    for (entry in postDetail.details) {
                        when(entry.dataFor){
                            "T" -> {
                                try {
                                    // The first tab shows txnCount as HTML without the "Rs."
                                    // replacement that the other two tabs apply.
                                    binding.textFirstTabTitle?.text= entry.label
                                    binding.textFirstTabAmount?.text=Html.fromHtml(entry.txnCount)

                                    // The count view is only ever made visible here. A null or
                                    // empty yesterdayCount leaves it as the layout, or a previous
                                    // bind, left it.
                                    if(!entry.yesterdayCount.isNullOrEmpty()){
                                        binding.textFirstCount?.text=Html.fromHtml(entry.yesterdayCount)
                                        binding.textFirstCount?.visibility=View.VISIBLE
                                    }
                                    binding.textFirstTabDes?.text=Html.fromHtml(entry.yesterdayCountText)
                                }catch (e : java.lang.Exception){
                                    e.printStackTrace()
                                }
                            }
                            "B" -> {
                                try {
                                    // When mContext is null the whole block is skipped, and the
                                    // second tab keeps whatever it showed before.
                                    mContext?.resources?.let { resources ->
                                        try{
                                            binding.textSecondTabTitle?.text= entry.label
                                            // Every "Rs." is replaced by the rupee_symbol string
                                            // before the result is parsed as HTML. For example,
                                            // "Rs.1,500" becomes the symbol followed by "1,500".
                                            binding.textSecondTabAmount?.text=Html.fromHtml(entry.txnCount?.replace("Rs.",resources.getString(R.string.rupee_symbol)))

                                            if(entry.yesterdayCount != null&&entry.yesterdayCount.length>0){
                                                binding.textSecondCount?.text=Html.fromHtml(entry.yesterdayCount?.replace("Rs.",resources.getString(R.string.rupee_symbol)))
                                                binding.textSecondCount?.visibility=View.VISIBLE
                                            }
                                            // A null description clears the text, so a recycled
                                            // holder does not keep the previous post's
                                            // description.
                                            entry.yesterdayCountText?.let {
                                                binding.textSecondTabDes?.text=Html.fromHtml(entry.yesterdayCountText?.replace("Rs.",resources.getString(R.string.rupee_symbol)))
                                            }
                                            if (entry.yesterdayCountText == null){
                                                binding.textSecondTabDes?.text=""
                                            }
                                        }catch (e : java.lang.Exception){
                                            e.printStackTrace()
                                            // After any error in the block above, the description
                                            // is set again from the raw text, without the rupee
                                            // replacement.
                                            binding.textSecondTabDes?.text=Html.fromHtml(entry.yesterdayCountText)
                                        }
                                    }
                                }catch (e : java.lang.Exception){
                                }
                            }
                            "E" -> {
                                try {
                                    mContext?.resources?.let { resources ->
                                        try {
                                            binding.textThirdTabTitle?.text= entry.label
                                            // Same steps as the second tab, applied to the third
                                            // tab's views.
                                            binding.textThirdTabAmount?.text=Html.fromHtml(entry.txnCount?.replace("Rs.", resources.getString(R.string.rupee_symbol)))

                                            if(entry.yesterdayCount != null&&entry.yesterdayCount.isNotEmpty()){
                                                binding.textThirdTabCount?.text=Html.fromHtml(entry.yesterdayCount.replace("Rs.",resources.getString(R.string.rupee_symbol)))
                                                binding.textThirdTabCount?.visibility=View.VISIBLE
                                            }
                                            if(entry.yesterdayCountText != null) {
                                                binding.textThirdTabDes?.text=Html.fromHtml(entry.yesterdayCountText.replace("Rs.",
                                                    resources.getString(R.string.rupee_symbol)))

                                            }else{
                                                binding.textThirdTabDes?.text=""
                                            }
                                        }catch (e : java.lang.Exception){
                                            e.printStackTrace()
                                            // Same fallback as the second tab: the raw description
                                            // is shown when the formatted path throws.
                                            binding.textThirdTabDes?.text=Html.fromHtml(entry.yesterdayCountText)
                                        }
                                    }
                                }catch (e : java.lang.Exception){
                                }
                            }
                        }
                    }
                }
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }


    /**
     * Image-only page: reports the view, then loads backgroundImage into the full-page image.
     */
    inner class ViewHolderImageAction(val binding : ItemImageActionStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(postDetail : PostDetail){

            try {
                var postId = postDetail.postId
                if (postDetail.totalViews.trim().toString().isNotEmpty()){
                    var postData = UpdateViewDataItem(1,postId);
                    mStoryCallback.onStoryIdListener(postData,0,postDetail.isViewedOrNot)
                }
            }
            catch (ec: Exception){

            }

            try {
                // A failed load shows the placeholder from options. Only an exception thrown by
                // the call itself reaches the catch.
                imageLoader?.displayImage(postDetail.backgroundImage, binding.imageBackgroundStory, options);
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * Milestone page: may play confetti, then shows the price and its details, the HTML header and
     * an optional details button.
     */
    inner class ViewHolderMilestone(val binding : ItemBusinessCompleteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(postDetail : PostDetail){

            try {
                var postId = postDetail.postId
                if (postDetail.totalViews.trim().toString().isNotEmpty()){
                    var postData = UpdateViewDataItem(1,postId);
                    mStoryCallback.onStoryIdListener(postData,0,postDetail.isViewedOrNot)
                }
            }
            catch (ec: Exception){

            }
            try {
                // Confetti colours come from five colour resources. With no context the list stays
                // empty.
                var list : MutableList<Int> = mutableListOf()

                if(mContext!=null){

                    list.add(ContextCompat.getColor(mContext!!,R.color.cico_failure))
                    list.add(ContextCompat.getColor(mContext!!,R.color.leaderboard_light_orange))
                    list.add(ContextCompat.getColor(mContext!!,R.color.purple_color))
                    list.add(ContextCompat.getColor(mContext!!,R.color.birthday_green_color))
                    list.add(ContextCompat.getColor(mContext!!,R.color.birthday_blue_color))

                }

                // Example: "Y|3|5" means show, three plays and version 5. A value with fewer than
                // three parts throws during the indexing below, and no confetti plays.
                var showConfetti = postDetail.milestoneAnimationFlag
                // Animation flag comes as "show|totalShow|version"
                try {
                    if(showConfetti.contains("|",true)){
                        var conti = showConfetti.split("|")
                        var show = conti[0]
                        var totalShow = conti[1]
                        var dateVersion = conti[2]

                        if(show.equals("Y",true)){
                            var counter = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("counter", 0);
                            // The stored version is read as an Int and turned into a string so it
                            // can be compared with the version part. An unset value reads as "0".
                            var currentVersion = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("counter_version", 0).toString()
                            // Trace with "Y|3|5" and empty preferences: "0" differs from "5", so
                            // the else branch plays and stores counter 1 and version 5. Later
                            // binds see version "5", play at counters 1 and 2, and raise the
                            // counter to 3. From then on counter "3" equals totalShow and nothing
                            // plays, which gives three plays per version.
                            if(currentVersion.equals(dateVersion,true)){
                                if(!counter.toString().equals(totalShow,true)){
                                    binding.konfeti.build()
                                        .addColors (list)
                                        .setDirection(0.0, 359.0)
                                        .setSpeed(1f, 6f)
                                        .setFadeOutEnabled(true)
                                        .setTimeToLive(1600L)
                                        .addShapes(Shape.Square, Shape.Circle)
                                        .addSizes(Size(12))
                                        .setPosition(binding.konfeti.width+900f,binding.konfeti.width+200f,0f,0f)
                                        .streamFor(400, 1200L)
                                    // commit writes synchronously, so the next bind already sees
                                    // the raised counter.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("counter", counter+1).commit()
                                }
                            }else{
                                binding.konfeti.build()
                                    .addColors (list)
                                    .setDirection(0.0, 359.0)
                                    .setSpeed(1f, 6f)
                                    .setFadeOutEnabled(true)
                                    .setTimeToLive(1600L)
                                    .addShapes(Shape.Square, Shape.Circle)
                                    .addSizes(Size(12))
                                    .setPosition(binding.konfeti.width+900f,binding.konfeti.width+200f,0f,0f)
                                    .streamFor(400, 1200L)
                            // A new version restarts the count at 1, with this play included.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("counter", 1).commit()
                            // A version part that is not a whole number makes toInt throw, and the
                            // catch below prints the error. By then the confetti has already
                            // started and the counter has been reset.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("counter_version", dateVersion.toInt()).commit()
                            }

                        }



                    }
                }catch (e: Exception) {
                    // Errors in the confetti step are printed and do not stop the price and header
                    // from binding below.
                    e.printStackTrace()
                }

            }catch (e: Exception) {
            }
            try{
                // Description comes as "price|priceDetails"
                if(postDetail.descText.contains("|")){
                    // Example: "Rs.499|per month" shows the symbol with "499" as the price and
                    // "per month" as the details text.
                    var price = postDetail.descText.split("|");
                    var priceText = price[0]
                    var priceDes = price[1]
                    mContext?.resources?.let { resources ->
                        binding.textPrice?.text=   Html.fromHtml (priceText?.replace("Rs.",resources.getString(R.string.rupee_symbol)))
                    }
                    // priceDes is set as plain text, while the branch without a "|" parses the
                    // whole descText as HTML.
                    binding.textPriceDetails.text=priceDes
                }else{
                    binding.textPriceDetails.text=  Html.fromHtml (postDetail.descText)
                }
                binding.textHeaderBusinessComplete.text=  Html.fromHtml (postDetail.captionText)
                // Same "Y|buttonText" rule as the business page: only a "Y" first part shows the
                // button and sets its text.
                if(postDetail.showInDetailText.contains("|")){
                    var inDetail = postDetail.showInDetailText.split("|")
                    var show = inDetail[0]
                    var text = inDetail[1]

                    if(show.equals("Y",true)){
                        binding.buttonDetailsBusinessComplete.visibility=View.VISIBLE
                        binding.textButtonBusinessComplete.text=text
                    }
                }
                // Detail clicks send code 2 with no bitmap, as on the business page.
                binding.buttonDetailsBusinessComplete.setOnClickListener{
                    setClickedGAEvent("Milestone Complete", "Show in detail")
                    callback.onShareClickListener(2,null)
                }

            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    /**
     * Thought-of-the-day page: background image, view count, and a share button that captures the
     * page the same way the birthday page does.
     */
    inner class ViewHolderThoughtofDay(val binding: ItemInspirationStoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(postDetail  : PostDetail) {
            try {
                var postId = postDetail.postId
                if (postDetail.totalViews.trim().toString().isNotEmpty()){
                    var postData = UpdateViewDataItem(1,postId);
                    mStoryCallback.onStoryIdListener(postData,1,postDetail.isViewedOrNot)
                }
            }
            catch (ec: Exception){

            }
            try {
                // Visibility is set on every bind, so a recycled holder reflects the current
                // post's share flag.
                if(postDetail.share.equals("Y",true)){
                    binding.constraintShare.visibility=View.VISIBLE
                } else {
                    binding.constraintShare.visibility=View.GONE
                }
                binding.constraintShare.setOnClickListener{
                    try{
                        setClickedGAEvent("Suprabhat", "Share")
                        // INVISIBLE keeps the container's size stable while the bottom bar is left
                        // out of the captured bitmap.
                        binding.constraintBottomThought.visibility=View.INVISIBLE
                        var bitmap = convertViewToDrawable(binding.containerMainThought)
                        binding.constraintBottomThought.visibility=View.VISIBLE
                        callback.onShareClickListener(1,bitmap)
                    }catch (e: Exception) {

                    }

                }
                imageLoader?.displayImage(postDetail.backgroundImage, binding.imageBackgroundThought, options);

                postDetail.totalViews
                // Shows the view count followed by the R.string.views text. When mContext is null,
                // "null" follows the count instead.
                binding.textViewThoughtofDay.text=postDetail.totalViews+" "+mContext?.getString(R.string.views)

            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    /**
     * Dispatches on holder.itemViewType rather than recomputing the type, so each cast matches the
     * holder that onCreateViewHolder built. Each branch reads postDetails[position], and an
     * out-of-range index or a failed cast is logged to Crashlytics instead of crashing. The
     * fallback type 11 matches no branch, so its blank holder is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemType = holder.itemViewType

        if(itemType == BIRTHDAY_TYPE){
            try{
                var evolderBirth = holder as ViewHolderBirthday
                var pointOld = listdata.postDetails[position]
                evolderBirth.bind(pointOld)
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }else if(itemType == ANNIVERSERY_TYPE){
            try{
                var evolderAnni = holder as ViewHolderAnniversery
                var pointOld = listdata.postDetails[position]
                evolderAnni.bind(pointOld)
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }


        }else if(itemType== LEADER_BOARD_TYPE){
            // The leaderboard branch reads the post but passes nothing to bind, which ignores post
            // data.
            try{
                var evolderAnni = holder as ViewHolderLeaderBoard
                listdata.postDetails[position]
                evolderAnni.bind()
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }else if(itemType==BUSINESS_INSIGHT_TYPE){
            try{
                var evolderAnni = holder as ViewHolderBusiness
                listdata.postDetails[position]
                evolderAnni.bind(listdata.postDetails[position])
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }else if(itemType==MILESTONE_COMPLETE){
            try{
                var evolderAnni = holder as ViewHolderMilestone
                listdata.postDetails[position]
                evolderAnni.bind(listdata.postDetails[position])
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }else if(itemType==OFFERS_IMAGE){
            try{
                var evolderAnni = holder as ViewHolderImageAction
                listdata.postDetails[position]
                evolderAnni.bind(listdata.postDetails[position])
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }else if(itemType==THOUGHT_OF_THE_DAY){
            try{
                var evolderAnni = holder as ViewHolderThoughtofDay
                listdata.postDetails[position]
                evolderAnni.bind(listdata.postDetails[position])
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }


    /**
     * Sends a click event built from the adapter's simple class name. For example, type "Birthday"
     * with text "Share" gives "AllStoryAdapter- On Share clicked for Birthday" as the first
     * argument, "clicked" as the second and "OnShare clicked" as the third. Failures are logged,
     * so an analytics error never breaks the click that called it.
     */
    fun setClickedGAEvent(type:String, text:String) {
        try {
            MudraApplication.setGoogleEvent(this::class.java.simpleName + "- On "+text+" clicked for "+type, "clicked", "On"+text+" clicked")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
