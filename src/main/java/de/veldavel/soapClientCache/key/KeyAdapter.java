/*
 * Turns an intercepted SOAP message context into a string cache key, throwing KeyException when no
 * key can be built.
 */
package de.veldavel.soapClientCache.key;

import de.veldavel.soapClientCache.cache.exception.KeyException;

import javax.xml.ws.handler.soap.SOAPMessageContext;

public interface KeyAdapter {

	public String adapt(SOAPMessageContext messageContext) throws KeyException;
	
}
