package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignaturesDiagnostics extends CallDiagnostics {
    @Override
    public final Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES. NameNotFoundException propagates when the
        // package is absent.
        return pm.getPackageInfo(packageName, 64).signatures;
    }

    public SignaturesDiagnostics(int i) {
        super(i);
    }
}
