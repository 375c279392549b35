package spice.mudra.rechargemodule.activity

/**
 * One recent recharge picked on the prepaid screen: the operator and circle it was made under
 * and the number recharged. toString() gives the number, so a text field or dropdown that
 * shows the item shows the number.
 */
data class Data(
    var operatorId: String? = null,
    var circleId: String? = null,
    var operatorName: String? = null,
    var circleName: String? = null,
    var dthNo: String? = null
) {
    override fun toString(): String = dthNo ?: ""
}
