/*
 * Maps DocFile objects to and from the `DocFile` SQLite table for DBFlow, with processID as the
 * text primary key and six more text columns. The Property constants name each column for building
 * queries. The bind methods fill the ? placeholders of the SQL strings returned at the end of the
 * class, and loadFromCursor reads a row back into a model. Each bound value's position must match
 * the column order in those SQL strings. Adding or reordering a column therefore means changing
 * the constants, ALL_COLUMN_PROPERTIES, every bind method, loadFromCursor and the creation, insert
 * and update strings together.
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

public final class DocFile_Table extends ModelAdapter<DocFile> {
  public static final Property<String> processID = new Property<String>(DocFile.class, "processID");

  public static final Property<String> name = new Property<String>(DocFile.class, "name");

  public static final Property<String> uri = new Property<String>(DocFile.class, "uri");

  public static final Property<String> date = new Property<String>(DocFile.class, "date");

  public static final Property<String> type = new Property<String>(DocFile.class, "type");

  public static final Property<String> status = new Property<String>(DocFile.class, "status");

  public static final Property<String> imageURL = new Property<String>(DocFile.class, "imageURL");

  /**
   * Column order here matches the column order of the INSERT and UPDATE strings, and
   * getAllColumnProperties returns this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{processID,name,uri,date,type,status,imageURL};

  public DocFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DocFile> getModelClass() {
    return DocFile.class;
  }

  @Override
  public final String getTableName() {
    return "`DocFile`";
  }

  @Override
  public final DocFile newInstance() {
    return new DocFile();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either name or `name`, since both reach the same
    // backtick-quoted case below; any name not listed falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`processID`": {
        return processID;
      }
      case "`name`": {
        return name;
      }
      case "`uri`": {
        return uri;
      }
      case "`date`": {
        return date;
      }
      case "`type`": {
        return type;
      }
      case "`status`": {
        return status;
      }
      case "`imageURL`": {
        return imageURL;
      }
      default:
      break;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DocFile model) {
    // Only the primary key is bound, filling the single ? of DELETE ... WHERE `processID`=?.
    statement.bindStringOrNull(1, model.getProcessID());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DocFile model, int start) {
    // start shifts every index so this block can follow values bound earlier in the same
    // statement; with start 0 the seven values land on placeholders 1 through 7, in the order of
    // the INSERT column list.
    statement.bindStringOrNull(1 + start, model.getProcessID());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getUri());
    statement.bindStringOrNull(4 + start, model.getDate());
    statement.bindStringOrNull(5 + start, model.getType());
    statement.bindStringOrNull(6 + start, model.getStatus());
    statement.bindStringOrNull(7 + start, model.getImageURL());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DocFile model) {
    // Placeholders 1 to 7 fill the SET list, which includes processID itself.
    statement.bindStringOrNull(1, model.getProcessID());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getUri());
    statement.bindStringOrNull(4, model.getDate());
    statement.bindStringOrNull(5, model.getType());
    statement.bindStringOrNull(6, model.getStatus());
    statement.bindStringOrNull(7, model.getImageURL());
    // The eighth placeholder is the WHERE `processID`=? key, so the row is found by the current
    // processID; because the same value also goes into SET, the key stays unchanged.
    statement.bindStringOrNull(8, model.getProcessID());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DocFile model) {
    // Each key is written with backticks, matching the quoted column names used in the SQL
    // strings.
    values.put("`processID`", model.getProcessID() != null ? model.getProcessID() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`uri`", model.getUri() != null ? model.getUri() : null);
    values.put("`date`", model.getDate() != null ? model.getDate() : null);
    values.put("`type`", model.getType() != null ? model.getType() : null);
    values.put("`status`", model.getStatus() != null ? model.getStatus() : null);
    values.put("`imageURL`", model.getImageURL() != null ? model.getImageURL() : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DocFile model) {
    // Columns are looked up by name rather than position, so reading does not depend on the
    // cursor's column order; a missing or NULL column yields the cursor's default value instead of
    // an exception.
    model.setProcessID(cursor.getStringOrDefault("processID"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setUri(cursor.getStringOrDefault("uri"));
    model.setDate(cursor.getStringOrDefault("date"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setImageURL(cursor.getStringOrDefault("imageURL"));
  }

  @Override
  public final boolean exists(DocFile model, DatabaseWrapper wrapper) {
    // Counts the rows whose processID equals the model's, so the result tells whether a row with
    // this primary key is already stored.
    return SQLite.selectCountOf()
    .from(DocFile.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DocFile model) {
    OperatorGroup clause = OperatorGroup.clause();
    // processID alone forms the primary key, so the clause holds one condition.
    clause.and(processID.eq(model.getProcessID()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table. There is no
    // auto-increment column, so processID has to be set on the model before it is stored, because
    // it is the only key.
    return "CREATE TABLE IF NOT EXISTS `DocFile`(`processID` TEXT, `name` TEXT, `uri` TEXT, `date` TEXT, `type` TEXT, `status` TEXT, `imageURL` TEXT, PRIMARY KEY(`processID`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DocFile`(`processID`,`name`,`uri`,`date`,`type`,`status`,`imageURL`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DocFile` SET `processID`=?,`name`=?,`uri`=?,`date`=?,`type`=?,`status`=?,`imageURL`=? WHERE `processID`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DocFile` WHERE `processID`=?";
  }
}
