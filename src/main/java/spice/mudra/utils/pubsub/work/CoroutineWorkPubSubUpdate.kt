package spice.mudra.utils.pubsub.work

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import spice.mudra.utils.pubsub.GoogleCloudPubSubDataSource
import spice.mudra.utils.pubsub.viewmodel.PubSubViewModel

class CoroutineWorkPubSubUpdate @Throws(IOException::class) constructor(appCtx: Context, params: WorkerParameters) :
    CoroutineWorker(appCtx, params) {

    private val APP_TAG = "WorkPubSub"
    private val dataSource : GoogleCloudPubSubDataSource
    private val mViewModel: PubSubViewModel

    init {
        dataSource = GoogleCloudPubSubDataSource(appCtx)
        // Built through the factory directly, not a ViewModelProvider, so the view model has no
        // lifecycle owner here.
        mViewModel = PubSubViewModel.ViewModelFactory(dataSource).create(PubSubViewModel::class.java)
    }

    override suspend fun doWork(): Result {

        // sendMessage suspends until the message has been sent, so success is returned after it.
        return withContext(Dispatchers.Main){
            return@withContext try {
                mViewModel.sendMessage()
                Log.wtf(APP_TAG , "Updated Pubsub successfully!")
                Result.success()
            } catch (e: Exception) {
                // The view model and data source catch publish errors themselves, so they never
                // produce failure here.
                Result.failure()
            }
        }
    }

}
