// Stand-in for DBFlow 4 (not served): QueryBuilder, here only its quoting of names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    private static final String QUOTE = "`";

    /**
     * Wraps a name in backticks unless it already is.
     */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith(QUOTE) && name.endsWith(QUOTE))) {
            return QUOTE + name + QUOTE;
        }
        return name;
    }
}
