/*
 * Final class with no members, so it cannot be subclassed.
 */
package spice.mudra.utils.pinview;

public final class PinViewUtil {
}
