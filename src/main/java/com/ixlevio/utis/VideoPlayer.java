/*
 * Plays a list of video URLs in a VideoView one after another, looping back to the first after the
 * last and moving on to the next entry on error. setDataSource resets the index, play loads the
 * current entry, and the completion and error callbacks call next, which advances the index modulo
 * the list size and plays again. stop and resume pause and continue the same entry through the
 * isStopped flag, while restart stops playback and begins again at index 0.
 */
package com.ixlevio.utis;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.List;

/**
 * 广告视频播放器，可以连续播放多个
 */
public class VideoPlayer {

    private List<VideoItem> videoDataList;
    private int currentIndex;//当前播放的条目索引
    private VideoItem currentVideoItem;//当前播放的条目数据
    private VideoView videoView;
    private ImageView thumbImageView;
    private boolean isStopped;//停止播放标志

    public VideoPlayer(VideoView videoView, ImageView thumbImageView) {
        this.videoView = videoView;
        this.thumbImageView = thumbImageView;
    }

    public VideoPlayer setDataSource(List<VideoItem> data) {
        this.videoDataList = data;
        currentIndex = 0;
        return this;
    }

    public void play() {
        displayVideo();
    }

    private void displayVideo() {
        if (videoDataList == null || videoDataList.size() == 0) {
            return;
        }

        // next keeps the index within the list size, so this only throws if the list object
        // shrinks after being set.
        if (currentIndex > videoDataList.size() - 1) {
            throw new RuntimeException("invalid index");
        }
        currentVideoItem = videoDataList.get(currentIndex);
        //隐藏缩略图
        thumbImageView.setVisibility(View.GONE);
        //视频播放
        if (!videoView.isPlaying()) {
            LogPlus.INSTANCE.e("###视频链接->" + currentVideoItem.videoUrl);
            // 播放器关联视频控件
            videoView.requestFocus();
            videoView.setVideoURI(Uri.parse(currentVideoItem.videoUrl));
            videoView.setOnPreparedListener(mp -> {
                LogPlus.INSTANCE.e("###视频准备妥当,开始播放...###");
                mp.setVolume(1f, 1f);
                mp.start();
            });
            videoView.setOnErrorListener((mp, what, extra) -> {
                LogPlus.INSTANCE.e("###视频出错###");
                next();
                // Returning true marks the error as handled, so VideoView skips its own error
                // handling and the loop continues with the next entry.
                return true;
            });
            videoView.setOnInfoListener((mp, what, extra) -> {
                LogPlus.INSTANCE.e("###视频onInfo ###");
                return false;
            });
        }
        //播放完毕后播放下一个
        videoView.setOnCompletionListener(mp -> next());
    }

    /**
     * 重新开始播放
     */
    public void restart() {
        currentIndex = 0;
        // stopPlayback makes isPlaying false, so displayVideo reloads entry 0 instead of keeping
        // the current video.
        videoView.stopPlayback();
        play();
    }

    /**
     * 停止播放
     */
    public void stop() {
        isStopped = true;
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * 停止后的恢复播放
     */
    public void resume() {
        // After stop, with an entry already loaded, start continues from the paused position; in
        // every other case play loads the entry at the current index.
        if (isStopped && currentVideoItem != null) {
            isStopped = false;
            videoView.start();
            return;
        }
        isStopped = false;
        play();
    }

    /**
     * 显示下一个视频
     */
    private void next() {
        // With 3 items, index 2 becomes (2 + 1) % 3 = 0, so playback wraps to the first video.
        currentIndex = (currentIndex + 1) % videoDataList.size();
        play();
    }

    /**
     * One playlist entry; displayVideo reads videoUrl directly from the field.
     */
    public static class VideoItem {
        /**
         * 视频或图片链接
         */
        private String videoUrl;
        /**
         * 视频首帧图片
         */
        private String thumbUrl;

        public VideoItem(String videoUrl, String thumbUrl) {
            this.videoUrl = videoUrl;
            this.thumbUrl = thumbUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }
}
