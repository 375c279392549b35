/*
 * Generic click callback in which the type parameter sets what each click delivers.
 */
package spice.mudra.dmt2_0.interfaces

interface OnDmtBankClick <T>{

    fun onDmtBankClick(data: T)
}
