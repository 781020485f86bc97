/*
 * Every touch event still reaches the standard WebView handler. Only events carrying two or more
 * pointers first ask the parent chain to stop intercepting.
 */
package com.cyvalin.koushik.netpractice.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * WebView that keeps parent views from intercepting multi-touch gestures
 */
class TouchyWebView : WebView {
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // One-finger events leave interception as it is, so an enclosing scrolling parent can
        // still take one-finger drags.
        if (event.pointerCount > 1) {
            requestDisallowInterceptTouchEvent(true)
        }

        return super.onTouchEvent(event)
    }
}
