/*
 * Builds a content URI for a new timestamp-named JPEG in the app's internal files directory, and
 * returns Uri.EMPTY when FileProvider rejects the file.
 */
package com.selriro.ewallet.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ImageUriFactory {

    public static Uri createImageUri(Context context) {

        Uri outputFileUri = Uri.EMPTY;
        String imageName = System.currentTimeMillis() + ".jpg";
        File photoFile = new File(context.getFilesDir(), imageName);

        try {
            // The file is not created here, and the authority must match a provider declared as
            // the package name plus ".provider".
            outputFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photoFile);
        } catch (IllegalArgumentException ignore) {
        }

        return outputFileUri;
    }
}
