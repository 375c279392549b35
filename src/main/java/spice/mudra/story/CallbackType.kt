/*
 * Callback contract delivering a single String type through onStoryCallBack.
 */
package spice.mudra.story

interface CallbackType {
    fun onStoryCallBack(type: String)
}
