/*
 * Renders a list of instruction strings as RecyclerView rows. Each string is parsed as HTML into
 * the title and paired with an icon chosen only by the row's position. onCreateViewHolder inflates
 * aob_instructions_item through data binding. onBindViewHolder passes the string and its index to
 * MyViewHolder.bind, which does all the view work.
 */
package spice.mudra.aob4.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.AobInstructionsItemBinding

class InstructionAdapter(
    var context: Context?,
    private val moduleList: List<String>
) : RecyclerView.Adapter<InstructionAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return moduleList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item: String = moduleList[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.aob_instructions_item, parent, false
        )
        // The cast holds because DataBindingUtil.inflate returns the binding class generated for
        // the aob_instructions_item layout.
        val itembinding: AobInstructionsItemBinding = binding as AobInstructionsItemBinding
        return MyViewHolder(itembinding)
    }

    inner class MyViewHolder(val itembinding: AobInstructionsItemBinding) :
        RecyclerView.ViewHolder(itembinding.root) {
        fun bind(value: String, position: Int) {

            // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices fall back to the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itembinding.tittle.text =
                    Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)
            } else {
                itembinding.tittle.text = Html.fromHtml(value)
            }
            // The icon follows the index, not the text, so the list order must line up with these
            // icons. Rows past index 4 reuse card_detail_left, the same icon as row 3.
            when (position) {
                0 -> itembinding.imIV.setImageResource(R.drawable.aob_call_new)
                1 -> itembinding.imIV.setImageResource(R.drawable.shop_new)
                2 -> itembinding.imIV.setImageResource(R.drawable.card_detail_right)
                3 -> itembinding.imIV.setImageResource(R.drawable.card_detail_left)
                4 -> itembinding.imIV.setImageResource(R.drawable.no_card)
                else -> itembinding.imIV.setImageResource(R.drawable.card_detail_left)
            }
        }
    }


}
