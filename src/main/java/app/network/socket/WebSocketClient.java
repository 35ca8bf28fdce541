package app.network.socket;

import app.network.socket.model.SocketController;
import protocol.packet.Packet;

import java.net.URI;

import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * The dispatcher socket over OkHttp's WebSocket: one socket at a time, each packet one binary
 * frame.
 */
public final class WebSocketClient {
    public final SocketController controller;

    public WebSocketClient(SocketController controller) {
        this.controller = controller;
    }

    /**
     * Opens a socket to the URI (ws or wss) in place of the current one; the controller tells when
     * it is open.
     */
    public void connect(URI uri) {
        close();
        Request request = new Request.Builder().url(uri.toString()).build();
        synchronized (controller) {
            controller.current = controller.config.client.newWebSocket(request, controller);
        }
    }

    /**
     * Returns false when no socket is open or the frame can't be queued.
     */
    public boolean send(Packet packet) {
        WebSocket socket = controller.current;
        return socket != null && socket.send(ByteString.of(controller.codec.encode(packet)));
    }

    public void close() {
        WebSocket socket;
        synchronized (controller) {
            socket = controller.current;
            controller.current = null;
        }
        if (socket != null) {
            socket.close(1000, null);
        }
    }
}
