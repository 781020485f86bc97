/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (not served by the
 * registry): a view that keeps the data it is given and draws it as a plain pie with a hole, the
 * centre text and the slice labels. No touch handling; animateY only fades the chart in.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {

    /**
     * Kept only so callers can configure it; onDraw never draws it, whereas MPAndroidChart draws
     * an enabled description's text on the chart.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int entryLabelColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float entryLabelTextSize = 13f;
    private float centerTextSize = 12f;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** No touch handling here, so no fling to slow down. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        setAlpha(0f);
        animate().alpha(1f).setDuration(durationMillis).setInterpolator(easing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data leaves the view blank in this stub, whereas MPAndroidChart draws its no-data
        // message instead.
        if (data == null || data.getDataSet().getEntryCount() == 0) return;
        PieDataSet set = data.getDataSet();
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + offsetLeft * density;
        float top = getPaddingTop() + offsetTop * density;
        float right = getWidth() - getPaddingRight() - offsetRight * density;
        float bottom = getHeight() - getPaddingBottom() - offsetBottom * density;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0) return;
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        if (total <= 0) return;
        float start = -90f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start + set.getSliceSpace() / 2f,
                    Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(centerTextSize * density);
        canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3f, paint);
        if (!drawEntryLabels) return;
        paint.setColor(entryLabelColor);
        paint.setTextSize(entryLabelTextSize * density);
        start = -90f;
        float labelRadius = radius * (1f + holeRadius / 100f) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float mid = (float) Math.toRadians(start + value / total * 180f);
            String text = set.getEntryForIndex(i).getLabel() + " "
                    + (usePercentValues ? Math.round(value / total * 100f) + " %" : Math.round(value));
            canvas.drawText(text, cx + labelRadius * (float) Math.cos(mid),
                    cy + labelRadius * (float) Math.sin(mid), paint);
            start += value / total * 360f;
        }
    }
}
