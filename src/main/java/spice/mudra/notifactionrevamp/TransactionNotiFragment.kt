package spice.mudra.notifactionrevamp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import `in`.calnoria.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
class TransactionNotiFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_transaction_noti, container, false)
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): TransactionNotiFragment {
            val fragment = TransactionNotiFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
