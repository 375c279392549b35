package spice.mudra.LockDown

/**
 * A survey row asks for an image to upload for its question.
 */
interface UploadCertificate {
    fun onCertificateListener(position: Int, questionId: String?)
}
