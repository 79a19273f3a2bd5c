// Stand-in for DBFlow 4 (not served): TypeConvertedProperty, a column whose model type V is stored
// as T through a TypeConverter.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    /**
     * The project compares this column only through invertProperty, on the stored value, so the
     * converter is not needed here.
     */
    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        // Both arguments after columnName are ignored, so the inherited eq skips the conversion
        // DBFlow applies.
        super(table, columnName);
    }

    /**
     * The same column, typed by what the database stores.
     */
    public Property<T> invertProperty() {
        return new Property<>(table, columnName);
    }
}
