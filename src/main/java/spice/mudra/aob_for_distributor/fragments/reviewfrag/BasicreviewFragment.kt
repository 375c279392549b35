/*
 * Shows a read-only review of an agent's basic details. onCreateView inflates the binding, takes
 * the fetch model from the host NewLeadsDetailsScreen, and parses a StaticModel from JSON in the
 * default shared preferences. It then calls getData to fill the views. The raw entity type is
 * swapped for a display name from the static options. Optional entity fields appear only when
 * present, and clicks on documents, selfie and back are passed to the host.
 */
package spice.mudra.aob_for_distributor.fragments.reviewfrag

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentBasicreviewBinding

import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.NewLeadsDetailsScreen
import spice.mudra.aob_for_distributor.models.StaticModel
import spice.mudra.utils.Constants
import spice.mudra.utils.hide
import spice.mudra.utils.show

class BasicreviewFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentBasicreviewBinding
    /**
     * Taken from the host in onCreateView; while it or its payload is null, getData leaves every
     * view as the layout defines it.
     */
    var model: NewAOBFetchModel? = null
    private var staticApiModle: StaticModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basicreview, container, false)
        // The cast throws ClassCastException unless the fragment is hosted by
        // NewLeadsDetailsScreen, and it needs the fragment to be attached.
        model = (activity as NewLeadsDetailsScreen).getFetchModel()
        val sharedpreferences =
            PreferenceManager.getDefaultSharedPreferences(activity)
        // A missing key yields an empty string, which Gson parses to null, so staticApiModle can
        // be null and the entity-type mapping is then skipped.
        val fetchedStatic = sharedpreferences.getString(Constants.STATIC_M2, "")
        val gson = Gson()
        staticApiModle = gson.fromJson(fetchedStatic, StaticModel::class.java)
        // Must run after binding is inflated and after model and staticApiModle are set, because
        // getData reads all three.
        getData()
        binding.backArrow.setOnClickListener {
            (activity as NewLeadsDetailsScreen).onBackPressed()
        }
        return binding.root
    }

    private fun getData() {
        model?.payload?.let { payload ->
            payload.agentDtls?.let { it ->
                binding.edname.setText(it.basicDetailName.orEmpty())
                binding.entityname.setText(it.entityType.orEmpty())
                // The documents button is shown only when a first entity proof name exists;
                // tapping it asks the host to open its "entity" fragment.
                if (it.entityProofName1.isNullOrEmpty()) {
                    binding.viewDocs.hide()
                } else {
                    binding.viewDocs.show()
                    binding.viewDocs.setOnClickListener {
                        (activity as NewLeadsDetailsScreen).addFirstFragment("entity")
                    }

                }
                // Replace the raw entity type with the display name of the matching option
                staticApiModle?.let { staticApi ->

                    if (staticApi.payLoad?.entityTypeOptions != null) {
                        var entityType = model?.payload?.agentDtls?.entityType
                        entityType?.let { currentEntityType ->

                            try {
                                // There is no break, so every option is checked, and when several
                                // values match ignoring case the last match's name is shown. If
                                // none matches, the raw value set earlier stays. For example,
                                // entityType "abc" matches an option with value "ABC".
                                for (i in staticApi.payLoad?.entityTypeOptions!!.indices) {
                                    if (currentEntityType.equals(
                                            staticApi.payLoad?.entityTypeOptions!![i]?.value,
                                            ignoreCase = true
                                        )
                                    ) {
                                        binding.entityname.setText(staticApi.payLoad?.entityTypeOptions!![i]?.name)
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception inside the loop is logged, and the entity name
                                // keeps whatever text it had when the exception was thrown.
                                Crashlytics.logException(e)
                            }
                        }

                    }
                }
                binding.edbday.setText(it.basicDetailDob.orEmpty())

                // The comparison is case-insensitive and null-tolerant, so "MALE" gives the male
                // label, while null or any other value falls to the transgender label.
                if (it.basicDetailGender.equals("Female", ignoreCase = true))
                    binding.genderTV.text = getString(R.string.female_)
                else if (it.basicDetailGender.equals("Male", ignoreCase = true)) {
                    binding.genderTV.text = getString(R.string.male)
                } else {
                    binding.genderTV.text = getString(R.string.transgender)
                }
                // requireContext throws if the fragment is no longer attached when this runs.
                Glide.with(requireContext())
                    .load(
                        it.selfieUrl.orEmpty()
                    )
                    .into(binding.selfie)
                // The URL is read from model again at click time, not captured from this pass.
                binding.selfie.setOnClickListener {
                    (activity as NewLeadsDetailsScreen).scaleImage(model?.payload?.agentDtls?.selfieUrl.orEmpty())
                }


                // Each optional field follows the same rule: when the value is non-empty it is
                // filled, disabled so it is read-only, and its container shown. When empty, the
                // container keeps the visibility the layout gives it.
                if (!it.panOfEntity.isNullOrEmpty()) {
                    binding.edpanOfEntity.setText(it.panOfEntity.orEmpty())
                    binding.edpanOfEntity.isEnabled = false
                    binding.tilpanOfEntity.show()
                }

                if (!it.dateOfCommencement.isNullOrEmpty()) {
                    binding.eddateOfCommencement.setText(it.dateOfCommencement.orEmpty())
                    binding.eddateOfCommencement.isEnabled = false
                    binding.tildateOfCommencement.show()
                }

                if (!it.dateOfIncorporation.isNullOrEmpty()) {
                    binding.eddateOfIncorporation.setText(it.dateOfIncorporation.orEmpty())
                    binding.eddateOfIncorporation.isEnabled = false
                    binding.tildateOfIncorporation.show()
                }

                if (!it.registrationNumber.isNullOrEmpty()) {
                    binding.edregistrationNumber.setText(it.registrationNumber.orEmpty())
                    binding.edregistrationNumber.isEnabled = false
                    binding.tilregistrationNumber.show()
                }

                if (!it.nameOfFirm.isNullOrEmpty()) {
                    binding.ednameOfFirm.setText(it.nameOfFirm.orEmpty())
                    binding.ednameOfFirm.isEnabled = false
                    binding.tilnameOfFirm.show()
                }
                if (!it.placeOfIncorporation.isNullOrEmpty()) {
                    binding.edplaceOfIncorporation.setText(it.placeOfIncorporation.orEmpty())
                    binding.edplaceOfIncorporation.isEnabled = false
                    binding.tilplaceOfIncorporation.show()
                }

                if (!it.gstNumber.isNullOrEmpty()) {
                    binding.edgstNumber.setText(it.gstNumber.orEmpty())
                    binding.edgstNumber.isEnabled = false
                    binding.tilgstNumber.show()
                }

            }
        }
    }

    companion object {
        /**
         * The arguments bundle is empty, so onCreate finds no "param1" or "param2" and both stay
         * null.
         */
        @JvmStatic
        fun newInstance(
            ): BasicreviewFragment {
                return BasicreviewFragment().apply {
                    arguments = Bundle().apply {

                    }
                }
            }
    }
}
