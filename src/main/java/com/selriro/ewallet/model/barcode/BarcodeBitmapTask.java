/*
 * Turns a string into a PDF_417 barcode bitmap off the main thread and passes it to a callback. On
 * a worker thread, doInBackground calls encode on the first argument. The framework then calls
 * onPostExecute on the main thread, which passes the bitmap through deliverResult to the
 * BitmapCallback given to the constructor.
 */
package com.selriro.ewallet.model.barcode;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class BarcodeBitmapTask extends AsyncTask<String, Void, Bitmap> {

	private BitmapCallback callback;

	public BarcodeBitmapTask(BitmapCallback callback) {
		this.callback = callback;
	}

	protected Bitmap encode(String... strings) {
		Bitmap bitmap = null;
		try {
			// Only strings[0] is encoded and any extra arguments are ignored; executing with no
			// arguments throws ArrayIndexOutOfBoundsException.
			BitMatrix bitMatrix = new MultiFormatWriter().encode(strings[0], BarcodeFormat.PDF_417, 1280, 720);
			BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
			bitmap = barcodeEncoder.createBitmap(bitMatrix);
		} catch (WriterException e){
			// a failed encoding delivers a null bitmap
		}
		return bitmap;
	}

	protected void deliverResult(Bitmap result) {
		callback.onBitmapReady(result);
	}

	@Override
	protected Bitmap doInBackground(String... strings) {
		return encode(strings);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		deliverResult(bitmap);
	}

	public interface BitmapCallback {
		void onBitmapReady(Bitmap bitmap);
	}
}
