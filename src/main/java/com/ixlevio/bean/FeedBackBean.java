package com.ixlevio.bean;

/**
 * The reply to a feedback (CommitFeedback).
 */
public class FeedBackBean {

    /**
     * code : 1
     * msg : 提交成功
     * time : 1591004573
     * data : []
     */

    private int code;

    public int getCode() {
        return code;
    }
}
