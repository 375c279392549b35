/*
 * Declares an empty final class with no members.
 */
package spice.mudra.rennetix;

public final class PlaceholderHolder {
}
