/*
 * Callback for filter picks: implementers must handle product filters, while file-format picks
 * default to doing nothing.
 */
package spice.mudra.activity.requestdistributor

import spice.mudra.wallethistorynew.responses.FileFormat
import spice.mudra.wallethistorynew.responses.FilterProductModel

interface FilterHistoryProductClick {
    fun onFilterListener(filterCode: String, filterModel: FilterProductModel)
    fun onFilterHistoryListener(filterCode: String, fileFormat: FileFormat) {}
}
