/*
 * Static helpers that move locale lists between Configuration objects and LocaleSet values by
 * writing them out as language tag strings and parsing them back. copyLocales compares two
 * configurations and writes the second one's locales into a third only when they differ.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    public static void applyLocales(Configuration configuration, LocaleSet localeSet) {
        configuration.setLocales(LocaleList.forLanguageTags(localeSet.impl.locales.toLanguageTags()));
    }

    public static void copyLocales(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        // When the lists are equal, the third configuration is left untouched.
        if (locales.equals(locales2)) {
            return;
        }
        configuration3.setLocales(locales2);
        // The legacy single locale field is copied too, so it stays in step with the list.
        configuration3.locale = configuration2.locale;
    }

    public static LocaleSet getAppLocales(Configuration configuration) {
        return LocaleSet.fromLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(LocaleSet localeSet) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeSet.impl.locales.toLanguageTags()));
    }
}
