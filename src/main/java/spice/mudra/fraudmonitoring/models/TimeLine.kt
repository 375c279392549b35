/*
 * Parcelable timeline entry made of five nullable strings, with the log timestamp kept as unparsed
 * text.
 */
package spice.mudra.fraudmonitoring.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TimeLine(
    val desc: String?,
    val logDateTime: String?,
    val remarks: String?,
    val status: String?,
    val subject: String?
) : Parcelable
