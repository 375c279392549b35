/*
 * Binds a list of TimeLine entries into RecyclerView rows, each showing the entry's description,
 * remarks and log time. The first row always gets the progress icon, with the review and tooltip
 * sections hidden. Later rows choose their icon and sections from the status code "A", "R" or "P".
 * Every row except the last also shows the succesview view.
 */
package spice.mudra.fraudmonitoring.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.VideoStatusViewBinding
import spice.mudra.fraudmonitoring.models.TimeLine

class VideoStatusAdapter(var context: Context?, private var list: List<TimeLine>?) :
    RecyclerView.Adapter<VideoStatusAdapter.MyViewHolder>() {

    /**
     * A null list reports zero rows.
     */
    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = list?.get(position)
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rowBinding: VideoStatusViewBinding = VideoStatusViewBinding.inflate(inflater, parent, false)
        return MyViewHolder(rowBinding)
    }

    inner class MyViewHolder(val binding: VideoStatusViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(module: TimeLine?) {
            binding.title ?.text = module?.desc
            binding.reviewRemarks?.text = module?.remarks
            binding.subtitle?.text = module?.logDateTime

            // Position 0 is checked before status, so a first entry with status "R" or "P" still
            // shows the progress icon with both sections hidden.
            if (absoluteAdapterPosition == 0) {
                binding.subtitle?.visibility = View.VISIBLE
                binding.reviewLayout.visibility = View.GONE
                binding.toolTipLayout.visibility = View.GONE
                binding.imageStatus?.setImageResource(R.drawable.progress)
            } else {
                binding.subtitle?.visibility = View.VISIBLE
                // Nullable equals with ignoreCase means a null module or null status matches none
                // of the three branches.
                if (module?.status.equals("A", true)) {
                    binding.reviewLayout.visibility = View.GONE
                    binding.toolTipLayout.visibility = View.GONE
                    binding.imageStatus?.setImageResource(R.drawable.progress)
                } else if (module?.status.equals("R", true)) {
                    // Layout visibilities are set only for the first row and "A", "R" and "P", so a
                    // recycled row with another status can keep visibility from a previous item.
                    binding.reviewLayout.visibility = View.GONE
                    binding.toolTipLayout.visibility = View.VISIBLE
                    binding.imageStatus?.setImageResource(R.drawable.failed_big)
                } else if (module?.status.equals("P", true)) {
                    // Pending rows replace the timestamp with the review section, hiding the
                    // subtitle that was made visible just above.
                    binding.reviewLayout.visibility = View.VISIBLE
                    binding.toolTipLayout.visibility = View.GONE
                    binding.subtitle?.visibility = View.GONE
                    binding.imageStatus?.setImageResource(R.drawable.circular_border)
                }
            }
            // With three items, rows 0 and 1 show succesview and row 2 hides it. With one item,
            // row 0 is also the last, so it is hidden. list!! relies on bind being reached only
            // when getItemCount found a non-null list.
            binding.succesview?.visibility = if (absoluteAdapterPosition != list!!.size - 1) View.VISIBLE else View.GONE
        }
    }
}
