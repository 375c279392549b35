/*
 * Builds the data for a bank-selection screen and publishes it through LiveData. callApi reads
 * cached DMT data from BankRepository and passes its payload to parseJson, or falls back to a
 * bundled asset list. setData then sorts every bank into fullBankList and publishes a first page:
 * a marker row plus up to 30 banks. setpopData fills the popular list from the payload or from the
 * inline default. After that, getPagedData adds a loading placeholder and setNewBanks swaps it for
 * the next batch, so they must be called in that order. The list fields are shared state that
 * these methods append to, and mBanklist carries each result to observers.
 */
package spice.mudra.newbank.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.crashlytics.android.Crashlytics
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject
import spice.mudra.EKYCModule.DBClass
import spice.mudra.newbank.Interfaces.NetworkCallResult
import spice.mudra.newbank.Repository.BankRepository
import spice.mudra.newbank.models.BankList

/**
 * The class is also its own NetworkCallResult: callApi stores itself in networkCall, and getResult
 * re-sorts and republishes the current page.
 */
class newBankViewModel() : ViewModel(), NetworkCallResult {

    internal lateinit var db_operator: DBClass
    private var mRepo: BankRepository? = null
    private lateinit var popBankList: ArrayList<BankList>
    private lateinit var categoriesBankList: ArrayList<BankList>
    private var categoriesBankListPopular: ArrayList<BankList>? = null
    internal var categories: ArrayList<String>? = null
    /**
     * Holds every parsed bank, sorted by name in setData, and is the source that each page copies
     * from; setData appends to it without clearing it.
     */
    val fullBankList = ArrayList<BankList>()
    private val nameBankList = ArrayList<String>()
    /**
     * Collects names from every setData pass; unlike nameBankList, getNameBankList never clears
     * it.
     */
    val nameBankList2 = ArrayList<String>()
    /**
     * Inline fallback JSON whose popularBankList array has four bankName/bankCode entries, parsed
     * whenever no popular list comes from the payload.
     */
    val m_result = "{\"popularBankList\":[{\"bankName\":\"PUNJAB NATIONAL BANK\",\"bankCode\":\"PUNB0\"},{\"bankName\":\"STATE BANK OF INDIA\",\"bankCode\":\"SBIN0\"},{\"bankName\":\"BANK OF BARODA\",\"bankCode\":\"BARB0\"},{\"bankName\":\"BANK OF INDIA\",\"bankCode\":\"BKID0\"}]}"
    val permissionRequest = MutableLiveData<String>()
    lateinit var networkCall: NetworkCallResult
    internal var bankData = MutableLiveData<List<BankList>>()
    /**
     * Turns jArray into BankList items. s picks the name key: "notasset" reads the server key
     * "bankname", and any other value reads "bankName". optString turns missing keys into empty
     * strings, but a non-object element makes getJSONObject throw to the caller.
     */
    private fun setData(jArray: JSONArray, s: String) {
        if (!::categoriesBankList.isInitialized)
            categoriesBankList = ArrayList()

        categoriesBankListPopular = ArrayList()

        var `object`: JSONObject
        val length = jArray.length()
        for (i in 0 until length) {
            `object` = jArray.getJSONObject(i)
            val item = BankList()

            if (s.equals("notasset", ignoreCase = true)) {
                item.bankName = `object`.optString("bankname").trim().toString()
                nameBankList.add(`object`.optString("bankname").trim().toString())
                nameBankList2.add(`object`.optString("bankname").trim().toString())
            } else {
                item.bankName = `object`.optString("bankName").trim().toString()
                nameBankList.add(`object`.optString("bankName").trim().toString())
                nameBankList2.add(`object`.optString("bankName").trim().toString())
            }

            // bankID comes from the iin field.
            item.bankID=`object`.optString("iin")
            item.logo=`object`.optString("logo")
            item.isEnabled=`object`.optString("isEnabled")
            item.nickName=`object`.optString("bankNickName")
            fullBankList.add(item)
        }
        try{
            // The sort and the first page run on the calling thread, so categoriesBankList is
            // filled before setData returns, and the result reaches observers through
            // postValue. The surrounding try catches errors here.
            fullBankList.sortWith(Comparator { lhs, rhs -> lhs.bankName.compareTo(rhs.bankName) })

            // A marker row whose logo is "popular" always comes before the bank rows on the page.
            val item = BankList()
            item.logo="popular"
            categoriesBankList.add(item)

            // Copies the first 30 sorted banks into new objects. For example, with 45 banks the
            // page holds the marker plus 30 rows, and 15 are left for setNewBanks.
            for(i in fullBankList.indices){
                if(i<30) {
                    val item1 = BankList()
                    item1.bankName = fullBankList[i].bankName
                    item1.bankID = fullBankList[i].bankID
                    item1.logo = fullBankList[i].logo
                    item1.isEnabled = fullBankList[i].isEnabled
                    item1.nickName = fullBankList[i].nickName

                    categoriesBankList.add(item1)
                }
            }

            mBanklist.postValue(categoriesBankList)

        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Appends popular banks, each with only a name and a code. A null or empty jArray switches to
     * m_result; a parse error there is logged and leaves popBankList unchanged.
     */
    private fun setpopData(jArray: JSONArray?) {
        if (!::popBankList.isInitialized) popBankList = ArrayList()
        var `object`: JSONObject
        if (jArray != null && jArray.length() > 0) {

            val length = jArray.length()
            for (i in 0 until length) {
                `object` = jArray.getJSONObject(i)
                val item = BankList()
                item.bankName = `object`.optString("bankName")
                item.bankCode = `object`.optString("bankCode")

                popBankList.add(item)
            }
        } else {
            try {
                val jsonObject = JSONObject(m_result)
                val jarray = jsonObject.optJSONArray("popularBankList")
                val length = jarray.length()
                for (i in 0 until length) {
                    `object` = jarray.getJSONObject(i)
                    val item = BankList()
                    item.bankName = `object`.optString("bankName")
                    item.bankCode = `object`.optString("bankCode")

                    popBankList.add(item)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * A non-empty result must be valid JSON, because JSONObject throws otherwise and nothing here
     * catches it. An empty result, or one without a payload object, loads the asset list and
     * m_result instead.
     */
    fun callApi(context: Context) {
        networkCall = this
        mRepo = BankRepository.instance
        var result: String? = null
        result = mRepo!!.readDataDMT(context)

        if (result!= null && result.isNotEmpty()) {
            val j = JSONObject(result)
            // optJSONObject returns null when payload is missing or is not an object, which sends
            // control to the asset path.
            val arr = j.optJSONObject("payload")


            if (arr != null) {
                parseJson(arr, context)

            } else {
                // The asset file is a JSON array whose entries use the "bankName" key, which is
                // why "asset" is passed.
                val jArr = JSONArray(mRepo!!.loadJSONFromAsset(context))
                setData(jArr, "asset")

                try {
                    val jsonObject = JSONObject(m_result)
                    val jarray = jsonObject.optJSONArray("popularBankList")
                    setpopData(jarray!!)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
            }

        } else {
            val jArr = JSONArray(mRepo!!.loadJSONFromAsset(context))
            setData(jArr, "asset")

            try {
                val jsonObject = JSONObject(m_result)
                val jarray = jsonObject.optJSONArray("popularBankList")
                setpopData(jarray!!)
            }catch (e : Exception){
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Publishes the current page with setValue, which LiveData allows only on the main thread. If
     * setData has not run, it creates an empty list, so observers see no rows.
     */
    val bankList: MutableLiveData<List<BankList>>
        get() {
            if (!::categoriesBankList.isInitialized)
                categoriesBankList = ArrayList()
            mBanklist.value = categoriesBankList
            return mBanklist
        }

    /**
     * Rebuilds the names from the last published page, so a name entry for the marker row (and for
     * any placeholder) is included. mBanklist.value must already be set, for example through
     * bankList, or the !! throws.
     */
    fun getNameBankList(): List<String> {
        nameBankList.clear()
        for (item in mBanklist.value!!) {
            nameBankList.add(item.bankName)
        }
        return nameBankList
    }

    /**
     * Never returns null; before setpopData has run, it returns an empty list.
     */
    fun getPopBankList(): List<BankList> {

        if (!::popBankList.isInitialized) popBankList = java.util.ArrayList()
        return popBankList
    }

    /**
     * Although it is declared after the methods that use it, this property initializer runs during
     * construction, before any of those methods can be called.
     */
    private val mBanklist = MutableLiveData<List<BankList>>()

    /**
     * Sorts the page in place by bankName, so the marker and placeholder rows move to wherever
     * their bankName values sort, then posts it.
     */
    override fun getResult(result: String, resultCode: String) {
        Collections.sort(categoriesBankList) { lhs, rhs -> lhs.bankName.compareTo(rhs.bankName) }

        mBanklist.postValue(categoriesBankList)
    }

    fun init() {
        if (mBanklist != null) {
            return
        }
        mRepo = BankRepository.instance
    }

    /**
     * Server bank rows come from bnkDtls. When bnkDtls is missing or empty, the asset list and
     * m_result are used and the payload's popularBankList is ignored. Otherwise popularBankList is
     * used if it is non-empty, and m_result if not.
     */
    fun parseJson(jsonObject: JSONObject, context: Context) {

        val bnkdtls = jsonObject.optJSONArray("bnkDtls")
        val popArr = jsonObject.optJSONArray("popularBankList")
        if (bnkdtls != null && bnkdtls.length() > 0)
            setData(bnkdtls, "notasset")
        else {
            val jArr = JSONArray(mRepo!!.loadJSONFromAsset(context))
            setData(jArr, "asset")
            try {
                val jsonObject = JSONObject(m_result)
                val jarray = jsonObject.optJSONArray("popularBankList")
                setpopData(jarray!!)
            }catch (e : Exception){
                Crashlytics.logException(e)
            }
            return
        }

        if (popArr != null && popArr.length() > 0) {
            setpopData(popArr)
        } else try {
            val jsonObject = JSONObject(m_result)
            val jarray = jsonObject.optJSONArray("popularBankList")
            setpopData(jarray!!)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * For Pagination
     */

    internal fun setNewBanks() {

        // Removes the last row without checking it, so it must follow getPagedData; otherwise it
        // drops a real bank instead of the placeholder.
        try{
            categoriesBankList.let{
                // Subtracting 2 leaves out the marker and the placeholder. For example, with 32
                // rows and 45 banks, 30 < 45, so another batch loads.
                if (it.size - 2 < fullBankList.size) {
                    try {
                        it.removeAt(it.size - 1)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // If 10 more items fit, indices size-1..size+8 are added, which is exactly 10.
                    // Otherwise the tail of fullBankList is copied. Because of the marker row,
                    // list positions are offset by one from fullBankList, so with 31 rows (marker
                    // plus 30) the next batch starts at fullBankList[30].
                    if (it.size + 10 < fullBankList.size)
                        try {
                            // The range is evaluated once before the loop starts, so adding rows
                            // does not shift its bounds.
                            for (i in (it.size - 1)..(it.size + 8)) {
                                it.add(fullBankList[i])
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    else
                        try {
                            // With 41 rows (marker plus 40 banks) and 45 banks, 41+10 is not below
                            // 45, so indices 40 to 44 add the last 5.
                            for (i in (it.size - 1) until fullBankList.size) {
                                it.add(fullBankList[i])
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    // Posts the same list object, not a copy.
                    mBanklist.postValue(it)
                }
            }

        }catch (e : Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Appends one placeholder row with logo "zzzxxxx" when banks remain and the last row is not
     * already a placeholder. Repeated calls therefore add only one placeholder.
     */
    internal fun getPagedData() {
        try{
            categoriesBankList.let{
                // "zzzxxxx" marks the loading placeholder at the end of the list
                if (it.size - 1 < fullBankList.size && !it.get(it.size - 1).logo.equals("zzzxxxx", true)) {
                    try {
                        val item = BankList()
                        item.logo = "zzzxxxx"
                        it.add(item)
                        var dd = it.get(it.size - 1).bankName
                        dd += " "
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

        }
        catch (e : Exception){
            Crashlytics.logException(e)
        }

        // Sits outside the try, so the list is posted even when no placeholder was added.
        mBanklist.postValue(categoriesBankList)
    }
}
