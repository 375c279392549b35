/*
 * Groups an application's identifiers, status, last step and nested detail objects, all nullable
 * and null by default; serialization succeeds only if every non-null nested value is also
 * serializable.
 */
package spice.mudra.full_ppi_account.model.otp.recoverableStep

import java.io.Serializable

data class Data(
    var aadharDetails: AadharDetails? = null,
    var accountNum: String? = null,
    var applicationId: String? = null,
    var applicatonStatus: String? = null,
    var incomeDetails: IncomeDetails? = null,
    var livePhotoDetails: LivePhotoDetails? = null,
    var profilingDetails: ProfilingDetails? = null,
    var laststepAction: String? = null
) : Serializable
