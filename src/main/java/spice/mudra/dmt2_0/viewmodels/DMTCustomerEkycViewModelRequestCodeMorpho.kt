/*
 * Package-level request code 1002, distinct from every other code declared beside it.
 */
package spice.mudra.dmt2_0.viewmodels

val REQUEST_CODE_MORPHO: Int = 1002
