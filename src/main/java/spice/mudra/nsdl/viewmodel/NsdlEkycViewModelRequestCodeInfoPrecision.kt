/*
 * Always returns the constant integer 3333.
 */
package spice.mudra.nsdl.viewmodel

internal object NsdlEkycViewModelRequestCodeInfoPrecision : kotlin.jvm.functions.Function0<kotlin.Int> {
  override fun invoke(): Int = 3333
}
