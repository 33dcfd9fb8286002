/*
 * Kotlin one-argument function that maps a view to its parent, and a single shared instance is
 * exposed as instance.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewFinder extends Lambda implements Function1 {
    public static final ParentViewFinder instance = new ParentViewFinder();

    public ParentViewFinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ViewParent parent = view.getParent();
        // A parent that is not itself a View, such as the top of the hierarchy, yields null.
        return (View) (parent instanceof View ? parent : null);
    }
}
