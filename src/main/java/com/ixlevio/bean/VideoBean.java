/*
 * Video list reply: an envelope of code, message and time wraps VideoData entries with id, video
 * and thumbnail.
 */
package com.ixlevio.bean;

import java.util.List;

public class VideoBean {

    /**
     * code : 1
     * msg : 请求成功
     * time : 1586425276
     * data : [{"id":10,"video":"...","thumbnail":"..."}]
     */

    public int code;
    public String msg;
    public String time;
    public List<VideoData> data;


    /**
     * An inner class, not static, so creating one outside parsing needs an enclosing VideoBean
     * instance.
     */
    public class VideoData {

        public int id;
        public String video;
        public String thumbnail;

    }
}
