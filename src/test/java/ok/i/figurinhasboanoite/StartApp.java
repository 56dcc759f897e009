/*
 * Walks the app screen by screen, starting from the launcher entry and building each activity from
 * the intent the previous one started. Each screen is given up to 10 s to either start another
 * activity or show list rows, pumping the main looper in between. Then its visible texts are
 * printed and its window is drawn to a numbered PNG. The intent that screen started becomes the
 * next one to build. The walk ends at the first screen that starts nothing within its wait.
 */
package ok.i.figurinhasboanoite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (not a test: `mvn -q test -Dtest=StartApp`): launches the manifest's launcher
 * activity by its launcher intent, follows the screens it opens until the pack list shows, prints
 * each screen's visible texts and writes its screenshot to target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Android returns null when the package has no launcher activity, in which case the loop
        // never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            // The class comes from the intent's component, so each screen is whatever activity the
            // previous one asked for; setup() takes it through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            // let it load: until it opens the next screen or its list has rows, 10 s at most
            for (int i = 0; i < 100 && next == null && !(i > 20 && hasRows(activity.getWindow().getDecorView())); i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                // Taking the started intent also removes it from the queue, so a later check sees
                // only newer starts.
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            View decor = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(decor);
            File png = new File("target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            // Sized to the decor view's laid-out width and height, so the PNG matches the window
            // as setup() left it.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("-> " + png);
            intent = next;
        }
    }

    /**
     * Depth-first search that stops at the first RecyclerView with at least one child; an empty
     * RecyclerView answers false for its whole subtree, and the search goes on with its siblings.
     */
    private static boolean hasRows(View view) {
        if (view instanceof RecyclerView) return ((RecyclerView) view).getChildCount() > 0;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasRows(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /**
     * A hidden view cuts off its whole subtree, so only what is on screen prints; non-empty
     * TextView texts print in tree order, indented two spaces.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
