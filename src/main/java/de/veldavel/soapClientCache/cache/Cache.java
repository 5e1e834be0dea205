package de.veldavel.soapClientCache.cache;

import de.veldavel.soapClientCache.cache.exception.CacheException;

import java.util.Calendar;

/**
 * Main cache class
 * 
 * This class allows either storing objects of the same class as handled by the
 * implementation, or writing an adapter for subclasses.
 * Classes to be stored has to be wrapped within a Payload
 * 
 * @see Payload
 * 
 * The implementation must implement <code>getPayload()</code>, 
 * <code>put()</code>, <code>remove()</code> and <code>clear()</code>.
 * 
 *
 * @param <K> Payload key
 * @param <V> Payload value
 */
public abstract class Cache<K, V> {

    private int expireSeconds;

    protected abstract Payload<V> getPayload(K key) throws CacheException;

    /**
     * Stores the payload as given. Unlike put(K, V), its expiration is not extended here.
     */
    public abstract void put(K key, Payload<V> object)
	    throws CacheException;

    protected abstract void remove(K key) throws CacheException;

    public abstract void clear() throws CacheException;

    /**
     * Cache
     * 
     * @param expireSeconds Payload expiration in seconds
     */
    public Cache(int expireSeconds) {
	this.expireSeconds = expireSeconds;
    }

    /**
     * Payload factory. You can replace the factory to create another Payload
     * instance.
     */
    private PayloadFactory<V> payloadFactory = new PayloadFactory<V>();

    /**
     * Only payloads created by later put(K, V) calls use the new factory.
     */
    public void setPayloadFactory(PayloadFactory<V> factory) {
	this.payloadFactory = factory;
    }

    /**
     * Set the payload expiration in seconds
     * 
     * @param expireSeconds
     */
    public void setExpireSeconds(int expireSeconds) {
	this.expireSeconds = expireSeconds;
    }

    /**
     * Get the payload expiration in seconds
     */
    public int getExpireSeconds() {
	return expireSeconds;
    }

    /**
     * Store object in cache
     * 
     * @param key
     * @param object
     * @throws CacheException
     */
    public void put(K key, V object) throws CacheException {
	Payload<V> payload = payloadFactory.getInstance(object);
	// The expiration must be set before the implementation's put, so the stored payload already
	// carries it. It is fixed at store time, so a later setExpireSeconds affects only payloads
	// stored afterwards.
	update(payload);
	put(key, payload);
    }

    /**
     * Get object from cache
     * 
     * @param key
     * @return The object or null if object could not be found or has expired.
     * @throws CacheException
     */
    public V get(K key) throws CacheException {
	// Null means the key is absent, so get returns null without calling remove.
	Payload<V> payload = getPayload(key);
	if (payload == null) {
	    return null;
	}

	// An entry counts as expired only when its expiration is strictly before now. Expired entries
	// are removed lazily, on the read that finds them, not in the background.
	if (payload.getExpiration().before(Calendar.getInstance())) {
	    remove(key);
	    return null;
	}

	return payload.getPayload();
    }

    private void update(Payload<V> payload) {

	payload.getExpiration().add(Calendar.SECOND, expireSeconds);

    }

}
