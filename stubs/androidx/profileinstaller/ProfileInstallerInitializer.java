// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer's two steps (statics,
// run by StartupTask): b(context) waits until the app has settled (5-6 s after start, as
// installAfterDelay does) and then runs StartupTask 2; a(context) writes the baseline profile on a
// background thread (ProfileInstaller.writeProfile): the app's dexopt/baseline.prof asset is copied
// to the runtime's current profile for this package, once per installed version (a stamp in
// filesDir records the version written). Without the asset or a writable profile directory
// there is nothing to install, which is logged.
package androidx.profileinstaller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import unnamed.StartupTask;

public final class ProfileInstallerInitializer {
    private static final String TAG = "BaselineProfile";
    private static final String PROFILE_ASSET = "dexopt/baseline.prof";
    private static final String STAMP_FILE = "baseline_profile_written_for.dat";

    private ProfileInstallerInitializer() {
    }

    /** installAfterDelay: schedules the write 5 to 6 seconds from now on the main thread. */
    public static void b(Context context) {
        Context app = context.getApplicationContext();
        long delay = 5000 + new Random().nextInt(1000);
        new Handler(Looper.getMainLooper()).postDelayed(new StartupTask(app, 2), delay);
    }

    /** writeInBackground: writes the profile off the main thread. */
    public static void a(Context context) {
        Context app = context.getApplicationContext();
        Thread thread = new Thread(() -> writeProfile(app), "BaselineProfile");
        thread.setDaemon(true);
        thread.start();
    }

    static void writeProfile(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long lastUpdate = info.lastUpdateTime;
            File stamp = new File(context.getFilesDir(), STAMP_FILE);
            if (stamp.exists()) {
                try (DataInputStream in = new DataInputStream(new FileInputStream(stamp))) {
                    if (in.readLong() == lastUpdate) {
                        Log.d(TAG, "profile already written for this version");
                        return;
                    }
                } catch (IOException ignored) {
                }
            }
            File target = new File("/data/misc/profiles/cur/0/" + context.getPackageName() + "/primary.prof");
            InputStream asset;
            try {
                asset = context.getAssets().open(PROFILE_ASSET);
            } catch (IOException missing) {
                Log.d(TAG, "no baseline profile in the app");
                return;
            }
            try (InputStream in = asset) {
                File dir = target.getParentFile();
                if (dir == null || !dir.canWrite()) {
                    Log.d(TAG, "profile directory not writable: " + dir);
                    return;
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(stamp))) {
                out.writeLong(lastUpdate);
            }
            Log.d(TAG, "baseline profile installed");
        } catch (Exception e) {
            Log.w(TAG, "profile installation failed", e);
        }
    }
}
