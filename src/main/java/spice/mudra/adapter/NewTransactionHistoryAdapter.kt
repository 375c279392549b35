/*
 * Shows transaction history rows in a RecyclerView and picks one of two row layouts from the
 * service name given at construction: a plain layout for "Wallet" and "Business Wallet" and a
 * richer layout for any other service. onCreateViewHolder and onBindViewHolder apply the same name
 * test, so the holder cast made while binding matches the holder that was created. In the richer
 * layout, pipe-delimited strings on each WalletHistoryList decide which chips appear: refund,
 * help, query button and an extra status section. Taps on those chips go to the
 * RaiseComplaintInterface callback. A tap on a row opens a detail screen, or shows the message set
 * through setClickableMessage. The host changes the shared list through the add, clear, remove and
 * update methods, and every one of them except addValuesToList notifies the adapter afterwards.
 */
package spice.mudra.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ItemServiceHistoryItemBinding
import `in`.calnoria.databinding.ItemWalletHistoryBinding

import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.activity.fundrequests.ScreenFundRequests
import spice.mudra.activity.requestdistributor.ScreenRequestDistributor
import spice.mudra.aob_for_distributor.EmpNewTransactionHistoryDetail
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.application.MudraApplication
import spice.mudra.loginmodule.BindingAdapters
import spice.mudra.utils.getUnKnowValue
import spice.mudra.wallethistorynew.responses.StatusCheckPayload
import spice.mudra.wallethistorynew.responses.WalletHistoryList

/**
 * The adapter holds on to walletHistoryList itself, so the host and the adapter share one list. A
 * null list gives zero rows, and most list operations then log an exception or do nothing.
 */
class NewTransactionHistoryAdapter(
    val context: Context,
    val walletHistoryList: ArrayList<WalletHistoryList>?,
    private val serviceName: String,
    private val raiseComplaintInterface: RaiseComplaintInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These options apply only to logos loaded by Glide from a non-empty value; null and empty
     * values are handled in setHistoryLogos before any load. The placeholder shows while the image
     * loads and the error drawable shows if the load fails. DiskCacheStrategy.RESOURCE caches the
     * decoded and resized image rather than the source data.
     */
    var requestOptions: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.no_operator_bg_default)
            .fallback(R.drawable.no_operator_bg_default)
            .placeholder(R.drawable.no_operator_bg_default)

    /**
     * This is the Toast text shown when a row whose isClickable is not "Y" is tapped. It stays
     * empty until setClickableMessage is called, so such a tap before then shows an empty Toast.
     */
    var message:String = ""

    override fun getItemCount(): Int {
        // A null backing list counts as zero rows, so RecyclerView never calls onBindViewHolder in
        // that case.
        return walletHistoryList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The whole bind runs inside one try. Any exception that escapes the inner try blocks,
        // such as a wrong holder cast or a null list, is logged, and the row keeps whatever had
        // been bound up to that point.
        try {
            val walletHistory = walletHistoryList!![position]
            // This must be the same test as the one in onCreateViewHolder. If they differ, the
            // holder cast on the next line throws ClassCastException.
            if (serviceName.equals("Wallet", ignoreCase = true) ||
                serviceName.equals("Business Wallet", ignoreCase = true)) {

                (holder as NewWalletTransactionHolder).bind(walletHistory)

                // The plain wallet layout gets only the model, the logo and a row click. None of
                // the refund, help, query or remarks sections are bound for it.
                setHistoryLogos(holder.itemServiceHistoryItemBinding.ivCategoryImage, walletHistory.icon)

                holder.itemServiceHistoryItemBinding.relItemClick.setOnClickListener {
                    try {
                        // The analytics call sits in its own try so that a failure there is logged
                        // and still lets the navigation below run.
                        MudraApplication.setGoogleEvent(this.javaClass.simpleName + " " + walletHistory.product + " Detail Click", "Clicked", "Detail Click")
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                    try {
                        // Employees go to the employee detail screen through a plain
                        // startActivity. Others go to the standard detail screen, and they get a
                        // result callback only in the two request screens below.
                        if(isAOBEmployee()){
                            if(walletHistory.isClickable.equals("Y",true)){
                                val intent = Intent(context, EmpNewTransactionHistoryDetail::class.java)
                                intent.putExtra("product", walletHistory.product)
                                intent.putExtra("transactionID", walletHistory.transactionId)
                                // This is the adapter position captured when the row was bound,
                                // not when it is tapped.
                                intent.putExtra("position", position)
                                context.startActivity(intent)
                            }else {
                                Toast.makeText(context, message, Toast.LENGTH_LONG)
                                        .show()
                            }

                        }else {

                            if(walletHistory.isClickable.equals("Y",true)){
                                val intent =
                                        Intent(context, NewTransactionHistoryDetail::class.java)
                                intent.putExtra("product", walletHistory.product)
                                intent.putExtra("transactionID", walletHistory.transactionId)
                                intent.putExtra("position", position)

                                // Only ScreenRequestDistributor and ScreenFundRequests start the
                                // detail screen for a result, with request code 100. Any other
                                // Context just starts it, and no result comes back.
                                if (context is ScreenRequestDistributor) {
                                    context.startActivityForResult(intent, 100)
                                } else if (context is ScreenFundRequests) {
                                    context.startActivityForResult(intent, 100)
                                } else {
                                    context.startActivity(intent)
                                }
                            }else {
                                Toast.makeText(context, message, Toast.LENGTH_LONG)
                                        .show()
                            }

                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else {
                (holder as NewTransactionHolder).bind(walletHistory)
                // The non-wallet path uses ItemWalletHistoryBinding. Its holder was created by
                // onCreateViewHolder with a binding that was asserted to be non-null.
                val serviceImg = (holder as NewTransactionHolder).itemWalletHistoryBinding!!.ivCategoryImage
                setHistoryLogos(serviceImg, walletHistory.icon)

                // Set as soon as the dispute section is shown; keeps llView visible below
                var isRefundEnabled = false
                try {
                    // The footer text for "MOVE TO BANK" and "DMT" passes through getUnKnowValue
                    // first. Every other service shows walletHistory.footer as it is.
                    if (serviceName.equals("MOVE TO BANK", true)) {
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvTransRemarks.text  = getUnKnowValue(walletHistory.footer)
                    } else if (!serviceName.equals("DMT", true)) {
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvTransRemarks.text = walletHistory.footer
                    } else{
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvTransRemarks.text = getUnKnowValue(walletHistory.footer)
                    }

                    val refundSec = walletHistory.refundSec
                    // refundSec holds '|'-separated fields. Field 0 "Y" shows the chip, field 1
                    // "Y" makes it actionable, and field 3 holds the label. A value with no '|',
                    // or whose field 0 is not "Y", hides both the chip and llView. Example:
                    // "Y|Y|x|Raise Dispute" gives a blue, clickable chip labelled "Raise Dispute".
                    if(refundSec!=null && refundSec.contains("|") && refundSec.split("|")[0].equals("Y",true)){
                        isRefundEnabled = true
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.visibility = View.VISIBLE
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.llView.visibility = View.VISIBLE
                        // When field 1 is "Y", the chip becomes a clickable blue button that calls
                        // onTicketRaise through RefundClickListener. Otherwise it becomes a status
                        // label, and its click listener is cleared so that a recycled view keeps
                        // no old handler.
                        if(refundSec.split("|")[1].equals("Y",true)){
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.setTextColor(context.resources.getColor(R.color.blue_background))
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.background = context.resources.getDrawable(R.drawable.blue_drawable_rounded_new)
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.text = refundSec.split("|")[3]
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.setOnClickListener(RefundClickListener(this, walletHistory,position, refundSec, holder))
                        }else{
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.setTextColor(context.resources.getColor(R.color.black))
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.setOnClickListener(null)
                            // In the status case, field 3 holds text followed by a marker in angle
                            // brackets. "Closed <TICK>" shows "Closed" with marker TICK. If field
                            // 3 has no '<', indexOf gives -1, substring throws, and the catch
                            // below logs it, so the marker styling is skipped.
                            val disSec = refundSec.split("|")[3]
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.text =refundSec.split("|")[3].substring(0,disSec.indexOf("<")).trim()

                            // TICK gives a green tick on a grey background, while FAIL and
                            // PROGRESS give an orange tick on an orange background. Any other
                            // marker leaves the compound drawable and background the view already
                            // had.
                            when (disSec.substringAfter("<").substringBefore(">")) {
                                "TICK" -> {
                                    (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_grn, 0)
                                    (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.background = context.resources.getDrawable(R.drawable.grey_drawable_rounded_new)
                                }
                                "FAIL", "PROGRESS" -> {
                                    (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_ong, 0)
                                    (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.background = context.resources.getDrawable(R.drawable.orng_drawable_rounded_new)
                                }
                            }

                        }
                    }else{
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvDisputeSection.visibility = View.GONE
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.llView.visibility = View.GONE
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

                // Same layout as refundSec but shorter: field 0 "Y" shows the chip and field 2 is
                // its label. For example, "Y|x|Need Help" shows a blue "Need Help" chip that calls
                // onTicketRaise through HelpClickListener.
                var isHelpEnabled = false
                try {
                    val helpSec = walletHistory.helpSec
                    // The else branch here hides llView even when the refund section has just
                    // shown it. The two flags are then checked together after this block.
                    if(helpSec!=null && helpSec.contains("|") && helpSec.split("|")[0].equals("Y",true)){
                        isHelpEnabled = true
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvHelpSection.visibility = View.VISIBLE
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.llView.visibility = View.VISIBLE
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvHelpSection.setTextColor(context.resources.getColor(R.color.blue_background))
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvHelpSection.background = context.resources.getDrawable(R.drawable.blue_drawable_rounded_new)
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvHelpSection.text = helpSec.split("|")[2]
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvHelpSection.setOnClickListener(HelpClickListener(this, walletHistory,position, helpSec, holder))
                    }else{
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvHelpSection.visibility = View.GONE
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.llView.visibility = View.GONE
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

                // This step decides llView's final visibility. Without it, a row with a visible
                // refund chip and no help section would end with llView hidden by the help branch.
                if(isRefundEnabled || isHelpEnabled){
                    (holder as NewTransactionHolder).itemWalletHistoryBinding!!.llView.visibility = View.VISIBLE
                }else{
                    (holder as NewTransactionHolder).itemWalletHistoryBinding!!.llView.visibility = View.GONE
                }

                try {
                    val queryStatus = walletHistory.queryStatus
                    // The query status row shows only when queryStatus is non-null, not blank and
                    // not "NA", compared without regard to case. The text is then passed to
                    // BindingAdapters.setTransStatus along with the view.
                    if (queryStatus != null &&
                        !queryStatus.isBlank() &&
                        !queryStatus.equals("NA", ignoreCase = true)
                    ) {
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.rlQueryStatus.visibility =
                            View.VISIBLE
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQueryStatus.text =
                            queryStatus
                        BindingAdapters.setTransStatus((holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQueryStatus, queryStatus)
                    } else {
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.rlQueryStatus.visibility =
                            View.GONE
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // queryButton "N" hides the button. updateNodeForQuery sets that value after a
                // query is raised, so the button disappears on rebind.
                try {
                    val queryButton = walletHistory.queryButton
                    if (queryButton != null &&
                        !queryButton.isBlank() &&
                        !queryButton.equals("N", ignoreCase = true)
                    ) {
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQuerySec.visibility =
                            View.VISIBLE

                        // The button stays visible only if the value contains '|' and field 0 is
                        // "Y". Field 1 is its label, and the full string goes to
                        // QueryClickListener. For example, "Y|Raise Query|Q1" shows "Raise Query".
                        // "Y" alone has no '|' and is hidden, even though it was made visible just
                        // above.
                        if (queryButton.contains("|") && queryButton.split("|").getOrNull(0).equals("Y", true)) {
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQuerySec.visibility =
                                View.VISIBLE
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQuerySec.text =
                                queryButton.split("|").getOrNull(1)
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQuerySec.setOnClickListener(
                                QueryClickListener(holder.itemWalletHistoryBinding!!,walletHistory,this,queryButton,position)
                            )
                        } else {
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQuerySec.visibility =
                                View.GONE
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQuerySec.setOnClickListener(
                                null
                            )
                        }
                    } else {
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQuerySec.visibility =
                            View.GONE
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvQuerySec.setOnClickListener(
                            null
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    val unkSec = walletHistory.unkSec
                    // unkSec is also '|'-separated. Field 0 "Y" shows it, field 1 picks the style
                    // and field 2 is HTML text. For example, "Y|G|<b>Done</b>" shows bold "Done"
                    // on a green background with a thumbs-up icon on the left.
                    if (unkSec != null && unkSec.contains("|") && unkSec.split("|")[0].equals("Y", true)) {
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.txnUnkSec.visibility =
                            View.VISIBLE
                        // Html.fromHtml with a flags argument exists only from API 24 (N) onwards.
                        // Older devices use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.txnUnkSec.text =
                                Html.fromHtml(unkSec.split("|")[2], Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.txnUnkSec.text =
                                Html.fromHtml(unkSec.split("|")[2])
                        }

                        val disSec = unkSec.split("|")[1]
                        // Field 1 "Y" gives an orange background with a timelapse icon and "G"
                        // gives a green background with a thumbs-up icon. Any other value leaves
                        // the background and icon the view already had.
                        if (disSec == "Y") {
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.txnUnkSec.background =
                                context.resources.getDrawable(R.drawable.orn_drawable_rounded_new)
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.txnUnkSec.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.timelapse,
                                0,
                                0,
                                0
                            )
                        } else if (disSec == "G") {
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.txnUnkSec.background =
                                context.resources.getDrawable(R.drawable.grn_drawable_rounded_new)
                            (holder as NewTransactionHolder).itemWalletHistoryBinding!!.txnUnkSec.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.thumbs_up,
                                0,
                                0,
                                0
                            )
                        }
                    } else {
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.txnUnkSec.visibility =
                            View.GONE
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    val remarks = walletHistory.remarks
                    // Blank remarks hide the remarks row and clear its text. Because views are
                    // recycled, this stops another row's remarks from showing through.
                    if (remarks != null && !remarks.isBlank()) {
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.relRemarsk.visibility =
                            View.VISIBLE
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvMantraRemarks.text =
                            remarks
                    } else {
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.relRemarsk.visibility =
                            View.GONE
                        (holder as NewTransactionHolder).itemWalletHistoryBinding!!.tvMantraRemarks.text =
                            ""
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                (holder as NewTransactionHolder).itemWalletHistoryBinding!!.relItemClick.setOnClickListener {
                    // This row click behaves exactly like the wallet-layout row click above, and
                    // both copies must be kept in step when either one changes.
                    try {
                        MudraApplication.setGoogleEvent(this.javaClass.simpleName + " " + walletHistory.product + " Detail Click", "Clicked", "Detail Click")
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                    try {
                        if(isAOBEmployee()){
                            if(walletHistory.isClickable.equals("Y",true)){
                                val intent = Intent(context, EmpNewTransactionHistoryDetail::class.java)
                                intent.putExtra("product", walletHistory.product)
                                intent.putExtra("transactionID", walletHistory.transactionId)
                                intent.putExtra("position", position)
                                context.startActivity(intent)
                            }else {
                                Toast.makeText(context, message, Toast.LENGTH_LONG)
                                        .show()
                            }

                        }else {
                            if(walletHistory.isClickable.equals("Y",true)){
                                val intent =
                                        Intent(context, NewTransactionHistoryDetail::class.java)
                                intent.putExtra("product", walletHistory.product)
                                intent.putExtra("transactionID", walletHistory.transactionId)
                                intent.putExtra("position", position)

                                if (context is ScreenRequestDistributor) {
                                    context.startActivityForResult(intent, 100)
                                } else if (context is ScreenFundRequests) {
                                    context.startActivityForResult(intent, 100)
                                } else {
                                    context.startActivity(intent)
                                }
                            }else {
                                Toast.makeText(context, message, Toast.LENGTH_LONG)
                                        .show()
                            }

                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * viewType is ignored. The layout depends only on serviceName, so all rows in one adapter
     * share the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding: ItemWalletHistoryBinding? = null
        try {
            if (serviceName.equals("Wallet", ignoreCase = true) ||
                serviceName.equals("Business Wallet", ignoreCase = true)) {
                // This local binding shadows the outer variable. The wallet path returns straight
                // away and never reaches the NewTransactionHolder return below.
                val binding: ItemServiceHistoryItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_service_history_item, parent, false
                )
                return NewWalletTransactionHolder(binding)
            } else
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_wallet_history, parent, false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Only the non-wallet path reaches this line. If inflation threw, binding is still null,
        // and the !! throws a NullPointerException after the exception has been logged.
        return NewTransactionHolder(binding!!)
    }


    /**
     * The binding is declared nullable but is asserted non-null when the view holder is built.
     * Every later !! on it therefore relies on construction having succeeded.
     */
    class NewTransactionHolder(val itemWalletHistoryBinding: ItemWalletHistoryBinding?) :
        RecyclerView.ViewHolder(itemWalletHistoryBinding!!.root) {
        /**
         * Setting the data-binding variable lets the layout's own expressions fill in the fields
         * that this adapter does not set by hand.
         */
        fun bind(walletHistory:WalletHistoryList){
            itemWalletHistoryBinding!!.walletHistoryModel = walletHistory
        }
    }

    class NewWalletTransactionHolder(val itemServiceHistoryItemBinding: ItemServiceHistoryItemBinding) : RecyclerView.ViewHolder(itemServiceHistoryItemBinding.root) {
        fun bind(walletHistory:WalletHistoryList){
            itemServiceHistoryItemBinding.walletHistoryModel = walletHistory
        }
    }

    /**
     * Call this before rows can be tapped, so that non-clickable rows show a meaningful Toast.
     */
    fun setClickableMessage(message:String){
        this.message = message
    }

    /**
     * Fixed service names map to bundled drawables. Exact, case-insensitive matches are checked
     * first, then substring matches. Any other non-empty value is treated as an image source and
     * loaded with Glide.
     */
    fun setHistoryLogos(imageView: ImageView, value: String?) {
        var imgView: ImageView? = null
        try {
            imgView = imageView
            // Null or empty values get the default image directly, so Glide is never asked to load
            // them.
            if (value == null || value.length == 0) run {
                imgView!!.setImageResource(R.drawable.no_operator_bg_default)
            } else if (value.equals("BBPS", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.bbps)
            } else if (value.equals("AEPS", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.aeps_withdraw_new)
            } else if (value.equals("RECHARGE", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.mobile_dash)
            } else if (value.equals("DMT-YBL", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.dmt_generic)
            } else if (value.equals("DMT", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.dmt_generic)
            } else if (value.equals("DMT-Spice Money", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.dmt_generic)
            } else if (value.equals("DMT-FINO", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.dmt_generic)
            } else if (value.equals("DMT-IBL", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.dmt_generic)
            }  else if (value.equals("MPOS", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.mpos_icon)
            } else if (value.equals("MATM", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.spice_atm)
            } else if (value.equals("KCC", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.kcc_ico)
            } else if (value.equals("Cash Collection", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.cash_deposit)
            } else if (value.equals("Cash Drop", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.cash_deposit)
            } else if (value.equals("Happy Loan", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.loan_ico)
            } else if (value.equals("Loan", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.loan_ico)
            } else if (value.equals("GOLD", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.gold_new)
            } else if (value.equals("FLIGHT", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.flight)
            } else if (value.equals("Pan Card", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.apply_pan)
            } else if (value.equals("Move to Bank", ignoreCase = true)) {
                imgView!!.setImageResource(R.drawable.ic_aeps_settlement)
            }
            else if(value.contains("Insurance", ignoreCase = true)){
                imgView!!.setImageResource(R.drawable.ic_shield_insu)
            }
            else if(value.contains("Suraksha",ignoreCase = true)){
                imgView!!.setImageResource(R.drawable.ic_shield_insu)
            }
            else if(value.contains("Grahak Loan",ignoreCase = true)){
                imgView!!.setImageResource(R.drawable.icon_grak_loan)
            }
            else if(value.contains("REQUEST DISTRIBUTOR",ignoreCase = true)){
                imgView!!.setImageResource(R.drawable.fund_rqst)
            }
            else if(value.contains("REQUEST HISTORY",ignoreCase = true)){
                imgView!!.setImageResource(R.drawable.fund_rqst)
            }
            else {
                try {
                    // Glide resizes the image to 65 by 65 pixels and applies requestOptions, so a
                    // failed load shows no_operator_bg_default. Exceptions thrown while building
                    // the request are only printed here, not logged.
                    Glide.with(context)
                            .load(value)
                            .apply(requestOptions)
                            .override(65, 65)
                            .into(imgView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * This only appends to the shared list and does not notify. The caller has to notify the
     * adapter, for example with notifyDataSetChanged, before the new rows appear.
     */
    fun addValuesToList(walletHistory: ArrayList<WalletHistoryList>){
        try {
            walletHistoryList!!.addAll(walletHistory)
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * This empties the shared list that the host also holds, then redraws every row.
     */
    fun clearAll(){
        try {
            walletHistoryList!!.clear()
            notifyDataSetChanged()
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * This removes the entry from the backing list and then notifies its removal. Positions
     * after it shift down by one.
     */
    fun removeItemInHistory(position: Int){
        try {
            walletHistoryList?.removeAt(position)
            notifyItemRemoved(position)
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Passing the item as a payload still leads to a full bind. The adapter overrides only the
     * two-argument onBindViewHolder, which the default payload version calls.
     */
    fun updateItemInHistory(walletHistory: WalletHistoryList, position: Int){
        try {
            walletHistoryList?.set(position  ,walletHistory )
            notifyItemChanged(position,walletHistory)
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Each chip gets its own listener instance, holding the row data and the position from bind
     * time. The holder is passed along so that the callback receives that row's progress bar and
     * llView.
     */
    private class RefundClickListener(val adapter: NewTransactionHistoryAdapter, val walletHistory: WalletHistoryList,
                                      val position: Int, val refundSec:String,
                                      val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener{
        override fun onClick(v: View?) {
            // isHelpSection is false here, which tells the callback that the tap came from the
            // refund chip rather than the help chip.
            adapter.raiseComplaintInterface?.onTicketRaise(walletHistory,position,refundSec, (viewHolder as NewTransactionHolder).itemWalletHistoryBinding!!.progress, (viewHolder as NewTransactionHolder).itemWalletHistoryBinding!!.llView,false)
        }
    }

    private class HelpClickListener(val adapter: NewTransactionHistoryAdapter, val walletHistory: WalletHistoryList,
                                      val position: Int, val helpSec:String,
                                      val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener{
        override fun onClick(v: View?) {
            try {
                // isHelpSection is true here, and the help string is passed as the action.
                adapter.raiseComplaintInterface?.onTicketRaise(walletHistory,position,helpSec, (viewHolder as NewTransactionHolder).itemWalletHistoryBinding!!.progress, (viewHolder as NewTransactionHolder).itemWalletHistoryBinding!!.llView,true)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * message is the full queryButton string. Only field 2 is used, and it becomes the action
     * passed to onRaiseQuery.
     */
    private class QueryClickListener(val walletBinding: ItemWalletHistoryBinding,val walletHistory: WalletHistoryList,val adapter: NewTransactionHistoryAdapter,val message:String,val position:Int) : View.OnClickListener{
        override fun onClick(v: View?) {
            try {
                MudraApplication.setGoogleEvent(walletBinding.javaClass.simpleName + " " + walletHistory.product + " Raise Query Click", "Clicked", "Raise Query Click")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                // A missing field 2 becomes an empty action. For example, "Y|Raise Query" passes
                // "".
                adapter.raiseComplaintInterface.onRaiseQuery(walletHistory,message.split("|").getOrNull(2) ?: "",position)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * The host implements this interface to handle complaints, tickets and queries that are raised
     * from the rows.
     */
    interface RaiseComplaintInterface {
        fun onRaiseComplaint(walletHistory: WalletHistoryList,position: Int,action:String)
        /**
         * The progress bar and llView belong to the row that was tapped, so the implementer can
         * show progress inside that row while the ticket request runs.
         */
        fun onTicketRaise(walletHistory: WalletHistoryList, position: Int, action:String,progressBar: ProgressBar,llView:LinearLayout,isHelpSection:Boolean)
        /**
         * This method has an empty default body, so implementers that do not use the query button
         * can leave it out.
         */
        fun onRaiseQuery(node: WalletHistoryList?, action: String,pos:Int) {}
    }

    fun getItemAtPosition(position: Int): WalletHistoryList {
        // This throws a NullPointerException when the list is null, and IndexOutOfBoundsException
        // when the position is outside the list.
        return walletHistoryList?.get(position)!!
    }

    /**
     * This copies the ticket status, section and id from a status check into the stored row, then
     * rebinds it. There is no try here, so a null payload or a null field throws a
     * NullPointerException back to the caller.
     */
    fun updateItem(payload: StatusCheckPayload?, mPosition: Int) {
        val mWalletRequestsNode = walletHistoryList!![mPosition]
        mWalletRequestsNode.ticketStatus = payload!!.ticketStatus!!
        mWalletRequestsNode.ticketSection = payload.ticketSection!!
        mWalletRequestsNode.ticketId = payload.ticketId!!
        walletHistoryList.set(mPosition  ,mWalletRequestsNode )
        notifyItemChanged(mPosition,mWalletRequestsNode)
    }

    /**
     * After a query is raised, this stores the new status and sets queryButton to "N". On rebind
     * the status row then shows qStatus and the query button is hidden.
     */
    fun updateNodeForQuery(qStatus: String, pos: Int) {
        try {
            val node = walletHistoryList?.get(pos)
            node?.also {
                it.queryStatus = qStatus
            }
            node?.also {
                it.queryButton = "N"
            }
            if(node!=null){
                walletHistoryList?.set(pos  ,node)
                notifyItemChanged(pos,node)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * The Java row listeners (WalletHistoryEntryAltClickListener, WalletHistoryEntryClickListener)
     * hand their taps here; they do what the refund and help listeners above do.
     */
    companion object {
        /**
         * Each call builds a one-off listener and runs it at once. viewHolder must be a
         * NewTransactionHolder, or the cast inside onClick throws.
         */
        @JvmStatic
        fun onRefundClick(adapter: NewTransactionHistoryAdapter, walletHistory: WalletHistoryList, position: Int, refundSec: String,
                          viewHolder: RecyclerView.ViewHolder, v: View?) = RefundClickListener(adapter, walletHistory, position, refundSec, viewHolder).onClick(v)

        /**
         * This works like onRefundClick, except that errors inside the help listener's onClick are
         * logged there instead of reaching the caller.
         */
        @JvmStatic
        fun onHelpClick(adapter: NewTransactionHistoryAdapter, walletHistory: WalletHistoryList, position: Int, helpSec: String,
                        viewHolder: RecyclerView.ViewHolder, v: View?) = HelpClickListener(adapter, walletHistory, position, helpSec, viewHolder).onClick(v)
    }
}
