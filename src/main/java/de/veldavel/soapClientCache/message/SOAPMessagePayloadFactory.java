/*
 * Wraps SOAP messages in SOAPMessagePayload, so a Cache given this factory via setPayloadFactory
 * stores each message through that Payload subtype.
 */
package de.veldavel.soapClientCache.message;

import de.veldavel.soapClientCache.cache.PayloadFactory;

import javax.xml.soap.SOAPMessage;

/**
 * 
 * @see PayloadFactory
 */
public class SOAPMessagePayloadFactory extends PayloadFactory<SOAPMessage> {

    @Override
    public SOAPMessagePayload getInstance(SOAPMessage object) {
	return new SOAPMessagePayload(object);
    }
}
