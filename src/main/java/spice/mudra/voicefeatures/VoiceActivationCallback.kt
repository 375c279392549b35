/*
 * Declares a one-method listener that receives a single Boolean result.
 */
package spice.mudra.voicefeatures

interface VoiceActivationCallback {
    fun onStoryIdListener(callback: Boolean)
}
