package app.network.socket.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import protocol.packet.Packet;
import protocol.packet.PacketCodec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Turns the current socket's binary frames into packets for the listener and tells it when the
 * socket opens or ends. Calls of a socket that is no longer current are dropped.
 */
public final class SocketController extends WebSocketListener {

    public interface Listener {
        void onOpen();

        void onPacket(@NonNull Packet packet);

        void onClosed(@Nullable Throwable error);
    }

    public final PacketCodec codec;
    public final ClientConfig config;
    @Nullable public volatile WebSocket current;
    @Nullable public Listener listener;

    public SocketController(PacketCodec codec, ClientConfig config) {
        this.codec = codec;
        this.config = config;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (isCurrent(webSocket) && listener != null) {
            listener.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        Packet packet = codec.decode(bytes.toByteArray());
        if (packet != null && isCurrent(webSocket) && listener != null) {
            listener.onPacket(packet);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        ended(webSocket, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        ended(webSocket, t);
    }

    private void ended(WebSocket webSocket, @Nullable Throwable error) {
        synchronized (this) {
            if (webSocket != current) {
                return;
            }
            current = null;
        }
        if (listener != null) {
            listener.onClosed(error);
        }
    }

    /**
     * WebSocketClient sets current under this lock, so a socket that opens at once is seen.
     */
    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == current;
    }
}
