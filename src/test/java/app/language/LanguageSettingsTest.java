/*
 * Checks that LanguageSettings reports the JVM default locale's language while nothing is stored,
 * and the set language once one is set.
 */
package app.language;

import static org.junit.Assert.assertEquals;

import com.onesignal.core.internal.preferences.IPreferencesService;
import com.onesignal.user.internal.properties.PropertiesModelStore;

import java.util.Locale;
import java.util.Set;

import org.junit.Test;

public class LanguageSettingsTest {

    @Test
    public void storedLanguageWinsOverTheDeviceLanguage() {
        // The default locale is set before construction, and Germany gives the language code de.
        Locale.setDefault(Locale.GERMANY);
        LanguageSettings settings = new LanguageSettings(new PropertiesModelStore(new NoPreferences()));

        assertEquals("de", settings.getLanguage());
        // NoPreferences drops every save, so the pt read back comes from the properties model
        // store and not from stored preferences.
        settings.setLanguage("pt");
        assertEquals("pt", settings.getLanguage());
    }

    /** Preferences with nothing stored: every read answers its default. */
    private static final class NoPreferences implements IPreferencesService {
        public String getString(String store, String key, String defaultValue) { return defaultValue; }
        public Boolean getBool(String store, String key, Boolean defaultValue) { return defaultValue; }
        public Integer getInt(String store, String key, Integer defaultValue) { return defaultValue; }
        public Long getLong(String store, String key, Long defaultValue) { return defaultValue; }
        public Set<String> getStringSet(String store, String key, Set<String> defaultValue) { return defaultValue; }
        /**
         * Saves are discarded, so nothing written during the test can be read back through this
         * service.
         */
        public void saveString(String store, String key, String value) { }
        public void saveBool(String store, String key, Boolean value) { }
        public void saveInt(String store, String key, Integer value) { }
        public void saveLong(String store, String key, Long value) { }
        public void saveStringSet(String store, String key, Set<String> value) { }
    }
}
