package spice.mudra.gmspice.stagestepper

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * HTML text from the server (FAQ answers, notes, dialog texts) as styled text; null reads as "".
 */
fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("fromHtmlOf")
fun String?.fromHtml(): Spanned = fromHtml(this)
