package com.lm.library.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Applies language/country (e.g. "zh", "CN") as the default locale and to the context's
     * resources. An empty language leaves everything as it is.
     */
    public static void changeLanguage(Context context, String language, String country) {
        if (TextUtils.isEmpty(language)) return;
        Locale locale = new Locale(language, country == null ? "" : country);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
