/*
 * A RecyclerView adapter that shows a list of Channel rows, each with a checkbox, a title, a price
 * and an optional reach line. The adapter stores the caller's list by reference, so each selection
 * lives in a Channel's own isSelected flag. Tapping a row with visibility true flips that flag,
 * reports the position and new state to CallBackSelectView, and redraws every row. Rows with
 * visibility false are dimmed and show the coming label instead of a price. A single totalCustomer
 * string is shared by all rows; calling totalCustomer() replaces it and rebinds. Exceptions are
 * recorded to Crashlytics rather than thrown.
 */
package com.quadalin.consumerapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.calnoria.R
import spice.mudra.addtools.CallBackSelectView
import spice.mudra.addtools.model.api_model.broadcast_config.Channel
import spice.mudra.utils.RobotoBoldTextView
import spice.mudra.utils.RobotoRegularTextView

/**
 * list is kept as given, not copied, so a toggle here changes the caller's Channel objects.
 * callbackView receives every toggle, and totalCustomers is the count shown in every row's reach
 * line.
 */
class AdapterAddServiceSelected(context: Context?, list: ArrayList<Channel>?, callbackView: CallBackSelectView, totalCustomers: String?) :
    RecyclerView.Adapter<AdapterAddServiceSelected.MyViewHolder>() {

    var mContext: Context? = null
    private var mList: ArrayList<Channel>? = null
    private val mCallback: CallBackSelectView
    /**
     * Null or empty hides textDesc and shows viewTop; any other value shows the reach text on
     * every row.
     */
    private var totalCustomer: String? = null

    init {
        mList = list
        mContext = context
        mCallback = callbackView
        totalCustomer = totalCustomers
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox_addtools, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder and the click handler are never
        // reached for it.
        return if (mList != null) mList!!.size else 0
    }

    override fun onBindViewHolder(@NonNull holder: MyViewHolder, position: Int) {
        try {
            holder.bind(if (mList != null) mList!![position] else null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // The checkbox is set apart from bind, under its own guard, so a failure inside bind still
        // leaves the tick matching isSelected. Holders are reused, so without this a row would
        // keep the previous channel's tick.
        val mChannel = if (mList != null) mList!![position] else null
        if ((mChannel != null)) {
            try {
                val checkBox = holder.itemView.findViewById<CheckBox>(R.id.checkBox)
                checkBox?.isChecked = mChannel.isSelected
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The listener is attached once per holder and reads adapterPosition at tap time, so
            // it always targets the row currently shown.
            val constraintMain : ConstraintLayout? = itemView.findViewById(R.id.constraintMain)
            constraintMain?.setOnClickListener {
                try {
                    val selectedChannel = if (mList != null) mList!![adapterPosition] else null
                    // Taps on rows with visibility false are ignored, which matches the 0.4 alpha
                    // applied to them in bind.
                    if (selectedChannel != null && selectedChannel.visibility) {
                        if (selectedChannel != null) {
                            selectedChannel.isSelected = !selectedChannel.isSelected
                            try {
                                mCallback?.onStoryClickListener(
                                    adapterPosition,
                                    selectedChannel.isSelected
                                )
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                        // Every row is rebound so its checkbox picks up the flipped flag. For
                        // example, tapping row 2 while it is unselected sets isSelected to true,
                        // sends (2, true) to the callback, then redraws all rows.
                        notifyDataSetChanged()
                    }
                }catch (ex:Exception){
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }

        }

        /**
         * Fills one row from item: the title, then either the price or the coming label with the
         * dimmed alpha, then the shared reach line.
         */
        fun bind(item: Channel?) {
            try {

                itemView.findViewById<RobotoBoldTextView>(R.id.textTitle)?.setText(item?.name)

                if(item != null && item.visibility) {
                    try {
                        // Only the exact string "0" shows the free_tools text. A price of "49" or
                        // "0.00" is shown as is, and a null price compares false and sets empty
                        // text.
                        if (item?.price.equals("0")) {
                            itemView.findViewById<RobotoBoldTextView>(R.id.textPrice)?.setText(mContext?.getString(R.string.free_tools))
                        }else{
                            itemView.findViewById<RobotoBoldTextView>(R.id.textPrice)?.setText(item?.price)
                        }
                    }catch (ex:Exception){
                        // If resolving the free label throws, the raw price is written so the
                        // field is not left stale.
                        itemView.findViewById<RobotoBoldTextView>(R.id.textPrice)?.setText(item?.price)
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }

                    itemView.findViewById<RobotoRegularTextView>(R.id.textComing)?.setVisibility(View.GONE)
                    itemView.findViewById<RobotoBoldTextView>(R.id.textPrice)?.setVisibility(View.VISIBLE)

                    //opacity
                    itemView.findViewById<CheckBox>(R.id.checkBox)?.setAlpha(1f)
                    itemView.findViewById<RobotoBoldTextView>(R.id.textTitle)?.setAlpha(1f)
                    itemView.findViewById<RobotoRegularTextView>(R.id.textDesc)?.setAlpha(1f)
                    itemView.findViewById<View>(R.id.viewBottom)?.setAlpha(1f)

                }else{
                    itemView.findViewById<RobotoRegularTextView>(R.id.textComing)?.setVisibility(View.VISIBLE)
                    itemView.findViewById<RobotoBoldTextView>(R.id.textPrice)?.setVisibility(View.GONE)

                    //opacity
                    itemView.findViewById<CheckBox>(R.id.checkBox)?.setAlpha(0.4f)
                    itemView.findViewById<RobotoBoldTextView>(R.id.textTitle)?.setAlpha(0.4f)
                    itemView.findViewById<RobotoRegularTextView>(R.id.textDesc)?.setAlpha(0.4f)
                    itemView.findViewById<View>(R.id.viewBottom)?.setAlpha(0.4f)
                }

                // With totalCustomer "1200", every row reads "Reach: 1200 Customers" and viewTop
                // is hidden.
                if(totalCustomer != null && !totalCustomer.equals("")) {
                    if(totalCustomer != null && totalCustomer!!.isNotEmpty()) {
                        itemView.findViewById<RobotoRegularTextView>(R.id.textDesc)?.setVisibility(View.VISIBLE)
                        itemView.findViewById<View>(R.id.viewTop)?.setVisibility(View.GONE)
                        itemView.findViewById<RobotoRegularTextView>(R.id.textDesc)
                            ?.setText("Reach: ${totalCustomer} Customers")
                    }
                }else{
                    itemView.findViewById<RobotoRegularTextView>(R.id.textDesc)?.setVisibility(View.GONE)
                    itemView.findViewById<View>(R.id.viewTop)?.setVisibility(View.VISIBLE)
                }
            }
            catch (ex:Exception){
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    /**
     * Replaces the shared count and redraws all rows, so a count that arrives after the adapter is
     * created still reaches the visible rows.
     */
    fun totalCustomer(totalCustomers: String?) {

        try {
            totalCustomer = totalCustomers
            notifyDataSetChanged()
        }catch (ex:Exception){
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }



}
