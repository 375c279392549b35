/*
 * Callback that receives an event name plus nullable data of type T.
 */
package ps.module.receivers

import androidx.annotation.Keep

@Keep
interface IEventObserver<T> {
    fun onEventReceived(eventName: String, data: T?)
}
