/*
 * Checks expiry and storage in the in-memory cache, and that the SOAP payload factory wraps
 * messages without copying them.
 */
package de.veldavel.soapClientCache.cache;

import static org.junit.Assert.*;

import de.veldavel.soapClientCache.message.SOAPMessagePayload;
import de.veldavel.soapClientCache.message.SOAPMessagePayloadFactory;

import java.util.Calendar;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;

import org.junit.Test;

public class CacheTest {

    @Test
    public void getGivesWhatIsStoredUntilItExpires() throws Exception {
	Cache<String, String> cache = new MemoryCache<String, String>(60);
	cache.put("a", "1");
	assertEquals("1", cache.get("a"));
	assertNull(cache.get("b"));

	Payload<String> payload = new Payload<String>("2");
	// Moving the expiration one second back makes this fresh payload already expired when it is
	// put directly.
	payload.getExpiration().add(Calendar.SECOND, -1);
	cache.put("b", payload);
	assertNull(cache.get("b"));
	// getPayload also returns null, so the test expects get to remove an expired entry, not just
	// hide it.
	assertNull(cache.getPayload("b"));

	cache.setExpireSeconds(-1);
	cache.put("c", "3");
	// A negative expiry makes new entries expire at once, while "a", put under 60 seconds, stays
	// valid.
	assertEquals("1", cache.get("a"));
	assertNull(cache.get("c"));

	cache.clear();
	assertNull(cache.get("a"));
    }

    @Test
    public void soapMessagesAreStoredAsSOAPMessagePayloads() throws Exception {
	Cache<String, SOAPMessage> cache = new MemoryCache<String, SOAPMessage>(60);
	cache.setPayloadFactory(new SOAPMessagePayloadFactory());
	SOAPMessage message = MessageFactory.newInstance().createMessage();
	cache.put("a", message);
	assertTrue(cache.getPayload("a") instanceof SOAPMessagePayload);
	// assertSame means get gives back the very message that was put.
	assertSame(message, cache.get("a"));
    }
}
