// Stand-in for the app's backend server (test code): one area of endpoints.
package com.melsanex.server;

/**
 * An area registers its endpoints by path. Areas are found with ServiceLoader through
 * META-INF/services/com.melsanex.server.Area, so a new area needs no change to the core.
 */
public interface Area {

    void register(StandInServer server);
}
