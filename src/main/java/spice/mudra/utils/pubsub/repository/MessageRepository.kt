/*
 * Declares one parameterless send operation that repositories of type T implement.
 */
package spice.mudra.utils.pubsub.repository

interface MessageRepository<T> {

    fun sendMessage()

}
