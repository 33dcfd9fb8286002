package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class WeekendDayDecorator implements yc.i_2 {

    /**
     * ARGB colour with alpha 0x22, about 13% opacity, so the day text stays readable.
     */
    public final static int WEEKEND_COLOR = Color.parseColor("#228BC34A");
    public final ColorDrawable highlight = new ColorDrawable(WEEKEND_COLOR);

    @Override
    public boolean a(yc.b_2 day) {
        ce.d_2 weekday = day.s.K();
        // Only Saturday and Sunday match; every other weekday returns false.
        return weekday == ce.d_2.SATURDAY || weekday == ce.d_2.SUNDAY;
    }

    @Override
    public void b(yc.j_2 view) {
        if (highlight == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        view.b = highlight;
        view.a = true;
    }
}
