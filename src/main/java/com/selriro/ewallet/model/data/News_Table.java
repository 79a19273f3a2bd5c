/*
 * Maps News objects to and from the SQLite table `News` for DBFlow. The static properties name its
 * eight text columns. The bind methods fill the prepared INSERT, UPDATE and DELETE statements
 * whose SQL the query getters return, and loadFromCursor reads a row back into a News. The uUID
 * column is the primary key, and every path that touches it goes through this instance's
 * UUIDConverter, which turns the model's UUID into its stored text form and back. Bind positions
 * must follow the same column order as the SQL strings.
 */
package com.selriro.ewallet.model.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.converter.UUIDConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.UUID;

public final class News_Table extends ModelAdapter<News> {
  /**
   * Primary Key
   */
  public static final TypeConvertedProperty<String, UUID> uUID =
    new TypeConvertedProperty<>(News.class,
                                "uUID",
                                true,
                                new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        // A static property cannot reach an instance field, so this goes through the adapter
        // FlowManager has registered for the model class and takes its converter.
        return ((News_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterUUIDConverter;
      }
    });

  public static final Property<String> author = new Property<String>(News.class, "author");

  public static final Property<String> authorAr = new Property<String>(News.class, "authorAr");

  public static final Property<String> message = new Property<String>(News.class, "message");

  public static final Property<String> imageUrl = new Property<String>(News.class, "imageUrl");

  public static final Property<String> displayUrl = new Property<String>(News.class, "displayUrl");

  public static final Property<String> actualUrl = new Property<String>(News.class, "actualUrl");

  public static final Property<String> tweetUrl = new Property<String>(News.class, "tweetUrl");

  /**
   * Same column order as the INSERT, UPDATE and CREATE strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{uUID,author,authorAr,message,imageUrl,displayUrl,actualUrl,tweetUrl};

  /**
   * Set once from the holder in the constructor. It is used wherever the key crosses between its
   * UUID and String forms.
   */
  private final UUIDConverter global_typeConverterUUIDConverter;

  public News_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterUUIDConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(News model) {
    OperatorGroup clause = OperatorGroup.clause();
    // invertProperty compares on the stored String side, so the UUID is converted first. A model
    // with no key passes null to the comparison.
    clause.and(uUID.invertProperty().eq(model.uUID != null ? global_typeConverterUUIDConverter.getDBValue(model.uUID) : null));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "author" and "`author`" reach the same
    // case. Any other name throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`uUID`": {
        return uUID;
      }
      case "`author`": {
        return author;
      }
      case "`authorAr`": {
        return authorAr;
      }
      case "`message`": {
        return message;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`displayUrl`": {
        return displayUrl;
      }
      case "`actualUrl`": {
        return actualUrl;
      }
      case "`tweetUrl`": {
        return tweetUrl;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`News`";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, News model, int start) {
    // Positions are offset by start so these values can follow other parameters. With start 0, the
    // key goes to parameter 1 and tweetUrl to parameter 8, matching the INSERT column list.
    statement.bindStringOrNull(start + 1, model.uUID != null ? global_typeConverterUUIDConverter.getDBValue(model.uUID) : null);
    statement.bindStringOrNull(start + 2, model.author);
    statement.bindStringOrNull(start + 3, model.authorAr);
    statement.bindStringOrNull(start + 4, model.message);
    statement.bindStringOrNull(start + 5, model.imageUrl);
    statement.bindStringOrNull(start + 6, model.displayUrl);
    statement.bindStringOrNull(start + 7, model.actualUrl);
    statement.bindStringOrNull(start + 8, model.tweetUrl);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, News model) {
    // Parameters 1 to 8 fill the SET list in column order.
    statement.bindStringOrNull(1, model.uUID != null ? global_typeConverterUUIDConverter.getDBValue(model.uUID) : null);
    statement.bindStringOrNull(2, model.author);
    statement.bindStringOrNull(3, model.authorAr);
    statement.bindStringOrNull(4, model.message);
    statement.bindStringOrNull(5, model.imageUrl);
    statement.bindStringOrNull(6, model.displayUrl);
    statement.bindStringOrNull(7, model.actualUrl);
    statement.bindStringOrNull(8, model.tweetUrl);
    // Parameter 9 is the WHERE key. It binds the same converted uUID as parameter 1, so the SET
    // leaves the key as it is.
    statement.bindStringOrNull(9, model.uUID != null ? global_typeConverterUUIDConverter.getDBValue(model.uUID) : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, News model) {
    // Binds the only placeholder of the DELETE query, the converted key.
    statement.bindStringOrNull(1, model.uUID != null ? global_typeConverterUUIDConverter.getDBValue(model.uUID) : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, News model) {
    // Keys carry backticks, matching the quoted column names used throughout this adapter.
    values.put("`uUID`", model.uUID != null ? global_typeConverterUUIDConverter.getDBValue(model.uUID) : null);
    values.put("`author`", model.author != null ? model.author : null);
    values.put("`authorAr`", model.authorAr != null ? model.authorAr : null);
    values.put("`message`", model.message != null ? model.message : null);
    values.put("`imageUrl`", model.imageUrl != null ? model.imageUrl : null);
    values.put("`displayUrl`", model.displayUrl != null ? model.displayUrl : null);
    values.put("`actualUrl`", model.actualUrl != null ? model.actualUrl : null);
    values.put("`tweetUrl`", model.tweetUrl != null ? model.tweetUrl : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, News model) {
    // getColumnIndex returns -1 when the cursor has no uUID column. That case and a SQL NULL both
    // hand null to the converter instead of reading the cell.
    int index_uUID = cursor.getColumnIndex("uUID");
    if (index_uUID != -1 && !cursor.isNull(index_uUID)) {
      model.uUID = global_typeConverterUUIDConverter.getModelValue(cursor.getString(index_uUID));
    } else {
      model.uUID = global_typeConverterUUIDConverter.getModelValue(null);
    }
    // Columns are looked up by name, so their position in the cursor does not matter.
    model.author = cursor.getStringOrDefault("author");
    model.authorAr = cursor.getStringOrDefault("authorAr");
    model.message = cursor.getStringOrDefault("message");
    model.imageUrl = cursor.getStringOrDefault("imageUrl");
    model.displayUrl = cursor.getStringOrDefault("displayUrl");
    model.actualUrl = cursor.getStringOrDefault("actualUrl");
    model.tweetUrl = cursor.getStringOrDefault("tweetUrl");
  }

  @Override
  public final boolean exists(News model, DatabaseWrapper wrapper) {
    // Runs a count query restricted by the primary-key clause to report whether a row with this
    // model's key is stored.
    return SQLite.selectCountOf()
    .from(News.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final Class<News> getModelClass() {
    return News.class;
  }

  @Override
  public final String getCreationQuery() {
    // Every column is TEXT, including the key that holds the converted UUID. IF NOT EXISTS lets
    // the statement run again without error.
    return "CREATE TABLE IF NOT EXISTS `News`(`uUID` TEXT, `author` TEXT, `authorAr` TEXT, `message` TEXT, `imageUrl` TEXT, `displayUrl` TEXT, `actualUrl` TEXT, `tweetUrl` TEXT, PRIMARY KEY(`uUID`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `News` SET `uUID`=?,`author`=?,`authorAr`=?,`message`=?,`imageUrl`=?,`displayUrl`=?,`actualUrl`=?,`tweetUrl`=? WHERE `uUID`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The eight placeholders are filled by bindToInsertStatement at start+1 through start+8.
    return "INSERT INTO `News`(`uUID`,`author`,`authorAr`,`message`,`imageUrl`,`displayUrl`,`actualUrl`,`tweetUrl`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `News` WHERE `uUID`=?";
  }

  @Override
  public final News newInstance() {
    // Gives loadFromCursor a blank model to fill.
    return new News();
  }
}
