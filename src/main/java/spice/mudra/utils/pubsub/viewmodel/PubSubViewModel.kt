/*
 * Wraps a MessageRepository in a ViewModel whose suspend sendMessage runs the repository send on
 * the IO dispatcher. Any exception is logged to Crashlytics instead of rethrown. The nested
 * factory builds the ViewModel with the repository it was given.
 */
package spice.mudra.utils.pubsub.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.utils.pubsub.repository.MessageRepository

class PubSubViewModel constructor(private val dataSource: MessageRepository<PubsubReqestModel>)  : ViewModel() {

    suspend fun sendMessage() {

        try {

            // Sends on the IO dispatcher and returns only once sending has finished; failures
            // thrown while sending are caught here.
            withContext(Dispatchers.IO) {
                dataSource.sendMessage()
            }

        }catch (e : Exception){
            // Errors are only logged, so callers see a normal return even when sending fails.
            Crashlytics.logException(e)
        }
    }


    class ViewModelFactory constructor(private val dataSource: MessageRepository<PubsubReqestModel>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only PubSubViewModel or a supertype of it is accepted; any other requested class
            // throws IllegalArgumentException.
            return if (modelClass.isAssignableFrom(PubSubViewModel::class.java)) {
                PubSubViewModel(this.dataSource) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

}
