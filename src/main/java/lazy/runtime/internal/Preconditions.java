/*
 * Throws NullPointerException for a null value. The message names the parameter, or is a fixed
 * text when no name is given.
 */
package lazy.runtime.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Required value was null.");
        }
    }
}
