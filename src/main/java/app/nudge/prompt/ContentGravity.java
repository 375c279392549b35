/*
 * Names the nine cells of a three-by-three grid, row then column.
 */
package app.nudge.prompt;

public enum ContentGravity {
    TOP_LEFT,     TOP_CENTER,     TOP_RIGHT,
    MIDDLE_LEFT,  MIDDLE_CENTER,  MIDDLE_RIGHT,
    BOTTOM_LEFT,  BOTTOM_CENTER,  BOTTOM_RIGHT
}
