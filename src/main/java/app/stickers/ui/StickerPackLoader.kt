/*
 * Builds the full pack list in two stages. One metadata query yields one pack per row through
 * readPack. Then each pack's stickers come from a second query in fetchStickers. Each sticker is
 * measured by reading its asset. providerUri builds every content uri that is queried.
 */
package app.stickers.ui

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import model.Sticker
import model.StickerPack
import ok.i.figurinhasboanoite.StickerContentProvider
import ok.i.figurinhasboanoite.utils.PackUtils

/**
 * Reads every pack from the app's sticker content provider, with its stickers and its size: the
 * sum of its sticker files' sizes. Call it off the main thread.
 */
fun fetchStickerPacks(context: Context): List<StickerPack>
{
        val resolver = context.contentResolver
        val packs = ArrayList<StickerPack>()
        // A null cursor aborts the whole load here, unlike the sticker query, where a null cursor
        // only leaves that pack empty.
        val cursor = resolver.query(providerUri(StickerContentProvider.METADATA), null, null, null, null)
            ?: throw IllegalStateException("could not fetch from content provider, " + StickerContentProvider.AUTHORITY)
        // use closes the cursor even when readPack throws, for example on a missing column.
        cursor.use {
            while (it.moveToNext()) {
                packs.add(readPack(it))
            }
        }
        for (pack in packs) {
            val stickers = fetchStickers(resolver, pack.identifier)
            for (sticker in stickers) {
                // The size is the length of what readStickerAsset returns, so a pack of 30
                // stickers costs 30 asset reads here.
                sticker.size = PackUtils.readStickerAsset(pack.identifier, sticker.imageFileName, resolver).size.toLong()
            }
            pack.stickers = stickers
            // For example, stickers of 20000 and 35000 bytes give 55000, and a pack with no
            // stickers gets 0.
            pack.size = stickers.sumOf { it.size }
        }
        return packs
}

private fun providerUri(vararg segments: String): Uri
{
        val builder = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(StickerContentProvider.AUTHORITY)
        segments.forEach { builder.appendPath(it) }
        return builder.build()
}

/**
 * Null when the column holds SQL NULL; getColumnIndexOrThrow throws IllegalArgumentException when
 * the column is absent.
 */
private fun Cursor.text(column: String): String? = getString(getColumnIndexOrThrow(column))

/**
 * Any nonzero int reads as true, so 1 and 2 both mean set.
 */
private fun Cursor.flag(column: String): Boolean = getInt(getColumnIndexOrThrow(column)) != 0

private fun readPack(cursor: Cursor): StickerPack
{
        // The arguments are positional, so their order must match StickerPack's constructor.
        val pack = StickerPack(
            cursor.text(StickerContentProvider.STICKER_PACK_IDENTIFIER_IN_QUERY),
            cursor.text(StickerContentProvider.STICKER_PACK_NAME_IN_QUERY),
            cursor.text(StickerContentProvider.STICKER_PACK_PUBLISHER_IN_QUERY),
            cursor.text(StickerContentProvider.STICKER_PACK_ICON_IN_QUERY),
            cursor.text(StickerContentProvider.PUBLISHER_EMAIL),
            cursor.text(StickerContentProvider.PUBLISHER_WEBSITE),
            cursor.text(StickerContentProvider.PRIVACY_POLICY_WEBSITE),
            cursor.text(StickerContentProvider.LICENSE_AGREEMENT_WEBSITE),
            cursor.text(StickerContentProvider.IMAGE_DATA_VERSION),
            cursor.flag(StickerContentProvider.AVOID_CACHE),
            cursor.flag(StickerContentProvider.ANIMATED_STICKER_PACK),
            cursor.flag(StickerContentProvider.PREMIUM),
            0
        )
        // The two store links are not constructor arguments; they are set on the built pack.
        pack.androidPlayStoreLink = cursor.text(StickerContentProvider.ANDROID_APP_DOWNLOAD_LINK_IN_QUERY)
        pack.iosAppStoreLink = cursor.text(StickerContentProvider.IOS_APP_DOWNLOAD_LINK_IN_QUERY)
        return pack
}

private fun fetchStickers(resolver: ContentResolver, identifier: String): MutableList<Sticker>
{
        val stickers = ArrayList<Sticker>()
        // A null cursor yields an empty list, so that pack ends up with no stickers and size 0.
        resolver.query(providerUri(StickerContentProvider.STICKERS, identifier), null, null, null, null)?.use {
            while (it.moveToNext()) {
                // The emojis share one comma-separated column: "a,,b" gives [a, b] because empty
                // pieces are dropped, and a null or empty column gives an empty list.
                val emojis = it.text(StickerContentProvider.STICKER_FILE_EMOJI_IN_QUERY).orEmpty()
                    .split(",").filter { emoji -> emoji.isNotEmpty() }
                stickers.add(Sticker(it.text(StickerContentProvider.STICKER_FILE_NAME_IN_QUERY), emojis))
            }
        }
        return stickers
}
