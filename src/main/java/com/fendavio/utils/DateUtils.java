/*
 * Formats epoch millis or Date values with fixed patterns in a fixed GMT+3 zone and returns "-"
 * for null input. Each public formatter passes through the Long overload of formatAs, which builds
 * a Date, or goes straight to the Date overload. That overload creates a fresh SimpleDateFormat
 * with Locale.US on every call, since SimpleDateFormat is not thread-safe. setInternalTimeZone
 * changes the JVM default zone, which sameDay relies on, while getZeroTimeDate and getEndTimeDate
 * find day bounds in GMT+3.
 */
package com.fendavio.utils;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    private final static String TAG = "DateUtils";
    private static final TimeZone UTC_TIMEZONE = TimeZone.getTimeZone("UTC");
    public static final TimeZone COMPANY_TIMEZONE = TimeZone.getTimeZone("GMT+03:00");
    private static final String DATE_MONTH_YEAR_FORMAT = "dd/MM/yyyy";
    private static final String DATE_MONTH_FORMAT = "dd/MM";
    private static final String MONTH_FORMAT = "MM";
    private static final String DATE_MONTH_YEAR_HMS_FORMAT = "dd/MM/yyyy HH:mm:ss";

    /**
     * Month names in Russian, indexed from 0 for January, which matches Calendar.MONTH.
     */
    public static final String[] MONTHS = {"Январь", "Февраль", "Март", "Апрель",
            "Май", "Июнь", "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"};

    public static void setInternalTimeZone() {
        // Affects every later Calendar.getInstance() and default-zone formatter in the process,
        // not just this class.
        TimeZone.setDefault(UTC_TIMEZONE);
    }

    public static String toMonthYearString(Integer month, Integer year) {
        if ((month == null) || (year == null)) return "-";
        // month is zero-based, so month=11 with year=23 gives "12/23". A four-digit year is
        // printed in full, because %02d only pads.
        return String.format(Locale.US, "%02d/%02d", month + 1, year);
    }

    public static String formatAsCompanyDayMonth(Long timeMillis) {
        return formatAs(timeMillis, DATE_MONTH_FORMAT, COMPANY_TIMEZONE);
    }

    public static String formatAsCompanyMonth(Long timeMillis) {
        return formatAsMonth(timeMillis, COMPANY_TIMEZONE);
    }

    public static String formatAsCompanyDayMonth(Date date) {
        return formatAs(date, DATE_MONTH_FORMAT, COMPANY_TIMEZONE);
    }

    public static String formatAsCompanyDayMonthYear(Long timeMillis) {
        return formatAsDayMonthYear(timeMillis, COMPANY_TIMEZONE);
    }

    public static String formatAsCompanyDayMonthYear(Date date) {
        return formatAsDayMonthYear(date, COMPANY_TIMEZONE);
    }

    public static String formatAsCompanyDayMonthYearHMS(Long timeMillis) {
        return formatAsDayMonthYearHMS(timeMillis, COMPANY_TIMEZONE);
    }

    public static String formatAsCompanyDayMonthYearHMS(Date date) {
        return formatAsDayMonthYearHMS(date, COMPANY_TIMEZONE);
    }

    public static String formatDurationAsCompanyDayMonth(Long startMillis, Long endMillis) {
        // Each end falls back on its own, so a null end gives something like "05/03 - -".
        return formatAs(startMillis, DATE_MONTH_FORMAT, COMPANY_TIMEZONE)
                + " - " + formatAs(endMillis, DATE_MONTH_FORMAT, COMPANY_TIMEZONE);
    }

    private static String formatAsDayMonthYear(Date date, TimeZone tz) {
        return formatAs(date, DATE_MONTH_YEAR_FORMAT, tz);
    }

    private static String formatAsDayMonthYear(Long timeMillis, TimeZone tz) {
        return formatAs(timeMillis, DATE_MONTH_YEAR_FORMAT, tz);
    }

    private static String formatAsMonth(Long timeMillis, TimeZone tz) {
        return formatAs(timeMillis, MONTH_FORMAT, tz);
    }

    private static String formatAsDayMonthYearHMS(Long timeMillis, TimeZone tz) {
        return formatAs(timeMillis, DATE_MONTH_YEAR_HMS_FORMAT, tz);
    }

    private static String formatAsDayMonthYearHMS(Date date, TimeZone tz) {
        return formatAs(date, DATE_MONTH_YEAR_HMS_FORMAT, tz);
    }

    private static String formatAs(Date timeDate, String pattern, TimeZone tz) {
        if (timeDate == null) return "-";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setTimeZone(tz);

        return sdf.format(timeDate);
    }

    private static String formatAs(Long timeMillis, String pattern, TimeZone tz) {
        if (timeMillis != null) {
            final Date date = new Date(timeMillis);
            return formatAs(date, pattern, tz);
        }
        return "-";
    }

    /**
     * Uses the JVM default time zone rather than COMPANY_TIMEZONE, so the result depends on
     * whether setInternalTimeZone has been called.
     */
    public boolean sameDay(Date a, Date b) {
        Calendar calDateA = Calendar.getInstance();
        Calendar calDateB = Calendar.getInstance();

        calDateA.setTime(a);
        calDateB.setTime(b);

        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR) &&
                calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH) &&
                calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH);
    }

    public static long hoursBetweenTwoDates(Long firstDate, Long secondDate) {
        long diff = secondDate - firstDate;
        // toHours truncates toward zero: a gap of 89 minutes gives 1, and a gap of -89 minutes
        // gives -1. A null argument throws on unboxing.
        long hours = TimeUnit.MILLISECONDS.toHours(diff);

        return hours;
    }

    public static Long getZeroTimeDate(Long date) {
        Calendar calendar = Calendar.getInstance();
        // The zone is set before the time so that the fields below are read in GMT+3. An instant
        // at 22:30 UTC is 01:30 on the next day in GMT+3, so the result is 21:00 UTC on the
        // original day.
        calendar.setTimeZone(COMPANY_TIMEZONE);
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static Long getEndTimeDate(Long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(COMPANY_TIMEZONE);
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // The milliseconds are set to 0, so the last 999 ms of the day fall after the returned
        // value.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }
}
