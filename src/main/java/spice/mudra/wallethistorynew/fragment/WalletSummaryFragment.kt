/*
 * Shows one service's wallet summary: a debit total, a credit total and a vertical list of detail
 * rows. A caller builds the fragment through getInstance, which packs the service name, product
 * list, product id and date range into its arguments. onCreateView unpacks them and builds the
 * adapter over datalist. It then finds the products whose name matches the service name, ignoring
 * case, copies their amounts into the two text views and fills datalist with their details. Each
 * step sits in a try/catch that logs to Crashlytics, so a missing argument leaves its field at the
 * default instead of stopping the view.
 */
package spice.mudra.wallethistorynew.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAllWalletHistoryFragmentBinding

import spice.mudra.wallethistorynew.adapter.Summary_ReclerviewAdapter
import spice.mudra.wallethistorynew.responses.FilterInnerModel
import spice.mudra.wallethistorynew.responses.NewSummary
import spice.mudra.wallethistorynew.responses.NewSummary.Payload.Product
import spice.mudra.wallethistorynew.responses.NewSummary.Payload.Product.ProductDetail

class WalletSummaryFragment : Fragment() {

    /**
     * Set from the host activity in onCreateView. If that fails it stays uninitialized, and the
     * adapter setup below then throws and is caught and logged.
     */
    lateinit var mContext: Context
    lateinit var debit: TextView
    lateinit var credit: TextView
    lateinit var adapter: Summary_ReclerviewAdapter
    lateinit var binding: FragmentAllWalletHistoryFragmentBinding
    /**
     * The adapter is given this same list object, so rows added after it is built appear once
     * notifyDataSetChanged runs.
     */
    var datalist: ArrayList<ProductDetail> = ArrayList()
    var filter_list: ArrayList<FilterInnerModel> = ArrayList()
    var ServiceName: String = ""
    var list: ArrayList<Product> = ArrayList()
    var productId: String = ""
    var fromDate: String = ""
    var toDate: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        try {
            mContext = activity!!
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all__wallet__history_fragment, container, false)
        val view: View = binding.root

        try {
            try {
                // Each argument has its own try, so one missing key does not stop the others from
                // being read. The `!!` throws on a null value, and the field keeps its default.
                ServiceName = arguments!!.getString("serviceName")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                list = arguments!!.getParcelableArrayList("list")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                productId = arguments!!.getString("productId")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                fromDate = arguments!!.getString("fromDate")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                toDate = arguments!!.getString("toDate")!!
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            binding.recylerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            // The adapter takes productId, fromDate, toDate and ServiceName at this point, so they
            // must be unpacked before this line.
            adapter = Summary_ReclerviewAdapter(this.mContext, datalist, productId, fromDate, toDate, ServiceName)
            binding.recylerView.adapter = adapter
            // debit and credit must be bound before the loop below writes to them. If this block
            // fails, that loop throws on the uninitialized property and the error is only logged.
            debit = view.findViewById(R.id.debit)
            credit = view.findViewById(R.id.credit)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        //Hide filter list
        try {
            binding.recylerviewFilter.visibility = View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        //pass the list it arrived from api call response
        try {
            // datalist is a field, so on a view re-creation it still holds the rows added before;
            // it is cleared first so that they are not appended twice. The null check can never fail
            // because list is non-null.
            datalist.clear()
            if (null != list) {
                if (list.size > 0) {
                    // The loop handles every product whose name equals ServiceName, ignoring case.
                    // With two matches such as "AEPS" and "aeps", the text views end up showing
                    // the last match's amounts, and datalist holds both detail lists.
                    for (i in list) {
                        if (i.productName.equals(ServiceName, true)) {
                            debit.text = i.debitAmount
                            credit.text = i.creditAmount
                            if (i.productDetails.size > 0) {
                                datalist.addAll(i.productDetails)
                            } else {
                                // The empty view appears when a matching product has no details or
                                // when the list is empty. If no product matches at all, the empty
                                // view is not shown.
                                displayEmptyView()
                            }
                        }
                    }
                } else {
                    displayEmptyView()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The adapter was created before any rows were added, so it must be notified before the
        // rows render.
        binding.recylerView.adapter?.notifyDataSetChanged()
        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Only ever makes the empty view visible; nothing in this class hides it again.
     */
    private fun displayEmptyView() {
        try {
            binding.empty.visibility = View.VISIBLE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(ServiceNamec: String, listc: ArrayList<NewSummary.Payload.Product>, productIdc: String, fromDatec: String, toDatec: String): Fragment {
            val toReturn: Fragment = WalletSummaryFragment()
            val args = Bundle()
            args.putString("serviceName", ServiceNamec)
            args.putParcelableArrayList("list", listc)
            args.putString("productId", productIdc)
            args.putString("fromDate", fromDatec)
            args.putString("toDate", toDatec)
            toReturn.arguments = args
            return toReturn
        }
    }
}
