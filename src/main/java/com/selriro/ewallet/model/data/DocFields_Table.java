/*
 * Maps DocFields objects to the `DocFields` SQLite table for DBFlow. It supplies the column
 * properties, the SQL for create, insert, update and delete, and the code that binds fields to
 * statement placeholders and reads cursor rows back. It reads and writes the package-private
 * fields of DocFields directly rather than through getters. Each SQL string's column order must
 * match the placeholder positions its bind method writes, and the id comes from the database on
 * insert.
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

public final class DocFields_Table extends ModelAdapter<DocFields> {

   public static final Property<Long> id;
   public static final Property<String> processID;
   public static final Property<String> key;
   public static final Property<String> value;
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      id = new Property<>(DocFields.class, "id");
      processID = new Property<>(DocFields.class, "processID");
      key = new Property<>(DocFields.class, "key");
      value = new Property<>(DocFields.class, "value");
      ALL_COLUMN_PROPERTIES = new IProperty[]{id, processID, key, value};
   }

   public DocFields_Table(DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
   }

   public final void bindToContentValues(ContentValues contentValues, DocFields docFields) {
      contentValues.put("`id`", Long.valueOf(docFields.id));
      this.bindToInsertValues(contentValues, docFields);
   }

   public final void bindToDeleteStatement(DatabaseStatement databaseStatement, DocFields docFields) {
      databaseStatement.bindLong(1, docFields.id);
   }

   /**
    * Binds processID, key and value to positions start+1 through start+3. Start 0 serves the
    * three-placeholder insert without id; start 1 places them after the id in the four-placeholder
    * compiled insert.
    */
   public final void bindToInsertStatement(DatabaseStatement databaseStatement, DocFields docFields, int start) {
      databaseStatement.bindStringOrNull(1 + start, docFields.processID);
      databaseStatement.bindStringOrNull(start + 2, docFields.key);
      databaseStatement.bindStringOrNull(start + 3, docFields.value);
   }

   /**
    * A null string is put as null, which leaves the column NULL.
    */
   public final void bindToInsertValues(ContentValues contentValues, DocFields docFields) {
      contentValues.put("`processID`", docFields.processID != null ? docFields.processID : null);
      contentValues.put("`key`", docFields.key != null ? docFields.key : null);
      contentValues.put("`value`", docFields.value != null ? docFields.value : null);
   }

   public final void bindToStatement(DatabaseStatement databaseStatement, DocFields docFields) {
      databaseStatement.bindLong(1, docFields.id);
      this.bindToInsertStatement(databaseStatement, docFields, 1);
   }

   /**
    * Five placeholders: positions 1 to 4 set all columns, and position 5 is the WHERE id.
    */
   public final void bindToUpdateStatement(DatabaseStatement databaseStatement, DocFields docFields) {
      databaseStatement.bindLong(1, docFields.id);
      databaseStatement.bindStringOrNull(2, docFields.processID);
      databaseStatement.bindStringOrNull(3, docFields.key);
      databaseStatement.bindStringOrNull(4, docFields.value);
      databaseStatement.bindLong(5, docFields.id);
   }

   /**
    * An id of 0 or less means the row was never saved, and the count query is skipped.
    */
   public final boolean exists(DocFields docFields, DatabaseWrapper wrapper) {
      return docFields.id > 0L
            && SQLite.selectCountOf().from(DocFields.class).where(this.getPrimaryConditionClause(docFields)).hasData(wrapper);
   }

   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   public final String getAutoIncrementingColumnName() {
      return "id";
   }

   /**
    * Returned boxed as a Long; it is 0 for an unsaved row.
    */
   public final Number getAutoIncrementingId(DocFields docFields) {
      return docFields.id;
   }

   public final String getCompiledStatementQuery() {
      return "INSERT INTO `DocFields`(`id`,`processID`,`key`,`value`) VALUES (?,?,?,?)";
   }

   public final String getCreationQuery() {
      // processID, key and value have no NOT NULL constraint, so any of them may be stored as
      // NULL.
      return "CREATE TABLE IF NOT EXISTS `DocFields`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `processID` TEXT, `key` TEXT, `value` TEXT)";
   }

   public final String getDeleteStatementQuery() {
      return "DELETE FROM `DocFields` WHERE `id`=?";
   }

   public final String getInsertStatementQuery() {
      return "INSERT INTO `DocFields`(`processID`,`key`,`value`) VALUES (?,?,?)";
   }

   public final Class<DocFields> getModelClass() {
      return DocFields.class;
   }

   public final OperatorGroup getPrimaryConditionClause(DocFields docFields) {
      OperatorGroup group = OperatorGroup.clause();
      group.and(id.eq(Long.valueOf(docFields.id)));
      return group;
   }

   /**
    * Accepts a name with or without backticks. Names other than the four columns throw
    * IllegalArgumentException.
    */
   public final Property getProperty(String columnName) {
      Property property;
      switch (QueryBuilder.quoteIfNeeded(columnName)) {
         case "`id`":
            property = id;
            break;
         case "`processID`":
            property = processID;
            break;
         case "`key`":
            property = key;
            break;
         case "`value`":
            property = value;
            break;
         default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
      }
      return property;
   }

   public final String getTableName() {
      return "`DocFields`";
   }

   public final String getUpdateStatementQuery() {
      return "UPDATE `DocFields` SET `id`=?,`processID`=?,`key`=?,`value`=? WHERE `id`=?";
   }

   /**
    * A column that is absent from the cursor or NULL takes the cursor's default value instead of
    * throwing.
    */
   public final void loadFromCursor(FlowCursor flowCursor, DocFields docFields) {
      docFields.id = flowCursor.getLongOrDefault("id");
      docFields.processID = flowCursor.getStringOrDefault("processID");
      docFields.key = flowCursor.getStringOrDefault("key");
      docFields.value = flowCursor.getStringOrDefault("value");
   }

   public final DocFields newInstance() {
      return new DocFields();
   }

   /**
    * Stores the row id the database assigned after an insert.
    */
   public final void updateAutoIncrement(DocFields docFields, Number number) {
      docFields.id = number.longValue();
   }
}
