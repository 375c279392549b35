/*
 * Adapts a Kotlin function to an androidx Observer, forwarding each changed value straight to that
 * function.
 */
package spice.mudra.axis.fixed_deeposit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AxisFdEkycViewModelObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        this@AxisFdEkycViewModelObserver.function(value)
    }

    /**
     * Exposes the wrapped function so equals can compare two adapters by what they wrap.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the wrapped function, so adapters that are equal also hash alike and equals and
     * hashCode stay consistent.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
