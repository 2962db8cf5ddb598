package concurrent;

public interface FutureResolver {
    /** Hands the completer on to whatever resolves it and returns a description of that. */
    Object attachCompleter(ResultListener completer);
}
