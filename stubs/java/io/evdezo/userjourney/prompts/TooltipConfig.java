// Stand-in for io.evdezo.userjourney.prompts.TooltipConfig: the nudge SDK's tooltip settings, absent
// from io.evdezo. It has only the member this app reads: the side the tooltip is placed on.
package io.evdezo.userjourney.prompts;

public class TooltipConfig {
    public app.nudge.prompt.TooltipPlacement placement;
}
