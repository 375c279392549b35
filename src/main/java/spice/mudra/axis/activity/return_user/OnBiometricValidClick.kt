/*
 * Callback contract that hands one boolean validity result to its implementer.
 */
package spice.mudra.axis.activity.return_user

interface OnBiometricValidClick {
    fun biometricValidSelect(isValid: Boolean)
}
