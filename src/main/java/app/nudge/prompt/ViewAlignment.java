/*
 * Places an element inside, outside or aligned with a target view.
 */
package app.nudge.prompt;

public enum ViewAlignment {
    INSIDE_VIEW,
    OUTSIDE_VIEW,
    ALIGN_WITH_VIEW
}
