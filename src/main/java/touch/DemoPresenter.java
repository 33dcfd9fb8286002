package touch;

/**
 * The screen that owns a DemoAdapter's drag helper (PreviewActivity).
 */
public interface DemoPresenter {
}
