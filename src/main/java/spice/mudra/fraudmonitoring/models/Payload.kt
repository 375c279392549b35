package spice.mudra.fraudmonitoring.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, and udf1 to udf5 are typed Any?, so any JSON value shape parses.
 */
@Parcelize
data class Payload(
    val details: Details?,
    val timeLine: List<TimeLine?>?,
    val udf1: Any?,
    val udf2: Any?,
    val udf3: Any?,
    val udf4: Any?,
    val udf5: Any?
) : Parcelable
