package app.data;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int status) {
        // 0 is TextToSpeech.SUCCESS. On any other status ttsReady stays false, so queued text
        // without a clip is dropped rather than spoken.
        if (status == 0) {
            String ttsLanguage = this.language;
            // An empty language keeps the engine's default voice.
            if (!ttsLanguage.isEmpty()) {
                this.owner.tts.setLanguage(new Locale(ttsLanguage));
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
