package de.veldavel.soapClientCache.cache.exception;

/**
 * Signals that a cache operation failed
 */
public class CacheException extends Exception {
}
