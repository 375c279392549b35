/*
 * Wraps a Kotlin function as a LiveData Observer, so each value passed to onChanged goes straight
 * to that function. Equality and hashing use the wrapped function, so two adapters around the same
 * function count as equal.
 */
package spice.mudra.aeps.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AEPSAuthValidationDialogObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(`object`: Any?) {
        function.invoke(`object`)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override operator fun equals(other: Any?): Boolean {
        // Anything that is not both an Observer and a FunctionAdapter is never equal to this
        // adapter.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
