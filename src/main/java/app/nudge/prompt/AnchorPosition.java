/*
 * Lists the corner positions an element can take, or NONE.
 */
package app.nudge.prompt;

public enum AnchorPosition {
    NONE,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
