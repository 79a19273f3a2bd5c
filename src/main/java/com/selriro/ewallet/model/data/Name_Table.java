/*
 * Maps Name objects to and from the `Name` SQLite table for DBFlow, with an auto-incrementing
 * integer id and the English and Arabic text as the other two columns. An insert without an id
 * pairs getInsertStatementQuery with bindToInsertStatement. bindToStatement puts the id first for
 * the three-column compiled statement. After an insert, the new row id is written back through
 * updateAutoIncrement. Both name columns are UNIQUE ON CONFLICT REPLACE, so storing a name whose
 * English or Arabic text already exists removes the older row rather than failing.
 */
package com.selriro.ewallet.model.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Name_Table extends ModelAdapter<Name> {
  public static final Property<Integer> id = new Property<Integer>(Name.class, "id");

  public static final Property<String> nameInEnglish = new Property<String>(Name.class, "nameInEnglish");

  public static final Property<String> nameInArabic = new Property<String>(Name.class, "nameInArabic");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,nameInEnglish,nameInArabic};

  public Name_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Name> getModelClass() {
    return Name.class;
  }

  @Override
  public final String getTableName() {
    return "`Name`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Name newInstance() {
    return new Name();
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`nameInEnglish`": {
        return nameInEnglish;
      }
      case "`nameInArabic`": {
        return nameInArabic;
      }
      default:
      break;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Name model) {
    // The single ? of DELETE ... WHERE `id`=? takes the row id.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Name model, int start) {
    // Only the two text columns are bound here, leaving id to AUTOINCREMENT; bindToStatement calls
    // this with start 1, so the names land on placeholders 2 and 3.
    statement.bindStringOrNull(1 + start, model.getNameInEnglish());
    statement.bindStringOrNull(2 + start, model.getNameInArabic());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Name model) {
    // Placeholders 1 to 3 are the SET list and placeholder 4 is the WHERE key, so id is both
    // written and used to find the row.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.getNameInEnglish());
    statement.bindStringOrNull(3, model.getNameInArabic());
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Name model) {
    values.put("`nameInEnglish`", model.getNameInEnglish() != null ? model.getNameInEnglish() : null);
    values.put("`nameInArabic`", model.getNameInArabic() != null ? model.getNameInArabic() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Name model) {
    // Unlike bindToInsertValues, this variant includes the id before adding the two names.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Name model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void updateAutoIncrement(Name model, Number id) {
    // Stores the row id SQLite assigned, narrowed to int, so later updates, deletes and exists
    // checks target that row.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Name model) {
    return model.id;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Name model) {
    model.id = cursor.getIntOrDefault("id");
    model.setNameInEnglish(cursor.getStringOrDefault("nameInEnglish"));
    model.setNameInArabic(cursor.getStringOrDefault("nameInArabic"));
  }

  @Override
  public final boolean exists(Name model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model has no assigned row, so the query is skipped and false is
    // returned. For example, a new Name() has id 0 and counts as absent without touching the
    // database.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Name.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Name model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // With ON CONFLICT REPLACE, inserting a row whose nameInEnglish or nameInArabic matches a
    // stored one deletes the stored row and inserts the new one under a new id.
    return "CREATE TABLE IF NOT EXISTS `Name`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `nameInEnglish` TEXT UNIQUE ON CONFLICT REPLACE, `nameInArabic` TEXT UNIQUE ON CONFLICT REPLACE)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Name`(`id`,`nameInEnglish`,`nameInArabic`) VALUES (?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Name`(`nameInEnglish`,`nameInArabic`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Name` SET `id`=?,`nameInEnglish`=?,`nameInArabic`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Name` WHERE `id`=?";
  }
}
