// Stand-in for Play Feature Delivery (com.google.android.play.core.splitinstall, Play Store side not
// available here). Nothing is downloaded: a module counts as installed when it is fused into the app
// (listed in the manifest's "com.android.dynamic.apk.fused.modules" meta-data, as bundletool marks the
// modules built into one APK), a language when the app has resources for it. A request for those is
// reported to the listeners on the main thread as DOWNLOADING, INSTALLING, then INSTALLED; a request for
// anything else fails with MODULE_UNAVAILABLE.
package com.google.android.play.core.splitinstall;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SplitInstallManager {
    private static final List<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private static final AtomicInteger lastSessionId = new AtomicInteger();

    private final Context context;

    SplitInstallManager(Context context) {
        this.context = context;
    }

    public Set<String> getInstalledModules() {
        Set<String> modules = new HashSet<>();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String fused = metaData == null ? null : metaData.getString("com.android.dynamic.apk.fused.modules");
            if (fused != null) {
                for (String module : fused.split(",")) {
                    if (!module.trim().isEmpty()) modules.add(module.trim());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No package info: no module is installed.
        }
        return modules;
    }

    public Set<String> getInstalledLanguages() {
        Set<String> languages = new HashSet<>();
        for (String tag : context.getAssets().getLocales()) {
            String language = Locale.forLanguageTag(tag).getLanguage();
            if (!language.isEmpty()) languages.add(language);
        }
        return languages;
    }

    /** Completes with the new session id; the session's states follow on the main thread. */
    public Task<Integer> startInstall(SplitInstallRequest request) {
        List<String> languages = new ArrayList<>();
        for (Locale locale : request.getLanguages()) languages.add(locale.getLanguage());
        if (!getInstalledModules().containsAll(request.getModuleNames())
                || !getInstalledLanguages().containsAll(languages)) {
            return Tasks.forException(new SplitInstallException(SplitInstallErrorCode.MODULE_UNAVAILABLE));
        }
        int sessionId = lastSessionId.incrementAndGet();
        // The content is already in the app: each module or language counts as one unit, all present.
        long total = request.getModuleNames().size() + languages.size();
        TaskCompletionSource<Integer> result = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            result.setResult(sessionId);
            for (int status : new int[] {SplitInstallSessionStatus.DOWNLOADING,
                    SplitInstallSessionStatus.INSTALLING, SplitInstallSessionStatus.INSTALLED}) {
                SplitInstallSessionState state =
                        new SplitInstallSessionState(status, SplitInstallErrorCode.NO_ERROR, total, total, languages);
                main.post(() -> {
                    for (SplitInstallStateUpdatedListener listener : listeners) listener.onStateUpdate(state);
                });
            }
        });
        return result.getTask();
    }

    /** No session here ever waits for the user, so no dialog is started. */
    public boolean startConfirmationDialogForResult(SplitInstallSessionState state, Activity activity,
            int requestCode) throws IntentSender.SendIntentException {
        return false;
    }

    public void registerListener(SplitInstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(SplitInstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }
}
