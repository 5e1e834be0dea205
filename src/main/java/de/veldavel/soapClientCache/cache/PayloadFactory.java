package de.veldavel.soapClientCache.cache;

/**
 * Payload factory
 *
 * @param <T> Payload class
 */
public class PayloadFactory<T> {

    /**
     * Returns Payload instance
     * 
     * @param object
     * @return Payload
     */
    public Payload<T> getInstance(T object) {
	// Returns a new Payload on every call, because Cache.put adjusts its expiration right
	// afterwards.
	return new Payload<T>(object);
    }
}
