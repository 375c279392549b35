/*
 * Callback contract for filter picks, format choices and statement downloads; only
 * onFilterListener must be implemented, because the other two have empty default bodies.
 */
package spice.mudra.wallethistorynew.interfaces

import `in`.calnoria.databinding.DownloadItemViewBinding
import java.io.UnsupportedEncodingException
import spice.mudra.wallethistorynew.responses.FileFormat
import spice.mudra.wallethistorynew.responses.FilterModel
import spice.mudra.wallethistorynew.responses.RecordListResponse

interface FilterHistoryClick {
    fun onFilterListener(filterCode: String, filterModel: FilterModel)
    fun onFilterHistoryListener(filterCode: String, fileFormat: FileFormat){

    }

    @Throws(UnsupportedEncodingException::class)
    fun downloadStatement(
        recordListResponse: RecordListResponse,
        position: Int,
        downloadItemViewBinding: DownloadItemViewBinding
    ){

    }

}
