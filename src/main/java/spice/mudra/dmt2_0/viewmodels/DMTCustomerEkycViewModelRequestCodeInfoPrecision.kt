/*
 * Package-level request code 3333, distinct from every other code declared beside it.
 */
package spice.mudra.dmt2_0.viewmodels

val REQUEST_CODE_INFO_PRECISION: Int = 3333
