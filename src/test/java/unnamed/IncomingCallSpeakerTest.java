package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallSpeakerTest {

    private IncomingCallSpeaker speakerWith(String message) {
        IncomingCallSpeaker speaker = new IncomingCallSpeaker();
        speaker.tts = new TextToSpeech(RuntimeEnvironment.getApplication(), speaker);
        speaker.pendingMessage = message;
        return speaker;
    }

    @Test
    public void speaksTheCallerOnceInSimplifiedChinese() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.SIMPLIFIED_CHINESE);
        IncomingCallSpeaker speaker = speakerWith("张三来电");
        ShadowTextToSpeech shadow = shadowOf(speaker.tts);
        speaker.onInit(TextToSpeech.SUCCESS);

        assertTrue(speaker.ready);
        assertEquals(Locale.SIMPLIFIED_CHINESE, shadow.getCurrentLanguage());
        assertEquals("张三来电", shadow.getLastSpokenText());
        assertEquals(2, ShadowTextToSpeech.getLastParams().getInt("streamType"));

        speaker.speakPending();
        assertEquals(1, shadow.getSpokenTextList().size());
    }

    @Test
    public void dropsTheMessageWhenNoChineseVoiceOrEngine() {
        IncomingCallSpeaker noVoice = speakerWith("王五来电");
        noVoice.onInit(TextToSpeech.SUCCESS);
        assertFalse(noVoice.ready);
        assertNull(noVoice.pendingMessage);
        assertNull(shadowOf(noVoice.tts).getLastSpokenText());

        IncomingCallSpeaker failed = speakerWith("王五来电");
        failed.onInit(TextToSpeech.ERROR);
        assertFalse(failed.ready);
        assertNull(failed.pendingMessage);
    }
}
