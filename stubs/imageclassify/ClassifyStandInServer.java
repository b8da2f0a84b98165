// Stand-in for the app's image-classify service and its sign-in (the app's own servers, which can't be had).
// A plain HTTP server on 127.0.0.1 with an ephemeral port: POST auth answers tokens encrypted with the key
// from its own settings, POST upload (with a token) takes a multipart image and gives a task id, GET
// result/{task} answers the task: FAILURE with its info when the upload is no image, else each article's
// score (entity id = article id + 1000), how close the upload's colour histograms are to those of the
// article's picture (<article id>_small.<ext> in the thumbnails folder the app ships). Its address and key
// go into features_search_by_image_service_params (service_url, client_auth_key).
// Run: java -cp <gson jar> stubs/imageclassify/ClassifyStandInServer.java <Base64 key> <thumbnails folder>;
// it prints its address.
package imageclassify;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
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
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class ClassifyStandInServer {
    private final byte[] clientKey;
    /** Channel histograms of each article's picture, by entity id. */
    private final Map<String, double[][]> pictures = new HashMap<>();
    /** Answer of each task: its result map, or its FAILURE info text. */
    private final Map<String, Object> answers = new ConcurrentHashMap<>();

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Gson gson = new Gson();
    private HttpServer server;

    /**
     * @param clientKey AES key (16/24/32 bytes) the client holds as its client auth key.
     * @param thumbnails folder of the articles' pictures, named {@code <article id>_small.<ext>}.
     */
    public ClassifyStandInServer(byte[] clientKey, File thumbnails) throws IOException {
        this.clientKey = clientKey.clone();
        for (File file : thumbnails.listFiles((dir, name) -> name.matches("\\d+_small\\..+"))) {
            int id = Integer.parseInt(file.getName().substring(0, file.getName().indexOf('_')));
            pictures.put(String.valueOf(id + 1000), histograms(ImageIO.read(file)));
        }
    }

    public static void main(String[] args) throws IOException {
        ClassifyStandInServer server = new ClassifyStandInServer(Base64.getDecoder().decode(args[0]), new File(args[1]));
        server.start();
        System.out.println(server.getUrl());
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
        byte[] image = type.startsWith("multipart/form-data") ? filePart(body, type.substring(type.indexOf("boundary=") + 9)) : null;
        if (image == null) {
            send(ex, 400, Map.of("detail", "no file part"));
            return;
        }
        String taskId = UUID.randomUUID().toString();
        BufferedImage upload = ImageIO.read(new ByteArrayInputStream(image));
        answers.put(taskId, upload == null ? "the upload is no image" : scores(histograms(upload)));
        send(ex, 200, Map.of("task_id", taskId));
    }

    /** The content of the multipart part named "file", or null. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start >= 0 && part.substring(0, start).contains("name=\"file\"") && part.endsWith("\r\n")) {
                return part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** Share of the pixels at each level 0..255, for red, green and blue. */
    private static double[][] histograms(BufferedImage image) {
        double[][] histograms = new double[3][256];
        double share = 1.0 / (image.getWidth() * image.getHeight());
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                for (int c = 0; c < 3; c++) histograms[c][(rgb >> (16 - 8 * c)) & 0xff] += share;
            }
        }
        return histograms;
    }

    /** 1 less the mean over the channels of the distance between the two histograms (earth mover's, 0..1). */
    private Map<String, Double> scores(double[][] upload) {
        Map<String, Double> scores = new HashMap<>();
        pictures.forEach((entity, picture) -> {
            double distance = 0;
            for (int c = 0; c < 3; c++) {
                double carried = 0;
                for (int level = 0; level < 256; level++) {
                    carried += upload[c][level] - picture[c][level];
                    distance += Math.abs(carried) / 255 / 3;
                }
            }
            scores.put(entity, 1 - distance);
        });
        return scores;
    }

    private void result(HttpExchange ex) throws IOException {
        String taskId = ex.getRequestURI().getPath().substring("/result/".length());
        if (!tokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")))) {
            send(ex, 401, Map.of("detail", "not authenticated"));
            return;
        }
        Object result = answers.get(taskId);
        if (result == null) {
            send(ex, 404, Map.of("detail", "unknown task"));
            return;
        }
        Map<String, Object> answer = new HashMap<>();
        if (result instanceof String) {
            answer.put("state", "FAILURE");
            answer.put("info", result);
            answer.put("result", Map.of());
        } else {
            answer.put("state", "SUCCESS");
            answer.put("result", result);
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
