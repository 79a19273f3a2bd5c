/*
 * Maps UserProfile objects to and from a `UserProfile` SQLite table through the DBFlow
 * ModelAdapter contract, keyed by the emirateID text column and linked to a Name row through
 * name_id. Writes go through bindToInsertStatement or bindToInsertValues for inserts,
 * bindToUpdateStatement for updates and bindToDeleteStatement for deletes, each filling the
 * placeholders of the matching SQL string returned further down. Reads go through loadFromCursor,
 * which rebuilds the profile and its Name from a cursor row. All of these methods depend on one
 * fixed column order, the order used by ALL_COLUMN_PROPERTIES, the CREATE statement and the INSERT
 * statement, so adding or moving a column means changing every one of them together.
 * saveForeignKeys is there so that the Name row can be stored before the profile row that points
 * to it.
 */
package com.selriro.ewallet.model.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Stateless apart from the DatabaseDefinition given to the super constructor, so one instance can
 * serve every UserProfile read and write for that database.
 */
public final class UserProfile_Table extends ModelAdapter<UserProfile> {
    /**
     * Typed handles for query building; name_id holds only the integer id of the linked Name,
     * never the Name itself, which is why it is typed Integer while every other column is String.
     */
    public static final Property<Integer> name_id = new Property(UserProfile.class, "name_id");
    public static final Property<String> passportNumber = new Property(UserProfile.class, "passportNumber");
    public static final Property<String> emiratesIdExpiry = new Property(UserProfile.class, "emiratesIdExpiry");
    public static final Property<String> expDt = new Property(UserProfile.class, "expDt");
    public static final Property<String> nationality = new Property(UserProfile.class, "nationality");
    public static final Property<String> gender = new Property(UserProfile.class, "gender");
    public static final Property<String> userType = new Property(UserProfile.class, "userType");
    public static final Property<String> dateOfBirth = new Property(UserProfile.class, "dateOfBirth");
    public static final Property<String> email = new Property(UserProfile.class, "email");
    public static final Property<String> login = new Property(UserProfile.class, "login");
    public static final Property<String> emirateID = new Property(UserProfile.class, "emirateID");
    public static final Property<String> cntryISOCode = new Property(UserProfile.class, "cntryISOCode");
    public static final Property<String> mobile = new Property(UserProfile.class, "mobile");
    public static final Property<String> fileTypeId = new Property(UserProfile.class, "fileTypeId");
    public static final Property<String> visaNumber = new Property(UserProfile.class, "visaNumber");
    public static final Property<String> sponsorNo = new Property(UserProfile.class, "sponsorNo");
    public static final Property<String> imageId = new Property(UserProfile.class, "imageId");
    public static final Property<String> visaExpiryDate = new Property(UserProfile.class, "visaExpiryDate");
    /**
     * Same order as the table's columns and the INSERT column list; code that relies on positional
     * matching depends on this order.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name_id, passportNumber, emiratesIdExpiry, expDt, nationality, gender, userType, dateOfBirth, email, login, emirateID, cntryISOCode, mobile, fileTypeId, visaNumber, sponsorNo, imageId, visaExpiryDate};

    /**
     * Hands out the shared static array itself, so a caller that writes into it changes it for
     * every later caller.
     */
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The definition passed in identifies the database this adapter belongs to.
     */
    public UserProfile_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<UserProfile> getModelClass() {
        return UserProfile.class;
    }

    /**
     * Backtick-quoted so the name can be spliced straight into SQL, as the statement strings below
     * do.
     */
    public final String getTableName() {
        return "`UserProfile`";
    }

    /**
     * emirateID is the primary key, so two profiles with the same emirateID map to one row.
     * name_id references the Name table's `id`, with the table name looked up at runtime through
     * FlowManager. NO ACTION on update and delete means deleting or renumbering a Name does not
     * cascade to the profiles that point at it.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `UserProfile`(`name_id` INTEGER, `passportNumber` TEXT, `emiratesIdExpiry` TEXT, `expDt` TEXT, `nationality` TEXT, `gender` TEXT, `userType` TEXT, `dateOfBirth` TEXT, `email` TEXT, `login` TEXT, `emirateID` TEXT, `cntryISOCode` TEXT, `mobile` TEXT, `fileTypeId` TEXT, `visaNumber` TEXT, `sponsorNo` TEXT, `imageId` TEXT, `visaExpiryDate` TEXT, PRIMARY KEY(`emirateID`), FOREIGN KEY(`name_id`) REFERENCES " + FlowManager.getTableName(Name.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Offset i lets the caller place these 18 values after parameters it has already bound:
     * position i+1 is name_id and i+18 is visaExpiryDate, so with i = 0 emirateID lands at 11,
     * matching its place in getCompiledStatementQuery.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, UserProfile userProfile, int i) {
        // Only the Name's id is stored, and a missing Name becomes SQL NULL rather than an
        // exception.
        if (userProfile.getName() != null) {
            databaseStatement.bindLong(i + 1, userProfile.getName().id);
        } else {
            databaseStatement.bindNull(i + 1);
        }
        // bindStringOrNull binds NULL for a null field, so unset fields become NULL columns
        // instead of failing the insert.
        databaseStatement.bindStringOrNull(i + 2, userProfile.getPassportNumber());
        databaseStatement.bindStringOrNull(i + 3, userProfile.getEmiratesIdExpiry());
        databaseStatement.bindStringOrNull(i + 4, userProfile.getExpDt());
        databaseStatement.bindStringOrNull(i + 5, userProfile.getNationality());
        databaseStatement.bindStringOrNull(i + 6, userProfile.getGender());
        databaseStatement.bindStringOrNull(i + 7, userProfile.getUserType());
        databaseStatement.bindStringOrNull(i + 8, userProfile.getDateOfBirth());
        databaseStatement.bindStringOrNull(i + 9, userProfile.getEmail());
        databaseStatement.bindStringOrNull(i + 10, userProfile.getLogin());
        // Primary key value; a null here binds NULL into the key column.
        databaseStatement.bindStringOrNull(i + 11, userProfile.getEmirateID());
        databaseStatement.bindStringOrNull(i + 12, userProfile.getCntryISOCode());
        databaseStatement.bindStringOrNull(i + 13, userProfile.getMobile());
        databaseStatement.bindStringOrNull(i + 14, userProfile.getFileTypeId());
        databaseStatement.bindStringOrNull(i + 15, userProfile.getVisaNumber());
        databaseStatement.bindStringOrNull(i + 16, userProfile.getSponsorNo());
        databaseStatement.bindStringOrNull(i + 17, userProfile.getImageId());
        databaseStatement.bindStringOrNull(i + 18, userProfile.getVisaExpiryDate());
    }

    /**
     * Fills ContentValues for an insert, one backtick-quoted key per column, so every one of the
     * 18 columns is present even when a field is null.
     */
    public final void bindToInsertValues(ContentValues contentValues, UserProfile userProfile) {
        // Boxed to Integer because ContentValues.put has no primitive int overload for this call.
        if (userProfile.getName() != null) {
            contentValues.put("`name_id`", Integer.valueOf(userProfile.getName().id));
        } else {
            contentValues.putNull("`name_id`");
        }
        // The same str variable is reused for each column name in turn; every branch below writes
        // either the value or an explicit null under that key.
        String str = "`passportNumber`";
        if (userProfile.getPassportNumber() != null) {
            contentValues.put(str, userProfile.getPassportNumber());
        } else {
            // The (String) cast picks the String overload of put so the key is stored with a null
            // value instead of the call being ambiguous.
            contentValues.put(str, (String) null);
        }
        str = "`emiratesIdExpiry`";
        if (userProfile.getEmiratesIdExpiry() != null) {
            contentValues.put(str, userProfile.getEmiratesIdExpiry());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`expDt`";
        if (userProfile.getExpDt() != null) {
            contentValues.put(str, userProfile.getExpDt());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`nationality`";
        if (userProfile.getNationality() != null) {
            contentValues.put(str, userProfile.getNationality());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`gender`";
        if (userProfile.getGender() != null) {
            contentValues.put(str, userProfile.getGender());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`userType`";
        if (userProfile.getUserType() != null) {
            contentValues.put(str, userProfile.getUserType());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`dateOfBirth`";
        if (userProfile.getDateOfBirth() != null) {
            contentValues.put(str, userProfile.getDateOfBirth());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`email`";
        if (userProfile.getEmail() != null) {
            contentValues.put(str, userProfile.getEmail());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`login`";
        if (userProfile.getLogin() != null) {
            contentValues.put(str, userProfile.getLogin());
        } else {
            contentValues.put(str, (String) null);
        }
        // Primary key; written like any other column, with no check that it is non-null.
        str = "`emirateID`";
        if (userProfile.getEmirateID() != null) {
            contentValues.put(str, userProfile.getEmirateID());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`cntryISOCode`";
        if (userProfile.getCntryISOCode() != null) {
            contentValues.put(str, userProfile.getCntryISOCode());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`mobile`";
        if (userProfile.getMobile() != null) {
            contentValues.put(str, userProfile.getMobile());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`fileTypeId`";
        if (userProfile.getFileTypeId() != null) {
            contentValues.put(str, userProfile.getFileTypeId());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`visaNumber`";
        if (userProfile.getVisaNumber() != null) {
            contentValues.put(str, userProfile.getVisaNumber());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`sponsorNo`";
        if (userProfile.getSponsorNo() != null) {
            contentValues.put(str, userProfile.getSponsorNo());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`imageId`";
        if (userProfile.getImageId() != null) {
            contentValues.put(str, userProfile.getImageId());
        } else {
            contentValues.put(str, (String) null);
        }
        str = "`visaExpiryDate`";
        if (userProfile.getVisaExpiryDate() != null) {
            contentValues.put(str, userProfile.getVisaExpiryDate());
        } else {
            contentValues.put(str, (String) null);
        }
    }

    /**
     * Parameters 1 to 18 fill the SET list in column order and parameter 19 fills the WHERE
     * clause, matching getUpdateStatementQuery; positions here are absolute with no offset, unlike
     * the insert binding.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UserProfile userProfile) {
        // A null Name clears the link by writing NULL into name_id.
        if (userProfile.getName() != null) {
            databaseStatement.bindLong(1, userProfile.getName().id);
        } else {
            databaseStatement.bindNull(1);
        }
        databaseStatement.bindStringOrNull(2, userProfile.getPassportNumber());
        databaseStatement.bindStringOrNull(3, userProfile.getEmiratesIdExpiry());
        databaseStatement.bindStringOrNull(4, userProfile.getExpDt());
        databaseStatement.bindStringOrNull(5, userProfile.getNationality());
        databaseStatement.bindStringOrNull(6, userProfile.getGender());
        databaseStatement.bindStringOrNull(7, userProfile.getUserType());
        databaseStatement.bindStringOrNull(8, userProfile.getDateOfBirth());
        databaseStatement.bindStringOrNull(9, userProfile.getEmail());
        databaseStatement.bindStringOrNull(10, userProfile.getLogin());
        // emirateID is also written in the SET list, so the key column is rewritten with the same
        // value that the WHERE clause at 19 matches on.
        databaseStatement.bindStringOrNull(11, userProfile.getEmirateID());
        databaseStatement.bindStringOrNull(12, userProfile.getCntryISOCode());
        databaseStatement.bindStringOrNull(13, userProfile.getMobile());
        databaseStatement.bindStringOrNull(14, userProfile.getFileTypeId());
        databaseStatement.bindStringOrNull(15, userProfile.getVisaNumber());
        databaseStatement.bindStringOrNull(16, userProfile.getSponsorNo());
        databaseStatement.bindStringOrNull(17, userProfile.getImageId());
        databaseStatement.bindStringOrNull(18, userProfile.getVisaExpiryDate());
        // Selects the row to update; if no row has this emirateID the UPDATE changes nothing.
        databaseStatement.bindStringOrNull(19, userProfile.getEmirateID());
    }

    /**
     * The single placeholder of getDeleteStatementQuery; only emirateID decides which row is
     * deleted.
     */
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UserProfile userProfile) {
        databaseStatement.bindStringOrNull(1, userProfile.getEmirateID());
    }

    /**
     * Rebuilds a profile from the current cursor row, reading every column by name, so the
     * cursor's column order does not matter.
     */
    public final void loadFromCursor(FlowCursor flowCursor, UserProfile userProfile) {
        // getColumnIndex returns -1 when the query did not select name_id, which the next check
        // treats the same as a NULL value.
        int columnIndex = flowCursor.getColumnIndex("name_id");
        // Both the absent and the NULL case end in setName(null), so a stale Name from an earlier
        // use of the object is cleared.
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            // Runs a separate query on the Name table for each row loaded, and querySingle yields
            // the first match for that id; loading many profiles therefore also runs one Name
            // lookup per profile.
            userProfile.setName((Name) SQLite.select(new IProperty[0]).from(Name.class).where(Name_Table.id.eq(Integer.valueOf(flowCursor.getInt(columnIndex)))).querySingle());
        } else {
            userProfile.setName(null);
        }
        // getStringOrDefault reads by column name, so a column the query did not select does not
        // throw; the field gets the cursor's default instead.
        userProfile.setPassportNumber(flowCursor.getStringOrDefault("passportNumber"));
        userProfile.setEmiratesIdExpiry(flowCursor.getStringOrDefault("emiratesIdExpiry"));
        userProfile.setExpDt(flowCursor.getStringOrDefault("expDt"));
        userProfile.setNationality(flowCursor.getStringOrDefault("nationality"));
        userProfile.setGender(flowCursor.getStringOrDefault("gender"));
        userProfile.setUserType(flowCursor.getStringOrDefault("userType"));
        userProfile.setDateOfBirth(flowCursor.getStringOrDefault("dateOfBirth"));
        userProfile.setEmail(flowCursor.getStringOrDefault("email"));
        userProfile.setLogin(flowCursor.getStringOrDefault("login"));
        // The key is read back like any other column.
        userProfile.setEmirateID(flowCursor.getStringOrDefault("emirateID"));
        userProfile.setCntryISOCode(flowCursor.getStringOrDefault("cntryISOCode"));
        userProfile.setMobile(flowCursor.getStringOrDefault("mobile"));
        userProfile.setFileTypeId(flowCursor.getStringOrDefault("fileTypeId"));
        userProfile.setVisaNumber(flowCursor.getStringOrDefault("visaNumber"));
        userProfile.setSponsorNo(flowCursor.getStringOrDefault("sponsorNo"));
        userProfile.setImageId(flowCursor.getStringOrDefault("imageId"));
        userProfile.setVisaExpiryDate(flowCursor.getStringOrDefault("visaExpiryDate"));
    }

    /**
     * Counts rows whose emirateID equals this profile's and reports whether the count query
     * returned data, using the wrapper passed in rather than a default database.
     */
    public final boolean exists(UserProfile userProfile, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(UserProfile.class).where(getPrimaryConditionClause(userProfile)).hasData(databaseWrapper);
    }

    /**
     * Builds the WHERE condition that identifies this profile's row, for use by exists and other
     * lookups that match on the key.
     */
    public final OperatorGroup getPrimaryConditionClause(UserProfile userProfile) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only emirateID takes part, matching the single-column primary key in getCreationQuery.
        clause.and(emirateID.eq(userProfile.getEmirateID()));
        return clause;
    }

    /**
     * Placeholder order must stay in step with bindToInsertStatement: 18 columns and 18 question
     * marks.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UserProfile`(`name_id`,`passportNumber`,`emiratesIdExpiry`,`expDt`,`nationality`,`gender`,`userType`,`dateOfBirth`,`email`,`login`,`emirateID`,`cntryISOCode`,`mobile`,`fileTypeId`,`visaNumber`,`sponsorNo`,`imageId`,`visaExpiryDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * 19 placeholders: 18 for SET in column order plus 1 for the WHERE on emirateID, filled by
     * bindToUpdateStatement.
     */
    public final String getUpdateStatementQuery() {
        return "UPDATE `UserProfile` SET `name_id`=?,`passportNumber`=?,`emiratesIdExpiry`=?,`expDt`=?,`nationality`=?,`gender`=?,`userType`=?,`dateOfBirth`=?,`email`=?,`login`=?,`emirateID`=?,`cntryISOCode`=?,`mobile`=?,`fileTypeId`=?,`visaNumber`=?,`sponsorNo`=?,`imageId`=?,`visaExpiryDate`=? WHERE `emirateID`=?";
    }

    /**
     * Bound by bindToDeleteStatement with the profile's emirateID.
     */
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserProfile` WHERE `emirateID`=?";
    }

    /**
     * Saves the linked Name before the profile is written so that name_id refers to a stored row;
     * with no Name there is nothing to save and name_id is written as NULL.
     */
    public final void saveForeignKeys(UserProfile userProfile, DatabaseWrapper databaseWrapper) {
        // save on the Name goes through that model's own adapter and uses the same wrapper, so it
        // joins whatever transaction the wrapper belongs to.
        if (userProfile.getName() != null) {
            userProfile.getName().save(databaseWrapper);
        }
    }

    /**
     * Empty object for loadFromCursor to fill; every field starts at its default until loaded.
     */
    public final UserProfile newInstance() {
        return new UserProfile();
    }

    /**
     * Looks up a column handle by name; quoteIfNeeded adds backticks when they are missing, so
     * both "email" and "`email`" return the email property.
     */
    public final Property getProperty(String str) {
        // Matching is on the quoted, case-sensitive name, so "Email" does not match.
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`name_id`":
                return name_id;
            case "`passportNumber`":
                return passportNumber;
            case "`emiratesIdExpiry`":
                return emiratesIdExpiry;
            case "`expDt`":
                return expDt;
            case "`nationality`":
                return nationality;
            case "`gender`":
                return gender;
            case "`userType`":
                return userType;
            case "`dateOfBirth`":
                return dateOfBirth;
            case "`email`":
                return email;
            case "`login`":
                return login;
            case "`emirateID`":
                return emirateID;
            case "`cntryISOCode`":
                return cntryISOCode;
            case "`mobile`":
                return mobile;
            case "`fileTypeId`":
                return fileTypeId;
            case "`visaNumber`":
                return visaNumber;
            case "`sponsorNo`":
                return sponsorNo;
            case "`imageId`":
                return imageId;
            case "`visaExpiryDate`":
                return visaExpiryDate;
            // Any name that is not one of the 18 columns, including null once quoting is applied,
            // ends here and throws.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
