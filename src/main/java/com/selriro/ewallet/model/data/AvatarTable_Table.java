/*
 * Maps AvatarTable to the `AvatarTable` SQLite table for DBFlow: two TEXT columns, avatarUri and
 * emirateId, with emirateId as the primary key. The bind methods fill the ? slots of the insert,
 * update and delete queries below, in the order those queries name the columns. loadFromCursor
 * copies a row back into a model. exists and getPrimaryConditionClause find a row by emirateId
 * alone.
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

public final class AvatarTable_Table extends ModelAdapter<AvatarTable> {
  public static final Property<String> avatarUri = new Property<String>(AvatarTable.class, "avatarUri");

  public static final Property<String> emirateId = new Property<String>(AvatarTable.class, "emirateId");

  /**
   * The order matches the insert query: avatarUri first, then emirateId.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{avatarUri,emirateId};

  public AvatarTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AvatarTable> getModelClass() {
    return AvatarTable.class;
  }

  @Override
  public final String getTableName() {
    return "`AvatarTable`";
  }

  @Override
  public final AvatarTable newInstance() {
    return new AvatarTable();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "avatarUri" and "`avatarUri`" match
    // the first case; any other name, such as "uri", throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`avatarUri`": {
        return avatarUri;
      }
      case "`emirateId`": {
        return emirateId;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AvatarTable model,
      int start) {
    // getAvatarUri turns a null URI into "", so this slot is never bound as NULL.
    statement.bindStringOrNull(1 + start, model.getAvatarUri());
    statement.bindStringOrNull(2 + start, model.getEmirateId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AvatarTable model) {
    // Slots 1 and 2 are the SET values and slot 3 is the WHERE key, so emirateId is bound twice.
    // The row is matched by the emirateId the model holds at the time of the call.
    statement.bindStringOrNull(1, model.getAvatarUri());
    statement.bindStringOrNull(2, model.getEmirateId());
    statement.bindStringOrNull(3, model.getEmirateId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AvatarTable model) {
    values.put("`avatarUri`", model.getAvatarUri() != null ? model.getAvatarUri() : null);
    values.put("`emirateId`", model.getEmirateId() != null ? model.getEmirateId() : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AvatarTable model) {
    // Binds the only ? of the delete query, the emirateId in its WHERE clause.
    statement.bindStringOrNull(1, model.getEmirateId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AvatarTable model) {
    // setAvatarUri stores whatever the cursor yields, but reads go through getAvatarUri, which
    // returns "" when a null was stored.
    model.setAvatarUri(cursor.getStringOrDefault("avatarUri"));
    model.setEmirateId(cursor.getStringOrDefault("emirateId"));
  }

  @Override
  public final boolean exists(AvatarTable model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause and returns true if there is at least one.
    return SQLite.selectCountOf()
    .from(AvatarTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AvatarTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(emirateId.eq(model.getEmirateId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AvatarTable`(`avatarUri`,`emirateId`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AvatarTable` SET `avatarUri`=?,`emirateId`=? WHERE `emirateId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AvatarTable` WHERE `emirateId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key has no conflict clause, unlike BarcodeProfileData, so a plain INSERT of an
    // emirateId that already exists fails with a constraint error.
    return "CREATE TABLE IF NOT EXISTS `AvatarTable`(`avatarUri` TEXT, `emirateId` TEXT, PRIMARY KEY(`emirateId`))";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
