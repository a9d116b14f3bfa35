/*
 * Abstract list base: the marked collection base plus List, with no methods of its own.
 */
package collections;

import java.util.List;

import lazy.runtime.internal.markers.MutableCollectionMarker;

public abstract class BaseList<E> extends BaseCollection<E> implements List<E>, MutableCollectionMarker {
}
