/*
 * Normalizes date strings from several known layouts into dd-MM-yyyy. normalizeDate tries each
 * pattern through convertDate and reformatDate and takes the first one that parses.
 */
package com.selriro.ewallet.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class DateParser {


    /**
     * Order matters, since the first pattern that parses wins. Example: "2021-03-05" fails the
     * first pattern and matches "yyyy-MM-dd", giving "05-03-2021".
     */
    private static final String[] DATE_FORMATS = {
            "MM/dd/yyyy hh:mm:ss aaa",
            "yyyy-MM-dd",
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd-MM-yyyy"
    };


    private SimpleDateFormat createFormatter(String inputPattern) {
        // Locale.US keeps the AM/PM marker and digits independent of the default locale, which
        // LocaleContextWrapper may change.
        return new SimpleDateFormat(inputPattern, Locale.US);
    }


    public String normalizeDate(String date) {
        for (String format : DATE_FORMATS) {
            String convertedDate;
            if ((convertedDate = convertDate(date, format)) != null) {
                return convertedDate;
            }
        }
        String exMsg = String.format("Supported format for date %s not found", date);
        RuntimeException runtimeException = new RuntimeException(exMsg);
        Timber.e(runtimeException);
        // The exception is only logged, never thrown, and the input comes back unchanged.
        return date;
    }


    public String convertDate(String date, String inputPattern) {
        return reformatDate(date, inputPattern, "dd-MM-yyyy");
    }

    public String reformatDate(String date, String inputPattern, String outputPattern) {
        Timber.d("date %s, inputPattern %s outputPattern %s", date, inputPattern, outputPattern);

        SimpleDateFormat inputFormat = createFormatter(inputPattern);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over. parse still ignores any text after a match.
        inputFormat.setLenient(false);

        SimpleDateFormat outputFormat = createFormatter(outputPattern);
        String formattedDate = null;

        try {
            Date parsedDate = inputFormat.parse(date);
            formattedDate = outputFormat.format(parsedDate);
            Timber.d("<<< parsedDate %s result %s", parsedDate, formattedDate);
        } catch (ParseException e) {
            Timber.d("<<< parseError %s", e.getMessage());
        }

        return formattedDate;
    }
}
