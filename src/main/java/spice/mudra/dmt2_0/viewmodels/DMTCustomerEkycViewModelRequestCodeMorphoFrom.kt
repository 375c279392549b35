/*
 * Package-level request code 2222, distinct from every other code declared beside it.
 */
package spice.mudra.dmt2_0.viewmodels

val REQUEST_CODE_MORPHO_FROM: Int = 2222
