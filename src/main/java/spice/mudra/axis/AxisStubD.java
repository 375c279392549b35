/*
 * Empty final class whose only member is a public no-argument constructor.
 */
package spice.mudra.axis;

public final class AxisStubD {
  public AxisStubD() {
  }
}
