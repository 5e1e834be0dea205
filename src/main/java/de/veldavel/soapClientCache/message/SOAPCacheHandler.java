/*
 * Serves repeated client requests from a cache inside a JAX-WS handler chain. Outbound, it builds
 * a key with the KeyAdapter and looks it up: a hit replaces the request with the stored response,
 * and a miss leaves the key in the message context. Inbound, the response is stored under that
 * key. Key and cache failures reach the caller as WebServiceException.
 */
package de.veldavel.soapClientCache.message;

import de.veldavel.soapClientCache.cache.Cache;
import de.veldavel.soapClientCache.cache.exception.CacheException;
import de.veldavel.soapClientCache.cache.exception.KeyException;
import de.veldavel.soapClientCache.key.KeyAdapter;

import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Client handler that answers a repeated request with the cached response
 */
public class SOAPCacheHandler implements SOAPHandler<SOAPMessageContext> {

    private static final String KEY = SOAPCacheHandler.class.getName();

    private final Cache<String, SOAPMessage> cache;

    private final KeyAdapter keyAdapter;

    public SOAPCacheHandler(Cache<String, SOAPMessage> cache, KeyAdapter keyAdapter) {
	this.cache = cache;
	this.keyAdapter = keyAdapter;
	// Overwrites any payload factory the given cache already had.
	cache.setPayloadFactory(new SOAPMessagePayloadFactory());
    }

    @Override
    public boolean handleMessage(SOAPMessageContext context) {
	try {
	    if ((Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) {
		String key = keyAdapter.adapt(context);
		SOAPMessage response = cache.get(key);
		if (response != null) {
		    context.setMessage(response);
		    // Returning false makes JAX-WS send the set message back as the response without
		    // calling the service.
		    return false;
		}
		// Only a miss records the key, so a response taken from the cache is never stored again.
		context.put(KEY, key);
	    } else if (context.containsKey(KEY)) {
		cache.put((String) context.get(KEY), context.getMessage());
	    }
	} catch (KeyException | CacheException e) {
	    throw new WebServiceException(e);
	}
	return true;
    }

    @Override
    public boolean handleFault(SOAPMessageContext context) {
	// Faults pass on unchanged and are not cached, since only handleMessage calls put.
	return true;
    }

    @Override
    public void close(MessageContext context) {
    }

    @Override
    public Set<QName> getHeaders() {
	return null;
    }
}
