package spice.mudra.dmt2_0

/**
 * Told which button of an alert was tapped.
 */
interface AlertCallBackInterface {
    fun okButtonTapped()

    fun cancelButtonTapped()
}
