/*
 * Returns the fixed key "reqDistributor" whenever invoked as a function.
 */
package spice.mudra.dynamicDash

internal object ReqDistributorName : () -> String {
    override fun invoke() = "reqDistributor"
}
