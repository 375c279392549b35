/*
 * Adapts a plain lambda into a lifecycle Observer, forwarding each emitted value.
 */
package spice.mudra.aeps.activity

import androidx.lifecycle.Observer

internal class AEPSAuthValidationObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
