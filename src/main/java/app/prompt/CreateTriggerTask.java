/*
 * Captures a provider, broker and event at construction and, when run, passes all three to
 * PromptDataProvider.a, so the work can be handed to any thread or executor. Any exception from
 * that call is logged under the PT group and not rethrown.
 */
package app.prompt;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;
import io.evdezo.core.module.IMessageBroker;
import io.evdezo.segments.PromptDataProvider;
import io.evdezo.userjourney.models.Event;

public class CreateTriggerTask implements Runnable {

    public final PromptDataProvider provider;

    public final IMessageBroker broker;

    public final Event event;

    public CreateTriggerTask(PromptDataProvider provider, IMessageBroker broker, Event event) {
        this.provider = provider;
        this.broker = broker;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            PromptDataProvider.a(provider, broker, event);
        } catch (Exception e) {
            HSLLogger.printStackTrace(e, "Exception in createAndShowTrigger Handler ", LogGroup.PT);
        }
    }
}
