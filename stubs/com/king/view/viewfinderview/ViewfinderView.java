// Stands in for ViewfinderView (com.king.view.viewfinderview, com.github.jenly1314:viewfinderview 1.2.0),
// which zxing-lite 3.2.0's scan screen inflates and no registry here serves: the overlay of the camera
// preview, a dimmed mask around a centred square frame with corner marks and a moving laser line.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private static final long LASER_FRAME_DELAY = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    /**
     * The mask, frame, corner and laser colours are fixed here and no custom XML attribute is read
     * (the AttributeSet only reaches View), unlike the library's ViewfinderView, which takes these
     * from its styleable attributes.
     */
    private final int maskColor = 0x60000000;
    private final int frameColor = 0x7F1FB3E2;
    private final int cornerColor = 0xFF1FB3E2;
    private final int laserColor = 0xFF1FB3E2;
    private int laserY = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int size = (int) (Math.min(w, h) * 0.625f);
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        frame.set(left, top, left + size, top + size);
        laserY = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) return;
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(frameColor);
        canvas.drawRect(frame, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cornerColor);
        int c = (int) (16 * density);
        int s = (int) (4 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + c, frame.top + s, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + s, frame.top + c, paint);
        canvas.drawRect(frame.right - c, frame.top, frame.right, frame.top + s, paint);
        canvas.drawRect(frame.right - s, frame.top, frame.right, frame.top + c, paint);
        canvas.drawRect(frame.left, frame.bottom - s, frame.left + c, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - c, frame.left + s, frame.bottom, paint);
        canvas.drawRect(frame.right - c, frame.bottom - s, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - s, frame.bottom - c, frame.right, frame.bottom, paint);

        // The laser sweeps down the frame and starts again at the top.
        if (laserY < frame.top || laserY > frame.bottom) laserY = frame.top;
        paint.setColor(laserColor);
        canvas.drawRect(frame.left + s, laserY, frame.right - s, laserY + 2 * density, paint);
        laserY += (int) (2 * density);
        postInvalidateDelayed(LASER_FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
