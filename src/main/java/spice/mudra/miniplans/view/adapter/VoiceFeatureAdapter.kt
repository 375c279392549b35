package spice.mudra.miniplans.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.MiniplanVoiceFeatureItemBinding
import spice.mudra.miniplans.model.Terms

/**
 * Lists the features of the voice plans, one line each.
 */
class VoiceFeatureAdapter : ListAdapter<Terms, VoiceFeatureAdapter.VoiceFeatureViewHolder>(FeatureDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceFeatureViewHolder {
        val binding = MiniplanVoiceFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoiceFeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoiceFeatureViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class VoiceFeatureViewHolder(val binding: MiniplanVoiceFeatureItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: Terms) {
            binding.setTerms(item)
            binding.executePendingBindings()
        }
    }

    class FeatureDiffCallback : DiffUtil.ItemCallback<Terms>() {
        override fun areItemsTheSame(oldItem: Terms, newItem: Terms): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Terms, newItem: Terms): Boolean = oldItem == newItem
    }
}
