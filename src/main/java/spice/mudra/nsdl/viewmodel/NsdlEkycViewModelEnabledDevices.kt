/*
 * Returns a new, empty list of strings on every invoke.
 */
package spice.mudra.nsdl.viewmodel

internal object NsdlEkycViewModelEnabledDevices : kotlin.jvm.functions.Function0<java.util.ArrayList<
    kotlin.String>> {
  override fun invoke(): ArrayList<String> = ArrayList()
}
