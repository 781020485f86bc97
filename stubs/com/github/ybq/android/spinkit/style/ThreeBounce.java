/*
 * Stand-in for SpinKit's com.github.ybq.android.spinkit.style.ThreeBounce (not served by the
 * registry): an animated drawable of three dots that grow and shrink one after another, usable as
 * a ProgressBar's indeterminate drawable.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class ThreeBounce extends Drawable implements Animatable {

    private static final long CYCLE_MILLIS = 1400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public ThreeBounce() {
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float step = b.width() / 3f;
        float maxRadius = Math.min(step, b.height()) / 2f;
        long elapsed = running ? (SystemClock.uptimeMillis() - startTime) % CYCLE_MILLIS : 0;
        for (int i = 0; i < 3; i++) {
            // Each dot runs the same grow-and-shrink cycle, started a sixth of a cycle later.
            float phase = ((elapsed + CYCLE_MILLIS - i * CYCLE_MILLIS / 6) % CYCLE_MILLIS) / (float) CYCLE_MILLIS;
            float scale = phase < 0.4f ? phase / 0.4f : phase < 0.8f ? (0.8f - phase) / 0.4f : 0f;
            canvas.drawCircle(b.left + step * (i + 0.5f), b.exactCenterY(), maxRadius * scale, paint);
        }
        if (running) invalidateSelf();
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
