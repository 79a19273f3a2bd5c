/*
 * Stores one avatar URI string per emirateId in a DBFlow table and reads it back asynchronously.
 * getAvatarFromDB queries by emirateId and passes the row to a DBCallback. saveAsync writes a new
 * row through a fast-store transaction on the EmptyModel database. AvatarTable_Table maps the two
 * fields to columns.
 */
package com.selriro.ewallet.model.data;

import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.selriro.ewallet.model.database.EmptyModel;

public class AvatarTable extends BaseModel {
	private String emirateId;
	private String avatarUri;

	public static void getAvatarFromDB(String e, final DBCallback called) {
		SQLite.select().from(AvatarTable.class)
				.where(AvatarTable_Table.emirateId.eq(e)).async()
				.querySingleResultCallback(new QueryTransaction.QueryResultSingleCallback<AvatarTable>() {
					@Override
					public void onSingleQueryResult(QueryTransaction transaction, AvatarTable table) {
						// A missing row yields a fresh AvatarTable, so the callback never receives
						// null; that empty row's getAvatarUri returns "" and its getEmirateId
						// returns null.
						if (table != null)
							called.onResult(table);
						else called.onResult(new AvatarTable());
					}
				}).execute();
	}

	public String getAvatarUri() {
		return avatarUri == null ? "" : avatarUri;
	}

	public String getEmirateId() {
		return emirateId;
	}

	public interface DBCallback {
		void onResult(AvatarTable avatarTable);
	}

	/**
	 * Builds a separate row from the arguments and does not read or change this instance's fields.
	 * uri must be non-null because toString is called on it.
	 */
	public void saveAsync(String emiratesID, Uri uri) {
		AvatarTable table = new AvatarTable();
		table.setAvatarUri(uri.toString());
		table.setEmirateId(emiratesID);
		FastStoreModelTransaction<AvatarTable> ins =
				FastStoreModelTransaction.saveBuilder(
						FlowManager.getModelAdapter(AvatarTable.class))
						.add(table)
						.build();
		FlowManager.getDatabase(EmptyModel.class)
				.beginTransactionAsync(ins)
				.build()
				.execute();
	}

	public void setAvatarUri(String avatarUri) {
		this.avatarUri = avatarUri;
	}

	public void setEmirateId(String emirateId) {
		this.emirateId = emirateId;
	}
}
