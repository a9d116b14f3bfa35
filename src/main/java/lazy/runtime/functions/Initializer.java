package lazy.runtime.functions;

/**
 * Computes a lazy value.
 */
public interface Initializer<R> {
    R invoke();
}
