// Stand-in for the app's image-classify service and its sign-in (the app's own servers, which can't be had).
// A plain HTTP server on 127.0.0.1 with an ephemeral port: POST auth answers tokens encrypted with the key
// from its own settings, POST upload (with a token) takes a multipart image and gives a task id, GET
// result/{task} answers PENDING for the set number of polls, then FAILURE with the set info text or the set
// map of entity ids to scores. Its address goes into features_search_by_image_service_params service_url.
package imageclassify;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ClassifyStandInServer {
    private final byte[] clientKey;
    /** Answer of every finished task: entity id (dictionary id + 1000) to score. */
    public final Map<String, Double> result = new ConcurrentHashMap<>();
    /** PENDING answers a task gives before it finishes. */
    public volatile int pendingPolls = 0;
    /** When set, tasks finish with FAILURE and this info text. */
    public volatile String failureInfo = null;
    /** Size in bytes of each uploaded image, by task id. */
    public final Map<String, Integer> uploads = new ConcurrentHashMap<>();

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> polls = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    /** @param clientKey AES key (16/24/32 bytes) the client holds as its client auth key. */
    public ClassifyStandInServer(byte[] clientKey) {
        this.clientKey = clientKey.clone();
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/auth", this::auth);
        server.createContext("/upload", this::upload);
        server.createContext("/result/", this::result);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL for Retrofit, ending with '/'. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void auth(HttpExchange ex) throws IOException {
        read(ex.getRequestBody());
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        Map<String, String> pair = new HashMap<>();
        pair.put("access_token", token);
        pair.put("refresh_token", UUID.randomUUID().toString());
        Map<String, String> answer = new HashMap<>();
        answer.put("encrypted_response", encrypt(gson.toJson(pair)));
        send(ex, 200, answer);
    }

    private void upload(HttpExchange ex) throws IOException {
        byte[] body = read(ex.getRequestBody());
        if (!tokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")))) {
            send(ex, 401, Map.of("detail", "not authenticated"));
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/form-data")
                || !new String(body, StandardCharsets.ISO_8859_1).contains("name=\"file\"")) {
            send(ex, 400, Map.of("detail", "no file part"));
            return;
        }
        String taskId = UUID.randomUUID().toString();
        uploads.put(taskId, body.length);
        polls.put(taskId, 0);
        send(ex, 200, Map.of("task_id", taskId));
    }

    private void result(HttpExchange ex) throws IOException {
        String taskId = ex.getRequestURI().getPath().substring("/result/".length());
        if (!tokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")))) {
            send(ex, 401, Map.of("detail", "not authenticated"));
            return;
        }
        Integer count = polls.get(taskId);
        if (count == null) {
            send(ex, 404, Map.of("detail", "unknown task"));
            return;
        }
        polls.put(taskId, count + 1);
        Map<String, Object> answer = new HashMap<>();
        if (count < pendingPolls) {
            answer.put("state", "PENDING");
            answer.put("result", Map.of());
        } else if (failureInfo != null) {
            answer.put("state", "FAILURE");
            answer.put("info", failureInfo);
            answer.put("result", Map.of());
        } else {
            answer.put("state", "SUCCESS");
            answer.put("result", new HashMap<>(result));
        }
        send(ex, 200, answer);
    }

    /** Base64(12-byte IV + AES-GCM ciphertext and tag), the form CryptoUtils.decrypt reads. */
    private String encrypt(String text) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(clientKey, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[12 + sealed.length];
            System.arraycopy(iv, 0, out, 0, 12);
            System.arraycopy(sealed, 0, out, 12, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int code, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
