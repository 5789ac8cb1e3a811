// The MQTT broker for runs and tests: a real one, Moquette, in this JVM on 127.0.0.1 and a free
// port; start() also points the app at it (alledex.mqtt.host, alledex.mqtt.port).
package com.alledex.server;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

public class Broker {
    private final Server server = new Server();

    public int start() throws IOException {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Properties props = new Properties();
        props.setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
        props.setProperty(BrokerConstants.PORT_PROPERTY_NAME, String.valueOf(port));
        props.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        props.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        props.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        server.startServer(new MemoryConfig(props));
        System.setProperty("alledex.mqtt.host", "127.0.0.1");
        System.setProperty("alledex.mqtt.port", String.valueOf(port));
        return port;
    }

    public void stop() {
        server.stopServer();
        System.clearProperty("alledex.mqtt.host");
        System.clearProperty("alledex.mqtt.port");
    }
}
