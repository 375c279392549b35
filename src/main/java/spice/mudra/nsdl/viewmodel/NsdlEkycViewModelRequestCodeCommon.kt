/*
 * Always returns the constant integer 1001.
 */
package spice.mudra.nsdl.viewmodel

internal object NsdlEkycViewModelRequestCodeCommon : kotlin.jvm.functions.Function0<kotlin.Int> {
  override fun invoke(): Int = 1001
}
