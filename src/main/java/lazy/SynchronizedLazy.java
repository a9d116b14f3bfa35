/*
 * Computes a value once, on first request, from a supplied initializer, and returns the stored
 * value afterwards. _value starts as the Uninitialized.VALUE sentinel. getValue reads it without
 * locking and takes the lock only when the sentinel is still there.
 */
package lazy;

import java.io.Serializable;

import lazy.runtime.functions.Initializer;
import lazy.runtime.internal.Preconditions;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Initializer<? extends T> initializer;
    /**
     * volatile lets the unlocked read in getValue see a value that another thread wrote under the
     * lock.
     */
    public volatile Object _value;
    public final Object lock;

    /**
     * Only the initializer argument is used, and the lock is this instance itself.
     */
    public SynchronizedLazy(Initializer initializer, Object obj, int i) {
        Preconditions.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = Uninitialized.VALUE;
        this.lock = this;
    }

    @Override
    public String toString() {
        // toString never forces initialization. Before the first getValue it returns the
        // placeholder text.
        if (this._value != Uninitialized.VALUE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        Object value = this._value;
        if (value != Uninitialized.VALUE) {
            return (T) value;
        }
        // double-checked locking; the initializer is released once the value is computed
        synchronized (this.lock) {
            value = this._value;
            if (value == Uninitialized.VALUE) {
                Initializer<? extends T> initializer = this.initializer;
                Preconditions.checkNotNull(initializer);
                value = initializer.invoke();
                this._value = value;
                this.initializer = null;
            }
        }
        return (T) value;
    }
}
