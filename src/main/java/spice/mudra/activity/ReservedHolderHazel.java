/*
 * Declares an empty final class with no members or behaviour.
 */
package spice.mudra.activity;

public final class ReservedHolderHazel {
}
