/*
 * Immutable pairing of a prompt id with its blueprint, so an ordered sequence of prompts can carry
 * both together; the fields are final and public as well as exposed through getters.
 */
package io.evdezo.userjourney.prompts;

public class FragmentSequenceItem {
    public final NudgeBluePrint nudgeBluePrint;
    public final String promptId;

    public FragmentSequenceItem(String promptId, NudgeBluePrint nudgeBluePrint) {
        this.promptId = promptId;
        this.nudgeBluePrint = nudgeBluePrint;
    }

    public NudgeBluePrint getNudgeBluePrint() {
        return nudgeBluePrint;
    }

    public String getPromptId() {
        return promptId;
    }
}
