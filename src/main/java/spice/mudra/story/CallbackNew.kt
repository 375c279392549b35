/*
 * Callback contract passing a single Boolean to the implementer's onStoryIdListener.
 */
package spice.mudra.story

interface CallbackNew {
    fun onStoryIdListener(callback: Boolean)
}
