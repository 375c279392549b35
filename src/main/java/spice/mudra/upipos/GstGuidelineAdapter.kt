/*
 * Shows each guideline string as a numbered point. The number comes from the holder's absolute
 * adapter position plus one, so the first string is labelled 1. Any error while setting the number
 * is recorded to Crashlytics, and the title is still set afterwards.
 */
package spice.mudra.upipos

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.calnoria.databinding.ItemGuidelineGstBinding

class GstGuidelineAdapter(var context: Context?, private var list: ArrayList<String>) : RecyclerView.Adapter<GstGuidelineAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemGuidelineGstBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class MyViewHolder(val binding: ItemGuidelineGstBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(module: String?) {
            try {
                // Convert the zero-based position to a one-based label: position 0 shows "1", and
                // position 4 shows "5".
                val i = getAbsoluteAdapterPosition() + 1
                binding.textPoint?.setText(i.toString())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // The title is only set for non-null strings, so a null entry leaves whatever text the
            // view already had.
            if (module != null) {
                binding.textTitle?.setText(module)
            }
        }
    }

}
