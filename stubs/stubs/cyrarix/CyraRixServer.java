/*
 * A stand-in for the monitoring SDK's server (the SDK's code calls it CyraRix), which cannot be
 * had. One plain socket server on 127.0.0.1, port 18090 unless told otherwise, that does:
 * - POST {base}/sessions/start: takes the JSON start request and answers a session
 *   {dispatcherAddress, sessionUrl, id, connectionToken}; a known connection token keeps its
 *   session id. An API key given to lock(...) is answered 403 {"code":"app-locked"}.
 * - GET {sessionUrl}/create?connectionToken=...: the dispatcher WebSocket. Each binary frame is a
 *   packet (msgpack: type, ids, flags, length, payload); the payload is decompressed by its flag
 *   (1 LZ4 block, 2 zstd with the dictionary src/main/assets/Dictionary.zst) and read as msgpack.
 *   Every packet is kept (see received()); the events of batches (type 40, and 50 for stored
 *   batches sent again) and the answers to requests (type 31) can be waited for.
 * - request(...): sends an inbound request (packet type 21, e.g. "http.get-body") on the socket.
 * - POST {base}/crash-reports: keeps each crash report (JSON).
 *
 * Start: new CyraRixServer(port, dictionary).start() (tests), or
 *   java -cp <classes> stubs.cyrarix.CyraRixServer [port] [dictionary file]
 * System property: cyrarix.port.
 */
package stubs.cyrarix;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.luben.zstd.Zstd;
import com.github.luben.zstd.ZstdDictCompress;
import com.github.luben.zstd.ZstdDictDecompress;

import net.jpountz.lz4.LZ4Factory;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.jackson.dataformat.MessagePackFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public final class CyraRixServer {
    public static final int DEFAULT_PORT = Integer.getInteger("cyrarix.port", 18090);
    public static final Path DEFAULT_DICTIONARY = Paths.get("src/main/assets/Dictionary.zst");

    /** One packet as it came in: its frame fields and its payload read as msgpack. */
    public static final class Received {
        public final int type;
        public final int[] ids;
        public final int flags;
        public final int sessionId;
        public final Object message;

        Received(int type, int[] ids, int flags, int sessionId, Object message) {
            this.type = type;
            this.ids = ids;
            this.flags = flags;
            this.sessionId = sessionId;
            this.message = message;
        }

        /** The packet's fields and its message as JSON (bytes in base64). */
        @Override
        public String toString() {
            String text;
            try {
                text = new ObjectMapper().writeValueAsString(message);
            } catch (IOException e) {
                text = String.valueOf(message);
            }
            return "packet type " + type + " ids " + java.util.Arrays.toString(ids) + " flags " + flags + " session "
                    + sessionId + ": " + text;
        }
    }

    public final int port;
    public final byte[] dictionary;
    public final ObjectMapper json = new ObjectMapper();
    public final ObjectMapper msgpack = new ObjectMapper(new MessagePackFactory());
    public final List<Map<String, Object>> sessionStarts = new CopyOnWriteArrayList<>();
    public final List<Received> received = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> crashReports = new CopyOnWriteArrayList<>();
    public final Set<String> lockedKeys = ConcurrentHashMap.newKeySet();
    final Map<String, Integer> sessionsByToken = new ConcurrentHashMap<>();
    final AtomicInteger sessionIds = new AtomicInteger();
    final AtomicInteger requestIds = new AtomicInteger();
    volatile OutputStream socketOut;
    ServerSocket server;

    public CyraRixServer(int port, Path dictionary) throws IOException {
        this.port = port;
        this.dictionary = Files.readAllBytes(dictionary);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public CyraRixServer start() throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread connection = new Thread(() -> serve(socket), "cyrarix-stand-in");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "cyrarix-stand-in-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public void stop() throws IOException {
        server.close();
        OutputStream out = socketOut;
        if (out != null) {
            out.close();
        }
    }

    /** Answers later session starts with this API key by app-locked. */
    public void lock(String apiKey) {
        lockedKeys.add(apiKey);
    }

    public boolean socketOpen() {
        return socketOut != null;
    }

    void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String requestLine = line(in);
            Map<String, String> headers = new HashMap<>();
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(Locale.US), header.substring(colon + 1).trim());
            }
            String[] parts = requestLine.split(" ");
            String path = parts[1];
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            in.readFully(body);
            if (parts[0].equals("POST") && path.endsWith("/sessions/start")) {
                startSession(body, out);
            } else if (parts[0].equals("POST") && path.endsWith("/crash-reports")) {
                crashReports.add(json.readValue(body, Map.class));
                answer(out, 200, "{}");
            } else if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && path.contains("/create?connectionToken=")) {
                Integer sessionId = sessionsByToken.get(path.substring(path.indexOf('=') + 1));
                if (sessionId == null || !path.startsWith("/sessions/" + sessionId + "/")) {
                    answer(out, 404, "{}");
                    return;
                }
                dispatcher(sessionId, headers.get("sec-websocket-key"), in, out);
            } else {
                answer(out, 404, "{}");
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    void startSession(byte[] body, OutputStream out) throws IOException {
        @SuppressWarnings("unchecked")
        Map<String, Object> request = json.readValue(body, Map.class);
        sessionStarts.add(request);
        if (lockedKeys.contains(String.valueOf(request.get("apiKey")))) {
            answer(out, 403, "{\"code\":\"app-locked\"}");
            return;
        }
        Object previous = request.get("presentConnectionToken");
        Integer id = previous != null ? sessionsByToken.get(previous.toString()) : null;
        if (id == null) {
            id = sessionIds.incrementAndGet();
        }
        String token = UUID.randomUUID().toString();
        sessionsByToken.put(token, id);
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("dispatcherAddress", "127.0.0.1:" + port);
        session.put("sessionUrl", "ws://127.0.0.1:" + port + "/sessions/" + id);
        session.put("id", id);
        session.put("connectionToken", token);
        answer(out, 200, json.writeValueAsString(session));
    }

    void dispatcher(int sessionId, String key, DataInputStream in, OutputStream out) throws Exception {
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        socketOut = out;
        try {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int first = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = first & 0x0f;
                if (opcode == 8) {
                    frame(out, 8, payload);
                    return;
                } else if (opcode == 9) {
                    frame(out, 10, payload);
                } else if (opcode == 0 || opcode == 2) {
                    message.write(payload);
                    if ((first & 0x80) != 0) {
                        received.add(decode(message.toByteArray(), sessionId));
                        message.reset();
                    }
                }
            }
        } finally {
            if (socketOut == out) {
                socketOut = null;
            }
        }
    }

    /** Reads one packet frame and its payload. */
    public Received decode(byte[] frame, int sessionId) throws IOException {
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(frame);
        int type = unpacker.unpackInt();
        int[] ids = new int[unpacker.unpackArrayHeader()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = unpacker.unpackInt();
        }
        int flags = unpacker.unpackByte();
        long length = unpacker.unpackLong();
        byte[] payload = unpacker.readPayload(unpacker.unpackBinaryHeader());
        if (flags == 1) {
            payload = LZ4Factory.fastestInstance().safeDecompressor().decompress(payload, (int) length);
        } else if (flags == 2) {
            payload = Zstd.decompress(payload, new ZstdDictDecompress(dictionary), (int) length);
        }
        return new Received(type, ids, flags, sessionId, msgpack.readValue(payload, Object.class));
    }

    /**
     * Sends request name with data to the SDK as packet type 21; compression 0 (none), 1 (LZ4) or
     * 2 (zstd with the dictionary). Returns the request's message id, which its answer carries as
     * requestId.
     */
    public int request(String name, Map<String, Object> data, int compression) throws IOException {
        int messageId = requestIds.incrementAndGet();
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("id", messageId);
        envelope.put("data", data);
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("id", name);
        request.put("payload", envelope);
        byte[] payload = msgpack.writeValueAsBytes(request);
        int length = payload.length;
        if (compression == 1) {
            payload = LZ4Factory.fastestInstance().fastCompressor().compress(payload);
        } else if (compression == 2) {
            payload = Zstd.compress(payload, new ZstdDictCompress(dictionary, 3));
        }
        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();
        packer.packInt(21).packArrayHeader(1).packInt(1).packByte((byte) compression).packLong(length);
        packer.packBinaryHeader(payload.length).writePayload(payload);
        OutputStream out = socketOut;
        if (out == null) {
            throw new IOException("The SDK has no socket open");
        }
        synchronized (this) {
            frame(out, 2, packer.toByteArray());
        }
        return messageId;
    }

    /** The events of all batches received, in order: maps of monitorId, event, data, time. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> events() {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Received packet : received) {
            if ((packet.type == 40 || packet.type == 50) && packet.message instanceof Map) {
                events.addAll((List<Map<String, Object>>) ((Map<String, Object>) packet.message).get("events"));
            }
        }
        return events;
    }

    /** Waits for the first event that passes the test; null when none came in time. */
    public Map<String, Object> awaitEvent(Predicate<Map<String, Object>> test, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            for (Map<String, Object> event : events()) {
                if (test.test(event)) {
                    return event;
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Waits for the answer (packet type 31) to the request with this message id. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> awaitAnswer(int messageId, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            for (Received packet : received) {
                if (packet.type == 31 && packet.message instanceof Map
                        && Integer.valueOf(messageId).equals(((Map<String, Object>) packet.message).get("requestId"))) {
                    return (Map<String, Object>) packet.message;
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) payload.length >> shift));
            }
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }

    static void answer(OutputStream out, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dictionary = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DICTIONARY;
        CyraRixServer server = new CyraRixServer(port, dictionary).start();
        System.out.println("CyraRix stand-in on " + server.baseUrl());
        while (true) {
            Thread.sleep(5000);
            for (Received packet : server.received) {
                System.out.println(packet);
            }
            server.received.clear();
        }
    }
}
