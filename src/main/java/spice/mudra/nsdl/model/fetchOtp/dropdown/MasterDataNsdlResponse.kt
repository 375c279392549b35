/*
 * Maps a master-data JSON reply into seven DropDownData lists, one for each JSON key, which Gson
 * binds through SerializedName.
 */
package spice.mudra.nsdl.model.fetchOtp.dropdown

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by SerializedName and not by property name, so iNCOMEMASTERFORM16 is read from
 * "INCOME_MASTER_FORM".
 */
data class MasterDataNsdlResponse(
    @SerializedName("INCOME_MASTER")
    val iNCOMEMASTER: List<DropDownData>,
    @SerializedName("INCOME_MASTER_FORM")
    val iNCOMEMASTERFORM16: List<DropDownData>,
    @SerializedName("SALUTATION_MASTER")
    val SALUTATION_MASTER: List<DropDownData>,
    @SerializedName("GENDER_MASTER")
    val GENDER_MASTER: List<DropDownData>,
    @SerializedName("MARITAL_STATUS_MASTER")
    val mARITALSTATUSMASTER: List<DropDownData>,
    @SerializedName("NOMINEE_RELATIONSHIP_MASTER")
    val nOMINEERELATIONSHIPMASTER: List<DropDownData>,
    @SerializedName("OCCUPATION_MASTER")
    val oCCUPATIONMASTER: List<DropDownData>
)
