package spice.mudra.dmt2_0.fragments

import spice.mudra.story.CallbackNew

// Story callback that deliberately ignores story id events.
class BankIssueCallback: CallbackNew {
    /**
     * Empty on purpose; the flag is ignored.
     */
    override fun onStoryIdListener(callback: Boolean) {

    }

}
