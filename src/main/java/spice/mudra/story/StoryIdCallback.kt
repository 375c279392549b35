/*
 * Callback passing an UpdateViewDataItem along with an Int type and a String flag.
 */
package spice.mudra.story

import spice.mudra.story.model.UpdateViewDataItem

interface StoryIdCallback {
    fun onStoryIdListener(updateView: UpdateViewDataItem, type: Int, isViewNot :String)
}
