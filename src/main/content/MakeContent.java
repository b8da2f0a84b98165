// Builds src/main/res/raw/base, src/main/res/raw/fts and the placeholder PNGs in src/main/assets/m from
// base.sql and fts.sql. Run by hand from the project root:
//   M=~/.m2/repository; java -cp $M/org/xerial/sqlite-jdbc/3.50.3.0/sqlite-jdbc-3.50.3.0.jar:$M/com/github/luben/zstd-jni/1.5.7-4/zstd-jni-1.5.7-4.jar src/main/content/MakeContent.java
import com.github.luben.zstd.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.sql.*;
import java.util.*;
import javax.imageio.ImageIO;
import org.sqlite.Function;
import org.sqlite.SQLiteConnection;

public class MakeContent {
    public static void main(String[] args) throws Exception {
        // Both databases are built in a fresh temporary directory, so each run starts from empty
        // files and only the compressed copies land in the project.
        Path dir = Paths.get("src/main/content"), tmp = Files.createTempDirectory("content");
        File base = tmp.resolve("base.db").toFile(), fts = tmp.resolve("fts.db").toFile();
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + base)) {
            // base.sql runs as a single script; the code below reads src_text from it and writes
            // into dictionary, dictionary_compression and blocks.
            exec(c, Files.readString(dir.resolve("base.sql")));
            // Blocks: the texts of one block are concatenated (definition, then keywords, per article).
            Map<Integer, StringBuilder> blocks = new TreeMap<>();
            // One sample per sentence-like piece of every text, used to train the zstd dictionary
            // shared by all blocks.
            List<byte[]> samples = new ArrayList<>();
            Statement st = c.createStatement();
            PreparedStatement upd = c.prepareStatement("UPDATE dictionary SET Ref=?, KwRef=? WHERE _id=?");
            // Ordering by block, then _id, makes each block's texts arrive together and in id
            // order, so offsets taken from b.length() match the final concatenated string.
            try (ResultSet r = st.executeQuery("SELECT _id, block, definition, keywords FROM src_text ORDER BY block, _id")) {
                while (r.next()) {
                    // The TreeMap keeps blocks sorted by id, so they are later inserted in
                    // ascending order.
                    StringBuilder b = blocks.computeIfAbsent(r.getInt(2), k -> new StringBuilder());
                    // ptr[0] becomes the definition's pointer (Ref), ptr[1] the keywords' pointer
                    // (KwRef).
                    long[] ptr = new long[2];
                    for (int i = 0; i < 2; i++) {
                        String s = r.getString(3 + i);
                        // Ref/KwRef: block id in bits 48-63, start in bits 24-47, end in bits 0-23 (string indices).
                        ptr[i] = ((long) r.getInt(2) << 48) | ((long) b.length() << 24) | (b.length() + s.length());
                        b.append(s);
                        // Splits at whitespace that follows a period or comma, keeping the mark
                        // with the piece before it: "a, b. c" gives "a,", "b." and "c".
                        for (String p : s.split("(?<=[.,])\\s+")) samples.add(p.getBytes(StandardCharsets.UTF_8));
                    }
                    // Writes both pointers into the dictionary row whose _id matches this src_text
                    // row.
                    upd.setLong(1, ptr[0]); upd.setLong(2, ptr[1]); upd.setInt(3, r.getInt(1)); upd.executeUpdate();
                }
            }
            // The trainer collects samples into a 1 MiB buffer and trains a dictionary aimed at
            // 1024 bytes.
            ZstdDictTrainer trainer = new ZstdDictTrainer(1 << 20, 1024);
            for (byte[] s : samples) trainer.addSample(s);
            byte[] dict = trainer.trainSamples();
            // Stored as row 0: every block frame below is compressed with this dictionary and
            // cannot be decompressed without it.
            PreparedStatement ins = c.prepareStatement("INSERT INTO dictionary_compression VALUES(0, ?)");
            ins.setBytes(1, dict); ins.executeUpdate(); ins.close();
            ins = c.prepareStatement("INSERT INTO blocks VALUES(?, ?)");
            try (ZstdCompressCtx z = new ZstdCompressCtx()) {
                // Level 19 and the dictionary are set once on the context and apply to every
                // block.
                z.setLevel(19); z.loadDict(dict);
                for (Map.Entry<Integer, StringBuilder> e : blocks.entrySet()) {
                    byte[] text = e.getValue().toString().getBytes(StandardCharsets.UTF_8), frame = z.compress(text);
                    // 4-byte little-endian header: low 4 bits type 1 (zstd), upper 28 bits decompressed size.
                    int h = (text.length << 4) | 1;
                    byte[] content = new byte[4 + frame.length];
                    // Low byte first, so the 0x13881 example is written as 0x81, 0x38, 0x01, 0x00,
                    // followed by the zstd frame.
                    for (int i = 0; i < 4; i++) content[i] = (byte) (h >> (8 * i));
                    System.arraycopy(frame, 0, content, 4, frame.length);
                    ins.setInt(1, e.getKey()); ins.setBytes(2, content); ins.executeUpdate();
                }
            }
            try (Connection f = DriverManager.getConnection("jdbc:sqlite:" + fts)) {
                // Registered on the fts connection before fts.sql runs, so its statements can call
                // strip_tags. It removes everything from < to >, collapses whitespace runs to one
                // space and trims.
                Function.create(f, "strip_tags", new Function() {
                    protected void xFunc() throws SQLException {
                        result(value_text(0).replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim());
                    }
                });
                // fts.sql reaches the tables of base.db through the schema name base.
                exec(f, "ATTACH DATABASE '" + base + "' AS base");
                exec(f, Files.readString(dir.resolve("fts.sql")));
                // After detaching, VACUUM compacts fts.db before it is compressed.
                exec(f, "DETACH DATABASE base; VACUUM");
            }
            // Placeholder images for every path the content names, under src/main/assets/m.
            try (ResultSet r = st.executeQuery("SELECT 'en/thumbnails/' || SmallId || '_small.' || Ext FROM dictionary"
                    + " UNION SELECT replace(urlSmall, 'file:///android_asset/m/', '') FROM urlimage UNION SELECT MainImage FROM linksInfo")) {
                // UNION drops duplicate paths, so each image is written once per run.
                while (r.next()) {
                    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                    // The colour comes from the path's hashCode, so a path gets the same colour on
                    // every run. Masking with 0xBFBFBF and then setting 0x404040 keeps each
                    // channel between 0x40 and 0xFF.
                    int rgb = 0x404040 | (r.getString(1).hashCode() & 0xBFBFBF);
                    for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
                    File png = new File("src/main/assets/m/" + r.getString(1));
                    // Creates the folders in the path, such as en/thumbnails, before the file is
                    // written.
                    png.getParentFile().mkdirs();
                    ImageIO.write(img, "png", png);
                }
            }
            st.close(); upd.close(); ins.close();
            // The text in src_text now lives in blocks and the Ref/KwRef pointers, so the table is
            // dropped and VACUUM shrinks base.db before compression.
            exec(c, "DROP TABLE src_text; VACUUM");
        }
        // Each database goes into res/raw as one zstd stream without a dictionary.
        Files.write(Paths.get("src/main/res/raw/base"), Zstd.compress(Files.readAllBytes(base.toPath()), 19));
        Files.write(Paths.get("src/main/res/raw/fts"), Zstd.compress(Files.readAllBytes(fts.toPath()), 19));
        // The temporary directory can be removed only once both files inside it are gone.
        base.delete(); fts.delete(); tmp.toFile().delete();
    }

    /**
     * Runs a script of one or more statements through the sqlite-jdbc native database. The cast
     * limits it to SQLite connections, and a non-zero result code becomes an SQLException that
     * names the SQL.
     */
    static void exec(Connection c, String sql) throws SQLException {
        if (((SQLiteConnection) c).getDatabase()._exec(sql) != 0) throw new SQLException("failed: " + sql);
    }
}
