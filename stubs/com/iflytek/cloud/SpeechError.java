package com.iflytek.cloud;

/** Stand-in for iFlytek's MSC speech SDK (not served; needs its cloud and a microphone): why a session failed. */
public class SpeechError {

    private final String description;

    public SpeechError(String description) {
        this.description = description;
    }

    public String getErrorDescription() {
        return description;
    }
}
