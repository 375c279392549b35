/*
 * Package-level request code 2223, distinct from every other code declared beside it.
 */
package spice.mudra.dmt2_0.viewmodels

val REQUEST_CODE_MORPHO_FROM_L1: Int = 2223
