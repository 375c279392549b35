/*
 * A RecyclerView adapter that shows a list of plain strings, one per row, in the leadership child
 * layout. It keeps no selection or styling state.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.ItemLeadershipChildBinding

class TableViewLeaderItemAdapter(
    var context: Context?,
    private var moduleList: ArrayList<String>?,
) : RecyclerView.Adapter<TableViewLeaderItemAdapter.MyViewHolder>() {


    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return moduleList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val module = moduleList?.get(position)
        holder.bind(module)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding =
            ItemLeadershipChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)

       return MyViewHolder(itemBinding)
    }


    inner class MyViewHolder(val binding: ItemLeadershipChildBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(module: String?) {
            // Unlike the other adapters, the string is assigned directly, so a null entry shows
            // empty text rather than the word "null".
            binding.textName?.text = module
        }


    }

}
