package com.cyvalin.koushik.netpractice.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * A horizontal scroll view whose content can be zoomed with a double-tap.
 * Double-tapping toggles between the default and the maximum zoom while keeping scroll capability.
 */
class ZoomableScrollView : HorizontalScrollView {

    private var gestureDetector: GestureDetector? = null
    /**
     * Only ever holds DEFAULT_ZOOM_SCALE or MAX_ZOOM_SCALE, so the exact float comparison in
     * onDoubleTap stays reliable.
     */
    private var zoomScale = DEFAULT_ZOOM_SCALE
    
    companion object {
        private const val MIN_ZOOM_SCALE = 0.5f
        private const val MAX_ZOOM_SCALE = 2.0f
        private const val DEFAULT_ZOOM_SCALE = 1.0f
    }

    /**
     * Every constructor calls init, so gestureDetector is set before any touch arrives.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) 
        : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Toggle between default zoom and max zoom on double-tap
                zoomScale = if (zoomScale == DEFAULT_ZOOM_SCALE) {
                    MAX_ZOOM_SCALE
                } else {
                    DEFAULT_ZOOM_SCALE
                }
                applyZoom()
                return true
            }
        })
    }

    private fun applyZoom() {
        // Apply zoom transformation to content (assumes single child view)
        val contentView = getChildAt(0)
        // A missing child skips scaling. Scale is visual only: layout width and scroll range stay
        // unscaled.
        contentView?.apply {
            scaleX = zoomScale
            scaleY = zoomScale
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Let gesture detector handle zoom, then allow scroll view to handle scrolling
        gestureDetector!!.onTouchEvent(ev)
        // The detector only observes here. Whether to intercept is still left to
        // HorizontalScrollView.
        return super.onInterceptTouchEvent(ev)
    }
}
