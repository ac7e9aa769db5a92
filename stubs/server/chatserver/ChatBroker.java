/*
 * The chat side of the customer-service server replacement (ChatServer): an embedded MQTT broker
 * (moquette) on the ports the code names (tcp 3333, ssl 3334), on each address the code's hosts
 * resolve to, with the agent (ChatAgent) listening to what the players publish.
 */
package chatserver;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.InterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatBroker {
    static final int TCP_PORT = 3333;
    static final int SSL_PORT = 3334;

    private static final List<Server> brokers = new CopyOnWriteArrayList<>();
    private static ChatAgent agent;

    /** The agent side, for tests that play the agent. */
    public static ChatAgent agent() {
        return agent;
    }

    public static synchronized void start(Set<InetAddress> addresses) throws Exception {
        if (agent != null) {
            return;
        }
        agent = new ChatAgent();
        InterceptHandler listener = new Listener();
        for (InetAddress address : addresses) {
            Properties properties = new Properties();
            properties.setProperty(BrokerConstants.HOST_PROPERTY_NAME, address.getHostAddress());
            properties.setProperty(BrokerConstants.PORT_PROPERTY_NAME, String.valueOf(TCP_PORT));
            properties.setProperty(BrokerConstants.SSL_PORT_PROPERTY_NAME, String.valueOf(SSL_PORT));
            properties.setProperty(BrokerConstants.JKS_PATH_PROPERTY_NAME, keyStore().getPath());
            properties.setProperty(BrokerConstants.KEY_STORE_TYPE, "jks");
            properties.setProperty(BrokerConstants.KEY_STORE_PASSWORD_PROPERTY_NAME, "changeit");
            properties.setProperty(BrokerConstants.KEY_MANAGER_PASSWORD_PROPERTY_NAME, "changeit");
            properties.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
            properties.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
            properties.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
            properties.setProperty(BrokerConstants.ENABLE_TELEMETRY_NAME, "false");
            // one interceptor thread keeps each player's packets in the order they came
            properties.setProperty(BrokerConstants.BROKER_INTERCEPTOR_THREAD_POOL_SIZE, "1");
            Server broker = new Server();
            broker.startServer(new MemoryConfig(properties), Collections.singletonList(listener));
            brokers.add(broker);
        }
        if (System.console() != null) {
            Thread console = new Thread(ChatBroker::console, "chat-agent-console");
            console.setDaemon(true);
            console.start();
        }
    }

    public static synchronized void stop() {
        for (Server broker : brokers) {
            broker.stopServer();
        }
        brokers.clear();
        agent = null;
    }

    /** Publishes payload on topic to the players subscribed to it (QoS 1). */
    static void publish(String topic, byte[] payload) {
        for (Server broker : brokers) {
            broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                    .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(payload)).build(), "chat-agent");
        }
    }

    /** Drops a player's connection, as a network loss would. */
    public static void dropClient(String clientId) {
        for (Server broker : brokers) {
            broker.disconnectClient(clientId);
        }
    }

    /** The key store beside the trust store the JVM was given (both made by android.sh). */
    private static File keyStore() {
        String trustStore = System.getProperty("javax.net.ssl.trustStore", "target/stub-truststore.jks");
        return new File(new File(trustStore).getAbsoluteFile().getParentFile(), "stub-server.jks");
    }

    /** The agent's console: each line typed is an agent command (ChatAgent.command). */
    private static void console() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
            System.out.println("agent commands: " + ChatAgent.COMMANDS);
            for (String line; (line = in.readLine()) != null; ) {
                ChatAgent current = agent;
                if (current != null && !line.trim().isEmpty()) {
                    System.out.println(current.command(line.trim()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Hands what the players do on the broker to the agent. */
    private static class Listener extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "chat-agent";
        }

        @Override
        public void onPublish(InterceptPublishMessage message) {
            ByteBuf buffer = message.getPayload();
            byte[] payload = new byte[buffer.readableBytes()];
            buffer.getBytes(buffer.readerIndex(), payload);
            ChatAgent current = agent;
            if (current != null) {
                current.onPublish(message.getClientID(), message.getTopicName(), payload);
            }
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage message) {
            ChatAgent current = agent;
            if (current != null) {
                current.onSubscribe(message.getClientID(), message.getTopicFilter());
            }
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage message) {
            ChatAgent current = agent;
            if (current != null) {
                current.onGone(message.getClientID());
            }
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage message) {
            ChatAgent current = agent;
            if (current != null) {
                current.onGone(message.getClientID());
            }
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            error.printStackTrace();
        }
    }
}
