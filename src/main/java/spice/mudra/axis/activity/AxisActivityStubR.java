/*
 * Empty final class whose only member is a public no-argument constructor.
 */
package spice.mudra.axis.activity;

public final class AxisActivityStubR {
  public AxisActivityStubR() {
  }
}
