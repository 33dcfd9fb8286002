package app.workout.adapter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Decorates only the days contained in {@link #selectedKeys}.
 */
public final class SetBasedFilter implements yc.i_2 {

    public final HashSet<yc.b_2> selectedKeys;

    public SetBasedFilter(ArrayList<yc.b_2> keys) {
        // Copied into a HashSet so each lookup in a() is constant time. Duplicate keys collapse
        // into one.
        this.selectedKeys = new HashSet<>(keys);
    }

    @Override
    public final boolean a(yc.b_2 day) {
        return selectedKeys.contains(day);
    }

    @Override
    public final void b(yc.j_2 view) {
        ad.a_2 daySelector = new ad.a_2();

        // Nothing is added when view.d is null.
        if (view.d != null) {
            view.d.add(new yc.j_2.a_2(daySelector));
            view.a = true;
        }
    }
}
