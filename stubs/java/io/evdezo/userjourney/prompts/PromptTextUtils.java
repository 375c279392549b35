// Stand-in for io.evdezo.userjourney.prompts.PromptTextUtils: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.userjourney.prompts;

public class PromptTextUtils {
    public PromptTextUtils() {}
    public static boolean initializeTextProps(android.content.Context a0, android.widget.TextView a1, io.evdezo.core.json.CoreJSONObject a2, boolean a3, io.evdezo.userjourney.prompts.TextProp a4, java.lang.Object a5, io.evdezo.segments.FetchVariableCallback a6) { return false; }
    public static void setLineHeightAndLetterSpacing(android.widget.TextView a0, io.evdezo.core.json.CoreJSONObject a1) { }
}
