package spice.mudra.ekycsdk.ui.bfd.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.RankListItemBinding
import spice.mudra.ekycsdk.model.ModelBFDTransaction

/**
 * The best finger detection result: one row per finger position with its rank.
 */
class FingerRankAdapter(private val fingers: List<ModelBFDTransaction.Data?>?) :
    RecyclerView.Adapter<FingerRankAdapter.RankHolder>() {

    class RankHolder(val binding: RankListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankHolder =
        RankHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.rank_list_item, parent, false))

    override fun getItemCount(): Int = fingers?.size ?: 0

    override fun onBindViewHolder(holder: RankHolder, position: Int) {
        val finger = fingers?.get(position)
        holder.binding.txtFingerType.text = finger?.pos ?: ""
        holder.binding.txtScore.text = finger?.rank ?: ""
    }
}
