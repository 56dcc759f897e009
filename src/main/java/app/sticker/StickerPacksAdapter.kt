/*
 * Adapts a list of sticker packs to a scrolling list with two row kinds: packs whose type is 2
 * show the more-apps layout, and all others show a pack card. getItemViewType returns the layout
 * resource id itself, so onCreateViewHolder inflates by that id and onBindViewHolder picks its
 * work by holder class. Card rows get their text, a premium badge, a click listener and preview
 * images loaded through Glide from content URIs. maxPreviewImages and itemWidth are read at bind
 * time and both default to 0, so no previews appear until maxPreviewImages is raised.
 */
package app.sticker

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ConstraintItemBinding
import click.PackClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.view.SimpleDraweeView
import model.StickerPack
import ok.i.figurinhasboanoite.R
import ok.i.figurinhasboanoite.databinding.StickerPacksListItemBinding
import sticker.ui.scroll.BaseViewHolder as ScrollViewHolder
import sticker.ui.scroll.ItemAdapter as ScrollAdapter
import views.ViewBinder as ViewFinder

class StickerPacksAdapter(items: ArrayList<StickerPack>) : ScrollAdapter() {

    /**
     * Backing list read by position in every callback and sized by getItemCount; the ArrayList
     * passed to the constructor is kept as is, not copied.
     */
    @JvmField
    var items: List<StickerPack> = items
    /**
     * Upper bound on preview images per card; at its default of 0 the preview loop in
     * onBindViewHolder adds nothing.
     */
    @JvmField
    var maxPreviewImages = 0
    /**
     * Base for the extra right margin between preview images; when it is not larger than an
     * image's left and right margins together, the excess is not positive and no margin is added.
     */
    @JvmField
    var itemWidth = 0

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can switch on it directly;
     * e.g. a pack with type 2 yields R.layout.more_apps_layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.type == 2) R.layout.more_apps_layout else R.layout.sticker_packs_list_item
    }

    override fun onCreateViewHolder(viewGroup: RecyclerView, viewType: Int): ScrollViewHolder {
        val context = viewGroup.context
        // Any view type other than the pack card layout falls to the more-apps branch below.
        return when (viewType) {
            R.layout.sticker_packs_list_item -> {
                var inflater = LayoutInflater.from(viewGroup.context)
                val view = inflater.inflate(R.layout.sticker_packs_list_item, viewGroup, false)
                /* Look up each child view; the first one missing is reported */
                var missingId = R.id.add_button_on_list
                // Each lookup first stores its id in missingId, so a null result leaves that id
                // ready for the throw; `as TextView?` accepts null but throws ClassCastException
                // if the view has another type.
                val addButton = ViewFinder.findChildViewById(view, R.id.add_button_on_list) as TextView?
                if (addButton != null) {
                    missingId = R.id.ivPremium
                    val ivPremium = ViewFinder.findChildViewById(view, R.id.ivPremium) as ImageView?
                    if (ivPremium != null) {
                        missingId = R.id.sticker_pack_animation_indicator
                        val animationIndicator =
                            ViewFinder.findChildViewById(view, R.id.sticker_pack_animation_indicator) as ImageView?
                        if (animationIndicator != null) {
                            missingId = R.id.sticker_pack_filesize
                            val fileSize = ViewFinder.findChildViewById(view, R.id.sticker_pack_filesize) as TextView?
                            if (fileSize != null) {
                                missingId = R.id.sticker_pack_info
                                val info = ViewFinder.findChildViewById(view, R.id.sticker_pack_info) as ConstraintLayout?
                                if (info != null) {
                                    missingId = R.id.sticker_pack_publisher
                                    val publisher =
                                        ViewFinder.findChildViewById(view, R.id.sticker_pack_publisher) as TextView?
                                    if (publisher != null) {
                                        missingId = R.id.sticker_pack_title
                                        val title =
                                            ViewFinder.findChildViewById(view, R.id.sticker_pack_title) as TextView?
                                        if (title != null) {
                                            missingId = R.id.sticker_packs_list_item_image_list
                                            val imageList = ViewFinder.findChildViewById(
                                                view,
                                                R.id.sticker_packs_list_item_image_list
                                            ) as LinearLayout?
                                            if (imageList != null) {
                                                // The inflated root must be a CardView, otherwise
                                                // this cast throws.
                                                val card = view as CardView
                                                return CardViewHolder(
                                                    StickerPacksListItemBinding(
                                                        card,
                                                        addButton,
                                                        ivPremium,
                                                        animationIndicator,
                                                        fileSize,
                                                        info,
                                                        publisher,
                                                        title,
                                                        imageList
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; missingId holds that view's id,
                // e.g. R.id.sticker_pack_title when the title is absent, and getResourceName puts
                // its name in the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                // Same first-missing pattern as the card branch, with the inflated root cast to
                // ConstraintLayout for the binding.
                var inflater = LayoutInflater.from(viewGroup.context)
                val view = inflater.inflate(R.layout.more_apps_layout, viewGroup, false)
                /* Look up each child view; the first one missing is reported */
                var missingId = R.id.play_store_logo
                val playStoreLogo = ViewFinder.findChildViewById(view, R.id.play_store_logo) as ImageView?
                if (playStoreLogo != null) {
                    missingId = R.id.playstorelayout
                    val playStoreLayout = ViewFinder.findChildViewById(view, R.id.playstorelayout) as LinearLayout?
                    if (playStoreLayout != null) {
                        missingId = R.id.tv_visit_store
                        val visitStore = ViewFinder.findChildViewById(view, R.id.tv_visit_store) as TextView?
                        if (visitStore != null) {
                            return ConstraintViewHolder(
                                ConstraintItemBinding(
                                    view as ConstraintLayout,
                                    playStoreLogo,
                                    playStoreLayout,
                                    visitStore
                                )
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Dispatches on holder class rather than view type; a holder of any other class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: ScrollViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> {
                val cardViewHolder = holder
                val context = holder.itemView.context
                // Same list and position as getItemViewType, so this is the pack whose type chose
                // the card holder.
                val pack = items[position]

                val binding = cardViewHolder.binding
                binding.stickerPackTitle.text = pack.name
                // Count followed by the localized word, e.g. a pack of 12 stickers gives "12 "
                // plus R.string.sticker.
                var stickerCount: String =
                    pack.stickers?.size.toString() + " " + context.getString(R.string.sticker)

                binding.stickerPackFilesize.text = stickerCount
                binding.stickerPackPublisher.text = pack.publisher
                // GONE rather than INVISIBLE, so the badge takes no space on non-premium packs.
                val premiumViewVisibility = if (pack.premium) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.ivPremium.visibility = premiumViewVisibility
                // A new listener is set on each bind, so a reused row opens its current pack and
                // not the one it showed before.
                binding.root.setOnClickListener(PackClickListener(pack, 1, context))
                // A reused holder still contains the previous pack's previews; without clearing,
                // the new images would be appended after them.
                binding.cardContainer.removeAllViews()

                /* Load up to maxPreviewImages preview stickers from this pack */
                val previewImages: Int =
                    Math.min(maxPreviewImages, pack.stickers?.size ?: 0)
                // Example: maxPreviewImages 4 and a pack of 10 stickers give indices 0 to 3; a
                // pack with no sticker list gives none.
                for (i in 0 until previewImages) {
                    // Inflated with the container only to obtain LinearLayout params (attach is
                    // false); the view is added at the end of each pass.
                    val image = LayoutInflater.from(context)
                        .inflate(R.layout.sticker_packs_list_image_item, binding.cardContainer, false)
                            as SimpleDraweeView

                    val placeholder = RequestOptions().placeholder(R.drawable.sticker_error)
                    // Each preview loads from a content URI built from the pack identifier and the
                    // sticker's image file name, with R.drawable.sticker_error as placeholder.
                    Glide.with(context).load(
                        pack.stickers?.get(i)?.let { sticker ->
                            var identifier = pack.identifier ?: ""
                            Uri.Builder().scheme("content")
                                .authority("ok.i.figurinhasboanoite.stickercontentprovider")
                                .appendPath("stickers_asset")
                                .appendPath(identifier)
                                .appendPath(sticker.imageFileName)
                                .build()
                        }
                    )
                        .apply(placeholder)
                        .into(image)

                    /* Every image but the last gets the spare width as extra right margin */
                    val layoutParams = image.layoutParams as LinearLayout.LayoutParams
                    // Example: itemWidth 120 with left and right margins of 8 gives excess 104, so
                    // a non-last image's right margin becomes 112; the last image keeps its
                    // margins.
                    val excessWidth = itemWidth - layoutParams.leftMargin - layoutParams.rightMargin
                    if (i != previewImages - 1 && excessWidth > 0) {
                        layoutParams.setMargins(
                            layoutParams.leftMargin,
                            layoutParams.topMargin,
                            layoutParams.rightMargin + excessWidth,
                            layoutParams.bottomMargin
                        )
                        // Reassigning the params makes the view apply the changed margins.
                        image.layoutParams = layoutParams
                    }
                    binding.cardContainer.addView(image)
                }
            }
            is ConstraintViewHolder -> {

                val constraintViewHolder = holder
                val binding = constraintViewHolder.binding
                // Only this inner layout receives a listener in this branch, and it is rebuilt on
                // every bind.
                binding.playStoreLayout.setOnClickListener(BottomSheetClickListener(0))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
