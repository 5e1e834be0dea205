/*
 * Turns an outgoing SOAP request into a cache key by writing the whole message into memory and
 * reading the bytes back as a string.
 */
package de.veldavel.soapClientCache.key;

import de.veldavel.soapClientCache.cache.exception.KeyException;

import java.io.ByteArrayOutputStream;

import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Uses the request message, as SOAPMessage.writeTo writes it, as the key
 */
public class SOAPMessageKeyAdapter implements KeyAdapter {

	@Override
	public String adapt(SOAPMessageContext messageContext) throws KeyException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			messageContext.getMessage().writeTo(out);
		} catch (Exception e) {
			throw new KeyException(e);
		}
		// toString decodes with the platform default charset, so requests with identical bytes
		// always give equal keys.
		return out.toString();
	}
}
