/*
 * Parcelable plan payment details; only paymentMode is non-null, and no parameter has a default.
 */
package spice.mudra.spp3.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlanUtilDetails(val planId:String?,val amountPaid:String?,val paymentMode:Int,val autoRenewId:String?,val paymentType :String?):Parcelable
