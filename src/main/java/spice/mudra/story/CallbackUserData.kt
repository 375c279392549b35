/*
 * Callback delivering a UserDataAxis that may be null, so implementers must handle null.
 */
package spice.mudra.story

import spice.mudra.settingtds_more.model.UserDataAxis

interface CallbackUserData {
    fun onStoryIdListener(userData: UserDataAxis?)
}
