/*
 * Fills a list with the promo videos from getVideoList and plays the tapped one in the VideoView
 * above it. The activity owns the videos list and hands that same list to the adapter. The network
 * callback therefore replaces its contents in place and then notifies the adapter. Playback asks
 * App's cache proxy for a URL for the video's address and gives that to the player.
 */
package com.ixlevio.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.bumptech.glide.Glide;
import com.ixlevio.App;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.VideoBean;
import com.ixlevio.utis.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 宣传视频 (from the Home video): the promo videos of getVideoList, a row with its thumbnail each;
 * a tap plays that video in the player above the list, through the app's video cache as the Home
 * player does.
 */
public class VideoList2Activity extends BaseSimpleActivity {

    private final List<VideoBean.VideoData> videos = new ArrayList<>();
    private VideoView videoView;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list2_activity_layout);
        findViewById(R.id.video_list_back_relativelayout).setOnClickListener(v -> finish());
        videoView = findViewById(R.id.video_list_videoview);
        recyclerView = findViewById(R.id.video_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<VideoBean.VideoData>(this, R.layout.video_list2_adapter_layout, videos) {
            @Override
            protected void convert(ViewHolder holder, VideoBean.VideoData video, int position) {
                Glide.with(VideoList2Activity.this).load(video.thumbnail).into((ImageView) holder.getView(R.id.video_thumb_imageview));
                // Titles are numbered from the row position, so the first row reads 宣传视频 1 and the
                // third 宣传视频 3.
                holder.setText(R.id.video_title_textview, "宣传视频 " + (position + 1));
                // Reset on each bind so a recycled row plays the video it now shows.
                holder.itemView.setOnClickListener(v -> play(video));
            }
        });
        MainHttp.get().getVideoList("1", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                VideoBean videoBean = MySimpleConvert.getGson().fromJson(response, VideoBean.class);
                // Any code other than 1 shows the server message and leaves the current rows
                // untouched.
                if (videoBean.code != 1) {
                    ToastUtils.show(videoBean.msg);
                    return;
                }
                // Clearing first means a second successful load replaces the rows instead of
                // appending duplicates.
                videos.clear();
                videos.addAll(videoBean.data);
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                ToastUtils.show(msg);
            }
        });
    }

    private void play(VideoBean.VideoData video) {
        // Each tap replaces whatever the player was showing and starts the chosen video from its
        // beginning.
        videoView.setVideoURI(Uri.parse(App.getAppInstance().getCacheProxy().getProxyUrl(video.video)));
        videoView.start();
    }
}
