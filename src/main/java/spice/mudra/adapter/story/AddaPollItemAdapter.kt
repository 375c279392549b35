/*
 * Renders poll answer options in a RecyclerView, one row per AnswersItem, with a radio, the answer
 * text, a count and a progress bar set from countPercent. A tap on a row passes the
 * Util.multiClickNew(400) check and goes to handleRadio, which makes that item the only selected
 * one in the shared list and reports its position to the callback. onBindViewHolder calls bind for
 * content, visibility and clickability, then styles the row by the item's isSelected flag.
 * changeClickStatus sets userAnswer when editing is off and rebinds every row, so bind locks them.
 */
package spice.mudra.adapter.story

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ItemPollDayBinding

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.LockDown.poll.AnswersItem
import spice.mudra.utils.aws.Util

class AddaPollItemAdapter(var context: Context?, private var list: ArrayList<AnswersItem>, var callback: AddaPollCallBack, var isEditable:Boolean, var userAnswer:Any?, var result:String) : RecyclerView.Adapter<AddaPollItemAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemPollDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(module: AnswersItem?) {

            try {
                binding.radioButtonYes?.isClickable=false
                if (module != null) {
                    val countPercent = module?.countPercent
                    binding.progressYes?.setProgress((countPercent!!.toInt()))
                }
                if (module != null) {
                    val text = module?.text
                    if (text != null) {
                        // Html.fromHtml renders markup in the answer text instead of showing the
                        // tags.
                        binding.radioYes?.setText(Html.fromHtml(text))
                    }
                }
                binding.textYesDesc?.setText(Html.fromHtml(module?.count.toString()))
                // Any result other than "Poll" (case ignored) is results mode: progress and count
                // are shown and the row stops taking taps.
                if(!result.equals("Poll",true))
                {
                    binding.progressYes?.visibility=View.VISIBLE
                    binding.textYesDesc?.visibility=View.VISIBLE
                    binding.viewSpcae?.visibility=View.GONE
                    // init has already attached the click listener, which makes the row clickable,
                    // so this later false is what disables it.
                    binding.constraintYes?.isClickable=false
                }
                else
                {
                    binding.viewSpcae?.visibility=View.VISIBLE
                   // Locks the row only when editing is off and an answer exists, e.g. userAnswer
                   // 1 from changeClickStatus gives "1", length 1.
                   if(!isEditable) {
                       if (userAnswer != null && userAnswer.toString().length > 0) {
                           binding.constraintYes?.isClickable = false
                       }
                   }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        init {
            // The listener is attached once per holder and reads adapterPosition at tap time, so a
            // recycled row reports its current position; -1 makes list.get throw, and
            // handleRadio's catch logs it.
            binding?.constraintYes?.setOnClickListener { view ->
                if (Util.multiClickNew(400)) {
                    handleRadio(adapterPosition)
                }
            }
        }
    }

    fun changeClickStatus()
    {
        try {
            if(!isEditable)
            {
                // Any non-empty value works here, because bind only checks that userAnswer's
                // string form is non-empty.
                userAnswer=1
            }
            // Rebinds all rows so bind re-runs its clickability checks against the new userAnswer.
            notifyDataSetChanged()
        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun handleRadio(adapterPosition: Int) {
       try {
           // Tapping the item that is already selected does nothing, and the callback is not fired
           // again.
           if (!list.get(adapterPosition).isSelected) {

               // Clearing every flag before setting one keeps at most one item selected.
               for (i in 0 until list.size) {
                   list.get(i).isSelected = false
               }
               list.get(adapterPosition).isSelected = true

                   // handleRadio does not notify the adapter itself, so the checked state on
                   // screen changes only on the next rebind.
                   callback.onAddaPollItemClickListener(adapterPosition)

           }
       }catch (e:Exception)
       {
           Crashlytics.logException(e)
       }

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list?.get(position))
        // Selected rows get a medium font, blue text and a blue-tinted progress layer; the others
        // get regular font, grey text and brown.
        if (list?.get(position)!!.isSelected) {

            holder.binding.radioButtonYes.setChecked(true)
            try {
                // With a null context the styling is skipped, but the radio's checked state above
                // is still set.
                context?.let { context ->
                    var normalTypeface =
                        Typeface.createFromAsset(context.assets, "fonts/roboto_medium.ttf");
                    holder.binding.textYesDesc.setTypeface(normalTypeface)
                    holder.binding.textYesDesc.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_background_light
                        )
                    )

                    var drawable1: LayerDrawable
                    // Only a LayerDrawable is tinted, and only its layer at index 1.
                    if (holder.binding.progressYes.progressDrawable is LayerDrawable) {
                        drawable1 =
                            ((holder.binding.progressYes.progressDrawable) as LayerDrawable)

                        drawable1.getDrawable(1).setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.blue_background_light
                            ),
                            PorterDuff.Mode.SRC_IN
                        )
                        // Forces a redraw so the new color filter shows.
                        drawable1.invalidateSelf()
                    }
                }

            } catch (e: Exception) {

            }
        } else {
            holder.binding.radioButtonYes.setChecked(false)
            try {
                context?.let { context ->
                    var normalTypeface =
                        Typeface.createFromAsset(context.assets, "fonts/roboto_regular.ttf");
                    holder.binding.textYesDesc.setTypeface(normalTypeface)
                    holder.binding.textYesDesc.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_light_dark
                        )
                    )
                var drawable1: LayerDrawable
                if (holder.binding.progressYes.progressDrawable is LayerDrawable) {
                    drawable1 =
                        (holder.binding.progressYes.progressDrawable) as LayerDrawable

                    drawable1.getDrawable(1).setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.progress_no_brown
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    drawable1.invalidateSelf()
                } }

            } catch (e: Exception) {

            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemPollDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }
}
