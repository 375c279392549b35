/*
 * Top-level string keys shared across this package; each sits behind a lazy delegate, so its value
 * is created on the first read and the same instance is returned afterwards.
 */
package spice.mudra.rekyc2_0

val PAN_CARD_PIC by lazy { "panCardPic" }
val CONSENT by lazy { "signedConcent" }
val WORK_FRONT by lazy { "workFront" }
val WORK_INSIDE by lazy { "workBack" }
val POA_FRONT by lazy { "permanentAddressPicFront" }
val POA_BACK by lazy { "permanentAddressPicBack" }
val S3_URL by lazy { "s3url" }
val MANUAL by lazy { "manual" }
val SELFIEURL by lazy { "selfieUrl" }
val WORKMEDIA by lazy { "file" }
val GST by lazy { "gstCertificate" }
val SDKCALLCOUNT by lazy { "sdkcallcount" }
val FORUSKEY by lazy { "foruskey" }
val OCTUSKEY by lazy { "octuskey" }
val FRS by lazy { "FRS" }
