/*
 * Holds nullable desc and title strings, compared by value.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class LivePhoto(

    var desc: String? = null,
    var title: String? = null

)
