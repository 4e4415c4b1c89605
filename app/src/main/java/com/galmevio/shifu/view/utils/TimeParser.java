package com.galmevio.shifu.view.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Conversions between timestamps (ms) and the date strings of orders. */
public final class TimeParser {
    private TimeParser() {}

    /** "yyyy-MM-dd HH:mm" (iiko order date without seconds). */
    public static String convertTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    /** Time of day "HH:mm". */
    public static String getDateWithDays(long time) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(time));
    }

    /** Today at the given "H:m" time, in ms; the current time if it cannot be parsed. */
    public static long getCurrentTimeStamp(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            String[] parts = time.trim().split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } catch (RuntimeException ignored) {
        }
        return calendar.getTimeInMillis();
    }

    /** Whole days since the epoch (UTC): the day key of delivery records. */
    public static String getCountDays() {
        return String.valueOf(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
    }

    /** "dd.MM.yyyy" -> "yyyy-MM-dd"; the input unchanged if it does not parse. */
    public static String parseDateFormat(String date) {
        try {
            Date parsed = new SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
