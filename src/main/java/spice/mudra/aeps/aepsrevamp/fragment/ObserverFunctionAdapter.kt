/*
 * Wraps a plain function as a LiveData Observer and passes each onChanged value to it. Equality
 * and hash code come from the wrapped function, so two adapters around the same function instance
 * compare equal and hash alike.
 */
package spice.mudra.aeps.aepsrevamp.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
    /**
     * Only another Observer that is also a FunctionAdapter can be equal; any other object,
     * including null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && (other is FunctionAdapter))
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
