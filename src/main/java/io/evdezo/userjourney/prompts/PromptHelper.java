/*
 * An empty final class with no members, state or behavior.
 */
package io.evdezo.userjourney.prompts;

public final class PromptHelper {

}
