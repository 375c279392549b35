/*
 * Passes the captured nudge list to the provider's a method, then calls showNudges on its e and
 * then its d member. Unlike CreateTriggerTask, nothing is caught here.
 */
package app.prompt;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.segments.PromptDataProvider;

import java.util.List;

public class ShowNudgesTask implements Runnable {

    public final PromptDataProvider provider;

    public final List nudges;

    public ShowNudgesTask(PromptDataProvider provider, List nudges) {
        this.provider = provider;
        this.nudges = nudges;
    }

    @Override
    public void run() {
        provider.a(nudges);
        PromptDataProvider provider = this.provider;
        HSLLogger.d("Showing nudges on main.");
        provider.e.showNudges();
        provider.d.showNudges();
    }
}
