/*
 * Abstract base that adds the mutable-collection marker to Collection and implements no methods.
 */
package collections;

import java.util.Collection;

import lazy.runtime.internal.markers.MutableCollectionMarker;

public abstract class BaseCollection<E> implements Collection<E>, MutableCollectionMarker {
}
