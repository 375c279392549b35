/*
 * Always returns the constant integer 2323.
 */
package spice.mudra.nsdl.viewmodel

internal object NsdlEkycViewModelResultEvolute : kotlin.jvm.functions.Function0<kotlin.Int> {
  override fun invoke(): Int = 2323
}
