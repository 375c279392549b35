/*
 * Holds the title and first, middle and last name parts of a father or spouse, each optional and
 * read by Gson.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FatherOrSpouseName (
    @SerializedName("lastName") val lastName : String ? = null,
    @SerializedName("firstName") val firstName : String ? = null,
    @SerializedName("middleName") val middleName : String ? = null,
    @SerializedName("title") val title : String ? = null
) : Serializable
