/*
 * Assembles an SQL text fragment by appending pieces to a list in call order and concatenating
 * them in build. Nothing is inserted between pieces, so callers must call and() between conditions
 * and add ORDER BY last.
 */
package app.prompt.query;

import io.evdezo.core.logger.HSLLogger;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder {
    public final List<String> stringList;

    public QueryBuilder() {
        this.stringList = new ArrayList<>();
    }

    public void and(){
        stringList.add(" AND ");
    }

    public String build(){
        StringBuilder builder = new StringBuilder();
        // The list is never cleared, so repeated calls return the same growing text.
        for (int i = 0, count = stringList.size(); i < count; i++) {
            builder.append(stringList.get(i));
        }
        HSLLogger.d("Query:        " + builder.toString());
        return builder.toString();
    }

    public void addCondition(String key, String val, String clause){
        // Single quotes are doubled so the value stays inside its SQL literal.
        String escapedVal = val == null ? "NULL" : "'" + val.replace("'", "''") + "'";
        // Key and clause are inserted as given; a null value becomes the bare word NULL, so
        // ("UID", null, " = ") gives UID = NULL.
        stringList.add(key + clause + escapedVal);
    }

    public void addBetween(String key, long val1, long val2){
        // Both bounds are inclusive in SQL; ("TS", 10, 20) adds TS BETWEEN 10 AND 20.
        stringList.add(key+ " BETWEEN " + val1 + " AND " +val2);
    }

    public void addOrderBy(boolean order, String key){
        // true sorts descending; false leaves SQL's default ascending order.
        if(order) {
            stringList.add(" ORDER BY " + key + " DESC");
        } else{
            stringList.add(" ORDER BY " + key);
        }
    }
}
