package startup;

/**
 * Created once at start-up; the outside services start through ServiceInitializer.
 */
public final class StartupInitializer {
}
