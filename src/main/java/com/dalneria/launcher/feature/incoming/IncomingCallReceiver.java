package com.dalneria.launcher.feature.incoming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import unnamed.AppListHolder;
import unnamed.IncomingAutoAnswerDecision;
import unnamed.IncomingCallsKt;
import unnamed.PhoneContactsRepository;

/**
 * Start of the path when the app is not the default phone app (then DalneriaInCallService gets the
 * call): a ringing phone starts IncomingCallForegroundService with the caller matched in the contacts.
 */
public final class IncomingCallReceiver extends BroadcastReceiver {
    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())
                || !TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            return;
        }
        TelecomManager telecom = context.getSystemService(TelecomManager.class);
        if (telecom != null && context.getPackageName().equals(telecom.getDefaultDialerPackage())) {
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
