/*
 * One-method callback, so a lambda can stand in for it.
 */
package ui;

/**
 * A screen told that its blocking dialog was cancelled.
 */
public interface CancelListener {
    void onCancel();
}
