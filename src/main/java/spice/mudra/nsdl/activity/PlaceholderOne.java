/*
 * Empty final class with only a public no-argument constructor.
 */
package spice.mudra.nsdl.activity;

public final class PlaceholderOne {

    public PlaceholderOne() {
    }
}
