/*
 * Carries User fields in a LinkedHashSet, which keeps insertion order, plus reassignable amount
 * and type values.
 */
package spice.mudra.addtools.model.api_model.custom_model

import java.io.Serializable
import java.util.LinkedHashSet

import spice.mudra.addtools.model.api_model.user_cat_by_service.User

data class EditCustomerData(
    var fields: LinkedHashSet<User>,
    var amount: String,
    var type: Int
) : Serializable
