/*
 * Wraps one lazily created TextToSpeech engine. runWhenReady starts the engine once and runs the
 * listener immediately when the engine is already ready. speakOrQueue speaks right away once the
 * manager is ready. Before that, it appends the text to pendingSpeeches under that list's lock.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;

public final class TextToSpeechManager {
   public final Context context;
   public final ArrayList pendingSpeeches;
   public TextToSpeech tts;
   public boolean ready;
   public boolean initializing;

   public TextToSpeechManager(HostContext hostContext) {
      // Holds the application context, not the host, for the engine's whole lifetime.
      this.context = hostContext.getApplicationContext();
      this.pendingSpeeches = new ArrayList();
   }

   public static void speakOrQueue(TextToSpeechManager ttsManager, String str) {
      ttsManager.getClass();
      str.getClass();
      if (!ttsManager.ready) {
         synchronized (ttsManager.pendingSpeeches) {
            ttsManager.pendingSpeeches.add(str);
            return;
         }
      }
      TextToSpeech textToSpeech = ttsManager.tts;
      if (textToSpeech != null) {
         // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so new text cuts off any speech in progress.
         // The current time in milliseconds serves as the utterance id.
         textToSpeech.speak(str, 0, null, String.valueOf(System.currentTimeMillis()));
      }
   }

   public final void runWhenReady(ActionListener actionListener) {
      if (this.ready) {
         if (actionListener != null) {
            actionListener.onReady();
         }
      } else if (!this.initializing) {
         this.initializing = true;
         TtsInitListener ttsInitListener = new TtsInitListener(this, actionListener);
         Context context = this.context;
         this.tts = new TextToSpeech(context, ttsInitListener);
      }
   }
}
