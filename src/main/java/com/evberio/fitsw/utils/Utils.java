/*
 * Static helpers for an Android app, covering status bar colouring, keyboard hiding, a
 * connectivity check, cached typefaces, snackbar messages, date string conversion, permission
 * checks, screen measurement, media scanning and saving images loaded by Picasso. Shared static
 * state is limited to two typefaces loaded lazily on first use and name_of_Month, which
 * Get_MOnth_Name writes and then returns. The date converters come in inverse pairs:
 * getFormattedDatee with getFormattedDate_set, getFormattedDate with getFormattedDate_set_task,
 * and getFormattedDate_picture with getFormattedDate_picture_send. The current-date builders feed
 * zero-padded numbers into Get_MOnth_Name or getFormattedDate. picassoImageTarget writes a loaded
 * bitmap on a background thread and then calls run_media_scanner on the new file.
 */
package com.evberio.fitsw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.enums.SnackbarType;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {
    public static String TAG = "FitSW";
    /**
     * Loaded from assets on the first FONTS call and reused by every later call, so the font file
     * is read once per process.
     */
    private static Typeface font;
    private static Typeface iconFont;

    /**
     * From API 21 on, the context is cast to Activity, so callers there must pass an Activity or a
     * ClassCastException follows. Below API 21 nothing happens. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
     * has to be set before setStatusBarColor has any visible effect.
     */
    public static void CHANGE_COLOR_OF_ANDROID_STATUS_BAR(Context activity_context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Activity activity = (Activity) activity_context;
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity_context.getResources().getColor(R.color.app_base_color));

        }
    }

    /**
     * Same steps as CHANGE_COLOR_OF_ANDROID_STATUS_BAR, but using the status_bar colour resource.
     */
    public static void CHANGE_COLOR_OF_ANDROID_STATUS_BAR_LOGIN(Context activity_context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Activity activity = (Activity) activity_context;
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity_context.getResources().getColor(R.color.status_bar));

        }
    }

    /**
     * Written only by Get_MOnth_Name. An input that matches no month returns whatever an earlier
     * call stored, or null if nothing has matched yet.
     */
    static String name_of_Month;

    /**
     * A null view is ignored. The view's window token tells the input method which window's
     * keyboard to close.
     */
    public static void HIDE_KEYBOARD(View view, Context activity_context) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity_context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Delegates to InternetConnectionDetector.isConnectingToInternet and returns the same boolean.
     */
    public static boolean DETECT_INTERNET_CONNECTION(Context activity_context) {
        boolean conn_flag = false;
        InternetConnectionDetector cd = new InternetConnectionDetector(activity_context);

        if (cd.isConnectingToInternet()) {
            conn_flag = true;
        } else {
            conn_flag = false;
        }
        return conn_flag;
    }

    /**
     * view must be a TextView or a subclass, or the cast throws. The icon typeface is created once
     * and shared through iconFont.
     */
    public static void FONT_AWSOME(Context activity_context, View view) {
        if (iconFont == null) {
            iconFont = Typeface
                    .createFromAsset(activity_context.getAssets(), "fonts/fontawesome-webfont.ttf");
        }
        TextView txt = (TextView) view;
        txt.setTypeface(iconFont);

    }

    public static void FONTS(Context activity_context, View view) {
        if (font == null) {
            font = Typeface
                    .createFromAsset(activity_context.getAssets(), "fonts/Gotham-Book.otf");
        }
        TextView txt = (TextView) view;
        txt.setTypeface(font);

    }

    /**
     * The context must be an Activity. The keyboard is hidden first only when the input method is
     * accepting text and some view has focus, because getCurrentFocus can be null. Titles longer
     * than 50 characters use the MULTI_LINE type, so a 51-character title wraps while a
     * 50-character one gets the default single-line bar.
     */
    public static void SHOW_SNACKBAR(Context activity_context, String title) {
        InputMethodManager imm = (InputMethodManager) activity_context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        Activity activity = (Activity) activity_context;
        if (imm.isAcceptingText() && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }

        if (title.length() > 50) {
            Snackbar.with(activity_context)
                    .text("" + title)
                    .color(activity_context.getResources().getColor(R.color.app_base_color))
                    .swipeToDismiss(true)
                    .type(SnackbarType.MULTI_LINE)
                    .show(activity);
        } else {
            Snackbar.with(activity_context)
                    .text("" + title)
                    .color(activity_context.getResources().getColor(R.color.app_base_color))
                    .swipeToDismiss(true).show(activity);
        }
    }

    /**
     * Reads slash-separated year/month/day and writes the full English month name, a two-digit
     * day, a comma and the year, so month 03 with day 07 gives "March 07, " plus the year. The
     * parser is lenient by default, so month 13 rolls into January of the next year instead of
     * failing. Unparsable input returns null.
     */
    public static String getFormattedDatee(String str) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);


        try {
            Date inDate = inputFormat.parse(str);
            str = outputFormat.format(inDate);
            Log.e("Log ", "str " + str);
        } catch (ParseException e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    /**
     * Same input pattern as getFormattedDatee, but the output starts with the abbreviated English
     * weekday and a comma, and has no comma before the year. getFormattedDate_set_task expects
     * exactly this shape.
     */
    public static String getFormattedDate(String str) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("EE, MMMM dd yyyy", Locale.ENGLISH);


        try {
            Date inDate = inputFormat.parse(str);
            str = outputFormat.format(inDate);
        } catch (ParseException e) {
            e.printStackTrace();
            str = null;
        }

        return str;
    }

    /**
     * Matches only the exact two-digit strings "01" to "12". Inputs such as "1" or "13" leave
     * name_of_Month unchanged, and a null argument throws a NullPointerException.
     */
    public static String Get_MOnth_Name(String month_name) {
        if (month_name.equals("01"))
            name_of_Month = "January";
        else if (month_name.equals("02")) {
            name_of_Month = "February";
        } else if (month_name.equals("03")) {
            name_of_Month = "March";
        } else if (month_name.equals("04")) {
            name_of_Month = "April";
        } else if (month_name.equals("05")) {
            name_of_Month = "May";
        } else if (month_name.equals("06")) {
            name_of_Month = "June";
        } else if (month_name.equals("07")) {
            name_of_Month = "July";
        } else if (month_name.equals("08")) {
            name_of_Month = "August";
        } else if (month_name.equals("09")) {
            name_of_Month = "September";
        } else if (month_name.equals("10")) {
            name_of_Month = "October";
        } else if (month_name.equals("11")) {
            name_of_Month = "November";
        } else if (month_name.equals("12")) {
            name_of_Month = "December";
        }
        return name_of_Month;
    }

    /**
     * Only the first three letters are compared, case-sensitively, so "March" and "Mar" both give
     * "03" while "march" falls through to the default "01". Input shorter than three characters
     * throws StringIndexOutOfBoundsException.
     */
    public static String Get_Month_Number(String month_name) {
        String month_Prefix = month_name.substring(0, 3);
        String monthNumber;

        if (month_Prefix.equals("Jan"))
            monthNumber = "01";
        else if (month_Prefix.equals("Feb")) {
            monthNumber = "02";
        } else if (month_Prefix.equals("Mar")) {
            monthNumber = "03";
        } else if (month_Prefix.equals("Apr")) {
            monthNumber = "04";
        } else if (month_Prefix.equals("May")) {
            monthNumber = "05";
        } else if (month_Prefix.equals("Jun")) {
            monthNumber = "06";
        } else if (month_Prefix.equals("Jul")) {
            monthNumber = "07";
        } else if (month_Prefix.equals("Aug")) {
            monthNumber = "08";
        } else if (month_Prefix.equals("Sep")) {
            monthNumber = "09";
        } else if (month_Prefix.equals("Oct")) {
            monthNumber = "10";
        } else if (month_Prefix.equals("Nov")) {
            monthNumber = "11";
        } else if (month_Prefix.equals("Dec")) {
            monthNumber = "12";
        } else
            monthNumber = "01";


        return monthNumber;
    }


    /**
     * Inverse of getFormattedDatee: a string such as "March 07, " followed by a year becomes that
     * year, "/03/07". Null on a parse failure.
     */
    public static String getFormattedDate_set(String str) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        try {
            Date inDate = inputFormat.parse(str);
            str = outputFormat.format(inDate);
            Log.e("Log ", "str " + str);
        } catch (ParseException e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    /**
     * Inverse of getFormattedDate. The weekday token must be English because the parser uses
     * Locale.ENGLISH.
     */
    public static String getFormattedDate_set_task(String str) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("EE, MMMM dd yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        try {
            Date inDate = inputFormat.parse(str);
            str = outputFormat.format(inDate);

        } catch (ParseException e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    /**
     * Like getFormattedDatee, but the input uses dashes ("yyyy-MM-dd") instead of slashes.
     * getFormattedDate_picture_send converts back.
     */
    public static String getFormattedDate_picture(String str) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        try {
            Date inDate = inputFormat.parse(str);
            str = outputFormat.format(inDate);

        } catch (ParseException e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    public static String getFormattedDate_picture_send(String str) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date inDate = inputFormat.parse(str);
            str = outputFormat.format(inDate);

        } catch (ParseException e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    /**
     * Uses the default locale and time zone, and gives midnight of that day. A parse failure is
     * logged and null is returned instead of an exception being thrown.
     */
    public static Date getDate(String dateamess) {
        Date date = null;
        SimpleDateFormat simpledatefo = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = simpledatefo.parse(dateamess);
        } catch (ParseException e) {
            Log.e("ErrorDate", "Exception = " + e.getMessage());
            e.printStackTrace();
        }
        return date;

    }

    /**
     * Parses 12-hour time with an AM/PM marker, for example "09:30 PM". The date part takes the
     * formatter's default epoch day, so only the time of day is meaningful. Null on failure.
     */
    public static Date getTime(String time) {
        Date date = null;
        SimpleDateFormat simpletimeo = new SimpleDateFormat("hh:mm aa");
        try {
            date = simpletimeo.parse(time);
        } catch (ParseException e) {
            Log.e("ErrorTime", "Exception = " + e.getMessage());
            e.printStackTrace();
        }
        return date;

    }

    /**
     * Calendar months start at 0, so one is added, and both parts are zero-padded because
     * Get_MOnth_Name matches only two-digit strings. For example, month index 2 becomes 3, then
     * "03", then "March", and day 7 becomes "07". The result has the same shape that
     * getFormattedDate_set parses.
     */
    public static String getCurrentDateString() {
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1; //Jan = 0 in java
        int year = cal.get(Calendar.YEAR);
        String month_s, date_s;


        month_s = String.valueOf(month);
        date_s = String.valueOf(day);

        if (month < 10) {
            month_s = "0" + month;
        }
        if (day < 10) {
            date_s = "0" + day;
        }

        String data = Utils.Get_MOnth_Name(month_s) + " " + date_s + ", " + year;
        return data;
    }

    /**
     * Builds a slash-separated date string for today and passes it through getFormattedDate, so
     * the result carries the weekday and suits getFormattedDate_set_task.
     */
    public static String getCurrentDateStringTask() {
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1; //Jan = 0 in java
        int year = cal.get(Calendar.YEAR);
        String month_s, date_s;


        month_s = String.valueOf(month);
        date_s = String.valueOf(day);

        if (month < 10) {
            month_s = "0" + month;
        }
        if (day < 10) {
            date_s = "0" + day;
        }

        String data = Utils.getFormattedDate(year + "/" + month_s + "/" + date_s);
        return data;
    }


    /**
     * Parses a 24-hour timestamp, formats it again with a 12-hour clock and AM/PM marker, and
     * parses that string back into a Date. Any parse failure leaves the result null.
     */
    public static Date getMessageDate(String date_to_format) {
        Date formatted_date = null;
        SimpleDateFormat currentDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat requiredDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa");
        try {

            Date date = currentDateFormat.parse(date_to_format);
            String req_date = requiredDateFormat.format(date);
            formatted_date = requiredDateFormat.parse(req_date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted_date;
    }

    /**
     * Compares year, day of year, hour, minute and second in the default time zone. Milliseconds
     * are ignored, so two Dates 400 ms apart within the same second count as equal. Passing a null
     * Date to setTime throws a NullPointerException.
     */
    public static boolean getDatesAreEqual(Date date_1, Date date_2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date_1);
        calendar2.setTime(date_2);
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
                && calendar1.get(Calendar.SECOND) == calendar2.get(Calendar.SECOND)
                && calendar1.get(Calendar.MINUTE) == calendar2.get(Calendar.MINUTE)
                && calendar1.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY)
        );

    }

    /**
     * Uses the default locale for the month name, unlike the English-locale helpers above. In
     * other locales the output may therefore not parse with getFormattedDate_set.
     */
    public static String get_formatted_date(Date formatted_date) {


        DateFormat df = new SimpleDateFormat("MMMM dd, yyyy");
        String date_str = df.format(formatted_date);

        return date_str;
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array all give true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Converts each pixel dimension to inches using that axis's DPI, then takes the diagonal with
     * Pythagoras. For example, 1200×1920 px at 240 dpi on both axes gives 5 in by 8 in, a diagonal
     * of about 9.43 in, which is at least 6.5, so the device counts as a tablet.
     */
    public static boolean isTablet(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        if (diagonalInches >= 6.5) {

            return true;
        } else {
            return false;
        }
    }


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
     * example, 7 dp at density 1.5 gives 10.5 + 0.5 = 11.
     */
    public static int getPixelValue(int dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getDeviceWidth(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return width;
    }

    /**
     * Sends a broadcast asking for a single-file scan on API 19 and later, or ACTION_MEDIA_MOUNTED
     * on older versions. It then also runs MediaScannerWrapper with the MIME type "image/" plus
     * the text after the last dot.
     */
    public static void run_media_scanner(File file, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file)));
        }

        // For "photo.png" this gives "png". With no dot, lastIndexOf returns -1, so the whole path
        // becomes the extension.
        String extension = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
        MediaScannerWrapper mw = new MediaScannerWrapper(context, file.getPath(), "image/" + extension);
        mw.scan();
    }


    /**
     * The returned Target saves the bitmap as PNG to directory/imageName on a new thread, keeping
     * the file write off the thread that delivers the bitmap. The failure and placeholder
     * callbacks do nothing.
     */
    public static Target picassoImageTarget(final Context context, final File directory, final String imageName) {
        ContextWrapper cw = new ContextWrapper(context);
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(directory, imageName);
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            // The quality value 100 has no effect for lossless PNG.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // fos stays null when the FileOutputStream constructor fails, and
                                // then neither close nor the media scan runs.
                                if (fos != null) {
                                    fos.close();
                                    // Scanning only after close succeeds means the scanner sees a
                                    // fully written file. If close throws, the scan is skipped.
                                    run_media_scanner(file, context);
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // This log line runs whether the write succeeded or not.
                        Log.i("image", "image saved to >>>" + file.getAbsolutePath());

                    }
                }).start();

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    /**
     * Both times are parsed onto the same epoch day, so the check compares clock time only. Equal
     * times, or a span past midnight such as "11:00 PM" to "01:00 AM", give false, and so does any
     * parse failure.
     */
    public static boolean getTimeIsValid(String start_time, String end_time) {
        Date start = new Date();
        Date end = new Date();


        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        Boolean valid = false;
        try {
            start = sdf.parse(start_time);

            end = sdf.parse(end_time);
            if (start.before(end)) {
                valid = true;
            } else {
                valid = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            valid = false;
        }


        return valid;
    }
}
