package app.ui.util;

import android.view.View;
import android.view.ViewParent;

import functional.l_2;
import nd.e_2;
import nd.f_2;

public final class ParentViewFinder extends f_2 implements l_2 {
    public static final ParentViewFinder instance = new ParentViewFinder();

    public ParentViewFinder() {
        super(1);
    }

    @Override
    public final Object a(Object obj) {
        View view = (View) obj;
        e_2.f("it", view);
        ViewParent parent = view.getParent();
        // Returns null when the view has no parent or its parent is not a View, as at the top of a
        // hierarchy.
        return (View) (parent instanceof View ? parent : null);
    }
}
