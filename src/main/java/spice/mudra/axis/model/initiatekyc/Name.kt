/*
 * Holds title, first, middle, last and full name strings that Gson maps from JSON. It implements
 * Serializable so Java serialization can write it.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All five fields default to null. fullName is stored as given and is never built from the other
 * parts.
 */
data class Name(
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("fullName")
        val fullName: String? = null,
        @SerializedName("middleName")
        val middleName: String? = null,
        @SerializedName("title")
        val title: String? = null
) : Serializable
