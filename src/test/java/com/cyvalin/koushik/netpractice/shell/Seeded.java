package com.cyvalin.koushik.netpractice.shell;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.stub.StubSeed;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up: the providers Robolectric does not start, and the seed from stubs/. */
final class Seeded {
    private Seeded() {
    }

    static void start(String signedInEmail) {
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create("com.cyvalin.koushik.netpractice.firebaseinitprovider");
        Robolectric.buildContentProvider(PicassoProvider.class).create("com.cyvalin.koushik.netpractice.com.squareup.picasso");
        StubSeed.loadDefault();
        if (signedInEmail == null) StubSeed.signOut();
        else StubSeed.signIn(signedInEmail);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until done holds or five seconds pass, for answers that come from other threads. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }
}
