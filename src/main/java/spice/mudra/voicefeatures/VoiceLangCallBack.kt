/*
 * Interface through which the adapter reports a selected language code.
 */
package spice.mudra.voicefeatures

interface VoiceLangCallBack {
    fun vocieLangItemClickListener(lang: String)
}
