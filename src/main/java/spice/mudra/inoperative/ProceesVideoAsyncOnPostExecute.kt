/*
 * Callback that finishes the given InoperativeKYCActivity when invoked.
 */
package spice.mudra.inoperative

internal class ProceesVideoAsyncOnPostExecute(private val activity: InoperativeKYCActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
