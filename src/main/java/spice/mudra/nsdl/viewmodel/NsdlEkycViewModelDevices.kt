/*
 * Supplies a new, empty insertion-ordered map from string to string each time it is invoked.
 */
package spice.mudra.nsdl.viewmodel

internal object NsdlEkycViewModelDevices : kotlin.jvm.functions.Function0<java.util.LinkedHashMap<
    kotlin.String, kotlin.String>> {
  override fun invoke(): LinkedHashMap<String, String> = LinkedHashMap()
}
