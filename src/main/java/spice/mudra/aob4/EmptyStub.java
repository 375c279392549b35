/*
 * Declares an empty final class with no fields, constructors' bodies or methods.
 */
package spice.mudra.aob4;

public final class EmptyStub {
}
