/*
 * Returns the fixed key "goodMorningSpice" whenever invoked as a function.
 */
package spice.mudra.dynamicDash

internal object GoodMorningSpiceName : () -> String {
    override fun invoke() = "goodMorningSpice"
}
