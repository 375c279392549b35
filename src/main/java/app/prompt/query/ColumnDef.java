/*
 * Describes one table column: its cursor position, name, primary-key flag, and an SQL storage type
 * derived from a Java class.
 */
package app.prompt.query;

public class ColumnDef {
    public int index;
    public String sqlType;
    public boolean primaryKey;
    public String name;

    public ColumnDef(int index, Class<? extends Object> type, boolean primaryKey, String name) {
        this.index = index;
        // Long and Integer map to INTEGER, Double and Float to REAL, String to TEXT, and any other
        // class, Boolean for example, to BLOB.
        if (type.equals(Long.class) || type.equals(Integer.class)) sqlType = "INTEGER";
        else if (type.equals(Double.class) || type.equals(Float.class)) sqlType = "REAL";
        else if (type.equals(String.class)) sqlType = "TEXT";
        else sqlType = "BLOB";

        this.primaryKey = primaryKey;
        this.name = name;
    }
}
