/*
 * Dispatches RecyclerView scroll callbacks to one of several behaviours, chosen by the integer
 * type fixed at construction, with the owner object cast to a different class for each type. Type
 * 0 recomputes scrollbar visibility and thumb geometry on a ScrollbarDrawer. Type 1 hides a
 * StickerAdapter's enlarged image. Type 2 shows a details screen's divider whenever the list is
 * scrolled away from the top. Any other type initialises OneSignal and launches PostInitTask when
 * the last item is visible.
 */
package sticker.ui.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OneSignal;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;
import app.sticker.StickerAdapter;
import task.PostInitTask;

public final class ScrollListener extends ScrollCallback {

   /**
    * Selects the branch in both callbacks; values other than 0, 1 and 2 reach the default branch
    * of onScrolled.
    */
   public final int type;

   /**
    * Must match the class that the branch for the given type casts to, or the callback throws
    * ClassCastException.
    */
   public final Object owner;

   public ScrollListener(int type, Object owner) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Only type 2 reacts to state changes, so the divider is also refreshed when scrolling
      // settles.
      switch (this.type) {
         case 0 -> { return; }
         case 1 -> { return; }
         case 2 -> {
            this.updateHeaderVisibility(recyclerView);
         }
         default -> {}
      }
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      switch (this.type) {
         case 0 -> {
            // Recomputes which scrollbars are needed and where their thumbs sit
            ScrollbarDrawer scroller = (ScrollbarDrawer)this.owner;
            int offsetX = recyclerView.computeHorizontalScrollOffset();
            int offsetY = recyclerView.computeVerticalScrollOffset();
            int verticalRange = scroller.recyclerView.computeVerticalScrollRange();
            int viewHeight = scroller.viewHeight;
            int minRange = scroller.minRange;
            // Needs content taller than the view and a view at least minRange tall; for example,
            // range 2000, height 500 and minRange 100 give 1500 > 0 and 500 >= 100, so the bar
            // shows.
            scroller.verticalVisible = verticalRange - viewHeight > 0 && viewHeight >= minRange;
            int horizontalRange = scroller.recyclerView.computeHorizontalScrollRange();
            int viewWidth = scroller.viewWidth;
            boolean horizontalVisible;
            if (horizontalRange - viewWidth > 0 && viewWidth >= minRange) {
               horizontalVisible = true;
            } else {
               horizontalVisible = false;
            }

            scroller.horizontalVisible = horizontalVisible;
            boolean verticalVisible = scroller.verticalVisible;
            // State 0 means no bars; setState is only called when the state actually changes.
            if (!verticalVisible && !horizontalVisible) {
               if (scroller.state != 0) {
                  scroller.setState(0);
               }
            } else {
               if (verticalVisible) {
                  // Maps the centre of the visible window from content coordinates to view
                  // coordinates: offset 750, height 500 and range 2000 give (250 + 750) * 500 /
                  // 2000 = 250.
                  scroller.verticalThumbCenterY = (int)(((float)viewHeight / 2.0F + (float)offsetY) * (float)viewHeight / (float)verticalRange);
                  // Thumb length is proportional to the visible fraction: 500 * 500 / 2000 = 125,
                  // capped at the view height.
                  scroller.verticalThumbHeight = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
               }

               if (scroller.horizontalVisible) {
                  scroller.horizontalThumbCenterX = (int)(((float)viewWidth / 2.0F + (float)offsetX) * (float)viewWidth / (float)horizontalRange);
                  scroller.horizontalThumbWidth = Math.min(viewWidth, viewWidth * viewWidth / horizontalRange);
               }

               int state = scroller.state;
               // Moves to state 1 only from 0 or 1; any other state is left untouched.
               if (state == 0 || state == 1) {
                  scroller.setState(1);
               }
            }
         }
         case 1 -> {
            // Callbacks with zero deltas, such as those after layout, leave the image shown.
            if (dx != 0 || dy != 0) {
               StickerAdapter adapter = (StickerAdapter)this.owner;
               View imageView = adapter.imageView;
               boolean isVisible;
               if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                  isVisible = true;
               } else {
                  isVisible = false;
               }

               // Scrolling hides the enlarged sticker.
               if (isVisible) {
                  if (imageView == null) {
                     throw new NullPointerException();
                  }
                  imageView.setVisibility(View.GONE);
               }

            }
         }
         case 2 -> {
            this.updateHeaderVisibility(recyclerView);
         }
         default -> {
            // Once the end of the list is reached, OneSignal is initialised and the follow-up task started
            StickerPackListActivity activity = (StickerPackListActivity)this.owner;
            LinearLayoutManager countManager = activity.layoutManager;
            int itemCount;
            if (countManager != null) {
               itemCount = countManager.getItemCount();
            } else {
               itemCount = 0;
            }

            LinearLayoutManager manager = activity.layoutManager;
            // With no layout manager both values are 0, so the end-of-list check fails.
            int lastVisible = manager != null ? manager.findLastVisibleItemPosition() : 0;
            // With 20 items the condition holds once position 19 is visible, and it is
            // re-evaluated on every onScrolled call.
            if (itemCount > 0 && lastVisible >= itemCount - 1) {
               String oneSignalId = activity.getString(R.string.one_signal_id);
               OneSignal.initWithContext(activity, oneSignalId);
               // Runs PostInitTask on the IO dispatcher in a freshly created scope each time.
               BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostInitTask(null));
            }
         }
      }

   }

   /**
    * A positive vertical offset means the list has left its top, so the divider becomes VISIBLE
    * (0); otherwise it becomes INVISIBLE (4), which keeps its layout space.
    */
   public final void updateHeaderVisibility(RecyclerView recyclerView) {
      boolean isScrolled;
      if (recyclerView.computeVerticalScrollOffset() > 0) {
         isScrolled = true;
      } else {
         isScrolled = false;
      }

      // Without a divider view this method does nothing.
      if (((StickerPackDetailsActivity)this.owner).dividerView != null) {
         View dividerView = ((StickerPackDetailsActivity)this.owner).dividerView;
         byte visibility;
         if (isScrolled) {
            visibility = 0;
         } else {
            visibility = 4;
         }

         dividerView.setVisibility(visibility);
      }

   }
}
