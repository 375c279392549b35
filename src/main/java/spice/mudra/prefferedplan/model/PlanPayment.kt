/*
 * Holds a plan's type, amount and duration as nullable strings.
 */
package spice.mudra.prefferedplan.model

data class PlanPayment (
    var planType: String? = null,
    var planAmount: String? = null,
    var planDuration: String? = null
)
