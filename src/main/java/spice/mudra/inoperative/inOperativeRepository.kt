/*
 * Wraps the two inoperative endpoints in NetworkBoundResource, so each call returns LiveData of a
 * Resource. fetchInoperativeStaticData sends a map and a JSON body. submitStage packs a JSON copy
 * of a map and up to two image files into a multipart request. Both pass the response body through
 * unchanged.
 */
package spice.mudra.inoperative

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import spice.mudra.inoperative.models.opStaticModel
import spice.mudra.inoperative.models.opSucessModel
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class inOperativeRepository(application: Application) {
    var application: Application =application

    fun fetchInoperativeStaticData(map: HashMap<String,String>,obj : JsonObject): MutableLiveData<Resource<opStaticModel>> {
        return object : NetworkBoundResource<opStaticModel,opStaticModel >(){
            public override fun processResponse(response: ApiSuccessResponse<opStaticModel>): opStaticModel {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<opStaticModel>> {
                return RetroUtils.getApiManager(Constants.INOPERATIVE_URL).getinOpStatic(map,obj)
            }
        }.asLiveData()
    }

    /**
     * The parts are built once, before the resource exists, and createCall reuses them.
     * asRequestBody only streams the file when the request is written, so an unreadable path fails
     * at send time rather than here.
     */
    fun submitStage(map: HashMap<String, String>, path: String, imageName: String, fdo: JsonObject, backpath: String?, backfilename: String?):MutableLiveData<Resource<opSucessModel>> {
        var frontImage : MultipartBody.Part? = null
        var backImage : MultipartBody.Part? = null
        // An empty path sends no front part. For example, path "/x/pan.jpg" with imageName "front"
        // gives a part named front with the file name pan.jpg.
        if (path.isNotEmpty()) {
            val file = File(path)
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            frontImage = MultipartBody.Part.createFormData(imageName, file.name, requestFile)
        }

        // The back part needs both a non-empty backpath and a non-null backfilename; otherwise
        // backImage stays null.
        if (!backpath.isNullOrEmpty()){
            val file = File(backpath)
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            if (backfilename != null) {
                backImage = MultipartBody.Part.createFormData(backfilename, file.name, requestFile)
            }
        }

        // The whole map travels as one JSON string in the form field documents.
        val basicMap: String = Gson().toJson(map)
        val documentsPart = MultipartBody.Part.createFormData("documents", basicMap)

        return object : NetworkBoundResource<opSucessModel, opSucessModel>() {
            public override fun processResponse(response: ApiSuccessResponse<opSucessModel>): opSucessModel {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<opSucessModel>> {
                return RetroUtils.getApiManager(Constants.INOPERATIVE_URL).submitOperative(documentsPart,frontImage,backImage)
            }
        }.asLiveData()


    }
}
