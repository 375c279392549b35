/*
 * Lists the four corners, without the NONE choice AnchorPosition offers.
 */
package app.nudge.prompt;

public enum CornerAnchor {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
