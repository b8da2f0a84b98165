// Stand-in for the server of the premium screen's page pack (the maker's page can't be had): a plain HTTP
// server on 127.0.0.1 with an ephemeral port that answers GET premium_bay.zip with the pages of the
// premium_bay folder beside this file, zipped. Its URL goes into the remote-config setting premium_bay_pack_url.
// Run: java stubs/premiumpack/PremiumPackServer.java stubs/premiumpack; it prints the pack's URL.
package premiumpack;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class PremiumPackServer {
    private final File folder;
    private HttpServer server;

    /** @param folder the folder that holds premium_bay/. */
    public PremiumPackServer(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        PremiumPackServer server = new PremiumPackServer(new File(args[0]));
        server.start();
        System.out.println(server.getUrl());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/premium_bay.zip", this::pack);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** URL of the pack. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/premium_bay.zip";
    }

    private void pack(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File page : new File(folder, "premium_bay").listFiles()) {
                zip.putNextEntry(new ZipEntry("premium_bay/" + page.getName()));
                zip.write(Files.readAllBytes(page.toPath()));
                zip.closeEntry();
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, bytes.size());
        try (OutputStream os = ex.getResponseBody()) {
            bytes.writeTo(os);
        }
    }
}
