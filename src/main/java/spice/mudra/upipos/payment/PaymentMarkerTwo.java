/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package spice.mudra.upipos.payment;

public final class PaymentMarkerTwo {}
