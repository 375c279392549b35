/*
 * Builds one input row per Field, using the field's displayVal as the hint and its vals as the
 * starting text. bind picks the input behaviour from dataType: date rows are made non-focusable
 * and a tap passes the edit text to CommonUtility.setDateToViewWithFormat, number rows get a
 * numeric keyboard, and all other rows get plain text. Each text change is sent through
 * CallBackTextField with the row position and the whole current text. The Field objects are not
 * updated here, so the callback's owner holds the entered values.
 */
package spice.mudra.addtools.adapter

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.calnoria.databinding.ItemAddTooldTextfieldBinding

import spice.mudra.addakotlin.SmallStoryBack
import spice.mudra.addtools.CallBackTextField
import spice.mudra.addtools.model.api_model.broadcast_config.Field
import spice.mudra.utils.CommonUtility

class AdapterInputField(
        var mContext: Context?,
        var mList: ArrayList<Field>?,
        private val mCallback: SmallStoryBack,
        val mCallbackText: CallBackTextField,
        ) : RecyclerView.Adapter<AdapterInputField.MyViewHolder>() {

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            holder.bind(mList?.get(position))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        val modelStory = mList?.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            ItemAddTooldTextfieldBinding.inflate(layoutInflater, parent, false)
        return MyViewHolder(binding)
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for the same
     * row, so focus and cursor settings made in bind for one field never reach another field.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(val binding: ItemAddTooldTextfieldBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            try {
                binding.editTextEntry?.let {
                    it.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                        }

                        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                        }

                        // This fires for typing and also for the setText in bind, so a field with
                        // vals reports that starting value as soon as it is bound. The report is
                        // skipped when the list is null, and an out-of-range position throws and
                        // is recorded.
                        override fun afterTextChanged(editable: Editable?) {
                            try {
                                val mStoryModel = mList?.get(adapterPosition)
                                mStoryModel?.let {
                                    mCallbackText.onStoryClickListener(adapterPosition, editable.toString())
                                }
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    })
                }

                binding.editTextEntry?.let {
                    // Only rows whose dataType is "date", compared ignoring case, react to a tap.
                    // Because bind made those rows non-focusable, a tap reaches this listener
                    // instead of bringing up the keyboard.
                    it.setOnClickListener {
                        mList?.let { list ->
                            try {
                                val field = list[adapterPosition]
                                if (field.dataType.equals("date", ignoreCase = true)) {
                                    CommonUtility.setDateToViewWithFormat(binding?.editTextEntry, mContext)
                                }
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        fun bind(item: Field?) {
            try {
                // Date rows are made clickable but not focusable and have no cursor, so the user
                // cannot type into them and the value comes from the tap handler.
                if (item?.dataType.equals("date", ignoreCase = true)) {
                    binding.editTextEntry.isClickable = true
                    binding.editTextEntry.isCursorVisible = false
                    binding.editTextEntry.isFocusable = false
                    binding.editTextEntry?.let {
                        it.inputType = InputType.TYPE_CLASS_TEXT}
                } else {
                    // Non-date rows get a number or text keyboard and a visible cursor, and their
                    // focusability is left untouched.
                    if (item?.dataType.equals("number", ignoreCase = true)) {
                        binding.editTextEntry?.let {
                            it.inputType = InputType.TYPE_CLASS_NUMBER}
                    } else {

                        binding.editTextEntry?.let {
                            it.inputType = InputType.TYPE_CLASS_TEXT }
                    }
                    try {
                        binding.editTextEntry.isClickable = false
                        binding.editTextEntry.isCursorVisible = true
                    }catch (e : Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                try{
                    binding.tilField?.let {
                        it.hint=item?.displayVal
                    }
                    // The starting text is applied only when vals is non-null, so a null value
                    // leaves whatever the edit text already holds.
                    item?.let { obj ->
                        obj.vals?.let {
                            binding.editTextEntry.setText(it) }
                    }
                }catch (e: Exception){
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
