// Stand-in for DBFlow 4 (not served): Operator, a comparison of one column with a value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final String operation;
    private final T value;

    public Operator(String columnName, String operation, T value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName).append(operation);
        // As in DBFlow, a null value is compared as NULL, which matches no row.
        if (value == null) {
            query.append("NULL");
        } else {
            // The value is bound here as a text parameter, whereas DBFlow writes the escaped value
            // into the SQL text.
            query.append('?');
            args.add(String.valueOf(value));
        }
    }
}
