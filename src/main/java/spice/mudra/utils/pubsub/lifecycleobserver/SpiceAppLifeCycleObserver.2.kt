package spice.mudra.utils.pubsub.lifecycleobserver

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import spice.mudra.application.MudraApplication
import spice.mudra.utils.defPref
import spice.mudra.utils.pubsub.model.PubsubReqestModel

fun getList(key: String?): ArrayList<PubsubReqestModel> {
    val gson = Gson()
    val preferences = defPref()
    val json = preferences?.getString(key, null)
    val type = object : TypeToken<ArrayList<PubsubReqestModel?>?>() {}.type
    val yourList = gson.fromJson<ArrayList<PubsubReqestModel>>(json, type)
    // A missing key gives a null string, which Gson turns into null, so callers get an empty list
    // instead.
    return yourList ?: ArrayList<PubsubReqestModel>()
}

suspend fun getPubSubList(key: String?) =
    withContext(Dispatchers.IO) {
        val gson = Gson()
        val preferences = defPref()
        val json = preferences?.getString(key, null)
        val type = object : TypeToken<ArrayList<PubsubReqestModel?>?>() {}.type
        val yourList = gson.fromJson<ArrayList<PubsubReqestModel>>(json, type)
        return@withContext yourList ?: ArrayList<PubsubReqestModel>()
    }

fun saveArrayList(list: ArrayList<PubsubReqestModel>, key: String?) {
    try {
        // The function returns before the write happens, so reading right after a call may miss
        // these items.
        GlobalScope.launch(Dispatchers.IO) {
            // Appends the given items to the list stored under "events"
            val innerlist = async {
                // The list is always read from "events", whatever key is passed, and the merged
                // result is written under key.
                val yourList = getPubSubList("events")
                yourList.addAll(list)
                yourList
            }
            val finalList = innerlist.await()
            // listMatrix is emptied once the merge is ready, before the JSON is stored.
            MudraApplication.listMatrix.clear()
            val gson = Gson()
            val preferences = defPref()
            val json = gson.toJson(finalList)
            preferences?.edit()?.putString(key, json)?.apply()
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}
