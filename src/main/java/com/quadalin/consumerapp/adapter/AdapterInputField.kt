/*
 * A RecyclerView adapter that renders a form from a list of Field entries, one text input per
 * entry. Each Field's dataType chooses how its row behaves. "date" makes the input non-focusable
 * and passes it to CommonUtility.setDateToViewWithFormat on tap, "number" uses a numeric keyboard,
 * and anything else is plain text. Every text change is sent to CallBackTextField as the row
 * position and the full current text; the adapter never writes the text back into the Field.
 * getItemViewType returns the position, so no holder is ever shared between rows.
 */
package com.quadalin.consumerapp.adapter

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.calnoria.R
import spice.mudra.addakotlin.SmallStoryBack
import spice.mudra.addtools.CallBackTextField
import spice.mudra.addtools.model.api_model.broadcast_config.Field
import spice.mudra.utils.CommonUtility

/**
 * list is stored by reference, callbackText receives every edit, and callbackSmall is only stored.
 */
class AdapterInputField(
    context: Context?,
    list: ArrayList<Field>?,
    callbackSmall: SmallStoryBack,
    callbackText: CallBackTextField
) : RecyclerView.Adapter<AdapterInputField.MyViewHolder>() {

    internal var mList: ArrayList<Field>? = null
    var mContext: Context? = null
    internal val mCallbackText : CallBackTextField
    private val mCallback: SmallStoryBack


    init {
        mList = list
        mContext = context
        mCallback = callbackSmall
        mCallbackText = callbackText
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_toold_textfield, parent, false)
        return MyViewHolder(view)
    }


    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return if (mList != null) mList!!.size else 0
    }


    /**
     * A distinct view type per position stops RecyclerView from handing one row's holder, with its
     * typed text and input settings, to another row. For example, three fields get types 0, 1 and
     * 2, and each holder stays with its own row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onBindViewHolder(@NonNull holder: MyViewHolder, position: Int) {
        try {
            // A failure while binding one row is recorded and does not stop the list from drawing.
            holder.bind(if (mList != null) mList!![position] else null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        val mChannel = if (mList != null) mList!![position] else null

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The listeners are attached once per holder, not on each bind, and read adapterPosition
         * when the event fires, so they act on the row currently shown.
         */
        init {
            try {
                itemView.findViewById<TextInputEditText>(R.id.editTextEntry) .addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int
                    ) {

                    }

                    // The full text is sent on every change, including changes made by setText in
                    // bind. A Field with non-null vals is therefore reported to the callback as
                    // soon as it is bound.
                    override fun afterTextChanged(s: Editable?) {
                        try {
                            // The callback fires only when the list and the entry at this position
                            // are non-null.
                            if ((if (mList != null) mList!![adapterPosition] else null) != null) {
                                mCallbackText.onStoryClickListener(adapterPosition, s.toString())
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                })

                // The tap does something only for "date" fields (any case), where the edit text is
                // handed to CommonUtility.setDateToViewWithFormat; taps on other types do nothing
                // here.
                itemView.findViewById<TextInputEditText>(R.id.editTextEntry)
                    ?.setOnClickListener { view ->
                        if (mList != null) {
                            try {
                                val `object` = mList!![adapterPosition]
                                if (`object`.dataType.equals("date", ignoreCase = true)) {
                                    CommonUtility.setDateToViewWithFormat(itemView.findViewById<TextInputEditText>(R.id.editTextEntry),mContext)
                                }
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }
                        }
                    }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        fun bind(item: Field?) {
            try {

                // A date field is clickable but not focusable and has no cursor, so a tap reaches
                // the click listener above instead of starting keyboard entry. A null dataType
                // compares false and falls through to the text branch.
                if (item?.dataType.equals("date", ignoreCase = true)) {
                    itemView.findViewById<TextInputEditText>(R.id.editTextEntry).isClickable =true
                    itemView.findViewById<TextInputEditText>(R.id.editTextEntry).isCursorVisible =  false
                    itemView.findViewById<TextInputEditText>(R.id.editTextEntry).isFocusable = false
                    itemView.findViewById<TextInputEditText>(R.id.editTextEntry)?.setInputType(InputType.TYPE_CLASS_TEXT)
                } else {
                    // Only "number" (any case) gets TYPE_CLASS_NUMBER; every other value,
                    // including null, gets TYPE_CLASS_TEXT.
                    if (item?.dataType.equals("number", ignoreCase = true)) {
                        itemView.findViewById<TextInputEditText>(R.id.editTextEntry)?.setInputType(InputType.TYPE_CLASS_NUMBER)
                    } else {
                        itemView.findViewById<TextInputEditText>(R.id.editTextEntry)?.setInputType(InputType.TYPE_CLASS_TEXT)
                    }
                    try {
                        // Non-date rows have clickability turned off and the cursor turned back
                        // on, in a separate guard so a failure here still lets the hint and value
                        // below be set.
                        itemView.findViewById<TextInputEditText>(R.id.editTextEntry).isClickable = false
                        itemView.findViewById<TextInputEditText>(R.id.editTextEntry).isCursorVisible =  true
                    }
                    catch (ex : Exception)
                    {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }

                try {
                    // The hint comes from displayVal. The existing value is written only when vals
                    // is non-null, using its toString(), so a null vals leaves whatever text the
                    // row already holds.
                    itemView.findViewById<TextInputLayout>(R.id.tilField)?.setHint(item?.displayVal)
                    if (item?.vals != null) {
                        itemView.findViewById<TextInputEditText>(R.id.editTextEntry)?.setText(item?.vals.toString())
                    }
                }
                catch (ex : Exception)
                {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }


            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }

        }
    }


}
