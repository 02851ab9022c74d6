/*
 * Maps a settings name to a Locale and makes it the JVM default. It then pushes the locale into
 * the application context's resource configuration, so resources loaded afterwards use it.
 */
package com.ixlevio.utis;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Applies the language saved under its settings name ("简体中文", "繁体中文", "English" or "Auto"). */
public class LanguageUtil {

    public static void changeLanguage(String languageName, Context context) {
        Locale locale;
        if ("English".equals(languageName)) {
            locale = Locale.ENGLISH;
        } else if ("简体中文".equals(languageName)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("繁体中文".equals(languageName)) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            // Any other name, including "Auto" and null, follows the system's first locale.
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        // A copy is edited, so the live configuration changes only through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
