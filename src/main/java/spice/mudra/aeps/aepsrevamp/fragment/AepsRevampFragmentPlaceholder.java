/*
 * Empty final class with no fields or methods, so it holds no state or behaviour.
 */
package spice.mudra.aeps.aepsrevamp.fragment;

public final class AepsRevampFragmentPlaceholder {
}
