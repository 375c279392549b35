package spice.mudra.voicefeatures

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import java.util.Locale
import spice.mudra.utils.Constants

/**
 * The voice receipt language: the agent picks one (a row can play a sample) and proceeds; the
 * choice is kept (VOICE_LANG_CODE, with its name as VOICE_SETTINGS) for the voice service, and
 * handed back as "LANG_TYPE" to a caller that waits for it (the voice plans).
 */
class SetVoiceLang : AppCompatActivity(), VoiceLangCallBack {

    private val player = MediaPlayer()
    private var chosen = ""
    private lateinit var languages: ArrayList<VoiceLangDataModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        chosen = pref.getString(Constants.VOICE_LANG_CODE, "") ?: ""
        languages = arrayListOf(language("hi"), language("en"))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = VoiceLangAdapter(this, languages, this, player)
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val proceed = Button(this)
        proceed.text = getString(R.string.proceed)
        proceed.setOnClickListener { proceed() }
        root.addView(proceed, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(root)
    }

    private fun language(code: String): VoiceLangDataModel {
        val locale = Locale(code)
        return VoiceLangDataModel(code, locale.getDisplayLanguage(locale), locale.getDisplayLanguage(Locale.ENGLISH), code == chosen)
    }

    override fun vocieLangItemClickListener(lang: String) {
        chosen = lang
    }

    private fun proceed() {
        val language = languages.firstOrNull { it.langCode == chosen } ?: return
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString(Constants.VOICE_LANG_CODE, language.langCode)
            .putString(Constants.VOICE_SETTINGS, language.langName)
            .apply()
        setResult(Activity.RESULT_OK, Intent().putExtra("LANG_TYPE", language.langCode))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
