/*
 * Holds the reply to an account-opening creation call. Gson fills each field from the JSON key
 * named in its SerializedName annotation, matching the exact spelling, such as refrenceNo.
 */
package spice.mudra.nsdl.model.fetchOtp.aobcreation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so a whole instance, made only of String fields, can be written by Java
 * serialization.
 */
data class AobCreationResponse(
    @SerializedName("aofPdf")
    val aofPdf: String,
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("refrenceNo")
    val refrenceNo: String,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("panNo")
    val panNo: String
) : Serializable
