package lazy;

/**
 * A value computed when it is first asked for.
 */
public interface Lazy<T> {
    T getValue();
}
