// Stand-in for io.evdezo.userjourney.prompts.PromptTextUtils: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.userjourney.prompts;

public class PromptTextUtils {
    public PromptTextUtils() {}
    public static boolean initializeTextProps(android.content.Context context, android.widget.TextView textView, io.evdezo.core.json.CoreJSONObject textProps, boolean isFinal, io.evdezo.userjourney.prompts.TextProp textProp, java.lang.Object value, io.evdezo.segments.FetchVariableCallback fetchCallback) { return false; }
    public static void setLineHeightAndLetterSpacing(android.widget.TextView textView, io.evdezo.core.json.CoreJSONObject textProps) { }
}
