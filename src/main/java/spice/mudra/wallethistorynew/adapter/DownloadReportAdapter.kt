/*
 * Shows a list of RecordListResponse rows through data binding, one download_item_view per record.
 * For each row, bind puts the record into the layout, fills flowLayout with one text view per
 * remark, and picks the done, failed or in-progress view from the record's status. Tapping the
 * done view passes the record, its position and the row's binding to
 * FilterHistoryClick.downloadStatement, then swaps that view for a progress bar. The caller later
 * hands the same binding and position to reframeDownloaded to swap them back. addListRecord and
 * clearList change the list and redraw every row, and errors in binding and clicks go to
 * Crashlytics instead of being thrown.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DownloadItemViewBinding
import java.util.ArrayList
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.RecordListResponse

/**
 * recordList keeps the caller's list object, so addListRecord and clearList also change the list
 * the caller holds.
 */
class DownloadReportAdapter(val context: Context , var recordList: ArrayList<RecordListResponse>, val filterHistoryClick: FilterHistoryClick) : RecyclerView.Adapter<DownloadReportAdapter.ViewHolderDownload>(){


    /**
     * Appends to the current rows rather than replacing them, so passing the same page twice shows
     * each record twice.
     */
    fun addListRecord(itemRecordList: ArrayList<RecordListResponse>){
        this.recordList.addAll(itemRecordList)
        notifyDataSetChanged()
    }


    fun clearList(){
        this.recordList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (recordList == null) 0 else recordList.size
    }

    override fun onBindViewHolder(holder: ViewHolderDownload, position: Int) {
        val recordItem = recordList[position]
        holder.bind(recordItem, context)
        // The listener is set again on every bind and replaces the one left by the record this
        // recycled holder showed before; position is the one captured at bind time.
        holder.downloadItemViewBinding!!.textViewDone.setOnClickListener{
            try {
                if (filterHistoryClick!=null)
                    filterHistoryClick.downloadStatement(recordList[position], position, holder.downloadItemViewBinding!!)
                // The progress bar replaces the done view once the callback returns, and stays
                // until reframeDownloaded runs or the row is bound again.
                holder.downloadItemViewBinding!!.progressbar.visibility = View.VISIBLE
                holder.downloadItemViewBinding!!.textViewDone.visibility = View.GONE
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * notifyItemChanged rebinds the row, and bind then resets the views from the record's status;
     * for a COMPLETED record that hides progressbar and shows textViewDone again.
     */
    fun reframeDownloaded(position : Int, downloadItemViewBinding: DownloadItemViewBinding){
        try {
            downloadItemViewBinding.progressbar.visibility = View.GONE
            downloadItemViewBinding.textViewDone.visibility = View.VISIBLE
            notifyItemChanged(position)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDownload {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.download_item_view,
            parent,
            false
        )
        // The cast holds because download_item_view generates DownloadItemViewBinding; inflating
        // any other layout here would throw ClassCastException.
        val downloadItemViewBinding = viewDataBinding as DownloadItemViewBinding
        return ViewHolderDownload(downloadItemViewBinding)
    }

    class ViewHolderDownload(downloadItemViewBinding: DownloadItemViewBinding?) :
        RecyclerView.ViewHolder(downloadItemViewBinding!!.root) {
        /**
         * Kept so bind and the click listener can reach the row's views.
         */
        var downloadItemViewBinding: DownloadItemViewBinding? = null

        init {
            this.downloadItemViewBinding = downloadItemViewBinding
        }

        private fun addLayouts(
            downloadItemViewBinding: DownloadItemViewBinding, filerRemarks: ArrayList<String>?,
            context: Context
        ) {
            try {
                // Clearing first is needed because holders are recycled; without it, remarks from
                // the previously shown record would stay. A null or empty list leaves the layout
                // empty.
                downloadItemViewBinding.flowLayout.removeAllViews()
                if (filerRemarks != null && filerRemarks.size > 0) {
                    for (remarks in filerRemarks) {
                        val view = LayoutInflater.from(context).inflate(R.layout.textview_download, null)
                        (view.findViewById<View>(R.id.tvText) as TextView).text = remarks
                        downloadItemViewBinding.flowLayout.addView(view)
                    }
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }

        fun bind(recordItem: RecordListResponse, context: Context){
            try {
                downloadItemViewBinding!!.setDownlaodresponse(recordItem)
                val filerRemarks = recordItem.filerRemarks
                addLayouts(downloadItemViewBinding!!, filerRemarks, context)
                // Hidden on every bind, so a progress bar shown on a recycled row does not carry
                // over to the next record.
                downloadItemViewBinding!!.progressbar.visibility = View.GONE

                // Matching ignores case, so "completed" also counts. Any status other than
                // COMPLETED or FAILED, including unknown values, falls to the in-progress branch.
                if (recordItem.status.equals("COMPLETED", ignoreCase = true)) {
                    downloadItemViewBinding!!.textViewDone.visibility = View.VISIBLE
                    downloadItemViewBinding!!.textViewProgress.visibility = View.GONE
                    downloadItemViewBinding!!.textViewFailed.visibility = View.GONE
                    // Only completed rows get the blue date title; failed and in-progress rows use
                    // grey.
                    downloadItemViewBinding!!.tvDateTitle.setTextColor(context.resources.getColor(R.color.blue_background))
                }else if (recordItem.status.equals("FAILED", ignoreCase = true)) {
                    downloadItemViewBinding!!.textViewDone.visibility = View.GONE
                    downloadItemViewBinding!!.textViewProgress.visibility = View.GONE
                    downloadItemViewBinding!!.textViewFailed.visibility = View.VISIBLE
                    downloadItemViewBinding!!.tvDateTitle.setTextColor(context.resources.getColor(R.color.grey))
                } else {
                    downloadItemViewBinding!!.textViewDone.visibility = View.GONE
                    downloadItemViewBinding!!.textViewFailed.visibility = View.GONE
                    downloadItemViewBinding!!.textViewProgress.visibility = View.VISIBLE
                    downloadItemViewBinding!!.tvDateTitle.setTextColor(context.resources.getColor(R.color.grey))
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }

    }
}
