/*
 * Builds a mixed list of section headers and product certificate rows from a list of Any.
 * getItemViewType picks each row's layout. A String becomes a header. A verified
 * AllProductArrayItem becomes a download row. An unverified one becomes a get-certificate row only
 * when that product's feature flag is on, and an empty row otherwise. onCreateViewHolder inflates
 * the binding for that type, and onBindViewHolder casts the holder back and fills it. Both button
 * holders report taps to the callback with the row position and the action type.
 */
package spice.mudra.adapter

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.databinding.ItemHeaderCertificateBinding
import `in`.calnoria.databinding.ItemTrainingCertificateDownloadBinding
import `in`.calnoria.databinding.ItemTrainingCertificatesBinding
import `in`.calnoria.databinding.RecyclerEmptyViewBinding

import spice.mudra.LockDown.GetCertificateCallback
import spice.mudra.settingtds_more.model.training.AllProductArrayItem
import spice.mudra.utils.isNSDLEnable

/**
 * Only String and AllProductArrayItem entries get content. An entry of any other type maps to view
 * type 11 and shows a header with empty text.
 */
class TrainingCertificateAdapter(
    var context: Context?,
    private var list: ArrayList<Any>,
    var callback: GetCertificateCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * GET_CERTIFICATE and DOWNLOAD_CERTIFICATE serve both as view types and as the action code
     * passed to the callback, so changing either value also changes what the callback receives.
     */
    private val GET_CERTIFICATE     = 1
    private val DOWNLOAD_CERTIFICATE = 2
    private val HEADER               = 3

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * For example, an unverified item with product "aeps" gets GET_CERTIFICATE when
     * aeps_visibility is "y" and 12 otherwise. A verified item gets DOWNLOAD_CERTIFICATE whatever
     * the flags say.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return when {
                list[position] is AllProductArrayItem -> {
                    val data = list[position] as AllProductArrayItem
                    when {
                        // verified is checked before any product name, so a verified product is
                        // offered for download even when its feature flag is off.
                        data.verified -> DOWNLOAD_CERTIFICATE // If verified, then download certificate
                        // If instant pan not active, then don't show downloading certificate link
                        data.product.equals(
                            "INSTANT PAN CARD",
                            ignoreCase = true
                        ) -> if (PreferenceManager.getDefaultSharedPreferences(context)
                                .getString("EPAN_VISIBILITY", "")
                                .equals("Y", ignoreCase = true)
                        ) {
                            GET_CERTIFICATE
                        } else {
                            // Instant PAN rows with the flag off get type 6. onCreateViewHolder
                            // inflates type 6 as an empty row, and onBindViewHolder has no branch
                            // for it, so nothing is bound.
                            6
                        }
                        // Product names are compared ignoring case. Any product not named in these
                        // branches gets type 12, an empty row.
                        data.product.equals("CURRENT ACCOUNT(AXIS)", ignoreCase = true) -> {
                            // If axis bank CURRENT inactive, then don't show downloading certificate link
                            if (PreferenceManager.getDefaultSharedPreferences(
                                    context
                                )
                                    .getString("add_AXIS_CA_visibility", "")
                                    .equals("Y", ignoreCase = true)
                            ) {
                                return GET_CERTIFICATE
                            }
                            return 12
                        }
                        data.product.equals("SAVINGS ACCOUNT(AXIS)", ignoreCase = true) -> {
                            // If axis bank SAVINGS inactive, then don't show downloading certificate link
                            if (PreferenceManager.getDefaultSharedPreferences(
                                    context
                                )
                                    .getString("add_AXIS_SA_visibility", "")
                                    .equals("Y", ignoreCase = true)
                            ) {
                                return GET_CERTIFICATE
                            }
                            return 12
                        }
                        data.product.equals("AEPS", ignoreCase = true) -> {
                            // If AEPS inactive, then don't show downloading certificate link
                            if (PreferenceManager.getDefaultSharedPreferences(
                                    context
                                )
                                    .getString("aeps_visibility", "").equals("Y", ignoreCase = true)
                            ) {
                                return GET_CERTIFICATE
                            }
                            return 12
                        }
                        data.product.equals("BBPS", ignoreCase = true) -> {
                            // If BBPS inactive, then don't show downloading certificate link
                            if (PreferenceManager.getDefaultSharedPreferences(
                                    context
                                )
                                    .getString("bbps_visibility", "").equals("Y", ignoreCase = true)
                            ) {
                                return GET_CERTIFICATE
                            }
                            return 12
                        }
                        data.product.equals("UMANG", ignoreCase = true) -> {
                            // UMANG needs both its visibility flag and the academy flag
                            if (PreferenceManager.getDefaultSharedPreferences(
                                    context
                                )
                                    .getString("UMANG_VISIBILITY", "")
                                    .equals("Y", ignoreCase = true) && PreferenceManager
                                    .getDefaultSharedPreferences(context)
                                    .getString("umang_academy", "").equals("Y", ignoreCase = true)
                            ) {
                                return GET_CERTIFICATE
                            }

                            return 12
                        }
                        data.product.equals("NSDL", ignoreCase = true) -> {
                            // If NSDL is not enabled, then don't show downloading certificate link
                            if (isNSDLEnable()) {
                                return GET_CERTIFICATE
                            }
                            return 12
                        }
                        else -> 12
                    }
                }
                // A String entry becomes a section header, and the string itself is its text.
                list[position] is String -> HEADER
                else -> 11
            }
        } catch (e:Exception) {
            // Any exception thrown while reading the entry or the preferences is logged. The
            // method then falls through to 11, so the row shows an empty header instead of
            // failing.
            Crashlytics.logException(e)
        }
        return 11
    }

    /**
     * Dispatch uses holder.itemViewType, the value getItemViewType returned when the holder was
     * created, so each cast below matches the holder built in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder.itemViewType == GET_CERTIFICATE -> {
                try {
                    val viewholder = holder as ViewHolderGetCertificate
                    val data = list[position]
                    // The type check skips binding if the entry no longer matches. In that case a
                    // recycled holder keeps showing its earlier title.
                    if (data is AllProductArrayItem) {
                        viewholder.bind(data)
                    }
                } catch (e:Exception) {
                    Crashlytics.logException(e)
                }

            }
            holder.itemViewType == DOWNLOAD_CERTIFICATE -> {
                try {
                    val viewholder = holder as ViewHolderDownloadCertificate
                    val data = list[position]
                    if (data is AllProductArrayItem) {
                        viewholder.bind(data)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
            holder.itemViewType == HEADER -> {
                try {
                    val viewholder = holder as ViewHolderHeader
                    val data = list[position]
                    if (data is String) {
                        viewholder.bind(data)
                    }
                } catch (e:Exception) {
                    Crashlytics.logException(e)
                }

            }
            // Type 11 rows reuse the header layout with empty text, which clears any title left
            // over from a recycled holder.
            holder.itemViewType == 11 -> {
                try {
                    val viewholder = holder as ViewHolderHeader
                    val data = ""
                    if (data is String) {
                        viewholder.bind(data)
                    }
                } catch (e: Exception){
                    Crashlytics.logException(e)

                }
            }
            // Empty rows have nothing to bind, so the cast only confirms the holder type.
            holder.itemViewType == 12 -> {
                try {
                    holder as ViewHolderEmpty
                } catch (e:Exception) {
                    Crashlytics.logException(e)
                }

            }
        }

    }

    /**
     * Types 6 and 12 share the empty layout, and type 11 shares the header layout, so every value
     * getItemViewType can return has a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            GET_CERTIFICATE -> {
                ViewHolderGetCertificate(
                    ItemTrainingCertificatesBinding.inflate(
                    inflater,
                    parent,
                    false
                    )
                )
            }
            DOWNLOAD_CERTIFICATE -> {
                ViewHolderDownloadCertificate(
                    ItemTrainingCertificateDownloadBinding.inflate(
                    inflater,
                    parent,
                    false
                    )
                )
            }
            HEADER -> {
                ViewHolderHeader(
                    ItemHeaderCertificateBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            11 -> {
                ViewHolderHeader(
                    ItemHeaderCertificateBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            12 -> {
                ViewHolderEmpty(
                    RecyclerEmptyViewBinding.inflate(inflater,parent,false))
            }
            6 -> {
                ViewHolderEmpty(
                    RecyclerEmptyViewBinding.inflate(inflater,parent,false))
            }
            else -> view as RecyclerView.ViewHolder
        }
    }

    inner class ViewHolderHeader(val binding: ItemHeaderCertificateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            try {
                binding?.textTitleHeader?.text = data
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }


    }

    /**
     * Keeps no reference to its binding because the empty row never changes after it is inflated.
     */
    inner class ViewHolderEmpty(binding: RecyclerEmptyViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderDownloadCertificate(val binding: ItemTrainingCertificateDownloadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is replaced on each bind and reads adapterPosition at click time. The
         * callback therefore gets the row's current position and DOWNLOAD_CERTIFICATE as the
         * action.
         */
        fun bind(data: AllProductArrayItem) {
            try {
                binding?.textTitleDownload?.text = data.product
                binding?.buttonDownloadCertificate?.setOnClickListener {
                    callback.onGetCertificateListener(adapterPosition, DOWNLOAD_CERTIFICATE)
                }
            }catch (e:Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e:Exception) {
                    Crashlytics.logException(e)
                }
            }

        }


    }

    inner class ViewHolderGetCertificate(val binding: ItemTrainingCertificatesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: AllProductArrayItem) {
            try {
                binding?.textTitle?.text = data.product ?: ""
                // A tap reports GET_CERTIFICATE with the row position. Positions index the same
                // list that holds headers and empty rows, so those rows count too.
                binding?.buttonGetCertificate?.setOnClickListener {
                    callback.onGetCertificateListener(adapterPosition, GET_CERTIFICATE)
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }


    }
}
