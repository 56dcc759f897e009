package app.stickers.view

/** The view whose drawable TintAnimatorListener tints. */
typealias StickerHost = android.view.View
