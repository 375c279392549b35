/*
 * Orders nudge ids, cast from Object to String, by ascending stored priority looked up through the
 * context, so lower numbers sort first.
 */
package app.nudge.support;

import android.content.Context;

import io.evdezo.userjourney.NudgePriorityManager;
import io.evdezo.userjourney.NudgePrioritySPHandler;

import java.util.Comparator;

public class PriorityComparator implements Comparator{
    public final NudgePriorityManager priorityManager;
    public final Context context;
    public PriorityComparator(NudgePriorityManager priorityManager, Context context) {
        this.priorityManager = priorityManager;
        this.context = context;
    }
    @Override
    public int compare(Object o1, Object o2) {
        // Integer.compare cannot overflow; for priorities 2 and 5 it returns a negative value, so
        // the first nudge sorts ahead.
        return Integer.compare(NudgePrioritySPHandler.getPriorityForNudge(context, (String) o1),NudgePrioritySPHandler.getPriorityForNudge(context, (String) o2));
    }
}
