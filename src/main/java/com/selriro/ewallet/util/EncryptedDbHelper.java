/*
 * Opens the DBFlow database through SQLCipher and supplies the passphrase it is encrypted with.
 */
package com.selriro.ewallet.util;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sqlcipher.SQLCipherOpenHelper;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;

public class EncryptedDbHelper extends SQLCipherOpenHelper {

    public EncryptedDbHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        super(databaseDefinition, listener);
    }

    @Override
    protected String getCipherSecret() {
        // Returns the same constant on every call; a different string would fail to open a
        // database encrypted with this one.
        return "DB_CIPHER_SECRET_PLACEHOLDER";
    }

}
