package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for iFlytek's MSC speech SDK (not served; needs its cloud and a microphone). What the
 * microphone hears is a setting: the system property speech.words, words parted by spaces.
 * startListening begins a session (onBeginOfSpeech); stopListening ends it: onEndOfSpeech, then
 * the words heard as the last result, or, with none set, onError. Callbacks come on the main
 * thread.
 */
public class SpeechRecognizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;

    private SpeechRecognizer(InitListener initListener) {
        if (initListener != null) {
            handler.post(() -> initListener.onInit(0));
        }
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    /** The stand-in's engine has no settings: every parameter is taken and changes nothing. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** 0: the session has begun. */
    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        handler.post(listener::onBeginOfSpeech);
        return 0;
    }

    public void stopListening() {
        RecognizerListener session = listener;
        listener = null;
        if (session == null) {
            return;
        }
        String heard = System.getProperty("speech.words", "").trim();
        handler.post(() -> {
            session.onEndOfSpeech();
            if (heard.isEmpty()) {
                session.onError(new SpeechError("没有听到说话"));
            } else {
                session.onResult(new RecognizerResult(json(heard.split("\\s+"))), true);
            }
        });
    }

    /** Ends the session with no result. */
    public void cancel() {
        listener = null;
    }

    public void destroy() {
        cancel();
        handler.removeCallbacksAndMessages(null);
    }

    private static String json(String[] words) {
        JsonArray ws = new JsonArray();
        for (String word : words) {
            JsonObject candidate = new JsonObject();
            candidate.addProperty("sc", 0);
            candidate.addProperty("w", word);
            JsonArray cw = new JsonArray();
            cw.add(candidate);
            JsonObject entry = new JsonObject();
            entry.addProperty("bg", 0);
            entry.add("cw", cw);
            ws.add(entry);
        }
        JsonObject result = new JsonObject();
        result.addProperty("sn", 1);
        result.addProperty("ls", true);
        result.add("ws", ws);
        return result.toString();
    }
}
