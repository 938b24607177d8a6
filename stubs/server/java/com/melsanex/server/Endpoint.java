// Stand-in for the app's backend server (test code): one endpoint.
package com.melsanex.server;

import java.util.Map;

/**
 * Answers one request with the JSON object to send back (see Answers).
 */
public interface Endpoint {

    Map<String, Object> answer(Request request);
}
