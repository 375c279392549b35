/*
 * Empty final class with no fields, methods or declared constructor.
 */
package spice.mudra.coachmarks;

public final class CoachMarkHolder {
}
