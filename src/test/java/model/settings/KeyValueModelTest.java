/*
 * Checks that a new KeyValueModel has an empty key, and that a key and value once set come back
 * both from the getters and from toJSON under the names key and value.
 */
package model.settings;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class KeyValueModelTest {

    @Test
    public void keyAndValueAreModelProperties() throws Exception {
        KeyValueModel model = new KeyValueModel();
        assertEquals("", model.getKey());

        model.setKey("theme");
        model.setValue(3);
        JSONObject json = model.toJSON();
        assertEquals("theme", json.getString("key"));
        assertEquals(3, json.getInt("value"));
        // Reading the getters after toJSON shows the conversion leaves the model unchanged.
        assertEquals("theme", model.getKey());
        assertEquals(3, model.getValue());
    }
}
