/*
 * Returns a new, empty list of integers on every invoke.
 */
package spice.mudra.nsdl.viewmodel

internal object NsdlEkycViewModelFlags : kotlin.jvm.functions.Function0<java.util.ArrayList<kotlin.Int>> {
  override fun invoke(): ArrayList<Int> = ArrayList()
}
