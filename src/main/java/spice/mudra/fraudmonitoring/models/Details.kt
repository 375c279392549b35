/*
 * Holds nullable string flags and texts for block status, video upload and button labels as one
 * value that Android components can pass between them in a Parcel.
 */
package spice.mudra.fraudmonitoring.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Details(val blockStatus: String?, val cwAmtCheck: String?, val btnTxt: String?, val catid: String?,
                   val postVideoStatus : String?, val reuploadVideoFlag: String?, val postuploadtext: String?,
                   val proceedBtnTxt: String?, val proceedVideoDesc: String?, val psevenblock: String?, val radius: String?,
                   val rejectNote: String?, val servicenames: String?, val upload_text: String?, val uploadscript: String?,
                   val videostatusflag: String?, val videostatustext: String?, val waitmsg: String?): Parcelable
