/*
 * Always returns the constant integer 1032.
 */
package spice.mudra.nsdl.viewmodel

internal object NsdlEkycViewModelRequestCodeAratek : kotlin.jvm.functions.Function0<kotlin.Int> {
  override fun invoke(): Int = 1032
}
