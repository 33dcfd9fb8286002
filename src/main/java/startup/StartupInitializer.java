package startup;

/**
 * Created once at start-up; the services it stood for start through ServiceInitializer.
 */
public final class StartupInitializer {
}
