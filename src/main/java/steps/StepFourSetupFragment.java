package steps;

import androidx.fragment.app.Fragment;

/**
 * The fourth first-setup page. It asks for nothing: Next moves on to the reminder page.
 */
public class StepFourSetupFragment extends Fragment {
}
