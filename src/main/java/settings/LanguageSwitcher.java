package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Holds the app's "appSharedPreferences" (theme and language) and applies a chosen language.
 */
public class LanguageSwitcher {

    public Context context;
    public SharedPreferences sharedPreferences;

    public LanguageSwitcher(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Saves the language code (e.g. "de") and makes it the locale of the app's resources.
     */
    public void applyLanguage(String code) {
        sharedPreferences.edit().putString("language", code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        for (Resources resources : new Resources[] {context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
