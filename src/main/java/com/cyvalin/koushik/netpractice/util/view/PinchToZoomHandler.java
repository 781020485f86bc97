package com.cyvalin.koushik.netpractice.util.view;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Zooms and pans the given ImageView by setting its scale and translation properties directly.
 */
public class PinchToZoomHandler implements ScaleGestureDetector.OnScaleGestureListener {
    private float scaleFactor = 1.0f;
    private float lastFocusX;
    private float lastFocusY;
    private float totalTranslateX;
    private float totalTranslateY;
    private final ImageView imageView;

    public PinchToZoomHandler(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Calculate the scale factor
        scaleFactor *= detector.getScaleFactor();
        // The cumulative scale stays within 1x to 10x, so the image never shrinks below its
        // original size.
        scaleFactor = Math.max(1.0f, Math.min(scaleFactor, 10.0f)); // Limit zoom

        // Calculate the translation based on the change in focus point
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        float deltaX = focusX - lastFocusX;
        float deltaY = focusY - lastFocusY;

        // Apply the scale factor and translation
        float newTranslateX = totalTranslateX + (deltaX * (1 - detector.getScaleFactor()));
        float newTranslateY = totalTranslateY + (deltaY * (1 - detector.getScaleFactor()));

        imageView.setScaleX(scaleFactor);
        imageView.setScaleY(scaleFactor);
        imageView.setTranslationX(newTranslateX);
        imageView.setTranslationY(newTranslateY);

        // Update the focus points
        lastFocusX = focusX;
        lastFocusY = focusY;

        // Returning true marks the event handled, so the next getScaleFactor is measured from this
        // call rather than accumulated.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Seeds the last focus so the first onScale delta is measured from where this gesture
        // began, not where the previous one ended.
        lastFocusX = detector.getFocusX();
        lastFocusY = detector.getFocusY();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Check if the image should return to the original position
        if (scaleFactor < 1.0f) {
            // Animate back to the original position and scale
            imageView.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .translationX(0f)
                    .translationY(0f)
                    .setDuration(300)
                    .start();
            scaleFactor = 1.0f;
            totalTranslateX = 0f;
            totalTranslateY = 0f;
        } else {
            // Save the current translation for panning when zoomed in; onScale already set it
            // from the saved total, and the view keeps it.
            totalTranslateX = imageView.getTranslationX();
            totalTranslateY = imageView.getTranslationY();
        }
    }
}
