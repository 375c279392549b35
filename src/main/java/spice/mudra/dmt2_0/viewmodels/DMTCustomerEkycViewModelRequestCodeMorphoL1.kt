/*
 * Package-level request code 1003, distinct from every other code declared beside it.
 */
package spice.mudra.dmt2_0.viewmodels

val REQUEST_CODE_MORPHO_L1: Int = 1003
