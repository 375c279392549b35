/*
 * Abstract step that folds one cursor row into running per-key value counts under an optional
 * condition tree. It returns the map paired with a long; KeyValueCounter returns the row timestamp
 * or 0.
 */
package app.prompt.query;

import android.database.Cursor;
import android.util.Pair;

import io.evdezo.core.criteria.node.ConditionNode;

import java.util.HashMap;

public abstract class CursorReducer {

    public abstract Pair<HashMap<String, HashMap<Object, Integer>>, Long> reduce(ConditionNode rootNode,
                                                                                 Cursor cursor,
                                                                                 HashMap<String, HashMap<Object, Integer>> keyvalueStats);
}
