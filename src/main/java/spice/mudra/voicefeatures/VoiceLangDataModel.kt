package spice.mudra.voicefeatures

/**
 * One voice language offered for voice receipts: its code (sent to the server and to the voice
 * service), its name in that language, a description, and whether it is the chosen one.
 */
data class VoiceLangDataModel(
    var langCode: String,
    var langName: String,
    var langDesc: String,
    var isSelected: Boolean = false
)
