package app.stickers.ui

import app.sticker.util.AppSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ok.i.figurinhasboanoite.ui.entry.EntryActivity

/**
 * Loads the sticker packs in the background, passes each one to
 * [AppSettings.validateStickerPack] and hands the list to [EntryActivity]. Failures are
 * shown through [EntryActivity.showError]; a cancellation is passed on.
 */
suspend fun loadStickerPacks(activity: EntryActivity)
{
        try
        {
            // Without an application context the packs cannot be fetched, so an error is shown and
            // loading stops.
            val context = activity.applicationContext ?: run {
                EntryActivity.showError(activity, "could not fetch sticker packs")
                return
            }
            // The fetch runs on the IO dispatcher so it does not block the caller's thread.
            val packs = withContext(Dispatchers.IO) { fetchStickerPacks(context) }
            // True only when the list has at least one pack; an empty list shows an error instead.
            if (0 in packs.indices)
            {
                packs.forEach {
                    AppSettings.validateStickerPack(context, it)
                }
                EntryActivity.showStickerPacks(activity, packs)
            }
            else {
                EntryActivity.showError(activity, "could not find any packs")
            }
        }   catch (e: CancellationException) {
            throw e
        }   catch (e: Exception) {
            // An exception with a null message falls back to "unknown error".
            EntryActivity.showError(activity, e.message ?: "unknown error")
        }
}
