/*
 * Serializable user with fixed string id, mob and name, plus isSelected and color, which can
 * change after construction.
 */
package spice.mudra.addtools.model.api_model.user_cat_by_service

import java.io.Serializable

data class User(
    val id: String,
    val mob: String,
    val name: String,
    var isSelected : Boolean,
    var color :Int
):Serializable
