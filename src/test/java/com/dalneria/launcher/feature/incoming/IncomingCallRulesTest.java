/*
 * Checks the pure rules behind an incoming call, then the risk banner they feed on the
 * incoming-call screen. The countdown tests drive the shared DiagnosticSink singleton, whose state
 * carries over from one evaluate call to the next, so setUp and tearDown both reset it to Idle.
 * matchContact is given the app's saved contacts, a system contact list and a ScheduleConfig;
 * classify is given a number, a known-caller flag and two counts. The banner tests start the
 * activity under Robolectric and poll until the background lookup has shown its label. The last
 * test first swaps in the fake call log below.
 */
package com.dalneria.launcher.feature.incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import com.dalneria.launcher.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import unnamed.AutoAnswerDecision;
import unnamed.CallRequest;
import unnamed.ContactEntry;
import unnamed.ContactType;
import unnamed.CountdownResult;
import unnamed.DiagnosticSink;
import unnamed.IncomingAutoAnswerDecision;
import unnamed.IncomingCallsKt;
import unnamed.RiskAssessment;
import unnamed.RiskLevel;
import unnamed.ScheduleConfig;
import unnamed.SinkState;

/** The auto-answer decision, the contact match and the caller's risk label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomingCallRulesTest {
    private Application app;
    /**
     * One shared instance for all tests. Its state decides whether a caller is counted down again,
     * so it must start each test at Idle.
     */
    private final DiagnosticSink sink = DiagnosticSink.instance;

    /**
     * A call log with one outgoing call to 010 6552 9988 and two missed calls from 139 1234 5678; as on
     * Android 11 and later, a limit is taken from the uri and refused in the sort order.
     */
    public static final class Calls extends IncomingCallServiceTest.QueryOnlyProvider {
        /**
         * Throws on a sort order that carries LIMIT and on a uri without a limit of 200, so the
         * lookup only gets rows when it puts its limit in the uri query parameter.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (order.contains("LIMIT")) throw new IllegalArgumentException("Invalid token LIMIT");
            if (!"200".equals(uri.getQueryParameter(CallLog.Calls.LIMIT_PARAM_KEY))) throw new IllegalArgumentException("no limit");
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DURATION});
            cursor.addRow(new Object[]{"01065529988", CallLog.Calls.OUTGOING_TYPE, 30L});
            cursor.addRow(new Object[]{"13912345678", CallLog.Calls.MISSED_TYPE, 0L});
            // The rejected row writes the same number with spaces. Reporting two calls for
            // 13912345678 therefore needs the lookup to compare numbers without their spacing and
            // to count rejected calls with missed ones.
            cursor.addRow(new Object[]{"139 1234 5678", CallLog.Calls.REJECTED_TYPE, 0L});
            return cursor;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sink.state = SinkState.Idle;
    }

    @After
    public void tearDown() {
        sink.state = SinkState.Idle;
    }

    @Test
    public void countdownOnlyWhenAutoAnswerIsOnAndHeldToOneToThirtySeconds() {
        // With auto-answer off, the decision is Manual and the state stays Idle. With it on, the
        // requested 5 seconds pass through unchanged and the state moves to Countdown.
        assertSame(AutoAnswerDecision.Manual, sink.evaluate("张三", false, 5));
        assertEquals(SinkState.Idle, sink.state);
        assertEquals(5, ((CountdownResult) sink.evaluate("张三", true, 5)).seconds);
        assertEquals(SinkState.Countdown, sink.state);
        // Out-of-range delays are clamped: 90 becomes 30 and 0 becomes 1.
        assertEquals(30, ((CountdownResult) sink.evaluate("李四", true, 90)).seconds);
        assertEquals(1, ((CountdownResult) sink.evaluate("王五", true, 0)).seconds);
    }

    @Test
    public void aCallJustAnsweredOrDeclinedIsNotCountedDownAgainButTheNextCallerIs() {
        sink.evaluate("张三", true, 5);
        // Setting Declined right after a countdown stands for a call just turned down. The same
        // caller then gets Manual, while a different name starts a fresh countdown.
        sink.state = SinkState.Declined;
        assertSame(AutoAnswerDecision.Manual, sink.evaluate("张三", true, 5));
        assertTrue(sink.evaluate("李四", true, 5) instanceof CountdownResult);
    }

    @Test
    public void contactsSavedInTheAppAreMatchedWithOrWithout86AndOnlyTheyAreAutoAnswered() {
        List<CallRequest> saved = List.of(new CallRequest("1", "张三", "138 0013 8000", ContactType.PHONE),
                new CallRequest("2", "客服", "10086", ContactType.PHONE));
        List<ContactEntry> system = List.of(new ContactEntry("李四", "139 1234 5678"));
        // on and off differ only in the fifth argument, true here and false below, which decides
        // autoAnswer in the matches. The final mask is passed unchanged to both.
        ScheduleConfig on = ScheduleConfig.copy(ScheduleConfig.defaults(), false, false, null, true, 0, false, false, null, null,
                false, false, 0, false, null, 0x3FF7);
        // The incoming number has a 0086 prefix and dashes, yet it matches the saved entry written
        // with spaces. A match in the app's own list gives the label, the contact, auto-answer and
        // the config's delay.
        IncomingAutoAnswerDecision known = IncomingCallsKt.matchContact(system, "0086 138-0013-8000", saved, on);
        assertEquals("张三", known.callerLabel);
        assertEquals("1", known.matchedContact.id);
        assertTrue(known.autoAnswer);
        assertEquals(on.autoAnswerDelaySeconds, known.delaySeconds);

        // A number found only in the system contacts gets that contact's name as its label, but no
        // matchedContact and no auto-answer.
        IncomingAutoAnswerDecision systemOnly = IncomingCallsKt.matchContact(system, "+86 139 1234 5678", saved, on);
        assertEquals("李四", systemOnly.callerLabel);
        assertNull(systemOnly.matchedContact);
        assertFalse(systemOnly.autoAnswer);

        // 95510086 ends with the saved 10086 yet matches nothing, so a bare suffix is not enough
        // for a match.
        assertNull(IncomingCallsKt.matchContact(system, "95510086", saved, on).matchedContact);
        ScheduleConfig off = ScheduleConfig.copy(on, false, false, null, false, 0, false, false, null, null,
                false, false, 0, false, null, 0x3FF7);
        // With the switch off, even a saved contact is not auto-answered.
        assertFalse(IncomingCallsKt.matchContact(system, "13800138000", saved, off).autoAnswer);
        // An empty number yields no label at all.
        assertNull(IncomingCallsKt.matchContact(system, "", saved, on).callerLabel);
    }

    @Test
    public void riskRules() {
        // By these cases, a known caller is Low even from abroad. An unknown number with a nonzero
        // fourth argument is also Low. A foreign number is High whether written with + or 00. A
        // +86 number with both counts at zero is Medium.
        assertEquals(RiskLevel.Low, RiskAssessment.classify(app, "+44 20 7946 0000", true, 0, 0).level);
        assertEquals(RiskLevel.Low, RiskAssessment.classify(app, "13912345678", false, 1, 3).level);
        assertEquals(RiskLevel.High, RiskAssessment.classify(app, "+44 20 7946 0000", false, 0, 0).level);
        assertEquals(RiskLevel.High, RiskAssessment.classify(app, "0044 20 7946 0000", false, 0, 0).level);
        assertEquals(RiskLevel.Medium, RiskAssessment.classify(app, "+86 139 1234 5678", false, 0, 0).level);
        // With zero in the fourth argument and 2 in the fifth, the message is the repeated-call
        // text formatted with 2.
        RiskAssessment missed = RiskAssessment.classify(app, "13912345678", false, 0, 2);
        assertEquals(app.getString(R.string.incoming_call_risk_repeated, 2), missed.message);
    }

    /**
     * Opens the screen for number and waits at most 100 rounds for the banner to become visible. A
     * banner that stays hidden is returned hidden, which the call-log test relies on.
     */
    private TextView riskBannerFor(String number) throws InterruptedException {
        Intent intent = new Intent(app, IncomingCallActivity.class).putExtra("extra_incoming_number", number);
        IncomingCallActivity activity = Robolectric.buildActivity(IncomingCallActivity.class, intent).setup().get();
        TextView risk = activity.findViewById(R.id.tv_incoming_risk);
        // The lookup reads on the IO dispatcher and shows the label back on the main thread.
        for (int i = 0; i < 100 && risk.getVisibility() != View.VISIBLE; i++) {
            // The real sleep gives the background read time to finish; idling the main looper then
            // runs the update it posted.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return risk;
    }

    @Test
    public void unknownCallerGetsTheWarningBannerAndAForeignOneTheDangerBanner() throws Exception {
        // No call-log permission is granted in this test, so the number counts as unknown and gets
        // the warning text in the warning color.
        TextView unknown = riskBannerFor("13912345678");
        assertEquals(View.VISIBLE, unknown.getVisibility());
        assertEquals(app.getString(R.string.incoming_call_risk_unknown), unknown.getText().toString());
        assertEquals(app.getColor(R.color.launcher_warning), unknown.getCurrentTextColor());

        // A +44 number gets the danger color instead.
        TextView foreign = riskBannerFor("+44 20 7946 0000");
        assertEquals(app.getColor(R.color.launcher_danger), foreign.getCurrentTextColor());
    }

    @Test
    public void theCallLogDecidesTheLabelWhenTheAppMayReadIt() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_CALL_LOG");
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, new Calls());

        // With the permission and the fake provider, the two rows for this number give the
        // repeated text with a count of 2.
        TextView missed = riskBannerFor("13912345678");
        assertEquals(app.getString(R.string.incoming_call_risk_repeated, 2), missed.getText().toString());

        // A number the phone called before hides the banner entirely.
        TextView calledBefore = riskBannerFor("010 6552 9988");
        assertEquals(View.GONE, calledBefore.getVisibility());
    }
}
