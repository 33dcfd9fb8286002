package app.data;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int status) {
        // On any status but SUCCESS ttsReady stays false, so queued text
        // without a clip is dropped rather than spoken.
        if (status == TextToSpeech.SUCCESS) {
            // An empty language keeps the engine's default voice.
            if (!language.isEmpty()) {
                this.owner.tts.setLanguage(new Locale(language));
            }
            Log.d("AudioAppManager", "Play tts ready! ");
            this.owner.ttsReady = true;
        }
    }

    public TtsInitListener(AudioPlayer owner, String language) {
        this.owner = owner;
        this.language = language;
    }

    public final AudioPlayer owner;
    public final String language;
}
