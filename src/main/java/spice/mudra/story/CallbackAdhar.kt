/*
 * Callback delivering a status flag, a data string and a seeded flag.
 */
package spice.mudra.story

interface CallbackAdhar {
    fun callLink(status: Boolean, data: String, seeded: Boolean)
}
