/*
 * Standalone static helpers with no shared state. The two file helpers make the display strings
 * for a recording's length and size. The others each wrap one platform call, for HTML text,
 * connectivity, screen density and the window's touch flag.
 */
package com.melsavo.thirdeye.appUtils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.io.File;
import java.util.Locale;

public class Utils {

    public static void setHtmlText(TextView textView, String html) {
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static int dpToPx(int dp, Context context) {
        // Example: 8 dp at density 2.75 gives 8 × 2.75 = 22 px after rounding.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Blocks touches on the activity's window until clearFlag is called.
     */
    public static void setFlag(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public static void clearFlag(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * The video's length as mm:ss, or 00:00 when the file has none.
     */
    public static String getDuration(File file) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            // A missing duration makes parseLong throw, which ends in the 00:00 branch. Example:
            // 65000 ms is 65 s, which formats as 01:05.
            long seconds = Long.parseLong(duration) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            return "00:00";
        }
    }

    public static String getFileSize(File file) {
        long size = file.length();
        if (size < 1024) {
            return size + " B";
        }
        // unit is the largest power of 1024 not above size. Example: 1536 bytes gives unit 1, 1536
        // / 1024 = 1.5 and letter K, so "1.5 KB". Sizes under 1024 return earlier, which keeps
        // unit at least 1 for charAt(unit - 1).
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.1f %cB", size / Math.pow(1024, unit), "KMGT".charAt(unit - 1));
    }
}
