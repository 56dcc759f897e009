/*
 * Checks each public static int field of StringIds against the merged app resources: its value
 * must equal the id found by looking up a string resource of the same name in this package. Two of
 * the ids must also resolve to their expected text.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringIdsTest {
    @Test
    public void everyIdIsTheMergedTablesIdForItsName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (Field field : StringIds.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                // The field name is the failure message, naming the id that does not match.
                assertEquals(field.getName(), field.getInt(null),
                        context.getResources().getIdentifier(field.getName(), "string", context.getPackageName()));
            }
        }
        assertEquals("Settings", context.getString(StringIds.permission_not_available_open_settings_option));
        assertEquals("androidx.startup", context.getString(StringIds.androidx_startup));
    }
}
