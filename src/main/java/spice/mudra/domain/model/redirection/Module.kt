/*
 * Lists the fixed values a payload's module field can hold; entry names keep their exact mixed
 * casing.
 */
package spice.mudra.domain.model.redirection

enum class Module {
    RELIGAREDEMET,GRAHAKLOANRED,UDHYAM_MODULE,CREDIT_SCORE,FAIRCENTRED,SPICE_MARKETING, SPICE_DATA,SPICE_STAR_MODULE,DAILY_INSTALMENT_MODULE,SMARTSHOPRED,iibfcerti,DESINGLREDIRECTION,JIOMARTSHOP,iibfsession
}
