/*
 * Defines string key values as top-level read-only properties and mirrors a subset of them as
 * members of the AOBConst object. Code can import the top-level names directly or write
 * AOBConst.NAME. Both ways give the same string, because the object's getters read the top-level
 * properties. Nothing is reassigned after first access.
 */
package spice.mudra.aob4

/**
 * With the default lazy mode, the first read runs under a lock and stores the literal. Every later
 * read returns that stored value.
 */
val SHOP_FRONT_PIC:String by lazy{ "shopAddressPicFront" };
val SHOP_BACK_PIC:String by lazy { "shopAddressPicBack" }
val CANCELLED_CHEQ:String by lazy { "cancelledCheckPic" }
val BANK_FORM:String by lazy { "bankFormPic" }
val BANK_PASSBOOK:String by lazy { "bankPassbookPic" }
val SELFIE_SHOP:String by lazy { "selifeWithShop" }
val SIGNED_CONSENT:String by lazy { "signedConsentForShop" }
val PAN_PIC:String by lazy { "panCardPic" }
val DIST_PHOTO:String by lazy { "distPhoto" }
val LIVE_SELFIE:String by lazy { "agentPic" }
val CONSENT:String by lazy { "signedConcent" }
val SELF_VIDEO:String by lazy { "videoDeclaration" }
val WORK_FRONT_PIC:String by lazy { "photoOutside" }
val WORK_INSIDE_PIC:String by lazy { "photoInside" }
val FILE:String by lazy { "file" }
val EPROOF_1:String by lazy { "entityProof1" }
val EPROOF_2:String by lazy { "entityProof2" }
val EPROOF_3:String by lazy { "entityProof3" }
val EPROOF_4:String by lazy { "entityProof4" }
val EPROOF_5:String by lazy { "entityProof5" }
val EPROOF_6:String by lazy { "entityProof6" }

val PER_ADDRESS_FRONT: String by lazy { "permanentAddressPicFront" }
val PER_ADDRESS_BACK: String by lazy { "permanentAddressPicBack" }

val CUR_ADDRESS_BACK: String by lazy { "currentAddressPicBack" }
val CUR_ADDRESS_FRONT: String by lazy { "currentAddressPicFront" }

val CALL_SELFIE:String by lazy { "Selfie" }
val CALL_ADHAAR:String by lazy { "Aadhaar Card" }
val CALL_PAN:String by lazy { "Pan Card" }
val CALL_CHEQUE:String by lazy { "Cheque" }
val AUTOMATIC:String by lazy { "automatic" }
val EDITED:String by lazy { "edited" }
val S3URL:String by lazy { "s3url" }
val MANUAL:String by lazy { "manual" }

/**
 * FRSMANUAL holds the same text as MANUAL, so an equality check on the string cannot tell the two
 * apart.
 */
val FRSMANUAL:String by lazy { "manual" }

val PROOFFRONT:String by lazy { "proofFront" }
val PROOFBACK:String by lazy { "proofBack" }
val BANKDOC:String by lazy { "bankDocument" }
val GST:String by lazy { "gstCertificate" }

val KWIKPORTAL:String by lazy { "kwiksdkPortal" }
val KWIKURL:String by lazy { "sdkUrlKwik" }
val SDK_CLIENT:String by lazy { "YOUR_SDK_CLIENT_ID" }
val BANKNOTE:String by lazy { "aobBanknote" }
val SDKUSERID:String by lazy { "sdkUserid" }
val SDKCALLCOUNT:String by lazy { "sdkcallcount" }

val SDKTYPE:String by lazy { "sdktype" }


val FORUSKEY:String by lazy { "foruskey" }
val OCTUSKEY:String by lazy { "octuskey" }

/**
 * String equality is case-sensitive, so a comparison against FRS or KWIK matches only the
 * uppercase text.
 */
val FRS:String by lazy { "FRS" }
val KWIK:String by lazy { "KWIK" }

val CLIENT_VIDEO:String by lazy { "clientVideo" }

/**
 * The constants above as the fragments name them, AOBConst.X.
 */
object AOBConst {
    /**
     * The fully qualified name is required. An unqualified CALL_SELFIE here would resolve to this
     * member itself, so the getter would call itself until the stack overflows.
     */
    val CALL_SELFIE: String get() = spice.mudra.aob4.CALL_SELFIE
    val CALL_ADHAAR: String get() = spice.mudra.aob4.CALL_ADHAAR
    val CALL_PAN: String get() = spice.mudra.aob4.CALL_PAN
    val CALL_CHEQUE: String get() = spice.mudra.aob4.CALL_CHEQUE
    val AUTOMATIC: String get() = spice.mudra.aob4.AUTOMATIC
    val EDITED: String get() = spice.mudra.aob4.EDITED
    val S3URL: String get() = spice.mudra.aob4.S3URL
    val MANUAL: String get() = spice.mudra.aob4.MANUAL
    val FRSMANUAL: String get() = spice.mudra.aob4.FRSMANUAL
    val DIST_PHOTO: String get() = spice.mudra.aob4.DIST_PHOTO
    /**
     * Each member is a getter with no backing field, so it adds no storage and no second
     * initialization. Only these eleven names are reachable through AOBConst.
     */
    val CLIENT_VIDEO: String get() = spice.mudra.aob4.CLIENT_VIDEO
}
