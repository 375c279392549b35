package app.nudge.prompt;

/**
 * Outline shapes available for a hotspot.
 */
public enum HotspotShape { CIRCLE, RECTANGLE }
