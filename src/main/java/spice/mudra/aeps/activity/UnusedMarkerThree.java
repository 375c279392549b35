/*
 * Empty final class with no members or behaviour, declared here only by name.
 */
package spice.mudra.aeps.activity;

public final class UnusedMarkerThree {
}
