// Stand-in for MPAndroidChart 2.x (not served), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A plain line chart view: axes, a line through the data set's entries scaled to the view, a dot
 * and the value at each entry, the x labels, the description and the legend below the chart.
 * Text and form sizes are in dp, as in MPAndroidChart.
 */
public class LineChart extends View {

    private static final int LINE_COLOR = Color.rgb(140, 234, 255);
    private static final int AXIS_COLOR = Color.GRAY;
    private static final float X_LABEL_TEXT_SIZE = 10f;
    private static final float DESCRIPTION_TEXT_SIZE = 9f;
    private static final int DEFAULT_WIDTH = 600;
    private static final int DEFAULT_HEIGHT = 400;

    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
    private LineData data;
    private String description = "";
    private boolean doubleTapToZoomEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * Stored but never read: this view handles no touches, so nothing ever zooms, unlike
     * MPAndroidChart's chart, which zooms on a double tap while this is enabled.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The chart drawn on a white background, at the view's size (600x400 if not laid out). */
    public Bitmap getChartBitmap() {
        // Falls back to 600x400 when the view has no size yet. MPAndroidChart's getChartBitmap
        // takes the view's own width and height, which are zero before layout, and
        // Bitmap.createBitmap throws on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(chartWidth(), chartHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        int width = chartWidth();
        int height = chartHeight();
        float pad = dp(10f);
        float xLabelSize = dp(X_LABEL_TEXT_SIZE);
        float valueSize = dp(data.getValueTextSize());
        float legendRow = Math.max(dp(legend.getFormSize()), dp(legend.getTextSize()));
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;

        // The content area, leaving room for the x labels and for the legend row below it.
        float left = pad;
        float right = width - pad;
        float top = pad + (labelsOnTop ? xLabelSize + pad / 2 : 0);
        float bottom = height - pad - legendRow - pad - (labelsOnTop ? 0 : xLabelSize + pad / 2);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(AXIS_COLOR);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, labelsOnTop ? top : bottom, right, labelsOnTop ? top : bottom, paint);

        LineDataSet dataSet = data.getDataSet();
        List<Entry> entries = dataSet == null ? null : dataSet.getYVals();
        List<String> xVals = data.getXVals();

        // The x range covers every label and every entry's index.
        int count = xVals == null ? 0 : xVals.size();
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (entries != null) {
            for (Entry entry : entries) {
                count = Math.max(count, entry.getXIndex() + 1);
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        } else if (min == max) {
            min -= 1f;
            max += 1f;
        }
        float inset = dp(12f);
        float plotLeft = left + inset;
        float plotRight = right - inset;
        float plotTop = top + inset + valueSize;
        float plotBottom = bottom - inset;
        float xStep = count > 1 ? (plotRight - plotLeft) / (count - 1) : 0f;

        // The x labels, skipping some when they would overlap.
        if (xVals != null && !xVals.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(xLabelSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float widest = 0f;
            for (String label : xVals) {
                widest = Math.max(widest, paint.measureText(label == null ? "" : label));
            }
            int skip = xStep > 0 ? Math.max(1, (int) Math.ceil((widest + pad) / xStep)) : 1;
            float labelY = labelsOnTop ? top - pad / 2 - paint.descent() : bottom + pad / 2 + xLabelSize;
            for (int i = 0; i < xVals.size(); i += skip) {
                float x = count > 1 ? plotLeft + i * xStep : (plotLeft + plotRight) / 2;
                canvas.drawText(xVals.get(i) == null ? "" : xVals.get(i), x, labelY, paint);
            }
        }

        // The line, then a dot and the value at each entry.
        if (entries != null && !entries.isEmpty()) {
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                float x = count > 1 ? plotLeft + entry.getXIndex() * xStep : (plotLeft + plotRight) / 2;
                float y = plotBottom - (entry.getVal() - min) / (max - min) * (plotBottom - plotTop);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(LINE_COLOR);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(valueSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float radius = dp(4f);
            for (Entry entry : entries) {
                float x = count > 1 ? plotLeft + entry.getXIndex() * xStep : (plotLeft + plotRight) / 2;
                float y = plotBottom - (entry.getVal() - min) / (max - min) * (plotBottom - plotTop);
                paint.setColor(LINE_COLOR);
                canvas.drawCircle(x, y, radius, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(valueFormat.format(entry.getVal()), x, y - radius - dp(3f), paint);
            }
        }

        // The legend's form and label at the left of the row below the chart.
        float rowBottom = height - pad;
        float rowCenter = rowBottom - legendRow / 2;
        if (dataSet != null && dataSet.getLabel() != null) {
            float form = dp(legend.getFormSize());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(LINE_COLOR);
            canvas.drawRect(pad, rowCenter - form / 2, pad + form, rowCenter + form / 2, paint);
            paint.setColor(legend.getTextColor());
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            float textY = rowCenter - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(dataSet.getLabel(), pad + form + dp(6f), textY, paint);
        }

        // The description at the right of the same row.
        if (description != null && !description.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(DESCRIPTION_TEXT_SIZE));
            paint.setTextAlign(Paint.Align.RIGHT);
            float textY = rowCenter - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(description, width - pad, textY, paint);
        }
    }

    private int chartWidth() {
        return getWidth() > 0 && getHeight() > 0 ? getWidth() : DEFAULT_WIDTH;
    }

    private int chartHeight() {
        return getWidth() > 0 && getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
