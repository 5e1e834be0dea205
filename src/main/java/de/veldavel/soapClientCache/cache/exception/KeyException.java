/*
 * Wraps whatever failure stopped a key from being built, and SOAPCacheHandler rethrows it inside a
 * WebServiceException.
 */
package de.veldavel.soapClientCache.cache.exception;

/**
 * Signals that no cache key could be built
 */
public class KeyException extends Exception {

    public KeyException(Throwable cause) {
	super(cause);
    }
}
