/*
 * Wraps a result as either Success holding data or Error holding a string code and an exception;
 * toString renders each case with its payload.
 */
package ps.module.network.models

import androidx.annotation.Keep

@Keep
sealed class DataStatus<out R> {

    @Keep
    data class Success<out T>(val data: T) : DataStatus<T>()

    @Keep
    data class Error(val code: String, val exception: Exception) : DataStatus<Nothing>() {
        constructor(exception: Exception) : this("-1", exception)
        constructor(code: String, errorMessage: String) : this(code, Exception(errorMessage))
        constructor(code: Int, errorMessage: String) : this(code.toString(), Exception(errorMessage))
        /**
         * Chains through the Int constructor, so the code becomes "-1" and the message is wrapped
         * in a new Exception.
         */
        constructor(errorMessage: String) : this(-1, errorMessage)
    }


    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }

}
