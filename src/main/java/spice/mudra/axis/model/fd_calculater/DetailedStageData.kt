/*
 * Serializable wrapper for one optional TdDetails, which must also be Serializable.
 */
package spice.mudra.axis.model.fd_calculater

import java.io.Serializable

data class DetailedStageData(
        var tdDetails: TdDetails? = null
) : Serializable
