/*
 * Backs a RecyclerView with one lead_service_adapter row per string in alist.
 */
package spice.mudra.newbank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R

import java.util.ArrayList

class alphabet_Adapter(hi:String) : RecyclerView.Adapter<alphabet_Adapter.myViewholder>() {

    /**
     * Both lateinit fields must be assigned before the RecyclerView queries this adapter; reading
     * either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var  alist: ArrayList<String>
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): myViewholder {
        // The row is inflated with no parent, so its XML root layout params are not applied.
        val v: View = LayoutInflater.from(mContext).inflate(R.layout.lead_service_adapter, null, false)
        return myViewholder(v)
    }

    class myViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun getItemCount(): Int {
        return alist.size
    }

    override fun onBindViewHolder(holder: myViewholder, position: Int) {
    }

}
