/*
 * Lists the same four corners as CornerAnchor, as a separate type.
 */
package app.nudge.prompt;

public enum CornerSide {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
