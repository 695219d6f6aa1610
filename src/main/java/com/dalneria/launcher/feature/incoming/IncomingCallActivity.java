/*
 * Runs the full-screen incoming-call screen: it shows over the lock screen and fills in the caller
 * name, risk banner and optional auto-answer countdown from the launching intent. It then lets the
 * user accept or decline. Both actions first try the call held in the shared DelayChecker.status
 * holder. If that fails, they fall back to TelecomManager calls gated by API level and the
 * ANSWER_PHONE_CALLS permission. The activity listens to that holder between onStart and onStop
 * and finishes once the tracked call reports Active or Ended. Background work such as contact
 * lookup and post-answer polling runs as coroutine jobs, which are cancelled when replaced, on a
 * new intent and in onDestroy.
 */
package com.dalneria.launcher.feature.incoming;

import android.content.pm.PackageManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dalneria.launcher.R;

import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.UnaryFunctionReference;
import unnamed.ActionResult;
import unnamed.ActiveTelecomCallSnapshot;
import unnamed.ActivityWindowHelper;
import unnamed.ApiLevel;
import unnamed.AppListHolder;
import unnamed.AppUtils;
import unnamed.ArrayUtils;
import unnamed.AutoAnswerDecision;
import unnamed.AutoAnswerTimer;
import unnamed.AvatarEditor;
import unnamed.BitmapUtils;
import unnamed.CallActionResult;
import unnamed.CallButton;
import unnamed.CallDiagnostics;
import unnamed.CallHandle;
import unnamed.CallState;
import unnamed.CallStatePollingContinuation;
import unnamed.ClickAction;
import unnamed.CoroutineJob;
import unnamed.CoroutineTask;
import unnamed.CountdownResult;
import unnamed.DelayChecker;
import unnamed.DiagnosticEvent;
import unnamed.DiagnosticSink;
import unnamed.DismissCallback;
import unnamed.Failure;
import unnamed.FailureCategory;
import unnamed.FailureChecker;
import unnamed.FailureRecord;
import unnamed.HostContext;
import unnamed.IncomingCallNotifier;
import unnamed.IncomingCallSpeaker;
import unnamed.Job;
import unnamed.PermissionManager;
import unnamed.PhoneNumberLookup;
import unnamed.ReflectionHelper;
import unnamed.RiskAssessment;
import unnamed.RiskLevel;
import unnamed.SinkState;
import unnamed.StatusMessage;
import unnamed.StringUtils;
import unnamed.TelecomCompat;
import unnamed.TraceUtils;
import kotlin.Unit;

public final class IncomingCallActivity extends HostContext {
   /**
    * Supplies the SDK level for the lock-screen branch in onCreate; the same instance is handed to
    * the actions helper, whose config field is read for the fallback accept and decline checks.
    */
   public final ApiLevel apiLevel = new ApiLevel();
   public TextView tvCaller;
   public TextView tvSubtitle;
   public TextView tvRisk;
   public TextView tvCountdown;
   public TextView tvAcceptLabel;
   public TextView tvDeclineLabel;
   public CallButton btnAccept;
   public CallButton btnDecline;
   /**
    * Set as soon as accept or decline starts, so a second tap, a countdown expiry or a trigger
    * extra cannot start another action. Failure paths clear it, and so does onNewIntent.
    */
   public boolean actionInProgress;
   /**
    * Coroutine running PhoneNumberLookup for numbers not flagged as known contacts; cancelled
    * before each new lookup, on a new intent and in onDestroy.
    */
   public CoroutineJob contactLookupJob;
   /**
    * Auto-answer timer started by applyIntent; only resetCountdown cancels it and sets it back to
    * null.
    */
   public CountDownTimer countdownTimer;
   /**
    * Job started after a successful answer request, either a CoroutineTask for the managed call or
    * a CallStatePollingContinuation for the system path; any earlier job is cancelled before a new
    * one is stored.
    */
   public CoroutineJob answerJob;
   /**
    * Built in onCreate with this activity as owner and apiLevel as config; answerCall and
    * declineCall cast those fields back to read the context and SDK level.
    */
   public AvatarEditor actions;
   public IncomingCallSpeaker speaker;
   public boolean unusedFlag;
   /**
    * One method reference to renderManagedCallSnapshot, made once in the constructor, so onStop
    * removes the very instance that onStart added to the listener set.
    */
   public final UnaryFunctionReference callStateListener;
   public static final int requestCode;

   static {
      requestCode = 0;
   }

   public IncomingCallActivity() {
      super();
      UnaryFunctionReference dispatcher = new UnaryFunctionReference(1, this, IncomingCallActivity.class, "renderManagedCallSnapshot", "renderManagedCallSnapshot(Lcom/dalneria/launcher/feature/incoming/ActiveTelecomCallSnapshot;)V", 0, 0, 0);

      this.callStateListener = dispatcher;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      ApiLevel apiLevel = this.apiLevel;
      // From API 27 the activity itself is marked to show when locked and turn the screen on, and
      // a keyguard dismissal is requested; older levels get the same behaviour through window
      // flags.
      if (apiLevel.sdkInt >= 27) {
         ActivityWindowHelper.showIncomingCallWhenLocked(this);
         ActivityWindowHelper.turnIncomingCallScreenOn(this);
         KeyguardManager keyguardManager = this.getSystemService(KeyguardManager.class);
         if (keyguardManager != null) {
            // The dismissal is only requested; the screen is shown whether or not the keyguard
            // goes away.
            keyguardManager.requestDismissKeyguard(this, new DismissCallback(1));
         }
      } else {
         this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
               | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
      }

      this.setContentView(R.layout.activity_incoming_call);
      this.actions = new AvatarEditor(this, apiLevel);
      IncomingCallSpeaker speaker = new IncomingCallSpeaker();
      Context applicationContext = this.getApplicationContext();
      // The speaker object doubles as the TextToSpeech init listener; the engine is tied to the
      // application context and is stopped and shut down in onDestroy.
      speaker.tts = new TextToSpeech(applicationContext, speaker);
      this.speaker = speaker;
      this.tvCaller = (TextView)this.findViewById(R.id.tv_incoming_caller);
      this.tvSubtitle = (TextView)this.findViewById(R.id.tv_incoming_subtitle);
      this.tvRisk = (TextView)this.findViewById(R.id.tv_incoming_risk);
      this.tvCountdown = (TextView)this.findViewById(R.id.tv_incoming_countdown);
      this.tvAcceptLabel = (TextView)this.findViewById(R.id.tv_incoming_accept_label);
      this.tvDeclineLabel = (TextView)this.findViewById(R.id.tv_incoming_decline_label);
      this.btnAccept = (CallButton)this.findViewById(R.id.btn_incoming_accept);
      this.btnDecline = (CallButton)this.findViewById(R.id.btn_incoming_decline);
      // Each view field is checked right after lookup, and a missing view aborts onCreate with an
      // exception. The two click listeners differ only by their integer argument, 0 on the accept
      // button and 1 on decline.
      View acceptButton = this.btnAccept;
      if (acceptButton == null) {
         BitmapUtils.throwUninitialized("btnAccept");
         throw null;
      } else {
         acceptButton.setOnClickListener(new unnamed.IncomingCallClickListener(this, 0));
         View declineButton = this.btnDecline;
         if (declineButton == null) {
            BitmapUtils.throwUninitialized("btnDecline");
            throw null;
         } else {
            declineButton.setOnClickListener(new unnamed.IncomingCallClickListener(this, 1));
            Intent intent = this.getIntent();
            // The first intent is applied here; later intents arrive through onNewIntent.
            this.applyIntent(intent);
         }
      }
   }

   @Override
   public final void onDestroy() {
      // Both jobs are cancelled before teardown, so their results no longer reach this activity's
      // views.
      Job job = this.contactLookupJob;
      if (job != null) {
         job.cancel(null);
      }

      job = this.answerJob;
      if (job != null) {
         job.cancel(null);
      }

      this.resetCountdown();
      IncomingCallSpeaker speaker = this.speaker;
      if (speaker != null) {
         // Pending speech and the ready flag are cleared before the engine is stopped and shut
         // down. The reference is then set to null, so later null checks skip speech.
         speaker.pendingMessage = null;
         speaker.ready = false;
         TextToSpeech tts = speaker.tts;
         if (tts != null) {
            tts.stop();
         }

         tts = speaker.tts;
         if (tts != null) {
            tts.shutdown();
         }

         speaker.tts = null;
      }

      this.speaker = null;
      super.onDestroy();
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replaces the stored intent so getIntent returns the latest call rather than the one that
      // first created the activity.
      this.setIntent(intent);
      // Clears the previous call's action lock and cancels its jobs, so results for the old call
      // cannot affect the new one.
      this.actionInProgress = false;
      Job job = this.answerJob;
      if (job != null) {
         job.cancel(null);
      }

      job = this.contactLookupJob;
      if (job != null) {
         job.cancel(null);
      }

      // Labels, buttons, countdown and risk banner are returned to their initial state, because a
      // previous accept or decline may have disabled or changed them.
      TextView label = this.tvSubtitle;
      if (label == null) {
         BitmapUtils.throwUninitialized("tvSubtitle");
         throw null;
      } else {
         label.setText(R.string.incoming_call_subtitle);
         label = this.tvAcceptLabel;
         if (label == null) {
            BitmapUtils.throwUninitialized("tvAcceptLabel");
            throw null;
         } else {
            label.setText(R.string.incoming_call_accept);
            label = this.tvDeclineLabel;
            if (label == null) {
               BitmapUtils.throwUninitialized("tvDeclineLabel");
               throw null;
            } else {
               label.setText(R.string.incoming_call_decline);
               View button = this.btnAccept;
               if (button == null) {
                  BitmapUtils.throwUninitialized("btnAccept");
                  throw null;
               } else {
                  button.setVisibility(View.VISIBLE);
                  button = this.btnDecline;
                  if (button == null) {
                     BitmapUtils.throwUninitialized("btnDecline");
                     throw null;
                  } else {
                     button.setContentDescription(this.getString(R.string.incoming_call_decline));
                     this.setButtonsEnabled(true);
                     this.resetCountdown();
                     this.updateRiskBanner(null);
                     IncomingCallSpeaker speaker = this.speaker;
                     if (speaker != null) {
                        // Clearing lastMessage lets applyIntent announce the new call even when
                        // the caller name matches the previous one, since it only speaks a name
                        // that differs from lastMessage.
                        speaker.lastMessage = null;
                        speaker.pendingMessage = null;
                     }

                     this.applyIntent(intent);
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      UnaryFunctionReference listener = this.callStateListener;
      StatusMessage status = DelayChecker.status;
      ((CopyOnWriteArraySet) status.listeners).add(listener);
      // Replays the current snapshot at once, so a call that became Active or Ended while the
      // activity was stopped finishes it right away.
      listener.apply2(status.snapshot());
   }

   @Override
   public final void onStop() {
      UnaryFunctionReference listener = this.callStateListener;
      StatusMessage status = DelayChecker.status;
      ((CopyOnWriteArraySet) status.listeners).remove(listener);
      super.onStop();
   }

   public final void answerCall() {
      // Returns at once if an action is already running; otherwise it locks the buttons and
      // silences the countdown and any speech before answering.
      if (!this.actionInProgress) {
         this.actionInProgress = true;
         this.setButtonsEnabled(false);
         this.resetCountdown();
         IncomingCallSpeaker speaker = this.speaker;
         if (speaker != null) {
            speaker.pendingMessage = null;
            TextToSpeech tts = speaker.tts;
            if (tts != null) {
               tts.stop();
            }
         }

         // The snapshot is read once. When the tracked call is ringing, the managed path is tried
         // first.
         ActiveTelecomCallSnapshot snapshot = DelayChecker.status.snapshot();
         if (snapshot.state == CallState.Ringing) {
            CallActionResult managedResult = DelayChecker.checkState();
            // Counts as success when checkState succeeds or the snapshot already reports the call
            // as answered.
            if (managedResult.success || snapshot.answered) {
               this.showCountdownStatus(R.string.incoming_call_status_answering);
               String callNumber = snapshot.number;
               // With no number, the method stops after showing the answering status and starts no
               // job.
               if (callNumber == null) {
                  return;
               }

               Job job = this.answerJob;
               if (job != null) {
                  job.cancel(null);
               }

               this.answerJob = AppUtils.startCoroutine(AppUtils.getOrCreateState(this), null, null, new CoroutineTask(callNumber, this, null, 4), 3);
               return;
            }

            // A managed failure that carries an error goes to showCallError, which re-enables the
            // buttons. A failure without an error falls through to the system accept below.
            Throwable error = managedResult.error;
            if (error != null) {
               String message = error.getMessage();
               if (message == null) {
                  message = this.getString(R.string.incoming_call_status_unknown_error);
               }

               this.showCallError(message);
               return;
            }
         }

         AvatarEditor actions = this.actions;
         if (actions == null) {
            BitmapUtils.throwUninitialized("actions");
            throw null;
         }

         // All user-facing strings are resolved before the attempt, so the catch block can build
         // its message without further lookups.
         String permissionMissing = this.getString(R.string.incoming_call_status_permission_missing);
         String acceptSent = this.getString(R.string.incoming_call_status_accept_sent);
         String acceptLabel = this.getString(R.string.incoming_call_accept);
         String unknownError = this.getString(R.string.incoming_call_status_unknown_error);
         Context context = (IncomingCallActivity)actions.owner;
         ActionResult result;
         // The labelled block lets the missing-permission case skip both the accept call and the
         // generic success result.
         acceptAttempt: {
            try {
               // TelecomManager.acceptRingingCall exists from API 26 and needs ANSWER_PHONE_CALLS.
               // Below 26 the helper's fallbackAccept is used instead.
               if (((ApiLevel)actions.config).sdkInt >= 26) {
                  if (context.checkSelfPermission("android.permission.ANSWER_PHONE_CALLS") != PackageManager.PERMISSION_GRANTED) {
                     FailureRecord failure = new FailureRecord(FailureCategory.PhonePermission, permissionMissing);
                     result = new ActionResult(false, permissionMissing, failure);
                     break acceptAttempt;
                  }

                  Object telecom = context.getSystemService("telecom");
                  ((TelecomManager)telecom).acceptRingingCall();
               } else {
                  actions.fallbackAccept();
               }

               result = new ActionResult(true, acceptSent, null);
            } catch (Throwable cause) {
               ReflectionHelper.createKotlinClass(cause.getClass()).getSimpleName();
               cause.getMessage();
               String causeMessage = cause.getMessage();
               String failedMessage = this.getString(R.string.incoming_call_status_action_failed, acceptLabel, causeMessage != null ? causeMessage : unknownError);
               String detailMessage = cause.getMessage();
               String detail = detailMessage == null ? cause.getClass().getSimpleName() : detailMessage;
               FailureRecord failure = new FailureRecord(FailureCategory.CallAction, detail);
               result = new ActionResult(false, failedMessage, failure);
            }
         }

         boolean success = result.success;
         String message = result.message;
         // On success the answering status is shown and a polling continuation is started with the
         // result message; the buttons stay disabled while it runs.
         if (success) {
            this.showCountdownStatus(R.string.incoming_call_status_answering);
            Job job = this.answerJob;
            if (job != null) {
               job.cancel(null);
            }

            this.answerJob = AppUtils.startCoroutine(AppUtils.getOrCreateState(this), null, null, new CallStatePollingContinuation(this, message, null), 3);
            return;
         }

         // On failure the message is reported, shown as a toast, and the buttons are unlocked for
         // another try.
         CallDiagnostics.reportAcceptFailed(this, message, result.failure);
         Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
         this.actionInProgress = false;
         this.setButtonsEnabled(true);
      }
   }

   public final void applyIntent(Intent intent) {
      // The caller name is trimmed, and a null or blank extra becomes the unknown-caller string.
      // For example, "  Ann " becomes "Ann" and "   " becomes the unknown-caller text.
      String callerExtra = intent.getStringExtra("extra_caller_name");
      String callerName;
      if (callerExtra != null) {
         callerName = StringUtils.trim(callerExtra).toString();
         if (callerName != null) {
            if (callerName.length() <= 0) {
               callerName = null;
            }

            if (callerName == null) {
               callerName = this.getString(R.string.incoming_call_unknown_caller);
            }
         } else {
            callerName = this.getString(R.string.incoming_call_unknown_caller);
         }
      } else {
         callerName = this.getString(R.string.incoming_call_unknown_caller);
      }

      String numberExtra = intent.getStringExtra("extra_incoming_number");
      // A missing number becomes an empty string, which the blank check further down treats as
      // nothing to look up.
      String number = numberExtra == null ? "" : numberExtra;
      boolean knownContact = intent.getBooleanExtra("extra_known_contact", false);
      AppListHolder settings = AppListHolder.Companion.get(this);
      String triggerAction = intent.getStringExtra("extra_trigger_action");
      boolean autoAnswerRequested = intent.getBooleanExtra("extra_auto_answer", false);
      boolean autoAnswerEnabled = settings.isAutoAnswerEnabled();
      // Auto-answer needs both the intent flag and the user setting. For example, an intent
      // requesting it with the setting off gives false.
      boolean autoAnswer = autoAnswerRequested && autoAnswerEnabled;
      String[] logLines = new String[]{
         "[来电处理] 执行 applyIntent", "├─ 来电者: " + callerName,
         "├─ 最终决定: " + (autoAnswer ? "开启自动接听" : "关闭自动接听"),
         "└─ 判定逻辑: 意图参数=" + autoAnswerRequested + " && 设置开关=" + autoAnswerEnabled
      };
      // Writes a multi-line trace of the name and the auto-answer decision, followed by a one-line
      // summary including known_contact.
      ArrayUtils.logLines(logLines);

      PermissionManager.instance.log("[来电处理] applyIntent | known_contact=" + knownContact + " | 决定: " + autoAnswer + " (意图: " + autoAnswerRequested + ", 设置: " + autoAnswerEnabled + ")");
      DiagnosticSink sink = DiagnosticSink.instance;
      int delaySeconds = settings.autoAnswerDelaySeconds();
      AutoAnswerDecision decision;
      // The controller's evaluation runs while holding the sink's monitor. Its result decides
      // further down whether a countdown starts.
      synchronized (sink) {
         decision = DiagnosticSink.controller.evaluate(callerName, autoAnswer, delaySeconds);
      }

      TextView callerView = this.tvCaller;
      if (callerView == null) {
         BitmapUtils.throwUninitialized("tvCaller");
         throw null;
      }

      callerView.setText(callerName);
      // The banner from any earlier call is hidden; only the lookup job can supply a new
      // assessment.
      this.updateRiskBanner(null);
      // The diagnostic label is the trimmed name, or a stored caller label when that trim is
      // blank.
      String callerLabel = StringUtils.trim(callerName).toString();
      if (callerLabel != null) {
         if (callerLabel.length() <= 0) {
            callerLabel = null;
         }

         if (callerLabel == null) {
            callerLabel = CallDiagnostics.loadCallerLabel(this);
         }
      } else {
         callerLabel = CallDiagnostics.loadCallerLabel(this);
      }

      // Records that the screen was shown, with the caller label joined to a summary of the
      // current permission state.
      CallDiagnostics.recordChainWithDefaults(this, DiagnosticEvent.ActivityShown,
         callerLabel, CallDiagnostics.joinNonBlank(callerLabel, CallDiagnostics.collectPermissionStatus(this, null).summary()), null, 48);
      // Announce the caller only when the screen was not opened by an accept/decline trigger
      if (triggerAction == null) {
         // An unknown caller gets a generic spoken line; a named caller has the name inserted into
         // the announcement text.
         String announcement;
         if (callerName.equals(this.getString(R.string.incoming_call_unknown_caller))) {
            announcement = this.getString(R.string.incoming_call_voice_unknown);
         } else {
            announcement = this.getString(R.string.incoming_call_voice_announcement, callerName);
         }

         IncomingCallSpeaker speaker = this.speaker;
         // The name is announced only if it differs from the last one spoken, so re-applying an
         // intent for the same caller does not repeat the speech.
         if (speaker != null && !callerName.equals(speaker.lastMessage)) {
            speaker.lastMessage = callerName;
            speaker.pendingMessage = announcement;
            speaker.speakPending();
         }
      }

      // A trigger extra runs the action straight away and skips the lookup and the countdown.
      if (BitmapUtils.areEqual(triggerAction, "trigger_accept")) {
         this.answerCall();
         return;
      }

      if (BitmapUtils.areEqual(triggerAction, "trigger_decline")) {
         this.declineCall();
         return;
      }

      // Any earlier lookup is cancelled first so two lookups never run together.
      Job job = this.contactLookupJob;
      if (job != null) {
         job.cancel(null);
      }

      AvatarEditor lookupActions = new AvatarEditor(this);
      // Lookup runs only for callers not flagged as known and with a non-blank number; the job is
      // then given the activity to report back to.
      if (!knownContact && !StringUtils.isBlank(number)) {
         this.contactLookupJob = AppUtils.startCoroutine(AppUtils.getOrCreateState(this), null, null, new PhoneNumberLookup(lookupActions, number, knownContact, this, null), 3);
      }

      // A CountdownResult starts the visible auto-answer countdown. For example, 5 seconds shows
      // the countdown text with 5 and starts a 5000 ms timer; any other decision hides the
      // countdown.
      if (decision instanceof CountdownResult) {
         int seconds = ((CountdownResult)decision).seconds;
         this.resetCountdown();
         View countdownView = this.tvCountdown;
         if (countdownView == null) {
            BitmapUtils.throwUninitialized("tvCountdown");
            throw null;
         }

         countdownView.setVisibility(View.VISIBLE);
         TextView countdownText = this.tvCountdown;
         if (countdownText == null) {
            BitmapUtils.throwUninitialized("tvCountdown");
            throw null;
         }

         countdownText.setText(this.getString(R.string.incoming_call_auto_answer_countdown, Integer.valueOf(seconds)));
         this.countdownTimer = (new AutoAnswerTimer(this, seconds * 1000L)).start();
         return;
      }

      this.resetCountdown();
   }

   public final void declineCall() {
      // Same lock as answerCall: a running action makes this a no-op, and speech and the countdown
      // are stopped before declining.
      if (this.actionInProgress) {
         return;
      }

      this.actionInProgress = true;
      this.setButtonsEnabled(false);
      this.resetCountdown();
      IncomingCallSpeaker speaker = this.speaker;
      if (speaker != null) {
         speaker.pendingMessage = null;
         TextToSpeech tts = speaker.tts;
         if (tts != null) {
            tts.stop();
         }
      }

      StatusMessage status = DelayChecker.status;
      ActiveTelecomCallSnapshot snapshot = status.snapshot();
      // The managed call path is used only while the snapshot reports an active call.
      if (snapshot.isActive()) {
         CallActionResult managedResult;
         CallHandle activeCall;
         CallState stateAtDecline = null;
         boolean declineStarted = false;
         // Mark the managed call as being declined, unless that already happened
         synchronized (status.lock) {
            activeCall = (CallHandle)status.activeCall;
            if (activeCall != null) {
               ActiveTelecomCallSnapshot current = (ActiveTelecomCallSnapshot)status.current;
               if (!current.declineRequested && current.isActive()) {
                  // The held state is replaced with a copy whose decline flag is set. The state is
                  // captured inside the lock, so the reject-or-disconnect choice uses the state at
                  // marking time.
                  ActiveTelecomCallSnapshot updated = ActiveTelecomCallSnapshot.copy((ActiveTelecomCallSnapshot)status.current, null, null, null, false, false, true, 31);
                  status.current = updated;
                  stateAtDecline = updated.state;
                  declineStarted = true;
               }
            }
         }

         // When no mark was set (no held call, already declining, or no longer active), a default
         // result is used and no telecom call is made here.
         if (!declineStarted) {
            managedResult = new CallActionResult();
         } else {
            Object outcome;
            Call call = (Call)activeCall.call;
            try {
               // A ringing call is rejected without a reply message; any other state is
               // disconnected.
               if (stateAtDecline == CallState.Ringing) {
                  call.reject(false, null);
               } else {
                  call.disconnect();
               }

               // The outcome is Unit on success or a Failure wrapping the throwable;
               // exceptionOrNull reads the error back out.
               outcome = Unit.INSTANCE;
            } catch (Throwable cause) {
               outcome = new Failure(cause);
            }

            boolean failed = outcome instanceof Failure;
            if (failed) {
               // Undo the decline mark so the call can be declined again
               synchronized (status.lock) {
                  // The mark is undone only if the held state still refers to the same call id, so
                  // a newer call's state is left alone.
                  if (BitmapUtils.areEqual(((ActiveTelecomCallSnapshot)status.current).callId, (String)activeCall.callId)) {
                     status.current = ActiveTelecomCallSnapshot.copy((ActiveTelecomCallSnapshot)status.current, null, null, null, false, false, false, 31);
                  }
               }
            }

            // Listeners get the resulting snapshot in both outcomes, including this activity's own
            // listener.
            status.notifyListeners(status.snapshot());
            Throwable error = FailureChecker.exceptionOrNull(outcome);
            managedResult = new CallActionResult(error, !failed);
         }

         // After a successful request, or when a decline was already underway, the declining
         // status is shown. The screen then waits for a snapshot reporting Ended to finish.
         if (managedResult.success || snapshot.declineRequested) {
            this.showCountdownStatus(R.string.incoming_call_status_declining);
            return;
         }

         // A managed error is reported and the buttons unlocked. With no error, control falls
         // through to the system decline below.
         Throwable error = managedResult.error;
         if (error != null) {
            String message = error.getMessage();
            if (message == null) {
               message = this.getString(R.string.incoming_call_status_unknown_error);
            }

            CallDiagnostics.reportDeclineFailed(this, message, new FailureRecord(FailureCategory.CallAction, message));
            this.actionInProgress = false;
            this.setButtonsEnabled(true);
            this.resetCountdown();
            return;
         }
      }

      AvatarEditor actions = this.actions;
      if (actions == null) {
         BitmapUtils.throwUninitialized("actions");
         throw null;
      }

      String unsupported = this.getString(R.string.incoming_call_status_decline_unsupported);
      String permissionMissing = this.getString(R.string.incoming_call_status_permission_missing);
      String declineSent = this.getString(R.string.incoming_call_status_decline_sent);
      String declineLabel = this.getString(R.string.incoming_call_decline);
      String unknownError = this.getString(R.string.incoming_call_status_unknown_error);
      Context context = (IncomingCallActivity)actions.owner;
      ActionResult result;
      try {
         // TelecomManager.endCall exists from API 28 and needs ANSWER_PHONE_CALLS. Below 28 the
         // result is an unsupported-platform failure.
         if (((ApiLevel)actions.config).sdkInt >= 28) {
            if (context.checkSelfPermission("android.permission.ANSWER_PHONE_CALLS") != PackageManager.PERMISSION_GRANTED) {
               FailureRecord failure = new FailureRecord(FailureCategory.PhonePermission, permissionMissing);
               result = new ActionResult(false, permissionMissing, failure);
            } else {
               Object telecom = context.getSystemService("telecom");
               TelecomCompat.endCall((TelecomManager)telecom);
               result = new ActionResult(true, declineSent, null);
            }
         } else {
            FailureRecord failure = new FailureRecord(FailureCategory.UnsupportedPlatform, unsupported);
            result = new ActionResult(false, unsupported, failure);
         }
      } catch (Throwable cause) {
         ReflectionHelper.createKotlinClass(cause.getClass()).getSimpleName();
         cause.getMessage();
         String causeMessage = cause.getMessage();
         String failedMessage = this.getString(R.string.incoming_call_status_action_failed, declineLabel,
            causeMessage != null ? causeMessage : unknownError);
         String detailMessage = cause.getMessage();
         String detail = detailMessage == null ? cause.getClass().getSimpleName() : detailMessage;
         FailureRecord failure = new FailureRecord(FailureCategory.CallAction, detail);
         result = new ActionResult(false, failedMessage, failure);
      }

      // On success the diagnostic controller is set to Declined under the sink's lock. The outcome
      // is recorded, the incoming-call notification is dismissed, a notice is posted, the response
      // trace is ended and the screen closes.
      if (result.success) {
         synchronized (DiagnosticSink.instance) {
            DiagnosticSink.controller.state = SinkState.Declined;
         }

         String[] chain = new String[3];
         String message = result.message;
         DiagnosticEvent event = DiagnosticEvent.DeclineSucceeded;
         chain[0] = CallDiagnostics.loadCallerLabel(this);
         chain[1] = message;
         chain[2] = CallDiagnostics.collectPermissionStatus(this, null).summary();
         CallDiagnostics.recordChainWithDefaults(this, event, null, CallDiagnostics.joinNonBlank(chain), null, 52);
         int serviceId = IncomingCallForegroundService.serviceId;
         IncomingCallNotifier.dismissIncomingCall(this);
         PermissionManager.notify(this, "来电已挂断", 28);
         TraceUtils.endTrace(this, "oldlauncher.incoming.call.response");
         this.finish();
         return;
      }

      // On failure the message is reported and toasted, and the buttons are unlocked so the user
      // can retry.
      CallDiagnostics.reportDeclineFailed(this, result.message, result.failure);
      Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show();
      this.actionInProgress = false;
      this.setButtonsEnabled(true);
   }

   public final void showCallError(String message) {
      // Used for managed-answer errors: it reports and toasts the message, then unlocks the
      // buttons and hides the countdown.
      CallDiagnostics.reportAcceptFailed(this, message, new FailureRecord(FailureCategory.CallAction, message));
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
      this.actionInProgress = false;
      this.setButtonsEnabled(true);
      this.resetCountdown();
   }

   public final void resetCountdown() {
      // Safe to call repeatedly: a null timer is skipped, and the view is cleared and set to GONE
      // so it takes no layout space.
      CountDownTimer timer = this.countdownTimer;
      if (timer != null) {
         timer.cancel();
      }

      this.countdownTimer = null;
      TextView countdownView = this.tvCountdown;
      if (countdownView == null) {
         BitmapUtils.throwUninitialized("tvCountdown");
         throw null;
      } else {
         countdownView.setText("");
         countdownView = this.tvCountdown;
         if (countdownView == null) {
            BitmapUtils.throwUninitialized("tvCountdown");
            throw null;
         } else {
            countdownView.setVisibility(View.GONE);
         }
      }
   }

   public final void updateRiskBanner(RiskAssessment assessment) {
      // The banner appears only for a non-null assessment whose level is not Low and whose message
      // is not blank. High uses the danger colour; any other shown level uses the warning colour.
      // Anything else hides and clears it.
      if (assessment != null && assessment.level != RiskLevel.Low && !StringUtils.isBlank(assessment.message)) {
         View riskView = this.tvRisk;
         if (riskView == null) {
            BitmapUtils.throwUninitialized("tvRisk");
            throw null;
         } else {
            riskView.setVisibility(View.VISIBLE);
            TextView riskText = this.tvRisk;
            if (riskText == null) {
               BitmapUtils.throwUninitialized("tvRisk");
               throw null;
            } else {
               riskText.setText(assessment.message);
               int color = assessment.level == RiskLevel.High ? R.color.launcher_danger : R.color.launcher_warning;
               TextView riskColorText = this.tvRisk;
               if (riskColorText == null) {
                  BitmapUtils.throwUninitialized("tvRisk");
                  throw null;
               } else {
                  riskColorText.setTextColor(this.getColor(color));
               }
            }
         }
      } else {
         View riskView = this.tvRisk;
         if (riskView == null) {
            BitmapUtils.throwUninitialized("tvRisk");
            throw null;
         } else {
            riskView.setVisibility(View.GONE);
            TextView riskText = this.tvRisk;
            if (riskText == null) {
               BitmapUtils.throwUninitialized("tvRisk");
               throw null;
            } else {
               riskText.setText("");
            }
         }
      }
   }

   /**
    * Both buttons are enabled or disabled together; when disabled they are also dimmed to 0.72
    * alpha so the locked state is visible.
    */
   public final void setButtonsEnabled(boolean enabled) {
      View button = this.btnAccept;
      if (button == null) {
         BitmapUtils.throwUninitialized("btnAccept");
         throw null;
      } else {
         button.setEnabled(enabled);
         button = this.btnDecline;
         if (button == null) {
            BitmapUtils.throwUninitialized("btnDecline");
            throw null;
         } else {
            button.setEnabled(enabled);
            button = this.btnAccept;
            if (button == null) {
               BitmapUtils.throwUninitialized("btnAccept");
               throw null;
            } else {
               button.setAlpha(enabled ? 1.0F : 0.72F);
               button = this.btnDecline;
               if (button == null) {
                  BitmapUtils.throwUninitialized("btnDecline");
                  throw null;
               } else {
                  button.setAlpha(enabled ? 1.0F : 0.72F);
               }
            }
         }
      }
   }

   /**
    * Reuses the countdown view as a status line, making it visible with the given string resource.
    */
   public final void showCountdownStatus(int messageRes) {
      View countdownView = this.tvCountdown;
      if (countdownView == null) {
         BitmapUtils.throwUninitialized("tvCountdown");
         throw null;
      } else {
         countdownView.setVisibility(View.VISIBLE);
         TextView countdownText = this.tvCountdown;
         if (countdownText == null) {
            BitmapUtils.throwUninitialized("tvCountdown");
            throw null;
         } else {
            countdownText.setText(messageRes);
         }
      }
   }

   /**
    * Called for every snapshot from the shared status holder, including the replay in onStart.
    * Only Active or Ended close the screen; Ringing and any other state leave it open.
    */
   public final void renderManagedCallSnapshot(ActiveTelecomCallSnapshot snapshot) {
      if (snapshot.state == CallState.Active || snapshot.state == CallState.Ended) {
         this.finish();
      }
   }
}
