package spice.mudra.voicefeatures

/**
 * Told by DeactivateVoiceDialog which reason the agent picked: its text and its code.
 */
interface DeactivateCallBack {
    fun onDeactivateCall(reason: String, reasonCode: String)
}
