/*
 * Handles the incoming-call activity's system requests. fallbackAccept answers through a simulated
 * headset button. assessRisk counts how a number appears in contacts and in recent call history,
 * then hands those counts to RiskAssessment.classify.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.view.KeyEvent;

import com.dalneria.launcher.feature.incoming.IncomingCallActivity;

/** The incoming-call screen's helper for what it asks of the system: the old answer path and the caller lookup. */
public final class AvatarEditor {
    /**
     * Held as Object and cast to Context where it is used.
     */
    public final Object owner;
    public final Object config;

    public AvatarEditor(IncomingCallActivity owner, ApiLevel config) {
        this.owner = owner;
        this.config = config;
    }

    public AvatarEditor(IncomingCallActivity owner) {
        this(owner, owner.apiLevel);
    }

    /** Before API 26 a ringing call is answered with the headset button. */
    public final void fallbackAccept() {
        AudioManager audio = ((Context) owner).getSystemService(AudioManager.class);
        // A DOWN followed by an UP forms one complete button press.
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
    }

    /**
     * Risk of number from the system contacts and the last 200 calls of the call log (each read only
     * with its permission); run off the main thread.
     */
    public final RiskAssessment assessRisk(String number) {
        Context context = (Context) owner;
        boolean inContacts = false;
        int talked = 0;
        int unanswered = 0;
        // Without this permission, inContacts stays false.
        if (context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            // Uri.encode escapes characters such as + and # so the number survives as one path
            // segment.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            try (Cursor c = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
                // A null cursor or an empty result means the number is not a contact; a provider
                // RuntimeException leaves the value false.
                inContacts = c != null && c.moveToFirst();
            } catch (RuntimeException ignored) {
            }
        }
        if (context.checkSelfPermission("android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED) {
            String[] columns = {CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DURATION};
            // Together with the DATE DESC sort order, the limit keeps the 200 newest entries.
            Uri last200 = CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter(CallLog.Calls.LIMIT_PARAM_KEY, "200").build();
            try (Cursor c = context.getContentResolver().query(last200, columns, null, null, CallLog.Calls.DATE + " DESC")) {
                while (c != null && c.moveToNext()) {
                    // PhoneNumberUtils.compare tolerates formatting differences, such as spaces or
                    // dashes, between the number and the logged number.
                    if (!PhoneNumberUtils.compare(context, number, c.getString(0))) {
                        continue;
                    }
                    int type = c.getInt(1);
                    // Outgoing calls, and incoming calls lasting more than zero seconds, count as
                    // talked; every other type counts as unanswered. For example, 2 outgoing
                    // calls, 1 incoming call of 40 s and 3 missed calls give talked 3 and
                    // unanswered 3.
                    if (type == CallLog.Calls.OUTGOING_TYPE || (type == CallLog.Calls.INCOMING_TYPE && c.getLong(2) > 0)) {
                        talked++;
                    } else {
                        unanswered++;
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        return RiskAssessment.classify(context, number, inContacts, talked, unanswered);
    }
}
