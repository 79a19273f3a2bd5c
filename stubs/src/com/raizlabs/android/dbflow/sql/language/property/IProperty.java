// Stand-in for DBFlow 4 (not served): IProperty, a column as it appears in a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    String getQuery();
}
