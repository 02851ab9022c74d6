package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's MSC speech SDK (not served; needs its cloud and a microphone): what was
 * heard, as JSON {"sn":1,"ls":true,"ws":[{"bg":0,"cw":[{"sc":0,"w":"word"}]}, ...]}, one ws
 * entry a word, its candidates in cw.
 */
public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
