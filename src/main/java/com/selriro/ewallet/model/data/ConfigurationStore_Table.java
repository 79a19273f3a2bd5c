/*
 * Maps ConfigurationStore objects to the `ConfigurationStore` SQLite table for DBFlow. It holds
 * the column properties, the CREATE, INSERT, UPDATE and DELETE SQL, and the methods that bind a
 * model's fields to those statements' placeholders or read a cursor row back into a model. DBFlow
 * uses each SQL string together with its bind method, so the column order in each query must match
 * the positions that method writes. Booleans go in as 1 or 0 integers and strings as text or NULL.
 * The id is filled in by the database on insert and copied back through updateAutoIncrement.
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

public final class ConfigurationStore_Table extends ModelAdapter<ConfigurationStore> {
   public static final Property<Integer> id = new Property<>(ConfigurationStore.class, "id");
   public static final Property<Boolean> intro = new Property<>(ConfigurationStore.class, "intro");
   public static final Property<String> language = new Property<>(ConfigurationStore.class, "language");
   public static final Property<String> login = new Property<>(ConfigurationStore.class, "login");
   public static final Property<String> sicret = new Property<>(ConfigurationStore.class, "sicret");
   public static final Property<String> emirateId = new Property<>(ConfigurationStore.class, "emirateId");
   public static final Property<Boolean> touchId = new Property<>(ConfigurationStore.class, "touchId");
   public static final Property<Boolean> shownNetworkDialog = new Property<>(ConfigurationStore.class, "shownNetworkDialog");
   public static final Property<String> userAuthToken = new Property<>(ConfigurationStore.class, "userAuthToken");
   /**
    * Order matches the column order of the CREATE statement and the full INSERT statement.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, intro, language, login, sicret, emirateId, touchId, shownNetworkDialog, userAuthToken};

   public ConfigurationStore_Table(DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
   }

   /**
    * Fills ContentValues with every column, id included. Column names carry backticks like the SQL
    * strings.
    */
   public final void bindToContentValues(ContentValues contentValues, ConfigurationStore configurationStore) {
      contentValues.put("`id`", configurationStore.getId());
      this.bindToInsertValues(contentValues, configurationStore);
   }

   /**
    * Binds the id to the single placeholder of getDeleteStatementQuery.
    */
   public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ConfigurationStore configurationStore) {
      databaseStatement.bindLong(1, (long)configurationStore.getId());
   }

   /**
    * Binds the eight non-id columns to positions start+1 through start+8. With start 0 this fits
    * the eight placeholders of getInsertStatementQuery, and the database chooses the id. With
    * start 1, from bindToStatement, it fills positions 2 to 9 after the id.
    */
   public final void bindToInsertStatement(DatabaseStatement databaseStatement, ConfigurationStore configurationStore, int start) {
      databaseStatement.bindLong(1 + start, configurationStore.isIntro() ? 1L : 0L);
      databaseStatement.bindStringOrNull(start + 2, configurationStore.getLanguage());
      databaseStatement.bindStringOrNull(start + 3, configurationStore.getLogin());
      databaseStatement.bindStringOrNull(start + 4, configurationStore.getSicret());
      databaseStatement.bindStringOrNull(start + 5, configurationStore.getEmirateId());
      databaseStatement.bindLong(6 + start, configurationStore.isTouchId() ? 1L : 0L);
      databaseStatement.bindLong(7 + start, configurationStore.isShownNetworkDialog() ? 1L : 0L);
      databaseStatement.bindStringOrNull(start + 8, configurationStore.getUserAuthToken());
   }

   /**
    * Same eight columns as bindToInsertStatement, without id. Booleans become 1 or 0, and a null
    * string is put as null so the column is stored as NULL.
    */
   public final void bindToInsertValues(ContentValues contentValues, ConfigurationStore configurationStore) {
      contentValues.put("`intro`", Integer.valueOf(configurationStore.isIntro() ? 1 : 0));
      contentValues.put("`language`", configurationStore.getLanguage() != null ? configurationStore.getLanguage() : null);
      contentValues.put("`login`", configurationStore.getLogin() != null ? configurationStore.getLogin() : null);
      contentValues.put("`sicret`", configurationStore.getSicret() != null ? configurationStore.getSicret() : null);
      contentValues.put("`emirateId`", configurationStore.getEmirateId() != null ? configurationStore.getEmirateId() : null);
      contentValues.put("`touchId`", Integer.valueOf(configurationStore.isTouchId() ? 1 : 0));
      contentValues.put("`shownNetworkDialog`", Integer.valueOf(configurationStore.isShownNetworkDialog() ? 1 : 0));
      contentValues.put("`userAuthToken`", configurationStore.getUserAuthToken() != null ? configurationStore.getUserAuthToken() : null);
   }

   /**
    * Matches the nine placeholders of getCompiledStatementQuery: id at 1, then the other columns
    * shifted by one, for example intro at 2 and userAuthToken at 9.
    */
   public final void bindToStatement(DatabaseStatement databaseStatement, ConfigurationStore configurationStore) {
      databaseStatement.bindLong(1, (long)configurationStore.getId());
      this.bindToInsertStatement(databaseStatement, configurationStore, 1);
   }

   /**
    * Ten placeholders: positions 1 to 9 set every column, id included, and position 10 is the
    * WHERE id. The row is therefore found and rewritten by the same id.
    */
   public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ConfigurationStore configurationStore) {
      databaseStatement.bindLong(1, (long)configurationStore.getId());
      databaseStatement.bindLong(2, configurationStore.isIntro() ? 1L : 0L);
      databaseStatement.bindStringOrNull(3, configurationStore.getLanguage());
      databaseStatement.bindStringOrNull(4, configurationStore.getLogin());
      databaseStatement.bindStringOrNull(5, configurationStore.getSicret());
      databaseStatement.bindStringOrNull(6, configurationStore.getEmirateId());
      databaseStatement.bindLong(7, configurationStore.isTouchId() ? 1L : 0L);
      databaseStatement.bindLong(8, configurationStore.isShownNetworkDialog() ? 1L : 0L);
      databaseStatement.bindStringOrNull(9, configurationStore.getUserAuthToken());
      databaseStatement.bindLong(10, (long)configurationStore.getId());
   }

   /**
    * An id of 0 or less is taken as never saved and returns false without querying; otherwise a
    * count query by id decides.
    */
   public final boolean exists(ConfigurationStore configurationStore, DatabaseWrapper wrapper) {
      return configurationStore.getId() > 0
            && SQLite.selectCountOf().from(ConfigurationStore.class).where(this.getPrimaryConditionClause(configurationStore)).hasData(wrapper);
   }

   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   public final String getAutoIncrementingColumnName() {
      return "id";
   }

   /**
    * Boxes the current id, which is 0 for an object that has not been saved.
    */
   public final Number getAutoIncrementingId(ConfigurationStore configurationStore) {
      return Integer.valueOf(configurationStore.getId());
   }

   public final String getCompiledStatementQuery() {
      return "INSERT INTO `ConfigurationStore`(`id`,`intro`,`language`,`login`,`sicret`,`emirateId`,`touchId`,`shownNetworkDialog`,`userAuthToken`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   public final String getCreationQuery() {
      // Because id is INTEGER PRIMARY KEY AUTOINCREMENT, inserts without an id get a new,
      // increasing value. The three flag columns are INTEGER because SQLite has no boolean type.
      return "CREATE TABLE IF NOT EXISTS `ConfigurationStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `intro` INTEGER, `language` TEXT, `login` TEXT, `sicret` TEXT, `emirateId` TEXT, `touchId` INTEGER, `shownNetworkDialog` INTEGER, `userAuthToken` TEXT)";
   }

   public final String getDeleteStatementQuery() {
      return "DELETE FROM `ConfigurationStore` WHERE `id`=?";
   }

   public final String getInsertStatementQuery() {
      return "INSERT INTO `ConfigurationStore`(`intro`,`language`,`login`,`sicret`,`emirateId`,`touchId`,`shownNetworkDialog`,`userAuthToken`) VALUES (?,?,?,?,?,?,?,?)";
   }

   public final Class<ConfigurationStore> getModelClass() {
      return ConfigurationStore.class;
   }

   /**
    * Builds the clause id = this model's id. exists uses it, and DBFlow uses it to find this row.
    */
   public final OperatorGroup getPrimaryConditionClause(ConfigurationStore configurationStore) {
      OperatorGroup group = OperatorGroup.clause();
      group.and(id.eq(Integer.valueOf(configurationStore.getId())));
      return group;
   }

   /**
    * Quotes the name first, so both "intro" and "`intro`" match. Any other name throws
    * IllegalArgumentException.
    */
   public final Property getProperty(String columnName) {
      Property property;
      switch(QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
         property = id;
         break;
      case "`intro`":
         property = intro;
         break;
      case "`language`":
         property = language;
         break;
      case "`login`":
         property = login;
         break;
      case "`sicret`":
         property = sicret;
         break;
      case "`emirateId`":
         property = emirateId;
         break;
      case "`touchId`":
         property = touchId;
         break;
      case "`shownNetworkDialog`":
         property = shownNetworkDialog;
         break;
      case "`userAuthToken`":
         property = userAuthToken;
         break;
      default:
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
      }

      return property;
   }

   public final String getTableName() {
      return "`ConfigurationStore`";
   }

   public final String getUpdateStatementQuery() {
      return "UPDATE `ConfigurationStore` SET `id`=?,`intro`=?,`language`=?,`login`=?,`sicret`=?,`emirateId`=?,`touchId`=?,`shownNetworkDialog`=?,`userAuthToken`=? WHERE `id`=?";
   }

   /**
    * A missing or NULL flag column reads as false instead of failing. The string columns and id
    * take the cursor's default value when their column is absent or NULL.
    */
   public final void loadFromCursor(FlowCursor flowCursor, ConfigurationStore configurationStore) {
      configurationStore.setId(flowCursor.getIntOrDefault("id"));
      int introIndex = flowCursor.getColumnIndex("intro");
      if(introIndex != -1 && !flowCursor.isNull(introIndex)) {
         configurationStore.setIntro(flowCursor.getBoolean(introIndex));
      } else {
         configurationStore.setIntro(false);
      }

      configurationStore.setLanguage(flowCursor.getStringOrDefault("language"));
      configurationStore.setLogin(flowCursor.getStringOrDefault("login"));
      configurationStore.setSicret(flowCursor.getStringOrDefault("sicret"));
      configurationStore.setEmirateId(flowCursor.getStringOrDefault("emirateId"));
      int touchIdIndex = flowCursor.getColumnIndex("touchId");
      if(touchIdIndex != -1 && !flowCursor.isNull(touchIdIndex)) {
         configurationStore.setTouchId(flowCursor.getBoolean(touchIdIndex));
      } else {
         configurationStore.setTouchId(false);
      }

      int shownNetworkDialogIndex = flowCursor.getColumnIndex("shownNetworkDialog");
      if(shownNetworkDialogIndex != -1 && !flowCursor.isNull(shownNetworkDialogIndex)) {
         configurationStore.setShownNetworkDialog(flowCursor.getBoolean(shownNetworkDialogIndex));
      } else {
         configurationStore.setShownNetworkDialog(false);
      }

      configurationStore.setUserAuthToken(flowCursor.getStringOrDefault("userAuthToken"));
   }

   /**
    * Gives DBFlow an empty object for loadFromCursor to fill.
    */
   public final ConfigurationStore newInstance() {
      return new ConfigurationStore();
   }

   /**
    * Receives the row id the database assigned on insert and narrows it with intValue to fit the
    * int field.
    */
   public final void updateAutoIncrement(ConfigurationStore configurationStore, Number number) {
      configurationStore.setId(number.intValue());
   }
}
