/*
 * Tracks the current screen name. On each change it logs a page-load event through the message
 * broker and then notifies PromptDataProvider. The constructor registers this instance with the
 * provider so the provider can read the name back.
 */
package io.evdezo.segments;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.module.EventsConstants;
import io.evdezo.core.module.IMessageBroker;
import io.evdezo.core.sdkmodels.HSLSDKIdentifiers;
import io.evdezo.userjourney.prompts.PageLoadEvent;

public class ScreenNameManager {
    public final PromptDataProvider promptDataProvider;
    public String screenName = "";

    public ScreenNameManager(final PromptDataProvider promptDataProvider) {
        this.promptDataProvider = promptDataProvider;
        promptDataProvider.setScreenNameManager(this);
    }

    public void setScreenName(String screenName, IMessageBroker messageBroker, HSLSDKIdentifiers sdkIdentifiers) {
        HSLLogger.d("EvdezoScreenLoggingHere: setScreenName started " + screenName);
        // The name is set before publishing and notifying, so onNewScreenAdded already sees the
        // new screen.
        this.screenName = screenName;
        PageLoadEvent pageLoadEvent = new PageLoadEvent(screenName, sdkIdentifiers.appVersion.versionName);
        // The event is published with a blocking call, so it is handed off before prompts are
        // re-evaluated.
        messageBroker.publishBlockingEvent(EventsConstants.LOG_EVENT_INTERNAL.name(), pageLoadEvent.getEventDict());
        promptDataProvider.onNewScreenAdded();
    }

    public String getScreenName() {
        return screenName;
    }
}
