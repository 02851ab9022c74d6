package com.ixlevio.base.adapter;

/** Told when a load has finished, whether it succeeded or failed. */
public interface ILoadDataListener {
    void onComplete();
}
