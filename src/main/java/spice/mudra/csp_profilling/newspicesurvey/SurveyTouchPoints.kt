/*
 * Maps each survey touch point to the numeric id sent as the touchPoint query parameter when
 * questions are requested.
 */
package spice.mudra.csp_profilling.newspicesurvey

enum class SurveyTouchPoints(val id: Int) {
    DASHBOARD(1),
    WALLET(2),
    BBPS(3),
    DMT(4),
    AEPS_CD(5),
    AEPS_MS(6),
    AEPS_CW(7),
    AEPS_BE(8),
    MATM(9),
    MPOS(10),
    RECHARGE(11),
    DMT_TRANS(12),
    CONTACT_US(13),
    SERVICE_PACK(14),
    VOICE_ALERT(15),
    GRAHAK_SURVEY(16)
}
