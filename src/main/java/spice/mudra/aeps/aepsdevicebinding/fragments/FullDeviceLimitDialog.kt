/*
 * Declares FullDeviceLimitDialog as an empty class with no members.
 */
package spice.mudra.aeps.aepsdevicebinding.fragments

class FullDeviceLimitDialog
