/*
 * Declares publishing a list of request models to a named topic, which may throw IOException.
 */
package spice.mudra.utils.pubsub.repository

import java.io.IOException
import java.util.ArrayList

import spice.mudra.utils.pubsub.model.PubsubReqestModel

interface PubSub {

    @Throws(IOException::class)
    fun publish(topicName: String, message: ArrayList<PubsubReqestModel>)
}
