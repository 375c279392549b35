/*
 * Always returns the constant integer 2222.
 */
package spice.mudra.nsdl.viewmodel

internal object NsdlEkycViewModelRequestCodeMorphoFrom : kotlin.jvm.functions.Function0<kotlin.Int> {
  override fun invoke(): Int = 2222
}
