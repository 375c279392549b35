/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value to it. Equality and
 * hash code follow the wrapped function, so two wrappers around the same function compare equal
 * when observers are matched by equality.
 */
package spice.mudra.nsdl.viewmodel

internal class NsdlEkycViewModelSamObserver(
  private val function: kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit>
) : androidx.lifecycle.Observer<kotlin.Any?>, kotlin.jvm.internal.FunctionAdapter {
  override fun equals(other: Any?): Boolean = if (other is androidx.lifecycle.Observer<*> &&
      other is kotlin.jvm.internal.FunctionAdapter) getFunctionDelegate() == (other as
      kotlin.jvm.internal.FunctionAdapter).getFunctionDelegate() else false

  override fun getFunctionDelegate(): kotlin.Function<*> = function

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: Any?) {
    function(value)
  }
}
