// Stand-in for MPAndroidChart (not served by the Maven registry): a pie chart view. It draws its
// data set's slices (animated by animateY), the values on them, the hole with its centre text,
// the legend and the no-data text; a drag turns it, a tap highlights a slice.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends View {

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final RectF oval = new RectF();

    private PieData data;
    private boolean usePercentValues;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private String description = "Description";
    private String noDataText = "No chart data available.";
    private float phaseY = 1f;
    private int highlighted = -1;

    private float touchStartAngle;
    private float touchStartRotation;
    private boolean touchMoved;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** Slows the fling after a turn; this stand-in has no fling (a turn stops with the finger). */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /**
     * A negative angle stays negative here (-30 % 360 gives -30), whereas the library keeps its
     * rotation between 0 and 360; the slices land in the same place either way, since the two
     * angles differ by a whole turn.
     */
    public void setRotationAngle(float angle) {
        rotationAngle = angle % 360f;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Highlights the given slices (the first of them here); null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : highs[0].getIndex();
        invalidate();
    }

    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = easing.getInterpolation(animation.getAnimatedFraction());
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    private boolean hasData() {
        return data != null && data.getDataSet() != null && !data.getDataSet().getEntries().isEmpty();
    }

    private float legendHeight() {
        return legend.isEnabled() && hasData() ? 20f * density : 0f;
    }

    private void computeOval() {
        float left = getPaddingLeft() + offsetLeft * density;
        float top = getPaddingTop() + offsetTop * density;
        float right = getWidth() - getPaddingRight() - offsetRight * density;
        float bottom = getHeight() - getPaddingBottom() - offsetBottom * density - legendHeight();
        float shift = hasData() ? data.getDataSet().getSelectionShift() : 0f;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(12f * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeOval();
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = data.getYValueSum();
        float radius = oval.width() / 2f;
        float cx = oval.centerX();
        float cy = oval.centerY();
        float holeRadius = radius * holeRadiusPercent / 100f;

        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float value = Math.abs(entries.get(i).getValue());
            float sweep = total == 0f ? 0f : value / Math.abs(total) * 360f * phaseY;
            if (sweep > 0f) {
                paint.setColor(set.getColor(i));
                float space = sweep > set.getSliceSpace() ? set.getSliceSpace() / 2f : 0f;
                RectF r = oval;
                if (i == highlighted) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float dx = (float) Math.cos(mid) * set.getSelectionShift();
                    float dy = (float) Math.sin(mid) * set.getSelectionShift();
                    r = new RectF(oval.left + dx, oval.top + dy, oval.right + dx, oval.bottom + dy);
                }
                canvas.drawArc(r, angle + space, sweep - 2 * space, true, paint);
            }
            angle += sweep;
        }

        if (holeRadiusPercent > 0f) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, paint);
        }

        drawValues(canvas, entries, total, cx, cy, (radius + holeRadius) / 2f);

        if (drawCenterText && centerText.length() > 0) {
            int width = (int) Math.max(1f, holeRadius * 1.4f);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(12f * density);
            textPaint.setTextAlign(Paint.Align.LEFT);
            StaticLayout layout = new StaticLayout(centerText, textPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }

        if (legend.isEnabled()) {
            drawLegend(canvas, set);
        }
        if (description.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(8f * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 5 * density,
                    getHeight() - getPaddingBottom() - 5 * density, textPaint);
        }
    }

    private void drawValues(Canvas canvas, List<PieEntry> entries, float total, float cx, float cy, float r) {
        DecimalFormat plain = new DecimalFormat("###,###,##0.0");
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        for (PieEntry e : entries) {
            float value = e.getValue();
            float sweep = total == 0f ? 0f : Math.abs(value) / Math.abs(total) * 360f * phaseY;
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(mid) * r;
                float y = cy + (float) Math.sin(mid) * r;
                float shown = usePercentValues && total != 0f ? value / total * 100f : value;
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(shown) : plain.format(shown);
                canvas.drawText(text, x, y, textPaint);
                if (e.getLabel() != null && e.getLabel().length() > 0) {
                    canvas.drawText(e.getLabel(), x, y + textPaint.getTextSize(), textPaint);
                }
            }
            angle += sweep;
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet set) {
        float size = 8f * density;
        float x = getPaddingLeft() + 5 * density;
        float y = getHeight() - getPaddingBottom() - legendHeight() / 2f;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(10f * density);
        textPaint.setTextAlign(Paint.Align.LEFT);
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y - size / 2f, x + size, y + size / 2f, paint);
            x += size + 3 * density;
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            canvas.drawText(label, x, y + textPaint.getTextSize() / 3f, textPaint);
            x += textPaint.measureText(label) + 10 * density;
        }
    }

    private float angleOf(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - oval.centerY(), x - oval.centerX()));
        return (float) ((a + 360.0) % 360.0);
    }

    /** The slice under the point, or -1. */
    private int sliceAt(float x, float y) {
        float dx = x - oval.centerX();
        float dy = y - oval.centerY();
        float radius = oval.width() / 2f;
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (!hasData() || dist > radius || dist < radius * holeRadiusPercent / 100f) {
            return -1;
        }
        float total = data.getYValueSum();
        float rel = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float angle = 0f;
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            angle += total == 0f ? 0f : Math.abs(entries.get(i).getValue()) / Math.abs(total) * 360f;
            if (rel < angle) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        computeOval();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartAngle = angleOf(event.getX(), event.getY());
                touchStartRotation = rotationAngle;
                touchMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = angleOf(event.getX(), event.getY()) - touchStartAngle;
                if (Math.abs(delta) > 2f) {
                    touchMoved = true;
                }
                if (rotationEnabled && touchMoved) {
                    setRotationAngle(touchStartRotation + delta);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!touchMoved && highlightPerTapEnabled) {
                    int slice = sliceAt(event.getX(), event.getY());
                    highlighted = slice == highlighted ? -1 : slice;
                    invalidate();
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
