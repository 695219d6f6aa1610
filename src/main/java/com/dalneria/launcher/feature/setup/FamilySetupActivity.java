package com.dalneria.launcher.feature.setup;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.Coroutines;
import unnamed.HostContext;
import unnamed.InsetsApplier;
import unnamed.LauncherTask;
import unnamed.WindowInsetsPaddingListener;

/**
 * First-run family setup: the family adds their contacts (the phone contacts screen), then marks
 * the setup completed ("family_setup"/"completed"); "skip" marks it skipped so it is not asked again.
 * savedCount is the number of saved contacts, read on the IO dispatcher (LauncherTask 5). The root
 * is padded by the system bars (WindowInsetsPaddingListener 1).
 */
public final class FamilySetupActivity extends HostContext {
    public static final int DEFAULT_VALUE = 0;
    public static final String PREFS = "family_setup";

    /** The saved contacts; null while unknown or when reading failed. */
    public Integer savedCount;
    private CoroutineScope scope;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_setup);
        View root = findViewById(R.id.family_setup_root);
        InsetsApplier.setListener(root, new WindowInsetsPaddingListener(root.getPaddingTop(), root.getPaddingBottom(), 1));
        scope = CoroutineScopeKt.MainScope();
        findViewById(R.id.family_setup_add_contacts).setOnClickListener(v ->
                startActivity(new Intent(this, PhoneContactActivity.class).putExtra("extra_start_in_manage_mode", true)));
        findViewById(R.id.family_setup_done).setOnClickListener(v -> finishSetup("completed"));
        findViewById(R.id.family_setup_skip).setOnClickListener(v -> finishSetup("skipped"));
        updateUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCount();
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /** Reads the saved contact count again (after the contacts screen). */
    public void loadCount() {
        Coroutines.launch(scope, null, null, new LauncherTask(null, this, null, 5), 3);
    }

    /** The count line, and "done" only once a contact is saved. */
    public void updateUi() {
        TextView count = findViewById(R.id.family_setup_count);
        Integer saved = savedCount;
        count.setText(saved == null ? getString(R.string.family_setup_count_unknown) : getString(R.string.family_setup_count, saved));
        findViewById(R.id.family_setup_done).setEnabled(saved != null && saved > 0);
    }

    private void finishSetup(String flag) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(flag, true).apply();
        setResult("completed".equals(flag) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishSetup("skipped");
    }
}
