package spice.mudra.addakotlin.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.crashlytics.android.Crashlytics
import spice.mudra.addakotlin.model.like_model.LikeRequest
import spice.mudra.addakotlin.model.share_model.ShareRequest
import spice.mudra.addakotlin.view_model.AddaViewModel

/**
 * The view model and context come in through the constructor, so they are only present when the
 * instance is built with these arguments; the system builds it with none.
 */
class AddaService(mModels: AddaViewModel? = null, context: Context? = null) :
        IntentService("AddaService") {

    private var mModel: AddaViewModel? = null
    var mModels =  mModels
    var context =  context

    var SHARE_SUCCESS = 0
        private set
    val LIKE_SUCCESS = 1
    val VIEW_SUCCESS = 2

    private var isShareClicked = false
    private var isViewClicked = false
    override fun onCreate() {
        super.onCreate()
        // The model is copied into mModel here, so it stays null until onCreate has run.
        mModel = mModels
    }

    override fun onHandleIntent(intent: Intent?) {
        // Any failure, including a null intent or missing postId or clientId hitting the non-null
        // assertions, is logged to Crashlytics and the intent is dropped.
        try{
            var postId = intent!!.getStringExtra("postId")
            var clientId = intent!!.getStringExtra("clientId")
            isShareClicked = intent!!.getBooleanExtra("isShareClicked", false)
            isViewClicked = intent!!.getBooleanExtra("isViewClicked", false)

            var viewRequest: ShareRequest? = null
            var likeRequest: LikeRequest? = null
            // Share takes precedence over view; when neither flag is set, the intent is treated as
            // a like or unlike, with isLiking defaulting to false. The view model's LiveData must be
            // used on the main thread, so its calls are posted there from this worker thread.
            if (isShareClicked) {
                viewRequest = ShareRequest(clientId!!, postId!!)
                Handler(Looper.getMainLooper()).post { mModel?.shareView(viewRequest!!) }
            }
            else if(isViewClicked){
                viewRequest = ShareRequest(clientId!!, postId!!)
                Handler(Looper.getMainLooper()).post { mModel?.smaViews(viewRequest!!) }
                }
            else {
                val isLiking = intent.getBooleanExtra("isLiking", false)
                likeRequest = LikeRequest(clientId!!, postId!!, isLiking)
                Handler(Looper.getMainLooper()).post { mModel?.likeUnlike(likeRequest!!) }
            }
        } catch (e : Exception){
            Crashlytics.logException(e)
        }

    }


}
