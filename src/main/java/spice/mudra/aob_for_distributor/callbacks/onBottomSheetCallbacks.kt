/*
 * Bottom-sheet callbacks with no-op defaults, each taking any number of strings.
 */
package spice.mudra.aob_for_distributor.callbacks

interface onBottomSheetCallbacks {
    fun onDialogRejectApplication(vararg data: String) {}
    fun onDialogTryAgain(vararg data: String) {}
}
