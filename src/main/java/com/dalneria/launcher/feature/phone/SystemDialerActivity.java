/*
 * Shows a phone number prefilled from the launching intent's data URI and places the call through
 * the system telecom service. onCreate fills the field and wires the call and close buttons to
 * listeners built with codes 0 and 1. placeCall turns the telecom call into a success or failure
 * value, records a placed or failed event tagged with the flow, and then records how long the
 * attempt took.
 */
package com.dalneria.launcher.feature.phone;

import java.util.Collections;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telecom.TelecomManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dalneria.launcher.R;

import unnamed.AppUtils;
import unnamed.DialerClickListener;
import unnamed.Failure;
import unnamed.HostContext;
import unnamed.NamedValue;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.ResultContract;
import unnamed.ResultDispatcher;
import unnamed.ResultLauncher;
import kotlin.Unit;

public final class SystemDialerActivity extends HostContext {
    public static final int DEFAULT_STATE = 0;
    public EditText numberInput;
    public String callSource;
    public String lastNumber;
    public final ResultLauncher resultLauncher;

    public SystemDialerActivity() {
        ResultContract contract = new ResultContract(2);
        resultLauncher = registerResult(new ResultDispatcher(3, this), contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_dialer);
        numberInput = findViewById(R.id.et_system_dialer_number);
        String incoming = null;
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // For a URI such as tel:5550100 the scheme-specific part is 5550100; other schemes
                // are read the same way.
                incoming = data.getSchemeSpecificPart();
            }
        }
        // With no intent or no data the field starts empty.
        numberInput.setText(incoming == null ? "" : incoming);
        // Moves the cursor after the last character so typing appends.
        numberInput.setSelection(numberInput.getText().length());
        findViewById(R.id.btn_system_dialer_call).setOnClickListener(new DialerClickListener(this, 0));
        findViewById(R.id.btn_system_dialer_close).setOnClickListener(new DialerClickListener(this, 1));
    }

    public final void placeCall(String number, String flow) {
        long startedAt = SystemClock.elapsedRealtime();
        TelecomManager manager = (TelecomManager) getSystemService(TelecomManager.class);
        Object result;
        try {
            // Throwing here sends a missing service down the same failure path as a failed call.
            if (manager == null) {
                throw new IllegalArgumentException("TelecomManager unavailable");
            }
            Uri address = Uri.fromParts("tel", number, null);
            Bundle extras = new Bundle();
            manager.placeCall(address, extras);
            result = Unit.INSTANCE;
        } catch (Throwable ex) {
            result = new Failure(ex);
        }
        // On failure the activity stays open after the toast so the user can retry; on success it
        // finishes.
        if (result instanceof Failure) {
            PermissionManager.instance.record(this, AppUtils.copyWithName(Permission.CALL_FAILED, flow));
            Toast.makeText(this, R.string.system_dialer_call_failed, Toast.LENGTH_SHORT).show();
        } else {
            PermissionManager.instance.record(this, AppUtils.copyWithName(Permission.CALL_PLACED, flow));
            finish();
        }
        // Runs on both paths, and also after finish(), since finish() does not stop this method;
        // the time covers the service lookup and the call.
        PermissionManager.instance.recordMetric(this, Collections.singletonList(new NamedValue("oldlauncher.phone.place_call", SystemClock.elapsedRealtime() - startedAt)), flow);
    }
}
