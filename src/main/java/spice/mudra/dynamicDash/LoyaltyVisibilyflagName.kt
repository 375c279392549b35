/*
 * Returns the fixed key "loyaltyVisibilyflag" whenever invoked as a function.
 */
package spice.mudra.dynamicDash

internal object LoyaltyVisibilyflagName : () -> String {
    override fun invoke() = "loyaltyVisibilyflag"
}
