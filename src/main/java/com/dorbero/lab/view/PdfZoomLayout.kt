package com.dorbero.lab.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Holds the PDF page list of WebViewActivity and zooms it: pinch between 1x and the maximum set by
 * setZoomLimits, double tap toggles between 1x and the double-tap zoom, and a zoomed page is
 * dragged with one finger. Scrolling at 1x is left to the list.
 */
class PdfZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var maxZoom = 3f
    private var doubleTapZoom = 2f
    private var zoom = 1f
    private var panX = 0f
    private var panY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            setZoom(zoom * detector.scaleFactor)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (zoom > 1f) resetZoom() else setZoom(doubleTapZoom)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= 1f) return false
            panX -= distanceX
            panY -= distanceY
            apply()
            return true
        }
    })

    /** The largest pinch zoom and the zoom a double tap goes to. */
    fun setZoomLimits(maxZoom: Float, doubleTapZoom: Float) {
        this.maxZoom = maxOf(1f, maxZoom)
        this.doubleTapZoom = doubleTapZoom.coerceIn(1f, this.maxZoom)
        setZoom(zoom)
    }

    /** Back to 1x, not panned. */
    fun resetZoom() {
        zoom = 1f
        panX = 0f
        panY = 0f
        apply()
    }

    private fun setZoom(value: Float) {
        zoom = value.coerceIn(1f, maxZoom)
        if (zoom == 1f) {
            panX = 0f
            panY = 0f
        }
        apply()
    }

    private fun apply() {
        // A zoomed child may be dragged no further than its own enlarged edges.
        val limitX = width * (zoom - 1f) / 2f
        val limitY = height * (zoom - 1f) / 2f
        panX = panX.coerceIn(-limitX, limitX)
        panY = panY.coerceIn(-limitY, limitY)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.scaleX = zoom
            child.scaleY = zoom
            child.translationX = panX
            child.translationY = panY
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        // Two fingers, or any drag while zoomed, belong to the zoom; the rest goes to the list.
        return scaleDetector.isInProgress || (zoom > 1f && ev.pointerCount > 1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
