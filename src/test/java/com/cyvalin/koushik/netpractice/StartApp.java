/*
 * Starts the launcher activity as a user would see it. It creates the Firebase and Picasso init
 * providers, seeds data, points the functions and storage URLs at one local server, and signs in.
 * It then lets the app settle, prints the text of every visible view, and draws the screen into a
 * PNG. The only assertion is that some text showed.
 */
package com.cyvalin.koushik.netpractice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.stub.StubSeed;
import com.google.firebase.stub.StubServer;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: the launcher activity in Robolectric with the stand-ins seeded from stubs/, signed in as the
 * seed's user. Prints what the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Creates each provider under its authority, so FirebaseApp and Picasso are set up before
        // MainActivity uses them.
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create("com.cyvalin.koushik.netpractice.firebaseinitprovider");
        Robolectric.buildContentProvider(PicassoProvider.class).create("com.cyvalin.koushik.netpractice.com.squareup.picasso");
        StubSeed.loadDefault();
        // The chained assignment gives both URLs the same local server.
        FirebaseConstants.FUNCTIONS_URL = FirebaseConstants.STORAGE_URL = StubServer.start();
        // The user can be set with -Dstart.user; otherwise the seed's default student signs in.
        StubSeed.signIn(System.getProperty("start.user", "student@example.com"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 20 rounds of idle and a 100 ms sleep, about 2 seconds, so answers from other
        // threads get posted and run before the screen is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collect(root, shown);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":\n" + shown);
        // Measures with exact 1080 by 1920 specs and lays out at the same size, so the decor view
        // has a size to draw at. Native graphics mode makes the draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored. The target directory must already
            // exist, or the stream fails to open.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
        assertTrue(shown.length() > 0);
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Collects in depth-first order, non-empty text only, each on its own line indented by two
        // spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
