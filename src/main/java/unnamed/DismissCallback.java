package unnamed;

import android.app.KeyguardManager;

/** Outcome of the keyguard dismissal asked for by a call screen (kind 1 = incoming call); logged only. */
public final class DismissCallback extends KeyguardManager.KeyguardDismissCallback {
    public final int kind;

    public DismissCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismissError() {
        DiagnosticLogger.log("[来电] keyguard dismiss failed, kind=" + kind);
    }
}
