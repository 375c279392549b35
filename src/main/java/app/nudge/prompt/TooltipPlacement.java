/*
 * Chooses whether a tooltip sits above or below its target, or AUTO.
 */
package app.nudge.prompt;

public enum TooltipPlacement {
    TOP, BOTTOM, AUTO
}
