/*
 * Keeps a fixed id and displayName, with mutable custCount, userList of this package's User
 * records, and isChecked flag.
 */
package spice.mudra.addtools.model.api_model.user_cat_by_service

data class CustCat(
    var custCount: Int,
    val displayName: String,
    val id: String,
    var  userList: ArrayList<User>,
    var isChecked :Boolean
)
