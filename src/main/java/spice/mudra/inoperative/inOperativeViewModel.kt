/*
 * Gives the inoperative screens two MediatorLiveData outputs, staticmodel and sucessmodel. These
 * stay the same objects while each call swaps in a fresh repository LiveData as their source.
 * Observers attach once through getStaticData or getSucessData and receive each Resource that the
 * attached requests emit.
 */
package spice.mudra.inoperative

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import java.util.HashMap
import spice.mudra.inoperative.models.opStaticModel
import spice.mudra.inoperative.models.opSucessModel
import spice.mudra.network.Resource

class inOperativeViewModel(application: Application) : AndroidViewModel(application) {
     var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    val inopRepo = inOperativeRepository(application)

    /**
     * Fed by both hitPan and hitStaticApi. Each of them tracks only its own previous source, so a
     * pan request and a static request can be attached together, and whichever emits last sets the
     * value.
     */
    val staticmodel : MediatorLiveData<Resource<opStaticModel>> = MediatorLiveData()
    private var panSource: LiveData<Resource<opStaticModel>>? = null
    private var staticSource: LiveData<Resource<opStaticModel>>? = null


    var dummy2 : MutableLiveData<Resource<opSucessModel>> = MutableLiveData()
    val sucessmodel : MediatorLiveData<Resource<opSucessModel>> = MediatorLiveData()


    fun getStaticData () : MutableLiveData<Resource<opStaticModel>>{
        return staticmodel
    }

    fun getSucessData () : MutableLiveData<Resource<opSucessModel>>{
        return sucessmodel
    }


    fun hitPan(map: HashMap<String, String> , obj: JsonObject) {
        panSource?.let { staticmodel.removeSource(it) }


        // Each call adds a new source and remembers it, so the next call removes it.
        val source = inopRepo.fetchInoperativeStaticData(map,obj)
        panSource = source
        staticmodel.addSource(source) { authLogin ->
            staticmodel.value = authLogin
        }
    }

    fun hitStaticApi(map: HashMap<String, String> , obj: JsonObject) {
        staticSource?.let { staticmodel.removeSource(it) }


        val source = inopRepo.fetchInoperativeStaticData(map,obj)
        staticSource = source
        staticmodel.addSource(source) { authLogin ->
            staticmodel.value = authLogin
        }

    }

    /**
     * Replacing the previous source means an earlier submit that is still running no longer
     * reaches sucessmodel.
     */
    fun submitApi(headerMap: HashMap<String, String>, path: String, filename: String, obj: JsonObject, backpath: String?, backfilename: String?) {
        // dummy2 starts as an empty MutableLiveData that was never added. Removing a source that
        // is not attached does nothing, so the first call is harmless.
        if (dummy2 != null) {
            sucessmodel.removeSource(dummy2)
        }


        val source = inopRepo.submitStage(headerMap,path,filename,obj,backpath,backfilename)
        dummy2 = source
        sucessmodel.addSource(source) { authLogin ->
            sucessmodel.value = authLogin
        }
    }
}
