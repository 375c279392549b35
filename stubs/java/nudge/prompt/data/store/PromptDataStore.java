// Stand-in for nudge.prompt.data.store.PromptDataStore: the nudge SDK prompt store parts; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package nudge.prompt.data.store;

public class PromptDataStore {
    public PromptDataStore() {}
    public static void clearPromptData(android.content.Context context, java.lang.String eventKey) { }
}
