/*
 * Payload subtype for SOAP messages, which CacheTest expects the cache to create once
 * SOAPMessagePayloadFactory is set.
 */
package de.veldavel.soapClientCache.message;

import de.veldavel.soapClientCache.cache.Payload;

import javax.xml.soap.SOAPMessage;

/**
 * Payload holding a SOAP message
 */
public class SOAPMessagePayload extends Payload<SOAPMessage> {

    public SOAPMessagePayload(SOAPMessage object) {
	super(object);
    }
}
