package com.selriro.ewallet.model.barcode;

import android.os.AsyncTask;

import com.selriro.ewallet.util.AppSettings;

import se.simbio.encryption.Encryption;

/**
 * Decrypts the first argument off the main thread, then hands the result to the callback on the
 * main thread.
 */
public class StringQueryTask extends AsyncTask<String, Void, String> {

	private Encryption cipher;
	private AppSettings.Callback<String> callback;

	public StringQueryTask(Encryption cipher, AppSettings.Callback<String> callback) {
		this.cipher = cipher;
		this.callback = callback;
	}

	protected String decrypt(String... values) {
		// Only the first argument is used; any further ones are ignored.
		return cipher.decryptOrNull(values[0]);
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		callback.onResult(result);
	}

	@Override
	protected String doInBackground(String... strings) {
		return decrypt(strings);
	}

	@Override
	protected void onPostExecute(String string) {
		deliverResult(string);
	}
}
