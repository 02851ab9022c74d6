package com.iflytek.cloud;

/** Stand-in for iFlytek's MSC speech SDK (not served; needs its cloud and a microphone): told when the engine is ready, 0 for success. */
public interface InitListener {
    void onInit(int code);
}
