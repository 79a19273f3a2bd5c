/*
 * Maps BarcodeProfileData to the `BarcodeProfileData` SQLite table for DBFlow: ten columns, one
 * per field, with emirateID as the primary key, position as INTEGER and the rest as TEXT. The
 * Property constants name the columns for building queries. The bind methods fill the ? slots of
 * the insert, update and delete queries in the order those queries list the columns, and
 * loadFromCursor copies a row back. Rows are found by emirateID alone; getPrimaryConditionClause,
 * exists and the WHERE clauses of update and delete all use it.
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

public final class BarcodeProfileData_Table extends ModelAdapter<BarcodeProfileData> {
  /**
   * Each Property pairs a column name with its Java type for building queries, as in
   * BarcodeProfileData_Table.emirateID.eq(id).
   */
  public static final Property<String> emirateID = new Property<String>(BarcodeProfileData.class, "emirateID");

  public static final Property<Integer> position = new Property<Integer>(BarcodeProfileData.class, "position");

  public static final Property<String> passportNumber = new Property<String>(BarcodeProfileData.class, "passportNumber");

  public static final Property<String> expDt = new Property<String>(BarcodeProfileData.class, "expDt");

  public static final Property<String> egateNo = new Property<String>(BarcodeProfileData.class, "egateNo");

  public static final Property<String> emirateIDExpDt = new Property<String>(BarcodeProfileData.class, "emirateIDExpDt");

  public static final Property<String> descInEnglish = new Property<String>(BarcodeProfileData.class, "descInEnglish");

  public static final Property<String> descInArabic = new Property<String>(BarcodeProfileData.class, "descInArabic");

  public static final Property<String> cntryISOCode = new Property<String>(BarcodeProfileData.class, "cntryISOCode");

  public static final Property<String> dateOfBirth = new Property<String>(BarcodeProfileData.class, "dateOfBirth");

  /**
   * The order matches the insert and update column lists: emirateID, then position, then the eight
   * remaining strings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{emirateID,position,passportNumber,expDt,egateNo,emirateIDExpDt,descInEnglish,descInArabic,cntryISOCode,dateOfBirth};

  public BarcodeProfileData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BarcodeProfileData> getModelClass() {
    return BarcodeProfileData.class;
  }

  @Override
  public final String getTableName() {
    return "`BarcodeProfileData`";
  }

  @Override
  public final BarcodeProfileData newInstance() {
    return new BarcodeProfileData();
  }

  /**
   * A bare name is backquoted first, so "expDt" and "`expDt`" both return expDt. Matching is
   * case-sensitive, and any unlisted name, such as "emirateId", throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`emirateID`": {
        return emirateID;
      }
      case "`position`": {
        return position;
      }
      case "`passportNumber`": {
        return passportNumber;
      }
      case "`expDt`": {
        return expDt;
      }
      case "`egateNo`": {
        return egateNo;
      }
      case "`emirateIDExpDt`": {
        return emirateIDExpDt;
      }
      case "`descInEnglish`": {
        return descInEnglish;
      }
      case "`descInArabic`": {
        return descInArabic;
      }
      case "`cntryISOCode`": {
        return cntryISOCode;
      }
      case "`dateOfBirth`": {
        return dateOfBirth;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * start shifts every slot: with start 0, emirateID fills ? 1 and dateOfBirth fills ? 10; with
   * start 2 they fill 3 and 12.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BarcodeProfileData model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getEmirateID());
    // position is a primitive int, so it is always bound as a number and never as NULL.
    statement.bindLong(2 + start, model.position);
    statement.bindStringOrNull(3 + start, model.getPassportNumber());
    statement.bindStringOrNull(4 + start, model.getExpDt());
    statement.bindStringOrNull(5 + start, model.getEgateNo());
    statement.bindStringOrNull(6 + start, model.getEmirateIDExpDt());
    statement.bindStringOrNull(7 + start, model.getDescInEnglish());
    statement.bindStringOrNull(8 + start, model.getDescInArabic());
    statement.bindStringOrNull(9 + start, model.getCntryISOCode());
    statement.bindStringOrNull(10 + start, model.getDateOfBirth());
  }

  /**
   * Slots 1 to 10 are the SET values in insert order, and slot 11 is the WHERE key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BarcodeProfileData model) {
    statement.bindStringOrNull(1, model.getEmirateID());
    statement.bindLong(2, model.position);
    statement.bindStringOrNull(3, model.getPassportNumber());
    statement.bindStringOrNull(4, model.getExpDt());
    statement.bindStringOrNull(5, model.getEgateNo());
    statement.bindStringOrNull(6, model.getEmirateIDExpDt());
    statement.bindStringOrNull(7, model.getDescInEnglish());
    statement.bindStringOrNull(8, model.getDescInArabic());
    statement.bindStringOrNull(9, model.getCntryISOCode());
    statement.bindStringOrNull(10, model.getDateOfBirth());
    // The WHERE key is the model's current emirateID, the same value written into slot 1, so the
    // key column is set to its own value and the row keeps its key.
    statement.bindStringOrNull(11, model.getEmirateID());
  }

  /**
   * Keys carry backticks to match the quoted column names, and a null string field is stored as
   * SQL NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, BarcodeProfileData model) {
    values.put("`emirateID`", model.getEmirateID() != null ? model.getEmirateID() : null);
    // Stored as an Integer value, matching the INTEGER column.
    values.put("`position`", model.position);
    values.put("`passportNumber`", model.getPassportNumber() != null ? model.getPassportNumber() : null);
    values.put("`expDt`", model.getExpDt() != null ? model.getExpDt() : null);
    values.put("`egateNo`", model.getEgateNo() != null ? model.getEgateNo() : null);
    values.put("`emirateIDExpDt`", model.getEmirateIDExpDt() != null ? model.getEmirateIDExpDt() : null);
    values.put("`descInEnglish`", model.getDescInEnglish() != null ? model.getDescInEnglish() : null);
    values.put("`descInArabic`", model.getDescInArabic() != null ? model.getDescInArabic() : null);
    values.put("`cntryISOCode`", model.getCntryISOCode() != null ? model.getCntryISOCode() : null);
    values.put("`dateOfBirth`", model.getDateOfBirth() != null ? model.getDateOfBirth() : null);
  }

  /**
   * Binds the only ? of the delete query, the emirateID in its WHERE clause.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BarcodeProfileData model) {
    statement.bindStringOrNull(1, model.getEmirateID());
  }

  /**
   * Reads columns by their unquoted names; a NULL or absent string column loads as null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, BarcodeProfileData model) {
    model.setEmirateID(cursor.getStringOrDefault("emirateID"));
    // A NULL position loads as 0, the same value as a real first position, so the two cannot be
    // told apart after loading.
    model.position = cursor.getIntOrDefault("position");
    model.setPassportNumber(cursor.getStringOrDefault("passportNumber"));
    model.setExpDt(cursor.getStringOrDefault("expDt"));
    model.setEgateNo(cursor.getStringOrDefault("egateNo"));
    model.setEmirateIDExpDt(cursor.getStringOrDefault("emirateIDExpDt"));
    model.setDescInEnglish(cursor.getStringOrDefault("descInEnglish"));
    model.setDescInArabic(cursor.getStringOrDefault("descInArabic"));
    model.setCntryISOCode(cursor.getStringOrDefault("cntryISOCode"));
    model.setDateOfBirth(cursor.getStringOrDefault("dateOfBirth"));
  }

  /**
   * Runs a COUNT query under the primary-key clause against the given wrapper, so it sees the same
   * database or transaction as the caller.
   */
  @Override
  public final boolean exists(BarcodeProfileData model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(BarcodeProfileData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Only emirateID is used, so two models with the same emirateID refer to the same row whatever
   * their other fields hold.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(BarcodeProfileData model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(emirateID.eq(model.getEmirateID()));
    return clause;
  }

  /**
   * The column list and the number of ? slots, ten of each, must stay in step with
   * bindToInsertStatement and ALL_COLUMN_PROPERTIES.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BarcodeProfileData`(`emirateID`,`position`,`passportNumber`,`expDt`,`egateNo`,`emirateIDExpDt`,`descInEnglish`,`descInArabic`,`cntryISOCode`,`dateOfBirth`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Sets every column, the key included, and matches the row by the emirateID bound in slot 11.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BarcodeProfileData` SET `emirateID`=?,`position`=?,`passportNumber`=?,`expDt`=?,`egateNo`=?,`emirateIDExpDt`=?,`descInEnglish`=?,`descInArabic`=?,`cntryISOCode`=?,`dateOfBirth`=? WHERE `emirateID`=?";
  }

  /**
   * Deletes by key only, so at most one row is removed.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BarcodeProfileData` WHERE `emirateID`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Only the key is UNIQUE ON CONFLICT REPLACE: saving a row with the same emirateID replaces
    // it, and rows that share any other value are kept.
    return "CREATE TABLE IF NOT EXISTS `BarcodeProfileData`(`emirateID` TEXT UNIQUE ON CONFLICT REPLACE, `position` INTEGER, `passportNumber` TEXT, `expDt` TEXT, `egateNo` TEXT, `emirateIDExpDt` TEXT, `descInEnglish` TEXT, `descInArabic` TEXT, `cntryISOCode` TEXT, `dateOfBirth` TEXT, PRIMARY KEY(`emirateID`))";
  }

  /**
   * Returns the same static array on every call, in column order.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
