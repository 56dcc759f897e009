/*
 * Stores and reads the language through the properties model that the store holds, as the language
 * context interface requires. setLanguage writes into the store's current model, and getLanguage
 * reads it back and falls back to the device language provider when nothing is stored.
 */
package app.language;

import checks.Preconditions;

import com.onesignal.user.internal.properties.PropertiesModel;
import com.onesignal.user.internal.properties.PropertiesModelStore;

import com.onesignal.core.internal.language.ILanguageContext;
import com.onesignal.core.internal.language.impl.LanguageProviderDevice;

public final class LanguageSettings implements ILanguageContext {
    private final PropertiesModelStore _propertiesModelStore;
    /**
     * Created once in the constructor and consulted only when the model holds no language.
     */
    private LanguageProviderDevice deviceLanguageProvider;

    public LanguageSettings(PropertiesModelStore _propertiesModelStore) {
        Preconditions.checkNotNullParameter(_propertiesModelStore, "_propertiesModelStore");
        this._propertiesModelStore = _propertiesModelStore;
        this.deviceLanguageProvider = new LanguageProviderDevice();
    }

    @Override
    public void setLanguage(String value) {
        // A null value is rejected before the model is touched.
        Preconditions.checkNotNullParameter(value, "value");
        ((PropertiesModel) this._propertiesModelStore.getModel()).setLanguage(value);
    }

    @Override
    public String getLanguage() {
        String language = ((PropertiesModel) this._propertiesModelStore.getModel()).getLanguage();
        // Falls back to the device language when none is stored.
        return language == null ? this.deviceLanguageProvider.getLanguage() : language;
    }
}
