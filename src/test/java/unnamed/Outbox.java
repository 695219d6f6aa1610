package unnamed;

import android.content.Context;

import com.dalneria.launcher.stubserver.ReportServer;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

import org.json.JSONObject;

/** Test support: the reports the diagnostics logger delivered to the stand-in report server. */
final class Outbox {
    private static ReportServer server;

    private Outbox() {
    }

    /**
     * Points the logger at this test's application (its state is per process, tests are not) and
     * its reports at a report server that has taken none yet.
     */
    static void attach(Context context) throws Exception {
        DiagnosticLogger.appContext = null;
        DiagnosticLogger.logLoaded = false;
        DiagnosticLogger.storageFailed = false;
        DiagnosticLogger.attach(context);
        if (server == null) {
            server = ReportServer.start(0);
        }
        System.setProperty(ReportServer.PROPERTY, server.url());
        server.clear();
    }

    static List<JSONObject> reports(Context context, String action) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (String body : server.reports()) {
            JSONObject report = new JSONObject(body);
            if (action.equals(report.optString("action"))) {
                found.add(report);
            }
        }
        return found;
    }

    /** The reports of action once count of them arrived and no delivery is running, or after 5 s. */
    static List<JSONObject> await(Context context, String action, int count) throws Exception {
        Job deliveries = (Job) DiagnosticLogger.scope.getCoroutineContext().get(Job.Key);
        long end = System.currentTimeMillis() + 5000;
        while ((reports(context, action).size() < count || deliveries.getChildren().iterator().hasNext())
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return reports(context, action);
    }
}
