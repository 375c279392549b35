/*
 * Empty final class with no fields or methods, so it holds no state or behaviour.
 */
package spice.mudra.aeps.fragments;

public final class AepsFragmentPlaceholder {
}
