// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served here): serves the
// defaults the app sets, and as "fetched" values those of the JSON file that the system property
// firebase.remoteconfig.file names (an object of keys to values; an object or array value is kept as its
// JSON text). Without the property a fetch activates nothing. Values are kept as strings and read as
// Firebase reads them (unknown keys: "", 0, false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Nothing is fetched, so the settings (the fetch timeout) have nothing to apply to. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Activates the values of the settings file; completes true when it activated some. */
    public Task<Boolean> fetchAndActivate() {
        activated.clear();
        String file = System.getProperty("firebase.remoteconfig.file");
        if (file == null) return Tasks.forResult(false);
        try (Reader reader = new FileReader(file)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                activated.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(!activated.isEmpty());
    }

    public String getString(String key) {
        return activated.getOrDefault(key, defaults.getOrDefault(key, ""));
    }

    public long getLong(String key) {
        try {
            // A value that fails to parse gives 0 here; Firebase tries the default value before
            // falling back to 0.
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        // Firebase also tries the default when a value is neither true nor false; here any other
        // value is false.
        return TRUE.matcher(getString(key)).matches();
    }
}
