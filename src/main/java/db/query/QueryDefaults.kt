/*
 * Offers a static query helper whose clauses all default to null, so callers pass only a table
 * name and a callback, and forwards everything to IDatabase.query.
 */
package db.query

import com.onesignal.core.internal.database.ICursor
import com.onesignal.core.internal.database.IDatabase

abstract class QueryDefaults {

        companion object {
            /**
             * The callback receives the cursor from IDatabase.query; a null tableName throws
             * NullPointerException before the query runs.
             */
            @JvmStatic
            fun query(
                instance: IDatabase,
                tableName: String?,
                projection: Array<String?>? = null,
                whereClause: String? = null,
                args: Array<String?>? = null,
                groupBy: String? = null,
                having: String? = null,
                orderBy: String? = null,
                limit: String? = null,
                callback: (ICursor) -> Unit
            ) {
                (instance as IDatabase).query(tableName!!, projection as Array<String>?, whereClause, args as Array<String>?, groupBy, having, orderBy, limit, callback)
            }
        }
    }
