package spice.mudra.matm_newdevice.fragments

import java.net.HttpURLConnection

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Distinct request codes let result callbacks tell the gallery, camera and document picks apart.
 */
private const val PICK_IMAGE_REQUEST_SELF = 91
private const val PICK_IMAGE_REQUEST_PAN = 92
private const val PICK_IMAGE_REQUEST_ID = 93
private const val PICK_IMAGE_REQUEST_ADRESS = 94
private const val PIC_CAMERA_REQUEST = 95
private const val PIC_CAMERA_REQUEST_HIGEHER = 96
/**
 * Top-level, so this is shared process-wide rather than per fragment instance.
 */
var responceCode : String? = null
lateinit var connection : HttpURLConnection
