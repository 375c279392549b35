/*
 * Offers one static method whose body does nothing when called.
 */
package spice.mudra.activity;

public final class NoOpHolder {
    public static void noOp() {

    }
}
