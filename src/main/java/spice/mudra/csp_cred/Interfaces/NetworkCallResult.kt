/*
 * Callback that BankRepository uses to pass a response body and its result code back.
 */
package spice.mudra.csp_cred.Interfaces

interface NetworkCallResult {
    fun getResult(result : String,resultCode:String)
}
