/*
 * Stores cache entries in a HashMap and supplies the lookup, insert, removal and clearing steps
 * that Cache builds on, while each entry's expiry travels with its Payload.
 */
package de.veldavel.soapClientCache.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache that keeps its payloads in a Map
 *
 * @param <K> Payload key
 * @param <V> Payload value
 */
public class MemoryCache<K, V> extends Cache<K, V> {

    private final Map<K, Payload<V>> payloads = new HashMap<K, Payload<V>>();

    public MemoryCache(int expireSeconds) {
	super(expireSeconds);
    }

    @Override
    protected Payload<V> getPayload(K key) {
	return payloads.get(key);
    }

    @Override
    public void put(K key, Payload<V> object) {
	// A second put for the same key replaces the earlier payload, its expiration included.
	payloads.put(key, object);
    }

    @Override
    protected void remove(K key) {
	payloads.remove(key);
    }

    @Override
    public void clear() {
	payloads.clear();
    }
}
