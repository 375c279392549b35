/*
 * Package-level request code 1032, distinct from every other code declared beside it.
 */
package spice.mudra.dmt2_0.viewmodels

val REQUEST_CODE_ARATEK: Int = 1032
