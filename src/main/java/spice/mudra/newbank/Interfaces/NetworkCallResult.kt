/*
 * Callback contract that delivers a network call's result string together with its result code.
 */
package spice.mudra.newbank.Interfaces

interface NetworkCallResult {
    fun getResult(result: String, resultCode: String)
}
