package app.report.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import chartdata.ChartEntry;

import chartformat.LabelFormatter;

import charthighlight.HighlightInfo;

import chartutil.ChartPoint;

import chartview.MarkerPopup;

import com.velnevio.muaythaitrainer.R;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public final class ChartMarkerView extends MarkerPopup {
    public final TextView contentView;
    public final DecimalFormat decimalFormat = new DecimalFormat("####");
    public final LabelFormatter formatter;

    @Override
    public ChartPoint getOffset() {
        // Centres the popup over the point and places it above. A 100×40 view gets offset (-50,
        // -40).
        return new ChartPoint(-(getWidth() / 2), -getHeight());
    }

    @Override
    public final void refreshContent(ChartEntry entry, HighlightInfo highlight) {
        TextView textView = this.contentView;
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%s - ", new Object[]{this.formatter.formatValue(entry.getX())}));
        // The "####" pattern prints whole numbers without grouping, so 1234.6 shows as "1235".
        sb.append(this.decimalFormat.format(entry.getY()));
        sb.append(" cal");
        textView.setText(sb.toString());
        super.refreshContent(entry, highlight);
    }

    public ChartMarkerView(Context context, LabelFormatter formatter) {
        super(context);
        this.formatter = formatter;
        this.contentView = (TextView) findViewById(R.id.tvContent);
    }
}
