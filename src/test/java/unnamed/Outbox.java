package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Test support: the reports the diagnostics logger delivered to its outbox (files/lobster/outbox.jsonl). */
final class Outbox {
    private Outbox() {
    }

    /** Points the logger at this test's application (its state is per process, tests are not). */
    static void attach(Context context) {
        DiagnosticLogger.appContext = null;
        DiagnosticLogger.logLoaded = false;
        DiagnosticLogger.storageFailed = false;
        DiagnosticLogger.attach(context);
    }

    static List<JSONObject> reports(Context context, String action) throws Exception {
        File file = new File(context.getFilesDir(), DiagnosticLogger.deliveryChannel());
        List<JSONObject> found = new ArrayList<>();
        if (file.isFile()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                JSONObject report = new JSONObject(line);
                if (action.equals(report.optString("action"))) {
                    found.add(report);
                }
            }
        }
        return found;
    }

    /** The reports of action once count of them arrived (deliveries run on the IO threads), or after 5 s. */
    static List<JSONObject> await(Context context, String action, int count) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        List<JSONObject> found = reports(context, action);
        while (found.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            found = reports(context, action);
        }
        Thread.sleep(200); // a delivery too many would show up by now
        return reports(context, action);
    }
}
