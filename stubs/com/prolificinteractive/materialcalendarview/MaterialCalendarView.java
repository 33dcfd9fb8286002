// Stand-in for material-calendarview 2.x MaterialCalendarView (com.prolificinteractive:material-calendarview): a month grid with arrows, day selection and decorators.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    private final TextView title;
    /** Six weeks of seven days, Sunday first; cells outside the month are blank. */
    private final TextView[] cells = new TextView[42];
    private final List<DayViewDecorator> dayViewDecorators = new ArrayList<>();
    private final DayViewFacade facade = new DayViewFacade();
    private final int selectionColor;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selectedDate;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedValue accent = new TypedValue();
        // Only the theme's accent is read here, unlike the library, which first takes
        // mcv_selectionColor from the XML attributes and falls back to the accent.
        selectionColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : Color.rgb(51, 153, 255);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());

        LinearLayout header = row(height);
        header.addView(arrow("‹", "Previous", -1));
        title = cell();
        title.setTypeface(null, android.graphics.Typeface.BOLD);
        header.addView(title, new LayoutParams(0, height, 5f));
        header.addView(arrow("›", "Next", 1));
        addView(header);

        LinearLayout names = row(height);
        // Weeks always start on Sunday here, unlike the library, which by default starts them on
        // the locale's first day of the week and also reads mcv_firstDayOfWeek.
        for (int i = 0; i < 7; i++) {
            TextView name = cell();
            name.setText(DayOfWeek.SUNDAY.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            names.addView(name, new LayoutParams(0, height, 1f));
        }
        addView(names);

        for (int r = 0; r < 6; r++) {
            LinearLayout week = row(height);
            for (int c = 0; c < 7; c++) {
                TextView day = cell();
                day.setOnClickListener(v -> onDayClicked((CalendarDay) v.getTag()));
                cells[r * 7 + c] = day;
                week.addView(day, new LayoutParams(0, height, 1f));
            }
            addView(week);
        }
        showMonth();
    }

    private LinearLayout row(int height) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private TextView cell() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView arrow(String text, String description, int months) {
        TextView view = cell();
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        view.setContentDescription(description);
        view.setOnClickListener(v -> changeMonth(months));
        view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return view;
    }

    private void showMonth() {
        title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        // Sunday has value 7, so it lands in column 0.
        int offset = month.getDayOfWeek().getValue() % 7;
        for (int i = 0; i < cells.length; i++) {
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= month.lengthOfMonth();
            cells[i].setTag(inMonth ? CalendarDay.from(month.withDayOfMonth(day)) : null);
            cells[i].setVisibility(inMonth ? VISIBLE : INVISIBLE);
        }
        invalidateDecorators();
    }

    private void changeMonth(int months) {
        month = month.plusMonths(months);
        showMonth();
        if (monthListener != null) {
            monthListener.onMonthChanged(this, CalendarDay.from(month));
        }
    }

    private void onDayClicked(CalendarDay day) {
        selectedDate = day;
        invalidateDecorators();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        dayViewDecorators.add(decorator);
        invalidateDecorators();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        Collections.addAll(dayViewDecorators, decorators);
        invalidateDecorators();
    }

    public void removeDecorators() {
        dayViewDecorators.clear();
        invalidateDecorators();
    }

    /** Runs every decorator again over the shown month; call it when a decorator's answers changed. */
    public void invalidateDecorators() {
        for (TextView cell : cells) {
            CalendarDay day = (CalendarDay) cell.getTag();
            if (day == null) {
                continue;
            }
            facade.reset();
            for (DayViewDecorator decorator : dayViewDecorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(day.getDay()));
            for (Object span : facade.getSpans()) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            boolean selected = day.equals(selectedDate);
            cell.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            // The selected day shows only the selection circle here, while the library still draws
            // a decorator's background on the selected day as well.
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setCornerRadius(cell.getLayoutParams().height / 2f);
                circle.setColor(selectionColor);
                cell.setBackground(circle);
            } else {
                Drawable background = facade.getBackgroundDrawable();
                cell.setBackground(background == null || background.getConstantState() == null
                        ? background : background.getConstantState().newDrawable());
            }
        }
    }
}
