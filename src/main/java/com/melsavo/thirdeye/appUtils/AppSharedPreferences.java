/*
 * Wraps the private preferences file that holds the terms flag. Each getSharePreference call
 * creates a new wrapper over the same file. getTerms reads false until setTerms(true) has been
 * stored.
 */
package com.melsavo.thirdeye.appUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreferences {
    private static final String PREF_NAME = "thirdeye_preferences";
    private static final String KEY_TERMS = "terms_accepted";
    private final SharedPreferences mPreferences;

    private AppSharedPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static AppSharedPreferences getSharePreference(Context context) {
        return new AppSharedPreferences(context);
    }

    public boolean getTerms() {
        return mPreferences.getBoolean(KEY_TERMS, false);
    }

    public void setTerms(boolean accepted) {
        mPreferences.edit().putBoolean(KEY_TERMS, accepted).apply();
    }
}
