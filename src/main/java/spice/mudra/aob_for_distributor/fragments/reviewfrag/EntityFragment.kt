/*
 * Shows up to six entity proof documents of a lead for review, each as a name with an image that
 * opens enlarged when tapped. onAttach stores the context that hitglide passes to Glide.
 * onCreateView then takes the shared NewAOBFetchModel from the host NewLeadsDetailsScreen and
 * passes it to setData, which fills or hides the six rows. The host must be a
 * NewLeadsDetailsScreen, because the model fetch, the back arrow and every image tap cast activity
 * to it. Nothing can be edited here; the view only mirrors the fetched payload.
 */
package spice.mudra.aob_for_distributor.fragments.reviewfrag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentEntityBinding
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.NewLeadsDetailsScreen
import spice.mudra.utils.hide

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EntityFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    lateinit var binding: FragmentEntityBinding
    /**
     * Set in onCreateView from the host screen; if it is null, setData does nothing, so every row
     * keeps its layout defaults.
     */
    var model: NewAOBFetchModel? = null

    /**
     * Assigned in onAttach, which runs before onCreateView, so hitglide can use it; reading it
     * before attach throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * Treats each of the six proof slots the same way. A non-empty entityProofNameN shows the
     * name, loads entityProofPathN into frontIVN and makes a tap enlarge that path. A null or
     * empty name hides the slot's row whatever its path holds. For example, if names 1 and 2 are
     * set and the rest are empty, only oneLL and twoLL stay visible. A null payload or agentDtls
     * skips all six slots, so no row is hidden either.
     */
    private fun setData(model: NewAOBFetchModel?) {
        if (model != null) {
            model?.payload?.let {
                it.agentDtls?.let {
                    if(!it.entityProofName1.isNullOrEmpty()){
                        binding.docNameone.setText(it.entityProofName1)
                        // A null path reaches Glide as an empty string.
                        hitglide(
                            it.entityProofPath1 ?: "",
                            binding.frontIVone
                        )
                        binding.frontIVone.setOnClickListener {
                            // The tap reads the path through the same model again at click time
                            // instead of using the slot value read here.
                            val screen = activity as NewLeadsDetailsScreen
                            screen.scaleImage(model?.payload?.agentDtls?.entityProofPath1 ?: "")
                        }
                    }
                    else{
                        // The name decides visibility, so a slot with a path but no name is
                        // hidden.
                        binding.oneLL.hide()
                    }

                    if(!it.entityProofName2.isNullOrEmpty()){
                        binding.docNametwo.setText(it.entityProofName2)
                        hitglide(
                            it.entityProofPath2 ?: "",
                            binding.frontIVtwo
                        )
                        binding.frontIVtwo.setOnClickListener {
                            val screen = activity as NewLeadsDetailsScreen
                            screen.scaleImage(model?.payload?.agentDtls?.entityProofPath2 ?: "")
                        }
                    }
                    else{
                        binding.twoLL.hide()
                    }

                    if(!it.entityProofName3.isNullOrEmpty()){
                        binding.docNamethree.setText(it.entityProofName3)
                        hitglide(
                            it.entityProofPath3 ?: "",
                            binding.frontIVthree
                        )
                        binding.frontIVthree.setOnClickListener {
                            val screen = activity as NewLeadsDetailsScreen
                            screen.scaleImage(model?.payload?.agentDtls?.entityProofPath3 ?: "")
                        }
                    }
                    else{
                        binding.threeLL.hide()
                    }

                    if(!it.entityProofName4.isNullOrEmpty()){
                        binding.docNamefour.setText(it.entityProofName4)
                        hitglide(
                            it.entityProofPath4 ?: "",
                            binding.frontIVfour
                        )
                        binding.frontIVfour.setOnClickListener {
                            val screen = activity as NewLeadsDetailsScreen
                            screen.scaleImage(model?.payload?.agentDtls?.entityProofPath4 ?: "")
                        }
                    }
                    else{
                        binding.fourLL.hide()
                    }


                    if(!it.entityProofName5.isNullOrEmpty()){
                        binding.docNamefive.setText(it.entityProofName5)
                        hitglide(
                            it.entityProofPath5 ?: "",
                            binding.frontIVfive
                        )
                        binding.frontIVfive.setOnClickListener {
                            val screen = activity as NewLeadsDetailsScreen
                            screen.scaleImage(model?.payload?.agentDtls?.entityProofPath5 ?: "")
                        }
                    }
                    else{
                        binding.fiveLL.hide()
                    }

                    // The sixth slot follows the same rule, with sixLL as its row.
                    if(!it.entityProofName6.isNullOrEmpty()) {
                        binding.docNamesix.setText(it.entityProofName6)
                        hitglide(
                            it.entityProofPath6 ?: "",
                            binding.frontIVsix
                        )
                        binding.frontIVsix.setOnClickListener {
                            val screen = activity as NewLeadsDetailsScreen
                            screen.scaleImage(model?.payload?.agentDtls?.entityProofPath6 ?: "")
                        }
                    }
                    else{
                        binding.sixLL.hide()
                    }
                }
            }
        }
    }
    /**
     * Glide loads the url asynchronously and sets the result on iv; the request is tied to
     * mContext, so the fragment must already be attached.
     */
    fun hitglide(url: String, iv: ImageView) {
        Glide.with(mContext).load(url).into(iv)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * newInstance puts neither key into the arguments, so both fields stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_entity, container, false)
        // The back arrow hands off to the host's own back handling.
        binding.backArrow.setOnClickListener({
            val screen = activity as NewLeadsDetailsScreen
            screen.onBackPressed()
        })
        // The model is fetched from the host every time the view is created, so a recreated view
        // shows the host's current data.
        model = (activity as NewLeadsDetailsScreen).getFetchModel()

        // Must run after binding is inflated and model is set, since setData writes into binding.
        setData(model)

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            EntityFragment().apply {
                // The bundle is left empty, so onCreate finds no parameters.
                arguments = Bundle().apply {
                }
            }
    }
}
