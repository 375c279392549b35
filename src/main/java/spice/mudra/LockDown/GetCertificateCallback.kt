package spice.mudra.LockDown

/**
 * A row's action in a list: its position and what was chosen (for certificates GET or DOWNLOAD,
 * for survey questions the chosen answer's index).
 */
interface GetCertificateCallback {
    fun onGetCertificateListener(position: Int, type: Int)
}
