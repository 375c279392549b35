// Stand-in for io.evdezo.userjourney.prompts.NudgeViewManager: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.userjourney.prompts;

public class NudgeViewManager {
    public java.util.Map eventValues;
    public io.evdezo.userjourney.prompts.HotspotProperties hotspotProperties;
    public java.util.List missingInputs;
    public java.util.Map promptValues;
    public android.view.View promptView;
    public static java.util.List selectedChoices;
    public static java.util.Map selectedValues;
    public io.evdezo.userjourney.prompts.TooltipConfig tooltipConfig;
    public android.view.ViewTreeObserver.OnGlobalLayoutListener tooltipLayoutListener;
    public int tooltipSize;
    public android.view.View tooltipView;
    public java.util.List valueKeyPairs;
    public NudgeViewManager() {}
    public void handleError(java.lang.Throwable throwable, java.lang.String tag) { }
    public void onBackPressed() { }
    public static void onSelectionChanged(io.evdezo.userjourney.prompts.NudgeViewManager manager) { }
    public void refreshTooltip() { }
}
