package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Ends the engine start of a TextToSpeechManager: on success with a Chinese voice the manager is
 * ready, the texts queued meanwhile are spoken in order and the listener is told; otherwise the
 * queue is dropped and a later runWhenReady tries again.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TextToSpeechManager manager;
    public final ActionListener listener;

    public TtsInitListener(TextToSpeechManager manager, ActionListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onInit(int status) {
        TextToSpeechManager m = manager;
        TextToSpeech tts = m.tts;
        m.initializing = false;
        boolean ok = status == TextToSpeech.SUCCESS && tts != null
                && (usable(tts.setLanguage(Locale.SIMPLIFIED_CHINESE)) || usable(tts.setLanguage(Locale.CHINESE)));
        List<String> pending;
        synchronized (m.pendingSpeeches) {
            pending = new ArrayList<>(m.pendingSpeeches);
            m.pendingSpeeches.clear();
            m.ready = ok;
        }
        if (!ok) {
            if (tts != null) {
                tts.shutdown();
            }
            m.tts = null;
            return;
        }
        for (String text : pending) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.nanoTime()));
        }
        if (listener != null) {
            listener.onReady();
        }
    }

    private static boolean usable(int result) {
        return result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
    }
}
