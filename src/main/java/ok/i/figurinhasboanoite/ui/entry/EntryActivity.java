/*
 * Runs the launch screen. It initializes Fresco once per process, shows the entry layout, then
 * starts a coroutine on the main dispatcher in the activity's lifecycle scope to run
 * loadStickerPacks. The static methods take either a loaded list or an error text.
 * showStickerPacks caches the list, opens the pack list and closes this screen. showError swaps
 * the progress view for the message.
 */
package ok.i.figurinhasboanoite.ui.entry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.util.ArrayList;
import java.util.List;

import app.sticker.util.AppSettings;
import app.stickers.ui.LoadStickerPacksTaskKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import model.StickerPack;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

/** The launcher: loads the sticker packs, then opens the pack list or shows why it cannot. */
public final class EntryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a recreated activity from initializing Fresco a second time in the same
        // process.
        if (!Fresco.hasBeenInitialized()) {
            // Fresco's image views (the list's previews, the sticker grid) need it started first;
            // Java memory and transcoder, which work with or without Fresco's native code.
            Fresco.initialize(getApplicationContext(), ImagePipelineConfig.newBuilder(getApplicationContext())
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        }
        setContentView(R.layout.activity_entry);
        // The lifecycle scope cancels this coroutine when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadStickerPacksTaskKt.loadStickerPacks(this, continuation));
    }

    public static void showStickerPacks(EntryActivity activity, List<StickerPack> packs) {
        // Stores a copy in a static field before the list screen starts; later changes to packs
        // leave the copy unchanged.
        AppSettings.cachedList = new ArrayList<>(packs);
        activity.startActivity(new Intent(activity, StickerPackListActivity.class));
        // finish removes the entry screen, so pressing back from the list does not return here.
        activity.finish();
    }

    public static void showError(EntryActivity activity, String message) {
        // Both ids must exist in activity_entry; otherwise findViewById returns null and this
        // throws.
        activity.findViewById(R.id.entry_activity_progress).setVisibility(View.GONE);
        TextView error = activity.findViewById(R.id.error_message);
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }
}
