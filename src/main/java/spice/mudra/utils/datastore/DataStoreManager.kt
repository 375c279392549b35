/*
 * Declares a singleton object that has no members.
 */
package spice.mudra.utils.datastore

object DataStoreManager {
}
