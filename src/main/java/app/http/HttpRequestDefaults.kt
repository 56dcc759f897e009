package app.http

/**
 * HTTP client contract. [get] is sent without a cache key unless one is given.
 */
interface IHttpClient {
    /**
     * Omitting cacheKey passes null, so the request carries no cache key.
     */
    suspend fun get(url: String, cacheKey: String? = null): Any?
}
