package com.vivo.healthservice.kit;

/**
 * Told when the connection to the health service is lost.
 */
public interface IConnectListener {
    void onDisconnect();
}
