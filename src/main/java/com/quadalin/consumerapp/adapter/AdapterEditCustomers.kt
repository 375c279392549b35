/*
 * Displays a list of User entries in a RecyclerView, each row showing the name, the mobile number,
 * the name's first letter and a colored badge behind it. Tapping a row flips that user's
 * isSelected flag, reports the position and new state to the CallBackSelectView, then rebinds
 * every row so each checkbox matches its item. The adapter mutates the User objects in the list it
 * was given, so selection state is shared with whoever holds that list. Each binding step catches
 * its own exceptions and records them to Crashlytics, so one bad field does not stop the rest of
 * the row from drawing.
 */
package com.quadalin.consumerapp.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.calnoria.databinding.ItemEditCustomerAddtoolsBinding
import spice.mudra.addtools.CallBackSelectView
import spice.mudra.addtools.model.api_model.user_cat_by_service.User

class AdapterEditCustomers(
    var mContext: Context?,
    private var mList: ArrayList<User>?,
    private var mCallback: CallBackSelectView
) : RecyclerView.Adapter<AdapterEditCustomers.MyViewHolder>() {

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    inner class MyViewHolder(val binding: ItemEditCustomerAddtoolsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.constraintMain?.setOnClickListener {
                try {
                    // If the row is being removed, adapterPosition is -1 and get throws, which the
                    // catch below records instead of crashing.
                    var item = mList?.get(adapterPosition)
                    item?.let {
                        it.isSelected = !it.isSelected
                        mCallback?.onStoryClickListener(adapterPosition, it.isSelected)
                    }
                    // Rebinding all rows is what moves the new isSelected value onto the checkbox,
                    // since the click itself never touches it.
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        fun bind(item: User?) {
            try {
                binding.textTitle?.text = item?.name
                binding.textDesc?.text = "${item?.mob}"
                // Only a non-empty name yields an initial, for example "abc" shows "a"; an empty
                // or null name leaves whatever text the badge already had.
                item?.name?.let { name ->
                    if (name.isNotEmpty()) {
                        try {
                            val c = name[0]
                            binding.textName?.text = c.toString()
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            try {
                mContext?.let {
                    val mDrawable = try {

                        // mutate gives this view its own drawable state, so recoloring one badge
                        // does not recolor others sharing the same background; a non-gradient
                        // background makes the cast fail and skips coloring.
                        binding.textName.background.mutate() as GradientDrawable

                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    }
                    mDrawable?.let {
                        try {
                            if (item != null) {
                                // A null item keeps the badge's previous color.
                                mDrawable.setColor(item.color)
                            }
                            mDrawable.invalidateSelf()
                        } catch (ex: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }


            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            holder.bind(mList?.get(position))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // The checkbox is set outside bind, from the same list entry, so it reflects isSelected
        // after every refresh.
        mList?.get(position)?.let {
            try {
                holder.binding.checkBox?.isChecked = it.isSelected
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var view =
            ItemEditCustomerAddtoolsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(view)
    }

    /**
     * Giving every position its own view type means a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
