package db.query

import callbacks.QueryCallback
import storage.SupportSqlQueryable

abstract class QueryDefaults {

        companion object {
            /**
             * instance must implement SupportSqlQueryable, otherwise the cast throws
             * ClassCastException. Results arrive through callback and are not returned.
             */
            @JvmStatic
            fun query(
                instance: Database,
                tableName: String?,
                projection: Array<String?>? = null,
                whereClause: String? = null,
                args: Array<String?>? = null,
                groupBy: String? = null,
                having: String? = null,
                orderBy: String? = null,
                limit: String? = null,
                callback: QueryCallback
            ) {
                (instance as SupportSqlQueryable).query(tableName, projection, whereClause, args, groupBy, having, orderBy, limit, callback)
            }
        }
    }
