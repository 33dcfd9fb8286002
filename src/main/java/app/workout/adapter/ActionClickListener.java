package app.workout.adapter;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import t9.x_2;

/**
 * Shared click handler chosen by type. Type 0 expects a ProgramListAdapter target. Any other type
 * casts target to x_2.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProgramListAdapter adapter = (ProgramListAdapter) target;
                // Passes the full program list, not only the rows capped by maxItems.
                adapter.callback.onSeeAllClicked(adapter.title, adapter.programs);
                break;
            default:
                x_2 fragment = (x_2) target;
                TextView textView = fragment.f;
                if (textView != null) {
                    // Read before toggling so the cursor can be put back afterwards.
                    // getSelectionEnd returns -1 when there is no selection.
                    int selectionEnd = textView.getSelectionEnd();

                    // Toggle transformation
                    if (fragment.f != null && fragment.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        fragment.f.setTransformationMethod(null);
                    } else {
                        fragment.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // Maintain cursor position
                    if (selectionEnd >= 0) {
                        fragment.f.setSelection(selectionEnd);
                    }

                    fragment.q();
                }
        }
    }
}
