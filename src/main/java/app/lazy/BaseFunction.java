package app.lazy;

/**
 * Common super-interface of the app.functions callables.
 */
public interface BaseFunction<R> extends kotlin.Function<R> {
}
