// Stand-in for androidx.activity.ComponentActivity: the activity base that is a LifecycleOwner (its
// lifecycle is BaseActivity's registry, driven from the activity's own callbacks by
// LifecycleReportFragment), with the activity-result registry (registerResult: request
// permissions, pick media, start activities for a result) and the back dispatcher
// (getOnBackPressedDispatcher: the back press goes to the newest enabled callback, else finishes
// as Activity does). AppCompatActivity (z3) stands on it.
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

public abstract class AppContextHolder extends BaseActivity implements LifecycleOwner {
    private final SparseArray<Registration> results = new SparseArray<>();
    private int nextRequestCode = 0xA000;
    private BackPressDispatcher backDispatcher;

    private static final class Registration {
        final ResultContract contract;
        final Object callback;

        Registration(ResultContract contract, Object callback) {
            this.contract = contract;
            this.callback = callback;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleReportFragment.injectIfNeededIn(this);
        super.onCreate(savedInstanceState);
    }

    // ---- activity results ----

    public final ResultLauncher registerResult(ActivityResultCallback callback, ResultContract contract) {
        return register(contract, callback);
    }

    public final ResultLauncher registerResult(ResultCallback callback, ResultContract contract) {
        return register(contract, callback);
    }

    /**
     * Unlike ComponentActivity, this accepts registration in any lifecycle state, while the real
     * one throws once the activity is started.
     */
    private ResultLauncher register(ResultContract contract, Object callback) {
        // ActivityResultRegistry picks random request codes from 0x10000 up and keys launchers by
        // string; this stub counts up from 0xA000 and keys them by code.
        int requestCode = nextRequestCode++;
        results.put(requestCode, new Registration(contract, callback));
        return new ResultLauncher(this, requestCode, contract);
    }

    /** ResultLauncher.launch: answers at once when it can, else requests permissions or starts. */
    public final void launchResult(int requestCode, ResultContract contract, Object input) {
        if (results.get(requestCode) == null) {
            throw new IllegalStateException("no result launcher " + requestCode + " registered here (contract "
                    + contract.kind + ", input " + input + ")");
        }
        Object[] immediate = contract.getSynchronousResult(this, input);
        if (immediate != null) {
            deliver(requestCode, immediate[0]);
            return;
        }
        if (contract.isPermissionRequest()) {
            requestPermissions(contract.permissions(input), requestCode);
            return;
        }
        startActivityForResult(contract.createIntent(this, input), requestCode);
    }

    /**
     * This delivers at once, while the real registry holds a result for a lifecycle-bound launcher
     * until its owner is started.
     */
    private void deliver(int requestCode, Object result) {
        Registration registration = results.get(requestCode);
        if (registration == null) {
            return;
        }
        Object callback = registration.callback;
        if (callback instanceof ActivityResultCallback) {
            ((ActivityResultCallback) callback).onActivityResult(result);
        } else if (callback instanceof ResultCallback) {
            ((ResultCallback) callback).onResult(result);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration registration = results.get(requestCode);
        if (registration == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        deliver(requestCode, registration.contract.parseResult(resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Registration registration = results.get(requestCode);
        if (registration == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Intent data = new Intent()
                .putExtra(ResultContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(ResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        deliver(requestCode, registration.contract.parseResult(RESULT_OK, data));
    }

    // ---- back dispatch ----

    public final BackPressDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) {
            backDispatcher = new BackPressDispatcher(() -> AppContextHolder.super.onBackPressed());
            if (Build.VERSION.SDK_INT >= 33) {
                backDispatcher.registerCallbacks(getOnBackInvokedDispatcher());
            }
        }
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().getDispatcher().onBackPressed();
    }
}
