// Stand-in for DBFlow 4 (not served): SQLOperator, a condition of a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * Appends this condition with "?" for each value and adds the values, in order, to args.
     */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
