/*
 * Serializable ad entry with an image, a message and template, a date range and fields; isSelected
 * is its only mutable property.
 */
package spice.mudra.addtools.model.api_model.broadcast_config

import java.io.Serializable

data class Adds(
    val bkgImg: String,
    val fields: List<Field>,
    val id: String,
    val broadcastId: String,
    val msg: String,
    val msgTemplate: String,
    val title: String,
    val startDate: String,
    val endDate: String,
    var isSelected : Boolean
) : Serializable
