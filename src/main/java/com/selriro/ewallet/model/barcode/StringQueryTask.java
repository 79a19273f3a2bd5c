package com.selriro.ewallet.model.barcode;

import android.os.AsyncTask;

import com.selriro.ewallet.util.AppSettings;

import se.simbio.encryption.Encryption;

/**
 * Runs the repository lookup for the first argument off the main thread, then hands the result to
 * the callback on the main thread.
 */
public class StringQueryTask extends AsyncTask<String, Void, String> {

	private Encryption repository;
	private AppSettings.Callback2<String> callback;

	public StringQueryTask(Encryption repository, AppSettings.Callback2<String> callback) {
		this.repository = repository;
		this.callback = callback;
	}

	protected String query(String... qs) {
		// Only the first argument is used; any further ones are ignored.
		return repository.decryptOrNull(qs[0]);
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		callback.onResult2(result);
	}

	@Override
	protected String doInBackground(String... strings) {
		return query(strings);
	}

	@Override
	protected void onPostExecute(String string) {
		deliverResult(string);
	}
}
