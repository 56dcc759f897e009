/*
 * Exposes a key/value pair stored as string-named properties of a base model; only writes to value
 * pass forceChange = true.
 */
package model.settings

import com.onesignal.common.modeling.Model as j_2

class KeyValueModel : j_2() {

    var key: String
        get() = getStringProperty("key", StringPropertyConverter)
        set(value) = setStringProperty("key", value)

    var value: Any
        get() = getAnyProperty("value", AnyPropertyConverter)
        set(value) = setAnyProperty("value", value, forceChange = true)
}
