package spice.mudra.inoperative

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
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

    val dummy : MutableLiveData<Resource<opStaticModel>> = MutableLiveData()
    val staticmodel : MediatorLiveData<Resource<opStaticModel>> = MediatorLiveData()


    val dummy2 : MutableLiveData<Resource<opSucessModel>> = MutableLiveData()
    val sucessmodel : MediatorLiveData<Resource<opSucessModel>> = MediatorLiveData()


    fun getStaticData () : MutableLiveData<Resource<opStaticModel>>{
        return staticmodel
    }

    fun getSucessData () : MutableLiveData<Resource<opSucessModel>>{
        return sucessmodel
    }


    /**
     * Same body as hitStaticApi: both publish into staticmodel, so observers cannot tell which one
     * fired.
     */
    fun hitPan(map: HashMap<String, String> , obj: JsonObject) {
        if (dummy != null) {
            // The dummy sources are never added, so removing them does nothing; earlier repository
            // sources stay attached and can still push values.
            staticmodel.removeSource(dummy)
        }


        // Each call adds a new source, and results from older calls can still overwrite the value
        // of a newer one.
        staticmodel.addSource(inopRepo.fetchInoperativeStaticData(map,obj)) { authLogin ->
            staticmodel.value = authLogin
        }
    }

    fun hitStaticApi(map: HashMap<String, String> , obj: JsonObject) {
        if (dummy != null) {
            staticmodel.removeSource(dummy)
        }


        staticmodel.addSource(inopRepo.fetchInoperativeStaticData(map,obj)) { authLogin ->
            staticmodel.value = authLogin
        }

    }

    /**
     * Results go to sucessmodel; observe getSucessData before calling so the loading state is not
     * missed.
     */
    fun submitApi(headerMap: HashMap<String, String>, path: String, filename: String, obj: JsonObject, backpath: String?, backfilename: String?) {
        if (dummy2 != null) {
            sucessmodel.removeSource(dummy2)
        }


        sucessmodel.addSource(inopRepo.submitStage(headerMap,path,filename,obj,backpath,backfilename)) { authLogin ->
            sucessmodel.value = authLogin
        }
    }
}
