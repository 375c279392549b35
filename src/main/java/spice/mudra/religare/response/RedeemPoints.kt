/*
 * Plain holder for a points value, with no Gson annotations or Parcelable support.
 */
package spice.mudra.religare.response

data class RedeemPoints (
        var rPoints: String
)
