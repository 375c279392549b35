package spice.mudra.utils

/**
 * Gender choices, each pairing a display label with a one-letter API code; OTHER sends "T".
 */
enum class GenderEnum(private val disType : String , private val shotType : String) {

    MALE("Male",
        "M"
    ),
    FEMALE("Female",
        "F"
    ),
    OTHER("Other",
        "T"
    );

    fun display(): String {
        return disType
    }

    fun apiGender(): String {
        return shotType
    }



}
