/*
 * Shows a list of voice languages that the user can select, and plays a sample script for a
 * language through a shared MediaPlayer. A row tap marks that entry as the only selected one and
 * reports its code through the callback. It also fetches the script, but only when the code
 * differs from the last row-tap fetch. A Listen tap stores that row's views and fetches the script
 * with isProgress set, so the row shows a spinner and then an animation. Both paths go through
 * listenScript, whose reply arrives in onResult. onResult decodes the Base64 script and plays it
 * on a new player.
 */
package spice.mudra.voicefeatures

import android.content.Context
import android.media.MediaPlayer
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemVoiceLanguageBinding
import java.util.HashMap
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.showAlertDialog

class VoiceLangAdapter(var context: Context?, private var list: ArrayList<VoiceLangDataModel>, var callback: VoiceLangCallBack, var mMediaPlayer: MediaPlayer) : RecyclerView.Adapter<VoiceLangAdapter.MyViewHolder>(),
    VolleyResponse {
    /**
     * These three views point at the row of the latest Listen tap. They stay uninitialized until
     * the first Listen tap, so every read is guarded by isProgress.
     */
    lateinit var listenView: TextView
    lateinit var animateView: LottieAnimationView
    lateinit var progressBar: ProgressBar
    /**
     * True only after a Listen tap, and reset by any row tap. onResult and the completion listener
     * read it when they run, not when the request was sent.
     */
    var isProgress = false
    var toast: Toast? = null
    /**
     * Holds the code last fetched by a row tap, so tapping the same language again sends no second
     * request.
     */
    var langCodeLL:String = ""
    var langCodeListen:String = ""

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.bind(list[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        parent.context
        val binding = ItemVoiceLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: ItemVoiceLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            try {
                binding.llMain?.setOnClickListener {
                    if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                        showToast(context?.let { context?.resources?.getString(R.string.please_wait) })
                    } else {
                        // isProgress is reset before the fetch, so a Listen tap made earlier
                        // does not drive the row's progress views for this request.
                        isProgress = false
                        // The request goes out only when the row is unselected and its code
                        // differs, ignoring case, from langCodeLL. For example, tapping "hi" and
                        // then "HI" sends one request.
                        if (!list[layoutPosition].isSelected && !langCodeLL.equals(list[layoutPosition].langCode, true)) {
                            langCodeLL = list[layoutPosition].langCode
                            listenScript(langCodeLL)
                        }

                        // After this loop exactly one entry is selected: the tapped position.
                        list.forEachIndexed { index, voiceLangDataModel ->
                            if (index == layoutPosition) {
                                list[index].isSelected = true
                            } else {
                                list[index].isSelected = false
                            }

                        }
                        callback.vocieLangItemClickListener(list[layoutPosition].langCode)
                        // Every row is rebound, so bind redraws each row's select and unselect
                        // icons from the updated flags.
                        notifyDataSetChanged()
                        isProgress = false
                    }
                }
                binding.txtListen?.setOnClickListener {
                    if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                        // The wait message is shown, so a tap during playback gets visible
                        // feedback.
                        showToast(context?.let { context?.resources?.getString(R.string.please_wait) })
                    } else {
                        // The row's views are stored before isProgress is set and before
                        // listenScript runs, because listenScript at once hides listenView and
                        // shows progressBar.
                        langCodeListen = list[layoutPosition].langCode
                        listenView = binding.txtListen
                        animateView = binding.lottieMain
                        progressBar = binding.progressBar
                        isProgress = true

                        listenScript(langCodeListen)
                    }

                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

        }

        fun bind(module: VoiceLangDataModel) {
            try {
                if (module.isSelected) {
                    binding.ivSelect.visibility = View.VISIBLE
                    binding.ivUnselect.visibility = View.GONE
                } else {
                    binding.ivSelect.visibility = View.GONE
                    binding.ivUnselect.visibility = View.VISIBLE
                }

                binding.tv1?.text = module.langName
                binding.tv2?.text = module.langDesc
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
    }

    /**
     * Posts a request with action ENABLE and the language code, plus the agent id and client id
     * from default shared preferences (empty when absent) and the auth token. The reply reaches
     * onResult tagged VOICE_ACTIVATION_RESPONSE. The analytics event has its own try, so a failure
     * there still lets the request go out.
     */
    fun listenScript(langCodeToSend: String) {
        try {
            MudraApplication.setGoogleEvent("Voice Feature Lang Listening $langCodeToSend",
                "Selected",
                "Voice Feature Lang Listening")
        } catch (ignored: Exception) {
            Crashlytics.logException(ignored)
        }
        try {
            if (isProgress) {
                listenView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
            val requestMap = HashMap<String, String>()
            requestMap["action"] = "ENABLE"
            requestMap["lang"] = langCodeToSend
            requestMap["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, "")!!
            val token: String = CommonUtility.auth
            requestMap["token"] = token
            requestMap["clientId"] = PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", "")!!

            AEPSNetworkRequestClass(this, context).makePostRequestObjetMapCustomHeader(
                Constants.QUADALIN_CORE_URL + "get/voiceScript/v1",
                false,
                requestMap,
                Constants.VOICE_ACTIVATION_RESPONSE,
                "")
              } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The player is stopped if it is playing at detach time and is released in every case.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        try {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
            mMediaPlayer!!.release()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Before anything else, the Listen label is shown again and the spinner hidden, whatever the
     * result. Replies with a null result or another response code stop after this step.
     */
    override fun onResult(result: String?, responseCode: String?) {
        try {
            if (isProgress) {
                listenView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE

            }
            if (result != null) {
                if (responseCode.equals(Constants.VOICE_ACTIVATION_RESPONSE)) {
                    try {
                        val jsonObject = JSONObject(result)
                        // An "rs" of "S" means success. Any other value shows the "rd" text in an
                        // alert dialog with an empty title.
                        if (jsonObject.getString("rs").equals("S", true)) {
                            if (jsonObject.getString("rs").equals("S", true)) {
                                if (isProgress) {
                                    listenView.visibility = View.GONE
                                    animateView.visibility = View.VISIBLE
                                    animateView.playAnimation()
                                }
                                // Any sound still playing is stopped before the player is
                                // replaced.
                                stop()
                                val b64 = jsonObject.getString("script")

                                // Commas are removed from the Base64 text before it gets the
                                // audio/mp3 data-URI prefix.
                                val url = "data:audio/mp3;base64," + b64.replace(",", "") //Build a data URI from the Base64 script

                                // The player is swapped for a new one, so the instance passed to
                                // the constructor is released on the first successful reply. Later
                                // calls to stop, stopAll or the detach handler act on the newest
                                // player.
                                mMediaPlayer!!.release() //Release the old player before replacing it
                                mMediaPlayer = MediaPlayer() //Initiate the MediaPlayer
                                mMediaPlayer!!.setDataSource(url) //Set the URI of the file
                                // prepare is synchronous, so decoding finishes on the calling
                                // thread before start.
                                mMediaPlayer!!.prepare() //Prepare the file
                                mMediaPlayer!!.start() //Start playing

                                // This listener is attached after start, and it only resets the
                                // views of the row stored by the latest Listen tap.
                                mMediaPlayer!!.setOnCompletionListener { //When finished playing, show the listen view again
                                    if (isProgress) {
                                        animateView.cancelAnimation()
                                        listenView.visibility = View.VISIBLE
                                        animateView.visibility = View.GONE
                                    }
                                }

                            }
                        } else {
                            context?.let { it.showAlertDialog("", jsonObject.getString("rd")) }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * One Toast is reused with new text, so repeated taps during playback update a single message
     * instead of stacking toasts.
     */
    fun showToast(msg: String?) {
        try {
            if (toast == null)
                toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
            else
                toast!!.setText(msg)
            toast!!.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

   /**
    * The player is stopped and reset only while it is playing, which leaves it idle but not
    * released. Only IllegalStateException is caught.
    */
   fun stop() {
        try {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
                mMediaPlayer!!.reset()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * The player is released only while playing. The detach handler, by contrast, releases it in
     * every case.
     */
    fun stopAll() {
        try {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
                mMediaPlayer!!.release()
            }
        } catch (e: IllegalStateException) {
            Crashlytics.logException(e)
        }
    }


}
