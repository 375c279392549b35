/*
 * Empty final class holding nothing but a public no-argument constructor.
 */
package spice.mudra.nsdl.activity;

public final class PlaceholderTwo {

    public PlaceholderTwo() {
    }
}
