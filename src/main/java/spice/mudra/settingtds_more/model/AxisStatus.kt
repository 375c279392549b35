/*
 * Title, description and type strings, each nullable, in a Serializable mutable record.
 */
package spice.mudra.settingtds_more.model

import java.io.Serializable

data class AxisStatus(
    var title: String?,
    var description:String?,
    var type:String?)  : Serializable
