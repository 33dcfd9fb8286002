/*
 * Plain mutable fields, written directly by the pickers; the defaults are metric, 65, 175 and a
 * reminder at 20:00.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * What the first-setup pages chose, shared by FirstSetupActivity and its pages through the
 * activity. While metric is false, weightKg and heightCm hold pounds and decimal feet.
 */
public class UnitViewModel extends ViewModel {
    public boolean metric = true;
    public float weightKg = 65;
    public float heightCm = 175;
    public int remindHour = 20;
    public int remindMinute = 0;
}
