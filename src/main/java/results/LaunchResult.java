package results;

/** The outcome of a launched activity, handed on to the launcher that started it. */
public final class LaunchResult {
}
