/*
 * Keeps LinkedEntryMap's insertion-ordered list but answers findNode from a HashMap of key to
 * node, so put and remove look keys up without walking the list; put adds the index entry after
 * linking and remove drops it after unlinking.
 */
package collections;

import java.util.HashMap;

public final class HashLinkedMap<K, V> extends LinkedEntryMap<K, V> {

  public final HashMap<K, Node<K, V>> index = new HashMap<>();

  @Override
  public final V put(final K key, final V value) {
    final Node<K, V> existing = findNode(key);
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

    index.put(key, node);
    return null;
  }

  @Override
  public final V remove(final K key) {
    final V value = super.remove(key);
    index.remove(key);
    return value;
  }

  @Override
  public final Node<K, V> findNode(final K key) {
    return index.get(key);
  }
}
