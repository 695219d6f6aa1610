/*
 * Speaks one pending announcement by text-to-speech once the engine is ready. onInit marks the
 * engine ready after a Chinese voice is accepted and then calls speakPending, which takes
 * pendingMessage, clears it and speaks it. A message set before init waits in pendingMessage, and
 * a failed init or an unsupported language drops it.
 */
package unnamed;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class IncomingCallSpeaker implements TextToSpeech.OnInitListener {
    public String pendingMessage;
    public boolean ready;
    public TextToSpeech tts;
    public String lastMessage;

    public final void speakPending() {
        String str;
        // Returns early until ready, a message and an engine are all present, and the message
        // stays queued in the meantime.
        if (!this.ready || (str = this.pendingMessage) == null || this.tts == null) {
            return;
        }
        this.pendingMessage = null;
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            // Stops any speech in progress so the new message replaces it.
            textToSpeech.stop();
        }
        Bundle bundle = new Bundle();
        // Stream type 2 is AudioManager.STREAM_RING, and the queue mode 0 passed below is
        // QUEUE_FLUSH, which drops anything still queued.
        bundle.putInt("streamType", 2);
        TextToSpeech textToSpeech2 = this.tts;
        textToSpeech2.speak(str, 0, bundle, "incoming_call_announcement");
    }

    @Override
    public final void onInit(int i) {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech == null) {
            return;
        }
        // Any status other than 0 (SUCCESS) counts as a failed init, so the engine stays unusable
        // and the message is dropped.
        if (i != 0) {
            this.ready = false;
            this.pendingMessage = null;
            return;
        }
        // Try simplified Chinese first, then generic Chinese
        int language = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
        // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; any other result counts as
        // usable.
        this.ready = (language == -1 || language == -2) ? false : true;
        if (!ready) {
            int language2 = textToSpeech.setLanguage(Locale.CHINESE);
            this.ready = (language2 == -1 || language2 == -2) ? false : true;
        }
        if (!ready) {
            this.pendingMessage = null;
            return;
        }
        textToSpeech.setSpeechRate(0.92f);
        textToSpeech.setPitch(1.0f);
        speakPending();
    }
}
