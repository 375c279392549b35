/*
 * Lets the user attach images to the entity-proof documents that the hosting AOB4Dashboard has
 * selected. On proceed, it copies the attached documents into the dashboard's agent details and
 * then asks the dashboard to send the multipart request. Documents are shown through
 * NewpropertierDoc_Adapter: a row calls getImageFromActivity to name the document it wants and
 * have the dashboard pick an image, and the dashboard hands the bytes back through
 * setImageFromActivity. The proceed handler checks the adapter's modifiedList against the
 * minnumberDocs and ischanged arguments and the proof names already on file, then fills up to six
 * numbered proof slots. The host must be an AOB4Dashboard, because every use of mContext casts it
 * to that type.
 */
package spice.mudra.aob4.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics
import com.pritanor.android.Smartech

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentDocsPropertierBinding

import java.lang.ref.WeakReference
import java.util.Calendar

import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBStaticAPi.DocToSend
import spice.mudra.aob4.AOBStaticAPi.Document
import spice.mudra.aob4.adapter.NewpropertierDoc_Adapter
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.isHindi

class NewPropertier_docs_frag : Fragment(), AdapterView.OnItemSelectedListener {

    lateinit var binding: FragmentDocsPropertierBinding
    var course: Spinner? = null
    var qualification: Spinner? = null
    /**
     * Set in onAttach and cast to AOB4Dashboard wherever the dashboard is needed; it stays null
     * until the fragment is attached, so the safe-call uses below do nothing before then.
     */
    var mContext: Context? = null
    private val arrayList = ArrayList<String>()
    /**
     * Minimum number of documents with bytes required in the changed flow. It is parsed from the
     * minnumberDocs argument and stays 0 when the argument is missing or not an integer, so "2"
     * gives 2 while "two" keeps 0.
     */
    var minsize: Int = 0
    private var adapter: NewpropertierDoc_Adapter? = null
    /**
     * Name of the document whose image is being picked. getImageFromActivity writes it, and
     * setImageFromActivity compares it, ignoring case, with each row's documentName.
     */
    var curdocName: String = ""
    /**
     * Documents taken from the dashboard's selectedDocs; when this is null or empty no adapter is
     * created and the proceed button does nothing.
     */
    private var docs: List<Document>? = null
    /**
     * Agent details from the dashboard's fetch model. Its six entityProofName fields are read for
     * validation, overwritten on proceed and then set back on the fetch model.
     */
    private var oldagentmodel: NewAOBFetchModel.Payload.AgentDtls? = null
    /**
     * True when none of the six existing proof names is set, so proceed fills slots in order
     * instead of matching documents to slots by name.
     */
    var isFirstime: Boolean = false
    /**
     * True only when the ischanged argument equals "true" ignoring case; it selects the
     * minimum-count validation and sequential slot filling.
     */
    var isChanged: Boolean = false
    /**
     * Created empty in onCreateView, passed to the adapter and emptied in onDestroy.
     */
    var mymap: HashMap<String, ByteArray>? = null
    private var mindocs: String? = null
    /**
     * Raw ischanged argument; it is passed to the adapter through toString, so a missing argument
     * reaches the adapter as the text "null".
     */
    var ischanged: String? = ""
    var myCalendar: Calendar? = null
    /**
     * Returns true when the row has no bytes and its documentNameToSend matches none of the proof
     * names on file, meaning a mandatory document that is neither newly attached nor already
     * stored. A row "PAN" without an image passes (false) when entityProofName2 is "pan", but
     * fails (true) when no slot holds that name.
     */
    private fun checkChnagedDocs(alist: ArrayList<Document>, i: Int): Boolean {
        val doctosend: String? = alist[i].documentNameToSend
        val emptybyte: ByteArray? = alist[i].emptyByte

        if (emptybyte == null) {
            if (!checkinProofname(doctosend!!)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true when the row has no bytes at all; unlike checkChnagedDocs it ignores names on
     * file, so in the changed flow every mandatory document must be attached again. A non-null
     * empty array counts as present here.
     */
    private fun checkDocs(alist: ArrayList<Document>, i: Int): Boolean {
        val doctosend: String? = alist[i].documentNameToSend
        val emptybyte: ByteArray? = alist[i].emptyByte

        return emptybyte == null
    }

    /**
     * Compares the name, ignoring case, with proof names 1 to 6 in turn. A null agent model or a
     * null slot just fails to match, so the result is false when nothing is on file.
     */
    private fun checkinProofname(name: String): Boolean {
        return when {
            name.equals(oldagentmodel?.entityProofName1, ignoreCase = true) -> {
                true
            }
            name.equals(oldagentmodel?.entityProofName2, ignoreCase = true) -> {
                true
            }
            name.equals(oldagentmodel?.entityProofName3, ignoreCase = true) -> {
                true
            }
            name.equals(oldagentmodel?.entityProofName4, ignoreCase = true) -> {
                true
            }
            name.equals(oldagentmodel?.entityProofName5, ignoreCase = true) -> {
                true
            }
            name.equals(oldagentmodel?.entityProofName6, ignoreCase = true) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    private fun ifmatch(proof: String, alist: ArrayList<Document>, i: Int): Boolean {
        return proof.equals(alist[i].documentNameToSend, ignoreCase = true)
    }

    /**
     * Called with the name of the tapped row; the name is kept so the image arriving later through
     * setImageFromActivity reaches that row. The dashboard is asked to pick an image with the
     * "entity" tag, and nothing happens when the fragment is not attached.
     */
    fun getImageFromActivity(docName: String) {
        curdocName = docName
        val ctx = mContext as AOB4Dashboard?
        ctx?.selectImage("entity")
    }

    /**
     * Counts rows whose bytes are non-null and non-empty; three rows holding null, an empty array
     * and a 10-byte array give 1.
     */
    fun getUploadednumberofBytes(alist: ArrayList<Document>): Int {
        var count = 0
        for (i in alist.indices) {

            if (alist[i].emptyByte == null || alist[i].emptyByte!!.size <= 0) {

            } else {

                count++
            }
        }
        return count
    }

    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }

    /**
     * Keeps the attached context for the later casts to AOB4Dashboard.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_docs_propertier, container, false)

        try {
            CommonUtility.hideKeyboard(mContext as AOB4Dashboard?)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            binding.toolbar.titleText.text = this.resources.getString(R.string.add_business_aob)
            // Back only pops the dashboard's fragment back stack; nothing attached on this screen
            // is saved.
            binding.toolbar.backArrow.setOnClickListener {
                val ctx = mContext as AOB4Dashboard?
                ctx?.supportFragmentManager?.popBackStack()

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mindocs = arguments?.getString("minnumberDocs")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            ischanged = arguments?.getString("ischanged")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Comparing a null string gives false here, so a missing argument selects the unchanged
        // flow.
        isChanged = ischanged.equals("true", ignoreCase = true)
        // A fresh map on every view creation, handed to the adapter below.
        mymap = HashMap()
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL



        binding.recyclerView.layoutManager = layoutManager
        arrayList.clear()
        try {
            // selectedDocs must be set on the dashboard before this view is created; a failed cast
            // or null context is logged and leaves docs null.
            val ctx = mContext as AOB4Dashboard?
            docs = ctx!!.selectedDocs
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The adapter, the agent model and isFirstime are all set only for a non-empty list;
            // an exception at any step is logged and leaves the later ones unset.
            if (docs != null && docs!!.size > 0) {
                try {
                    // Read again from the arguments; this local value, not mindocs, drives both
                    // minsize and the message text.
                    val entitymin = arguments?.getString("minnumberDocs")
                    try {
                        if (entitymin != null) minsize = entitymin.toInt()
                    } catch (e: NumberFormatException) {
                        Crashlytics.logException(e)
                    }

                    // The message shows the raw argument text, so it can differ from minsize when
                    // parsing failed.
                    binding.docmessageTV.text = (getString(R.string.upload) + " " + entitymin + " "
                            + getString(R.string.of_the_following_as))

                        val ctx = mContext as AOB4Dashboard?
                        oldagentmodel = ctx!!.fetchModel?.payload?.agentDtls
                        // The dashboard's list is passed as an ArrayList; the adapter's
                        // modifiedList is what proceed and setImageFromActivity later read and
                        // change.
                        adapter = NewpropertierDoc_Adapter(mContext, (docs as ArrayList<Document>?)!!, this@NewPropertier_docs_frag,
                                oldagentmodel, mymap, ischanged.toString())
                        binding.recyclerView.adapter = adapter

                        // With no proof name on file, proceed will assign slots from 1 upwards
                        // instead of matching names.
                        if (isNullOrEmpty(oldagentmodel?.entityProofName1) &&
                                isNullOrEmpty(oldagentmodel?.entityProofName2) &&
                                isNullOrEmpty(oldagentmodel?.entityProofName3) &&
                                isNullOrEmpty(oldagentmodel?.entityProofName4) &&
                                isNullOrEmpty(oldagentmodel?.entityProofName5) &&
                                isNullOrEmpty(oldagentmodel?.entityProofName6)) {
                            isFirstime = true
                        }


                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        binding.proceedLL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Without an adapter, because no documents were available, the click is ignored.
                if (adapter != null) {
                    var isvalid = true
                    val alist: ArrayList<Document> = adapter!!.modifiedList
                    val count = alist.size


                    when {
                        isChanged -> {
                            // The minimum applies only when the list has rows. With minsize 2 and
                            // one image attached across three rows, the toast shows and nothing is
                            // sent; an empty list goes to the mandatory check, which then has
                            // nothing to check.
                            if (count > 0 && getUploadednumberofBytes(alist) < minsize) {
                                Toast.makeText(mContext, getString(R.string.minimum)
                                        + " " + minsize + " " + getString(R.string.aob_doc_need_to), Toast.LENGTH_LONG).show()
                                isvalid = false
                            } else {

                                // Stops at the first mandatory row without bytes, so one tap
                                // reports only one missing document.
                                for (i in 0 until count) {
                                    // isMandatory is compared with "Y" ignoring case; any other
                                    // value makes the row optional.
                                    if (alist[i]!!.isMandatory.equals("Y", ignoreCase = true)) {
                                        if (checkDocs(alist, i)) {
                                            isvalid = false
                                            // The Hindi message is built inline; other languages
                                            // use the plz_upload resource.
                                            if (isHindi(this@NewPropertier_docs_frag)) {
                                                Toast.makeText(mContext, "कृपया " + alist[i]!!.getDocumentName() + " अपलोड करें", Toast.LENGTH_LONG).show()
                                            } else {
                                                Toast.makeText(mContext, getString(R.string.plz_upload) + " " + alist[i]!!.getDocumentName(), Toast.LENGTH_LONG).show()
                                            }
                                            break
                                        }
                                    }
                                }

                            }

                        }

                        else -> {
                            // In the unchanged flow a mandatory row may stay empty if a document
                            // with the same name is already on file; again only the first failing
                            // row is reported.
                            for (i in 0 until count) {
                                if (alist[i]!!.isMandatory.equals("Y", ignoreCase = true)) {
                                    if (checkChnagedDocs(alist, i)) {
                                        isvalid = false
                                        if (isHindi(this@NewPropertier_docs_frag)) {
                                            Toast.makeText(mContext, "कृपया " + alist[i]!!.getDocumentName() + " अपलोड करें", Toast.LENGTH_LONG).show()
                                        } else {
                                            Toast.makeText(mContext, getString(R.string.plz_upload) + " " + alist[i]!!.getDocumentName(), Toast.LENGTH_LONG).show()
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }


                    if (isvalid) {
                        // Collects every row with non-null bytes, in list order, so an empty array
                        // is included too; this order decides slot numbers in the sequential case.
                        val doctoSend = ArrayList<DocToSend>()

                        for (i in alist.indices) {
                            if (alist[i]!!.emptyByte != null) {
                                val docToSend = DocToSend()
                                docToSend.documentNameToSend = alist[i]!!.documentNameToSend
                                docToSend.emptyByte = alist[i]!!.emptyByte
                                docToSend.epath = alist[i]!!.epath
                                doctoSend.add(docToSend)

                            }

                        }

                        // Sequential filling puts the k-th attached document in slot k for 1 to 6
                        // documents; with 0 or more than 6 attached no slot is written, and slots
                        // above the count keep their old values.
                        if (isFirstime || isChanged) {
                            when (doctoSend.size) {
                                1 -> {
                                    oldagentmodel?.entityProofName1 = doctoSend[0].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof1 = doctoSend[0].emptyByte
                                    }
                                    // Paths are assigned on the AOB4Dashboard class itself, not on
                                    // the ctx instance used for the bytes.
                                    AOB4Dashboard.entitypath1 = doctoSend[0].epath
                                }
                                2 -> {
                                    oldagentmodel?.entityProofName1 = doctoSend[0].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof1 = doctoSend[0].emptyByte
                                    }
                                    AOB4Dashboard.entitypath1 = doctoSend[0].epath
                                    oldagentmodel?.entityProofName2 = doctoSend[1].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof2 = doctoSend[1].emptyByte
                                    }
                                    AOB4Dashboard.entitypath2 = doctoSend[1].epath
                                }
                                3 -> {
                                    oldagentmodel?.entityProofName1 = doctoSend[0].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof1 = doctoSend[0].emptyByte
                                    }
                                    AOB4Dashboard.entitypath1 = doctoSend[0].epath
                                    oldagentmodel?.entityProofName2 = doctoSend[1].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof2 = doctoSend[1].emptyByte
                                    }
                                    AOB4Dashboard.entitypath2 = doctoSend[1].epath
                                    oldagentmodel?.entityProofName3 = doctoSend[2].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof3 = doctoSend[2].emptyByte
                                    }
                                    AOB4Dashboard.entitypath3 = doctoSend[2].epath
                                }
                                4 -> {
                                    oldagentmodel?.entityProofName1 = doctoSend[0].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof1 = doctoSend[0].emptyByte
                                    }
                                    AOB4Dashboard.entitypath1 = doctoSend[0].epath
                                    oldagentmodel?.entityProofName2 = doctoSend[1].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof2 = doctoSend[1].emptyByte
                                    }
                                    AOB4Dashboard.entitypath2 = doctoSend[1].epath
                                    oldagentmodel?.entityProofName3 = doctoSend[2].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof3 = doctoSend[2].emptyByte
                                    }

                                    oldagentmodel?.entityProofName4 = doctoSend[3].documentNameToSend
                                    AOB4Dashboard.entitypath3 = doctoSend[2].epath
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof4 = doctoSend[3].emptyByte
                                    }
                                    AOB4Dashboard.entitypath4 = doctoSend[3].epath
                                }
                                5 -> {
                                    oldagentmodel?.entityProofName1 = doctoSend[0].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof1 = doctoSend[0].emptyByte
                                    }
                                    AOB4Dashboard.entitypath1 = doctoSend[0].epath
                                    oldagentmodel?.entityProofName2 = doctoSend[1].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof2 = doctoSend[1].emptyByte
                                    }
                                    AOB4Dashboard.entitypath2 = doctoSend[1].epath
                                    oldagentmodel?.entityProofName3 = doctoSend[2].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof3 = doctoSend[2].emptyByte
                                    }
                                    AOB4Dashboard.entitypath3 = doctoSend[2].epath
                                    oldagentmodel?.entityProofName4 = doctoSend[3].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof4 = doctoSend[3].emptyByte
                                    }
                                    AOB4Dashboard.entitypath4 = doctoSend[3].epath
                                    oldagentmodel?.entityProofName5 = doctoSend[4].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof5 = doctoSend[4].emptyByte
                                    }
                                    AOB4Dashboard.entitypath5 = doctoSend[4].epath
                                }
                                6 -> {
                                    oldagentmodel?.entityProofName1 = doctoSend[0].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof1 = doctoSend[0].emptyByte
                                    }
                                    AOB4Dashboard.entitypath1 = doctoSend[0].epath
                                    oldagentmodel?.entityProofName2 = doctoSend[1].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof2 = doctoSend[1].emptyByte
                                    }
                                    AOB4Dashboard.entitypath2 = doctoSend[1].epath
                                    oldagentmodel?.entityProofName3 = doctoSend[2].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof3 = doctoSend[2].emptyByte
                                    }
                                    AOB4Dashboard.entitypath3 = doctoSend[2].epath
                                    oldagentmodel?.entityProofName4 = doctoSend[3].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof4 = doctoSend[3].emptyByte
                                    }
                                    AOB4Dashboard.entitypath4 = doctoSend[3].epath
                                    oldagentmodel?.entityProofName5 = doctoSend[4].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof5 = doctoSend[4].emptyByte
                                    }
                                    AOB4Dashboard.entitypath5 = doctoSend[4].epath
                                    oldagentmodel?.entityProofName6 = doctoSend[5].documentNameToSend
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof6 = doctoSend[5].emptyByte
                                    }
                                    AOB4Dashboard.entitypath6 = doctoSend[5].epath
                                }
                            }
                        } else {


                            // Name matching replaces the bytes and path of the slot whose name
                            // equals the document's name, ignoring case, and rewrites that name in
                            // the document's own casing. With slot 1 "PAN", slot 2 "GST" and slot
                            // 3 empty, the attached "gst" goes to slot 2 and "Shop" to slot 3.
                            for (i in doctoSend.indices) {
                                // Slots are tried from 1 to 6 and the first match wins. Unmatched
                                // documents reach the final else, which considers only slots 3 to
                                // 6 and stores the document in no slot when all four are named.
                                if (doctoSend[i].documentNameToSend.equals(oldagentmodel?.entityProofName1, ignoreCase = true)) {
                                    oldagentmodel?.entityProofName1 = (doctoSend[i].documentNameToSend)
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof1 = doctoSend[i].emptyByte
                                    }
                                    AOB4Dashboard.entitypath1 = doctoSend[i].epath
                                } else if (doctoSend[i].documentNameToSend.equals(oldagentmodel?.entityProofName2, ignoreCase = true)) {
                                    oldagentmodel?.entityProofName2 = (doctoSend[i].documentNameToSend)
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof2 = doctoSend[i].emptyByte
                                    }
                                    AOB4Dashboard.entitypath2 = doctoSend[i].epath
                                } else if (doctoSend[i].documentNameToSend.equals(oldagentmodel?.entityProofName3, ignoreCase = true)) {
                                    oldagentmodel?.entityProofName3 = (doctoSend[i].documentNameToSend)
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof3 = doctoSend[i].emptyByte
                                    }
                                    AOB4Dashboard.entitypath3 = doctoSend[i].epath
                                } else if (doctoSend[i].documentNameToSend.equals(oldagentmodel?.entityProofName4, ignoreCase = true)) {
                                    oldagentmodel?.entityProofName4 = (doctoSend[i].documentNameToSend)
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof4 = doctoSend[i].emptyByte
                                    }
                                    AOB4Dashboard.entitypath4 = doctoSend[i].epath
                                } else if (doctoSend[i].documentNameToSend.equals(oldagentmodel?.entityProofName5, ignoreCase = true)) {
                                    oldagentmodel?.entityProofName5 = (doctoSend[i].documentNameToSend)
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof5 = doctoSend[i].emptyByte
                                    }
                                    AOB4Dashboard.entitypath5 = doctoSend[i].epath
                                } else if (doctoSend[i].documentNameToSend.equals(oldagentmodel?.entityProofName6, ignoreCase = true)) {
                                    oldagentmodel?.entityProofName6 = (doctoSend[i].documentNameToSend)
                                    run {
                                        val ctx = mContext as AOB4Dashboard?
                                        ctx?.entityProof6 = doctoSend[i].emptyByte
                                    }
                                    AOB4Dashboard.entitypath6 = doctoSend[i].epath
                                } else {
                                    // No existing proof slot matches: use the first empty slot from 3 onwards
                                    if (isNullOrEmpty(oldagentmodel?.entityProofName3)) {
                                        oldagentmodel?.entityProofName3 = (doctoSend[i].documentNameToSend)
                                        run {
                                            val ctx = mContext as AOB4Dashboard?
                                            ctx?.entityProof3 = doctoSend[i].emptyByte
                                        }
                                        AOB4Dashboard.entitypath3 = doctoSend[i].epath
                                    } else if (isNullOrEmpty(oldagentmodel?.entityProofName4)) {
                                        oldagentmodel?.entityProofName4 = (doctoSend[i].documentNameToSend)
                                        run {
                                            val ctx = mContext as AOB4Dashboard?
                                            ctx?.entityProof4 = doctoSend[i].emptyByte
                                        }
                                        AOB4Dashboard.entitypath4 = doctoSend[i].epath
                                    } else if (isNullOrEmpty(oldagentmodel?.entityProofName5)) {
                                        oldagentmodel?.entityProofName5 = (doctoSend[i].documentNameToSend)
                                        run {
                                            val ctx = mContext as AOB4Dashboard?
                                            ctx?.entityProof5 = doctoSend[i].emptyByte
                                        }
                                        AOB4Dashboard.entitypath5 = doctoSend[i].epath
                                    } else if (isNullOrEmpty(oldagentmodel?.entityProofName6)) {
                                        oldagentmodel?.entityProofName6 = (doctoSend[i].documentNameToSend)
                                        run {
                                            val ctx = mContext as AOB4Dashboard?
                                            ctx?.entityProof6 = doctoSend[i].emptyByte
                                        }
                                        AOB4Dashboard.entitypath6 = doctoSend[i].epath
                                    }

                                }
                            }
                        }
                        // The edited agent details are set on the dashboard's fetch model; when
                        // the fetch model is null nothing is written back, but the send below
                        // still runs.
                        val ctx = mContext as AOB4Dashboard?
                        val newAOBFetchModel = ctx?.fetchModel
                        newAOBFetchModel?.payload?.apply { agentDtls = oldagentmodel}
                        if (newAOBFetchModel != null) {
                            val ctx = mContext as AOB4Dashboard?
                            ctx?.fetchModel = newAOBFetchModel
                        }

                        // Analytics failures are logged and do not stop the send.
                        try {
                            MudraApplication.setGoogleEvent("Complete AOB busines details with docs submitted", "Submitted", "Complete AOB busines details with docs submitted")

                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            val eventattributes = HashMap<String, Any>()
                            eventattributes["Status"] = "Y"
                            (Smartech.getInstance(WeakReference(mContext))).trackEvent("signup_registration_addbusinessdetails", eventattributes)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // Requested last, after every slot name, byte array and path has been
                        // updated.
                        val dashboard = mContext as AOB4Dashboard?
                        dashboard?.sendMultiPartRequestAOB("1")
                    }
                }
            }
        })
        return binding.root
    }


    /**
     * Empties the map that was given to the adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mymap != null) {
                mymap!!.clear()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Stores the image on the first row whose documentName equals curdocName ignoring case, marks
     * that row uploaded and redraws only that row. With no adapter or no matching row the image is
     * discarded; this match uses documentName, whereas validation and sending use
     * documentNameToSend.
     */
    fun setImageFromActivity(image: ByteArray?, mCurrentPhotoPath: String) {
        if (adapter != null) {
            val alist = adapter!!.modifiedList
            for (i in alist.indices) {
                if (alist[i]!!.documentName.equals(curdocName, ignoreCase = true)) {
                    alist[i]!!.emptyByte = image
                    alist[i]!!.setEpath(mCurrentPhotoPath)
                    alist[i]!!.setisUploaded(true)
                    adapter!!.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Both selection callbacks do nothing.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
