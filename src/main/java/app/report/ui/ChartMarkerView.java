/*
 * Popup drawn over a highlighted chart entry, inflated from custom_marker_view. refreshContent
 * writes the x value, formatted by the supplied ValueFormatter, then the y value as a whole number
 * followed by " cal".
 */
package app.report.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import com.velnevio.muaythaitrainer.R;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public final class ChartMarkerView extends MarkerView {
    public final TextView contentView;
    /**
     * No decimal places: a y of 312.7 prints as "313".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("####");
    public final ValueFormatter formatter;

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally on the point and puts its bottom edge there, so a 120×40
        // view is offset by (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%s - ", new Object[]{this.formatter.getFormattedValue(entry.getX())}));
        sb.append(this.decimalFormat.format(entry.getY()));
        sb.append(" cal");
        contentView.setText(sb.toString());
        // The text is set first because the super call measures and lays out the view to fit it.
        super.refreshContent(entry, highlight);
    }

    public ChartMarkerView(Context context, ValueFormatter formatter) {
        super(context, R.layout.custom_marker_view);
        this.formatter = formatter;
        this.contentView = (TextView) findViewById(R.id.tvContent);
    }
}
