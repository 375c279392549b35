/*
 * Wraps a lambda as a LiveData Observer that passes each changed value to it. Equality and hash
 * code follow the wrapped lambda, so two adapters around one lambda count as the same observer.
 */
package spice.mudra.axis.viewmodel

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(o: Any?) =
        function.invoke(o)
}
