/*
 * Gson-mapped category that holds a name and its Benefits list, which defaults to empty.
 */
package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

data class Categories(

        @SerializedName("name"        ) var name       : String?                 = null,
        @SerializedName("benifits"    ) var benifits   : ArrayList<Benefits> = arrayListOf()

)
