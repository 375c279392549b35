/*
 * Boolean callback that ignores its argument and does nothing.
 */
package spice.mudra.aob4

object AOB4DashboardBooleanNoOp: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
