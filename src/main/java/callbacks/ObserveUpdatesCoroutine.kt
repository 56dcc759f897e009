package callbacks

import app.sticker.StickerPacksAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity
import kotlin.coroutines.Continuation

/**
 * Started on every resume of the list: finds out off the main thread which packs WhatsApp already
 * has, then hands the packs to the list adapter and refreshes it.
 */
class ObserveUpdatesCoroutine(
    private val activity: StickerPackListActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Without the list adapter there is nothing to check, so nothing is launched.
        val listAdapter = activity.listAdapter ?: return Unit
        scope.launch {
            // checkAdded runs on the IO dispatcher; the adapter is touched only after it returns,
            // back on the scope's dispatcher.
            withContext(Dispatchers.IO) { listAdapter.checkAdded() }
            // When the pack adapter is missing, the checked packs are not shown.
            val adapter: StickerPacksAdapter = activity.packAdapter ?: return@launch
            adapter.items = listAdapter.packs
            adapter.notifyDataSetChanged()
        }
        return Unit
    }
}
