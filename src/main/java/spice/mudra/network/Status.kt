/*
 * The three request states a Resource can report to screens.
 */
package spice.mudra.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
