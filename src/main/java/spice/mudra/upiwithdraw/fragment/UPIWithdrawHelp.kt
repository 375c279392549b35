/*
 * Declares an empty class that has no members or behavior.
 */
package spice.mudra.upiwithdraw.fragment

class UPIWithdrawHelp {
}
