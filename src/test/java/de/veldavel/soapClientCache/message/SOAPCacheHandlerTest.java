/*
 * Publishes a local counter service and calls it through ports whose only handler is a
 * SOAPCacheHandler, checking cache hits and key failures.
 */
package de.veldavel.soapClientCache.message;

import static org.junit.Assert.*;

import de.veldavel.soapClientCache.cache.MemoryCache;
import de.veldavel.soapClientCache.cache.exception.KeyException;
import de.veldavel.soapClientCache.key.KeyAdapter;
import de.veldavel.soapClientCache.key.SOAPMessageKeyAdapter;

import java.net.URL;
import java.util.Arrays;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;

import org.junit.Test;

public class SOAPCacheHandlerTest {

    private static final String ADDRESS = "http://localhost:18734/counter";

    @WebService
    public interface Counter {
	int count(String name);
    }

    @WebService(serviceName = "Counter", endpointInterface = "de.veldavel.soapClientCache.message.SOAPCacheHandlerTest$Counter")
    public static class CounterService implements Counter {
	/**
	 * Each real call increments this, so a repeated number means the response came from the cache.
	 */
	private int calls;

	public int count(String name) {
	    return ++calls;
	}
    }

    private static Counter port(KeyAdapter keyAdapter) throws Exception {
	QName name = new QName("http://message.soapClientCache.veldavel.de/", "Counter");
	// The handler chain set below gives each port its own 60-second MemoryCache, so two ports
	// share no entries.
	Counter port = Service.create(new URL(ADDRESS + "?wsdl"), name).getPort(Counter.class);
	((BindingProvider) port).getBinding().setHandlerChain(Arrays.<Handler>asList(
		new SOAPCacheHandler(new MemoryCache<String, SOAPMessage>(60), keyAdapter)));
	return port;
    }

    @Test
    public void repeatedRequestIsAnsweredFromTheCache() throws Exception {
	Endpoint endpoint = Endpoint.publish(ADDRESS, new CounterService());
	try {
	    Counter port = port(new SOAPMessageKeyAdapter());
	    assertEquals(1, port.count("a"));
	    // The same request again gets 1 back from the cache, and the service counter stays at 1.
	    assertEquals(1, port.count("a"));
	    // A new request reaches the service, which answers 2 because only one real call came
	    // before.
	    assertEquals(2, port.count("b"));
	    try {
		// This port's key adapter always fails, so the call must throw a WebServiceException
		// wrapping the KeyException.
		port(context -> {
		    throw new KeyException(null);
		}).count("a");
		fail();
	    } catch (WebServiceException e) {
		assertTrue(e.getCause() instanceof KeyException);
	    }
	} finally {
	    // Stopping in finally frees the port even when an assertion fails.
	    endpoint.stop();
	}
    }
}
