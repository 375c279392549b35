/*
 * Declares an empty final class with no fields or methods.
 */
package spice.mudra.utils;

public final class UtilsHolderFive {
}
