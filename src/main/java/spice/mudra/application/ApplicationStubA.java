/*
 * Empty final class whose only member is a public no-argument constructor.
 */
package spice.mudra.application;

public final class ApplicationStubA {
  public ApplicationStubA() {
  }
}
