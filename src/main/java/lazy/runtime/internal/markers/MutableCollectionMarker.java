package lazy.runtime.internal.markers;

/**
 * Marks a collection that may be changed.
 */
public interface MutableCollectionMarker {
}
