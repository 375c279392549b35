/*
 * Parcelable payload with optional Details and a nullable list of TimeLine entries, any of which
 * may be null.
 */
package spice.mudra.fraudmonitoring.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class Payload(
    val details: Details?,
    val timeLine: List<TimeLine?>?,
    val udf1: @RawValue Any?,
    val udf2: @RawValue Any?,
    val udf3: @RawValue Any?,
    val udf4: @RawValue Any?,
    val udf5: @RawValue Any?
) : Parcelable
