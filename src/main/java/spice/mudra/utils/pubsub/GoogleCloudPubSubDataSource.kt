/*
 * Sends locally queued events to Google Cloud Pub/Sub. The constructor parses a credentials JSON
 * raw resource, chosen by Constants.IS_PRODUCTION, once. sendMessage reads the list stored under
 * "events" and passes it, with the matching topic, to publish. publish moves the list into
 * copyList, clears that preference, builds a fresh Publisher, sends each item as Gson JSON and
 * closes the publisher in finally.
 */
package spice.mudra.utils.pubsub

import android.content.Context

import com.crashlytics.android.Crashlytics
import com.google.api.gax.core.FixedCredentialsProvider
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.pubsub.v1.Publisher
import com.google.gson.Gson
import com.google.protobuf.ByteString
import com.google.pubsub.v1.ProjectTopicName
import com.google.pubsub.v1.PubsubMessage

import `in`.calnoria.R

import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.pubsub.lifecycleobserver.getList
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.utils.pubsub.repository.MessageRepository
import spice.mudra.utils.pubsub.repository.PubSub

class GoogleCloudPubSubDataSource(context: Context): MessageRepository<PubsubReqestModel>,PubSub {

    private var credentials: GoogleCredentials
    private val jsonCredentials: InputStream
    val copyList = ArrayList<PubsubReqestModel>()

    init {
        jsonCredentials = context.resources.openRawResource(if (Constants.IS_PRODUCTION) R.raw.prod_clickstream else R.raw.stg_clickstream)
        // use closes the stream after parsing, so jsonCredentials holds a closed stream
        // afterwards.
        credentials = jsonCredentials.use { GoogleCredentials.fromStream(it) }
    }

    override fun publish(topicName: String, message: ArrayList<PubsubReqestModel>) {
        var publisher: Publisher? = null
        try {
            copyList.addAll(message)
            // Events are copied into copyList before the stored list is dropped; a failure here is
            // only logged, and publishing still goes ahead.
            defPref()?.edit()?.putString("events",null)?.apply()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try{
            publisher = Publisher
                    .newBuilder(ProjectTopicName.of(if (Constants.IS_PRODUCTION) PROJECT_NAME_PROD else PROJECT_NAME_STAG, topicName))
                    .setCredentialsProvider(FixedCredentialsProvider.create(credentials))
                    .build()

            // Iterates the whole copyList, which is cleared once every message has been handed
            // to the publisher, so events from earlier calls are not sent again.
            copyList.forEach {
                try {
                    // Each item is serialized on its own, so one failing message is logged and the
                    // loop moves on.
                    val pubSubMessageData = ByteString.copyFromUtf8(Gson().toJson(it))
                    val pubsubMessage = PubsubMessage.newBuilder()
                            .setData(pubSubMessageData)
                            .build()
                    // The returned future is not checked, so delivery failures after this call are
                    // not reported here.
                    publisher.publish(pubsubMessage)
                }catch (e:Exception){
                    e.printStackTrace()
                    Crashlytics.logException(e)
                }
            }
            // If building the publisher throws, this line is skipped and copyList keeps its items
            // for the next publish call.
            copyList.clear()
        }finally {
           if (publisher!=null){
               try{
                   publisher.shutdown()
                   // Shutdown then waits up to one minute for pending messages, blocking the
                   // calling thread.
                   publisher.awaitTermination(1, TimeUnit.MINUTES)
               }catch (e:Exception){
                   Crashlytics.logException(e)
               }
           }
        }



    }

    override fun sendMessage() {
        try{
            val list = getList("events")
            if (list.isNotEmpty())
                publish(if (Constants.IS_PRODUCTION) TOPIC_PROD else TOPIC_STAG,list)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

}
