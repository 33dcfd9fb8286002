/*
 * Keeps key-value entries as a doubly linked list of immutable Node objects in insertion order,
 * tracking head, tail and size, and finds a key by walking from head. Every iterator made by
 * iterator() joins a weak listener set, and remove calls each listener with the node before
 * unlinking it so the iterator can move its cursor and end off that node. equals, hashCode and
 * toString walk the list through iterator(), so each call registers one more listener.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {

  /**
   * Weak keys let an iterator drop out of this set once nothing else references it, so abandoned
   * iterators stop receiving removal callbacks.
   */
  public final WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
  public Node<K, V> head, tail;
  public int size = 0;

  @Override
  public final boolean equals(final Object target) {
    if(target == this) return true;
    if(!(target instanceof LinkedEntryMap)) return false;

    final LinkedEntryMap source = (LinkedEntryMap) target;
    if(size != source.size) return false;
    final Iterator<Map.Entry<K, V>> thisI = iterator();
    final Iterator targetI = source.iterator();

    while(thisI.hasNext() && targetI.hasNext()) {
      @SuppressWarnings("unchecked")
      final Map.Entry<K, V> thisN = thisI.next();
      final Object targetN = targetI.next();

      /* Equals is safe to use only when "this" is not null */
      if((thisN == null && targetN != null) ||
          (thisN != null && !thisN.equals(targetN))) return false;
    }
    return !thisI.hasNext() && !targetI.hasNext();
  }

  @Override
  public final int hashCode() {
    int hash = 0;
    for(final Map.Entry<K, V> node : this) {
      // A plain sum ignores order, so [a=1, b=2] and [b=2, a=1] hash alike even though equals
      // compares entries position by position.
      hash += node.hashCode();
    }
    return hash;
  }

  @Override
  public final String toString() {
    final StringBuilder builder = new StringBuilder("[");
    for(final Iterator<Map.Entry<K, V>> i = iterator(); i.hasNext();) {
      builder.append(i.next().toString());
      if(i.hasNext()) builder.append(", ");
    }
    return builder.append("]").toString();
  }

  public Node<K, V> findNode(K key) {
    Node<K, V> node;
    // The loop body is empty: it stops at the first node whose key equals the argument, or at null
    // when the list is empty or no key matches.
    for(node = head; node != null && !node.key.equals(key); node = node.next) { }
    return node;
  }

  public V put(final K key, final V value) {
    final Node<K, V> existing = findNode(key);
    // An existing key keeps its old value: the stored value is returned and the new one is
    // discarded, with no change to order or size.
    if(existing != null) return existing.value;

    final Node<K, V> node = new Node<>(key, value);
    size++;

    final Node<K, V> tail = this.tail;
    if(tail == null) head = node;
    else {
      tail.next = node;
      node.prev = tail;
    }
    this.tail = node;
    return null;
  }

  public V remove(final K key) {

    final Node<K, V> node = findNode(key);
    if(node == null) return null;
    size--;

    /* Inform each active iterator of the imminent node removal */
    if(!listeners.isEmpty()) {
      // Listeners run before the node is unlinked, while its prev and next links are still intact
      // for onRemove to step along.
      for(final RemovalListener<K, V> listener: listeners.keySet()) {
        listener.onRemove(node);
      }
    }

    /* Link prev node with next node to cut this one out */
    final Node<K, V> prev = node.prev;
    final Node<K, V> next = node.next;
    if(prev != null) prev.next = next;
    else head = next;

    /* Link next node with prev node */
    if(node.next != null) {
      node.next.prev = prev;
    } else tail = prev;

    /* Help GC to remove references */
    node.next = null;
    node.prev = null;
    return node.value;
  }

  @Override
  public final Iterator<Map.Entry<K, V>> iterator() {
    // The iterator's end is the tail at this moment, so nodes appended later lie past end and are
    // not visited by it.
    final ForwardIterator iterator = new ForwardIterator<>(head, tail);
    listeners.put(iterator, false);
    return iterator;
  }

  public final static class Node<K, V> implements Map.Entry<K, V> {
    public Node<K, V> next, prev;

    public final K key;
    public final V value;

    public Node(final K key, final V value) {
      this.key = key;
      this.value = value;
    }

    @Override
    public final K getKey() {
      return key;
    }

    @Override
    public final V getValue() {
      return value;
    }

    @Override
    public final V setValue(final V value) {
      // Entries are immutable; a new value needs remove then put, which moves the key to the tail.
      throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final boolean equals(final Object target) {
      if(target == this) return true;
      if(!(target instanceof Node)) return false;

      final Node source = (Node) target;
      return key.equals(source.key) && value.equals(source.value);
    }

    @Override
    public final int hashCode() {
      return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final String toString() {
      return key + "=" + value;
    }
  }

  public abstract static class RemovalListener<K, V> {

    public abstract void onRemove(Node<K, V> node);
  }

  public static abstract class IteratorBase<K, V> extends RemovalListener<K, V> implements Iterator {
    /**
     * cursor is the next node to return and end the last one; after end is returned, cursor
     * becomes null.
     */
    public Node<K, V> cursor, end;

    public IteratorBase(final Node<K, V> cursor, final Node<K, V> end) {
      this.cursor = cursor;
      this.end = end;
    }

    public abstract Node<K, V> nextNode(Node<K, V> node);
    public abstract Node<K, V> prevNode(Node<K, V> node);

    @Override
    public final boolean hasNext() {
      return cursor != null;
    }

    @Override
    public final Object next() {
      final Node<K, V> next = cursor;

      cursor = (next != end && end != null) ? nextNode(next) : null;
      return next;
    }

    @Override
    public final void onRemove(final Node<K, V> node) {
      // Removing the only node left to visit, which is both cursor and end, ends the iteration.
      if(end == node && node == cursor)  {
        cursor = end = null;
      }

      end = (end == node) ? prevNode(end) : end;
      // Example on A, B, C with cursor B and end C: removing C moves end back to B and leaves
      // cursor at B; removing B instead advances cursor to C.
      cursor = (cursor == node) ? (cursor != end && end != null) ? nextNode(cursor) : null : cursor;
    }
  }

  public static final class ForwardIterator<K, V> extends IteratorBase<K, V> {

    public ForwardIterator(Node<K, V> cursor, Node<K, V> end) {
      super(cursor, end);
    }

    @Override
    public final Node<K, V> nextNode(final Node<K, V> node) {
      return node.next;
    }

    @Override
    public final Node<K, V> prevNode(final Node<K, V> node) {
      return node.prev;
    }
  }

  public static final class ReverseIterator<K, V> extends IteratorBase<K, V> {

    /**
     * Directions are swapped to follow prev links, so built with cursor at tail and end at head it
     * walks the list backwards.
     */
    public ReverseIterator(Node<K, V> cursor, Node<K, V> end) {
      super(cursor, end);
    }

    @Override
    public final Node<K, V> nextNode(final Node<K, V> node) {
      return node.prev;
    }

    @Override
    public final Node<K, V> prevNode(final Node<K, V> node) {
      return node.next;
    }
  }

  /**
   * An iterator that steps back when its current node is removed.
   */
  public final class SafeIterator extends RemovalListener<K, V> implements Iterator {
    public Node<K, V> current;
    public boolean first = true;

    /* When i remove any node i have to adjust the iteration */
    @Override
    public final void onRemove(final Node<K, V> node) {
      if(node == current) {
        // Stepping back to prev makes next() return the removed node's successor, e.g. A, B, C
        // with current B: removing B gives current A, so next() yields C; with no prev it restarts
        // from head.
        current = node.prev;
        first = current == null;
      }
    }

    @Override
    public final boolean hasNext() {
      return first ? (head != null) : (current != null && current.next != null);

    }

    @Override
    public final Object next() {
      final Node<K, V> next;
      if(first) {
        first = false;
        next = head;
      } else next = (current != null) ? current.next : null;

      current = next;
      return next;
    }
  }
}
