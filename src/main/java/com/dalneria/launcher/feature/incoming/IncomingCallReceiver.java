package com.dalneria.launcher.feature.incoming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import unnamed.ActiveTelecomCallSnapshot;
import unnamed.AppListHolder;
import unnamed.CallState;
import unnamed.DelayChecker;
import unnamed.DiagnosticSink;
import unnamed.IncomingAutoAnswerDecision;
import unnamed.IncomingCallNotifier;
import unnamed.IncomingCallsKt;
import unnamed.PhoneContactsRepository;
import unnamed.SinkState;

/**
 * The path when the app is not the default phone app (then DalneriaInCallService gets the call): a
 * ringing phone starts IncomingCallForegroundService with the caller matched in the contacts; an idle
 * phone ends the call, closing the screen and the service.
 */
public final class IncomingCallReceiver extends BroadcastReceiver {
    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        TelecomManager telecom = context.getSystemService(TelecomManager.class);
        if (telecom != null && context.getPackageName().equals(telecom.getDefaultDialerPackage())) {
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            // The call is over: the next ring is a new call; the screen hears the end as it hears a
            // managed call's, and the notification and its service go.
            synchronized (DiagnosticSink.instance) {
                DiagnosticSink.controller.state = SinkState.Idle;
            }
            DelayChecker.status.notifyListeners(new ActiveTelecomCallSnapshot(null, null, CallState.Ended, false, false, false));
            IncomingCallNotifier.dismissIncomingCall(context);
            return;
        }
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            return;
        }
        // The number comes only to holders of READ_CALL_LOG (in a second broadcast); the first starts the screen.
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        AppListHolder settings = AppListHolder.getInstance(context);
        IncomingAutoAnswerDecision match = IncomingCallsKt.matchContact(PhoneContactsRepository.queryPhoneContacts(context),
                number != null ? number : "", settings.getContacts(), settings.getSortOrder());
        context.startForegroundService(new Intent(context, IncomingCallForegroundService.class)
                .putExtra("extra_caller_name", match.callerLabel != null ? match.callerLabel : number)
                .putExtra("extra_incoming_number", number)
                .putExtra("extra_known_contact", match.matchedContact != null)
                .putExtra("extra_auto_answer", match.autoAnswer));
    }
}
