/*
 * Wraps a cached value with a Calendar that is set to the current time when the payload is
 * constructed.
 */
package de.veldavel.soapClientCache.cache;

import java.util.Calendar;

/**
 * Cached object with its expiration, which starts at the moment the payload is made
 *
 * @param <T> Payload class
 */
public class Payload<T> {

    private final T payload;

    private final Calendar expiration = Calendar.getInstance();

    public Payload(T payload) {
	this.payload = payload;
    }

    public T getPayload() {
	return payload;
    }

    /**
     * Returns the Calendar itself, so calling add on it moves this payload's expiration, as
     * CacheTest does.
     */
    public Calendar getExpiration() {
	return expiration;
    }
}
