/*
 * Drives an incoming call end to end under Robolectric. Each test builds a ringing
 * android.telecom.Call through its real constructor, with an InCallAdapter whose proxy records
 * each telecom method name into the telecom list. The call is handed to the in-call service, then
 * followed to the posted notification, its full-screen intent and the IncomingCallActivity that
 * intent opens. Other tests take the path used when the app is not the default dialer: a
 * phone-state broadcast starts IncomingCallForegroundService, whose foreground notification opens
 * the same screen. setUp stores one saved contact and registers a fake system contacts provider.
 * tearDown resets DelayChecker.status and the DiagnosticSink state, both of which outlive a test.
 */
package com.dalneria.launcher.feature.incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelUuid;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telecom.CallEndpoint;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.android.internal.telecom.IInCallAdapter;
import com.dalneria.launcher.FreshSingletons;
import com.dalneria.launcher.R;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCall;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.ActiveTelecomCallSnapshot;
import unnamed.AppDatabase;
import unnamed.AppListHolder;
import unnamed.CallRequest;
import unnamed.ContactType;
import unnamed.DelayChecker;
import unnamed.DiagnosticSink;
import unnamed.SinkState;
import unnamed.TraceUtils;

/** A ringing call handed to the call service, as telecom does, through to the incoming-call screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomingCallServiceTest {
    /**
     * Names of the IInCallAdapter methods the code under test called, in call order. The answer
     * and reject assertions compare against this list, and an empty list means telecom was never
     * asked.
     */
    private final List<String> telecom = new ArrayList<>();
    private Application app;
    private NotificationManager notifications;

    /** A provider that only answers queries (each subclass its own rows). */
    public abstract static class QueryOnlyProvider extends ContentProvider {
        /**
         * Only query matters to these tests, so the other provider methods return empty values and
         * change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The system contacts: one contact, 李四, at 139 1234 5678. */
    public static final class Contacts extends QueryOnlyProvider {
        /**
         * Answers every query with one row. It puts the name in the display-name column and the
         * number in every other requested column, so the row fits whatever projection the lookup
         * asks for. projection.length requires the lookup to name its columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? "李四" : "139 1234 5678";
            }
            cursor.addRow(row);
            return cursor;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FreshSingletons.preferences();
        // 张三 is saved in the app's own contact list.
        AppDatabase.Companion.getInstance(app).dao.upsert(new CallRequest("1", "张三", "138 0013 8000", ContactType.PHONE));
        notifications = app.getSystemService(NotificationManager.class);
        // The permission and the fake provider let the lookup find the system contact as well as
        // the saved one.
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        // Marks Simplified Chinese as available on the shadowed TextToSpeech, so the announcement
        // test can read back spoken text.
        ShadowTextToSpeech.addLanguageAvailability(Locale.SIMPLIFIED_CHINESE);
    }

    @After
    public void tearDown() {
        // DelayChecker.status is static. Its listeners, active call and snapshot are cleared here,
        // with the last two reset together under its lock, so no call leaks into the next test.
        DelayChecker.status.listeners.clear();
        synchronized (DelayChecker.status.lock) {
            DelayChecker.status.activeCall = null;
            DelayChecker.status.current = ActiveTelecomCallSnapshot.NONE;
        }
        DiagnosticSink.instance.state = SinkState.Idle;
    }

    /** A ringing call from number whose answer/reject/disconnect go to telecom (recorded by name). */
    private Call ringingCall(String number) {
        // Details are created without a constructor. The only field set is the handle, which
        // carries number as a tel: uri.
        Call.Details details = Shadow.newInstanceOf(Call.Details.class);
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null));

        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    // Object methods are answered locally: equals and hashCode by identity, and
                    // toString as a fixed string. Every other method is recorded by name and
                    // returns null.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "adapter";
                    }
                    telecom.add(method.getName());
                    return null;
                });
        // Built as telecom builds it: Shadow.newInstanceOf skips the constructor, leaving its callback list null.
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "tc-" + number), ClassParameter.from(InCallAdapter.class, new InCallAdapter(adapter)),
                ClassParameter.from(String.class, app.getPackageName()), ClassParameter.from(int.class, 35));
        // The shadow supplies the details and the RINGING state that the service reads when the
        // call is added.
        ShadowCall shadow = Shadow.extract(call);
        shadow.setDetails(details);
        shadow.setState(Call.STATE_RINGING);
        return call;
    }

    /** Runs the main looper (and waits for the contacts query on the IO threads) until 41001 is posted. */
    private Notification awaitIncomingNotification() throws InterruptedException {
        // Each of the 200 rounds advances the main looper by 50 ms, then sleeps 10 ms of real time
        // so the IO work can finish. Only after all rounds fail does the test report that no
        // notification came.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Notification posted = shadowOf(notifications).getNotification(IncomingCallForegroundService.NOTIFICATION_ID);
            if (posted != null) {
                return posted;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no incoming-call notification");
    }

    private IncomingCallActivity ringAndOpenScreen(Call call) throws InterruptedException {
        return ringAndOpenScreen(call, false);
    }

    /** Rings call and opens the screen from its full-screen intent, as an auto-answer screen if autoAnswer. */
    private IncomingCallActivity ringAndOpenScreen(Call call, boolean autoAnswer) throws InterruptedException {
        // A new service is set up for each ring; onCallAdded starts the work that ends in the
        // notification awaited next.
        DalneriaInCallService service = Robolectric.setupService(DalneriaInCallService.class);
        service.onCallAdded(call);
        Notification notification = awaitIncomingNotification();
        assertNotNull(notification.fullScreenIntent);
        // getSavedIntent unwraps the PendingIntent, so the test opens the screen with exactly the
        // intent the system would launch.
        Intent screen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        // The auto-answer extra is added by the test, not read from the notification, so any test
        // can ask for the auto-answer screen.
        if (autoAnswer) {
            screen.putExtra("extra_auto_answer", true);
        }
        return Robolectric.buildActivity(IncomingCallActivity.class, screen).setup().get();
    }

    @Test
    public void ringingCallShowsTheScreenWithTheCallerNameAndSpeaksIt() throws Exception {
        // The number carries +86 and dashes, yet it is labelled with the contact saved with spaces
        // in setUp.
        Call call = ringingCall("+86 138-0013-8000");
        DalneriaInCallService service = Robolectric.setupService(DalneriaInCallService.class);
        service.onCallAdded(call);
        // The service keeps the added call as its active call.
        assertEquals(call, service.activeCall);

        Notification notification = awaitIncomingNotification();
        Intent screen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(IncomingCallActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("张三", screen.getStringExtra("extra_caller_name"));
        assertEquals("+86 138-0013-8000", screen.getStringExtra("extra_incoming_number"));
        assertTrue(screen.getBooleanExtra("extra_known_contact", false));
        assertEquals(2, notification.actions.length);
        // The second of the two actions carries the accept trigger in its extra.
        assertEquals("trigger_accept", shadowOf(notification.actions[1].actionIntent).getSavedIntent().getStringExtra("extra_trigger_action"));
        // callInfos holds each call's details keyed by the Call object itself.
        assertEquals("张三", service.callInfos.get(call).displayName);

        IncomingCallActivity activity = Robolectric.buildActivity(IncomingCallActivity.class, screen).setup().get();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_incoming_caller)).getText().toString());
        // The call diagnostics (shown on the settings page) record the readiness: nothing is granted here.
        String detail = app.getSharedPreferences("incoming_call_diagnostics", 0).getString("detail", "");
        assertTrue(detail, detail.contains("来电准备 0/6, 待办 NotificationPermission"));
        TextToSpeech tts = activity.speaker.tts;
        // The activity speaks only once its engine reports ready. Firing onInit with SUCCESS by
        // hand is what makes it announce the caller's name.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(app.getString(R.string.incoming_call_voice_announcement, "张三"), shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void answerButtonAnswersTheCallAndTheScreenClosesOnceItTalks() throws Exception {
        Call call = ringingCall("13800138000");
        IncomingCallActivity activity = ringAndOpenScreen(call);

        // Accept sends answerCall and marks the shared snapshot answered, but the screen stays
        // open until the call turns ACTIVE. Then it finishes and the incoming notification is
        // cancelled.
        activity.findViewById(R.id.btn_incoming_accept).performClick();
        assertEquals(List.of("answerCall"), telecom);
        assertTrue(DelayChecker.status.snapshot().answered);
        assertFalse(activity.isFinishing());

        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(notifications).getNotification(IncomingCallForegroundService.NOTIFICATION_ID));
    }

    @Test
    public void declineButtonRejectsTheCallAndTheScreenClosesWhenItEnds() throws Exception {
        Call call = ringingCall("13800138000");
        IncomingCallActivity activity = ringAndOpenScreen(call);

        // Decline sends rejectCall and marks declineRequested. Only the DISCONNECTED state closes
        // the screen and returns the shared snapshot to NONE.
        activity.findViewById(R.id.btn_incoming_decline).performClick();
        assertEquals(List.of("rejectCall"), telecom);
        assertTrue(DelayChecker.status.snapshot().declineRequested);

        shadowOf(call).triggerStateChanged(Call.STATE_DISCONNECTED);
        assertTrue(activity.isFinishing());
        assertEquals(ActiveTelecomCallSnapshot.NONE, DelayChecker.status.snapshot());
    }

    @Test
    public void failedRejectTakesTheDeclineMarkBackAndKeepsTheScreen() throws Exception {
        Call call = ringingCall("13800138000");
        IncomingCallActivity activity = ringAndOpenScreen(call);
        ((ShadowCall) Shadow.extract(call)).setInCallAdapter(null);

        activity.findViewById(R.id.btn_incoming_decline).performClick();
        assertFalse(DelayChecker.status.snapshot().declineRequested);
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.btn_incoming_decline).isEnabled());
    }

    @Test
    public void autoAnswerCountsDownThenAnswers() throws Exception {
        AppListHolder.getInstance(app).setAutoAnswer(true);
        // The countdown shows the configured delay, and nothing reaches telecom half a second
        // before it ends. For a delay of 5, the looper runs 4.5 s with the list empty, then
        // reaches 5.5 s, by which point answerCall is recorded.
        IncomingCallActivity activity = ringAndOpenScreen(ringingCall("13800138000"), true);

        TextView countdown = activity.findViewById(R.id.tv_incoming_countdown);
        int seconds = AppListHolder.getInstance(app).getAutoAnswerDelay();
        assertEquals(app.getString(R.string.incoming_call_auto_answer_countdown, seconds), countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L - 500));
        assertTrue(telecom.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("answerCall"), telecom);
        // Switches the shared setting back off, so later tests start with auto-answer off.
        AppListHolder.getInstance(app).setAutoAnswer(false);
    }

    @Test
    public void noCountdownWhenTheSettingIsOff() throws Exception {
        AppListHolder.getInstance(app).setAutoAnswer(false);
        IncomingCallActivity activity = ringAndOpenScreen(ringingCall("13800138000"), true);

        // With the setting off, the extra alone starts no timer. 31 s, past the 30 s upper clamp,
        // then passes with no telecom call.
        assertNull(activity.countdownTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(telecom.isEmpty());
    }

    /** Robolectric leaves canUseFullScreenIntent to the system service (false); here the user granted it. */
    @Implements(NotificationManager.class)
    public static class FullScreenGranted extends ShadowNotificationManager {
        @Implementation
        protected boolean canUseFullScreenIntent() {
            return true;
        }
    }

    @Test
    @Config(shadows = FullScreenGranted.class)
    public void theServiceAnswersAKnownCallerItselfAfterItsAutoAnswerDelay() throws Exception {
        // With these permissions and full-screen use granted, no screen is ever opened here.
        // answerCall still goes out after the delay, so the service counts down and answers on its
        // own.
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE",
                "android.permission.READ_CALL_LOG", "android.permission.ANSWER_PHONE_CALLS", "android.permission.POST_NOTIFICATIONS");
        AppListHolder.getInstance(app).setAutoAnswer(true);
        try {
            Robolectric.setupService(DalneriaInCallService.class).onCallAdded(ringingCall("13800138000"));
            awaitIncomingNotification();
            int seconds = AppListHolder.getInstance(app).getAutoAnswerDelay();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L - 500));
            assertTrue(telecom.isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(List.of("answerCall"), telecom);
        } finally {
            AppListHolder.getInstance(app).setAutoAnswer(false);
        }
    }

    /** Not the phone app: the phone rings from number; the broadcast starts the foreground service, whose screen opens. */
    private IncomingCallActivity ringWithoutThePhoneRole(String number) {
        // Both the telephony shadow and the broadcast carry the ring, so any reader of the call
        // state sees RINGING with this number.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Runs the receiver. Robolectric only records the service start, so the started intent is
        // then built into a service and started by hand.
        shadowOf(Looper.getMainLooper()).idle();
        IncomingCallForegroundService service = Robolectric.buildService(IncomingCallForegroundService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertEquals(IncomingCallForegroundService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        Intent screen = shadowOf(shadowOf(service).getLastForegroundNotification().fullScreenIntent).getSavedIntent();
        return Robolectric.buildActivity(IncomingCallActivity.class, screen).setup().get();
    }

    /** The phone goes idle again (the call ended), as telephony announces it. */
    private void phoneIdle() {
        // As with the ring, the shadow state and the broadcast agree: the phone is now idle.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Not the phone app: the ring broadcast starts the foreground service; its screen answers through telecom. */
    @Test
    public void withoutThePhoneRoleARingGoesThroughTheForegroundServiceAndTheSpeaker() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.ANSWER_PHONE_CALLS");
        Intent ring = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000");
        ShadowTelecomManager role = shadowOf(app.getSystemService(TelecomManager.class));
        // While the app holds the dialer role, the same broadcast starts no service. Afterwards
        // another package takes the role.
        role.setDefaultDialerPackage(app.getPackageName()); // the phone app: DalneriaInCallService has the call
        app.sendBroadcast(ring);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        role.setDefaultDialerPackage("com.android.dialer");
        // The trace key is removed first, so finding it afterwards proves the ring started it;
        // answering then removes it.
        TraceUtils.startTimes.remove("oldlauncher.incoming.call.response");
        IncomingCallActivity activity = ringWithoutThePhoneRole("13800138000");
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_incoming_caller)).getText().toString());
        assertTrue(TraceUtils.startTimes.containsKey("oldlauncher.incoming.call.response"));

        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // OFFHOOK is set before the click, so the screen sees the call picked up at once.
        // Speakerphone is then on at full voice-call volume and the screen finishes.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        activity.findViewById(R.id.btn_incoming_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioManager audio = app.getSystemService(AudioManager.class);
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        assertTrue(activity.isFinishing());
        assertFalse(TraceUtils.startTimes.containsKey("oldlauncher.incoming.call.response"));
    }

    /** Not the phone app: a saved contact who calls again after an auto-answered call is counted down and answered again. */
    @Test
    public void withoutThePhoneRoleASavedContactIsAutoAnsweredOnEachRing() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.ANSWER_PHONE_CALLS");
        AppListHolder.getInstance(app).setAutoAnswer(true);
        int seconds = AppListHolder.getInstance(app).getAutoAnswerDelay();
        // Two rings in a row: the second must be counted down again, so the state left by the
        // first auto-answered call must not suppress it.
        for (int call = 1; call <= 2; call++) {
            IncomingCallActivity activity = ringWithoutThePhoneRole("+86 138 0013 8000");
            assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_incoming_caller)).getText().toString());
            assertEquals("call " + call, app.getString(R.string.incoming_call_auto_answer_countdown, seconds),
                    ((TextView) activity.findViewById(R.id.tv_incoming_countdown)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L - 500));
            assertFalse(activity.isFinishing());
            // Telecom answers it: the phone goes off-hook, which the screen waits for.
            shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue("call " + call, activity.isFinishing());
            // Ending each call returns the phone to idle before the next ring.
            phoneIdle();
        }
    }

    /** Not the phone app: the caller hangs up while it rings; the screen, its notification and service go. */
    @Test
    public void withoutThePhoneRoleTheScreenClosesWhenTheCallerHangsUp() {
        // The caller hangs up while the phone rings: going idle finishes the screen and stops the
        // foreground service.
        IncomingCallActivity activity = ringWithoutThePhoneRole("13800138000");
        phoneIdle();
        assertTrue(activity.isFinishing());
        assertEquals(IncomingCallForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** API 34+: an answered managed call asks telecom for the speaker, unless a headset is connected. */
    @Test
    public void aTalkingManagedCallGoesToTheSpeakerUnlessAHeadsetIsThere() throws Exception {
        // The random uuids only keep the endpoints distinct.
        CallEndpoint speaker = new CallEndpoint("speaker", CallEndpoint.TYPE_SPEAKER, new ParcelUuid(UUID.randomUUID()));
        CallEndpoint headset = new CallEndpoint("headset", CallEndpoint.TYPE_WIRED_HEADSET, new ParcelUuid(UUID.randomUUID()));
        DalneriaInCallService service = Robolectric.setupService(DalneriaInCallService.class);
        // With a headset among the endpoints, an ACTIVE call requests nothing. Once only the
        // speaker is left, the next ACTIVE change leaves a request pending for the current call's
        // id.
        service.onAvailableCallEndpointsChanged(List.of(headset, speaker));
        Call call = ringingCall("13800138000");
        service.onCallAdded(call);
        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE);
        assertFalse(service.endpointRequestPending);

        service.onAvailableCallEndpointsChanged(List.of(speaker));
        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE);
        assertTrue(service.endpointRequestPending);
        assertEquals(DelayChecker.status.snapshot().callId, service.pendingCallId);
    }

    /** The notification's hang-up action on a call the app does not manage: telecom ends it, the notification and its service go. */
    @Test
    public void declineActionOnAnUnmanagedCallEndsItThroughTelecom() {
        shadowOf(app).grantPermissions("android.permission.ANSWER_PHONE_CALLS");
        // A placeholder notification under the incoming id lets the test see that the decline
        // trigger cancels it.
        notifications.notify(IncomingCallForegroundService.NOTIFICATION_ID, new Notification());
        // The decline trigger arrives as an extra when the screen is created, and no managed call
        // exists, so the screen acts and finishes during setup.
        Intent screen = new Intent(app, IncomingCallActivity.class).putExtra("extra_incoming_number", "13800138000")
                .putExtra("extra_trigger_action", "trigger_decline");
        IncomingCallActivity activity = Robolectric.buildActivity(IncomingCallActivity.class, screen).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(notifications).getNotification(IncomingCallForegroundService.NOTIFICATION_ID));
        assertEquals(IncomingCallForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
