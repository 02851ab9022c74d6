/*
 * Plays a raw audio resource through MediaPlayer and allows only one clip at a time: speech stops
 * whatever mCurRawIdPlayer holds, builds a new RawIdPlayer, starts it and records it as current.
 * RawIdPlayer prepares asynchronously and starts once prepared. On completion it starts again
 * while its remaining count is above zero, and otherwise calls the caller's listener and releases.
 * Every release path goes through stopAndRelease, which clears the shared current-player field
 * only if that field still points at the releasing player, so a late callback from an old player
 * cannot clear a newer one.
 */
package com.ixlevio.utis;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * 专门针对主动提示播放声音的解决方法，一次只允许一条语音播放
 */
public class SpeakManager {
    private static final String TAG = SpeakManager.class.getSimpleName();
    /**
     * 当前正在播放的Player实例
     */
    private static volatile RawIdPlayer mCurRawIdPlayer;

    /**
     * 播放
     * @param rawId 音频资源
     * @return
     */
    public static RawIdPlayer speech(Context context, int rawId) {
        // Plays once with no completion listener.
        return speech(context, rawId, 1, null);
    }

    /**
     * 播放
     * @param rawId 音频资源
     * @param onCompletionListener 播放完毕回调
     * @return
     */
    public static RawIdPlayer speech(Context context, int rawId, OnCompletionListener onCompletionListener) {
        return speech(context, rawId, 1, onCompletionListener);
    }
    /**
     * 播放
     * @param rawId 音频资源
     * @param remainCount 循环播放次数
     * @param onCompletionListener 播放完毕回调
     * @return
     */
    public static RawIdPlayer speech(Context context, int rawId, int remainCount, OnCompletionListener onCompletionListener) {
        // A null context or a rawId below 1 returns null and leaves any current playback running.
        if (context != null && rawId >= 1) {
            //先停掉上次播放
            cancelPlay();
            RawIdPlayer player = new RawIdPlayer(context, rawId, remainCount, onCompletionListener);
            try {
                // play only starts asynchronous preparation, so the sound begins later in
                // onPrepared, not when this call returns.
                player.play();
            } catch (Exception e) {
                Log.d(TAG, "cancelPlay,speech,ex:" + e);
                e.printStackTrace();
            }
            // Assigned after play on purpose: play begins with stopAndRelease, whose
            // clearCurRawIdPlayer(this) would null the field if this player were already current.
            // The player is stored even if play threw, so the next speech or cancelPlay still
            // releases it.
            mCurRawIdPlayer = player;
            return player;
        }
        return null;
    }

    /**
     * 取消播放
     */
    public static void cancelPlay() {
        // Reads the volatile field once so the null check and the call use the same player;
        // stopAndRelease also clears the field.
        RawIdPlayer curRawIdPlayer = mCurRawIdPlayer;
        Log.d(TAG, "cancelPlay,curRawIdPlayer:" + curRawIdPlayer);
        if (curRawIdPlayer != null) {
            try {
                curRawIdPlayer.stopAndRelease();
            } catch (Exception e) {
                Log.d(TAG, "cancelPlay,ex:" + e);
                e.printStackTrace();
            }
        }
    }

    // 当前正在播放的播放器置为null，当播放完成或播放的时候会被调用
    private static void clearCurRawIdPlayer(RawIdPlayer rawIdPlayer) {
        // Identity check: a player that was already replaced can release itself without
        // unregistering the newer player.
        if (mCurRawIdPlayer == rawIdPlayer) {
            mCurRawIdPlayer = null;
            Log.d(TAG, "clearCurRwaIdPlayer,mCurRawIdPlayer set null!");
        }
    }

    /**
     * 音频播放的包装类
     */
    private static class RawIdPlayer {
        private static final String TAG = RawIdPlayer.class.getSimpleName();
        private Context context;
        private int rawId;
        private OnCompletionListener listener;
        MediaPlayer mediaPlayer;//别得地方如果没有开始播放，可为空
        /**
         * Set just before prepareAsync; onPrepared subtracts it to log how long preparation took.
         */
        long startTimeStamp;
        /**
         * Plays left, counting the current one, decremented on each completion; 1 plays once, and
         * 0 or less also plays once because the check comes after the decrement.
         */
        private int remainCount;

        RawIdPlayer(Context context, int rawId, int remainCount, OnCompletionListener listener) {
            this.context = context.getApplicationContext();
            this.rawId = rawId;
            this.remainCount = remainCount;
            this.listener = listener;
        }

        void play() {
            //先停掉上次播放
            try{
                // Frees any MediaPlayer left from an earlier play on this same object, so calling
                // play twice does not leave a player behind.
                stopAndRelease();
            }catch(Exception e){
                Log.d(TAG, "play,ex:" + e);
                e.printStackTrace();
            }
            Log.d(TAG, "play");
            //开始新建并播放
            mediaPlayer = createMediaPlayer(context, rawId);
            // On a failed create there are no listeners, so the caller's onCompletion never fires
            // for this player.
            if (mediaPlayer == null) {
                Log.d(TAG, "play,mediaPlayer is create failed!");
                return;
            }
            //监听准备好了去播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.d(TAG, "play,onPrepared,rawId:" + rawId + ",cost time:" + (System.currentTimeMillis() - startTimeStamp));
                    try {
                        mp.start();
                    } catch (Exception e) {
                        Log.d(TAG, "play,onPrepared,ex:" + e);
                        e.printStackTrace();
                    }
                }
            });
            //监听播放完毕
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // With remainCount 3, the first two completions leave 2 and 1 and start again;
                    // the third leaves 0, calls the listener and releases, for three plays in
                    // total.
                    remainCount--;
                    Log.d(TAG, "play,onCompletion,rawId:" + rawId+",remainCount="+remainCount);
                    /**如果还有次数就继续播，否则回调并释放MediaPlayer*/
                    if (remainCount > 0) {
                        try {
                            mp.start();
                        } catch (Exception e) {
                            Log.d(TAG, "play,onCompletion,ex:" + e);
                            e.printStackTrace();
                        }
                    } else {
                        // Called before release, so the MediaPlayer handed to the listener is
                        // still valid inside the callback.
                        if (listener != null) {
                            listener.onCompletion(mp);
                        }
                        try {
                            stopAndRelease();
                        } catch (Exception e) {
                            Log.d(TAG, "play,onCompletion,ex:" + e);
                            e.printStackTrace();
                        }
                    }
                }
            });
            //监听出错或停止
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "play,onError,what:" + what + ",extra:" + extra);
                    try {
                        stopAndRelease();
                    } catch (Exception e) {
                        Log.d(TAG, "play,onError,ex:" + e);
                        e.printStackTrace();
                    }
                    return false;
                }
            });
            // Stamped immediately before prepareAsync so the logged cost covers only preparation.
            startTimeStamp = System.currentTimeMillis();
            mediaPlayer.prepareAsync();
        }


        void stopAndRelease() {
            Log.d(TAG, "stopAndRelease,mediaPlayer=" + mediaPlayer);
            if (mediaPlayer != null) {
                // Nulling the field after release lets stopAndRelease run any number of times;
                // later calls skip straight to clearing the shared field.
                mediaPlayer.reset();
                mediaPlayer.release();//释放并置空
                mediaPlayer = null;
            }
            SpeakManager.clearCurRawIdPlayer(this);
        }

        /**
         * 创建player
         * @param context
         * @param rawId
         * @return
         */
        MediaPlayer createMediaPlayer(Context context, int rawId) {
            try {
                MediaPlayer mediaPlayer = new MediaPlayer();
                //设置音频流类型为音乐
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //设置数据源
                AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd(rawId);
                // openRawResourceFd describes the resource as a region of a larger file, hence the
                // offset and length; the descriptor may be closed once setDataSource returns.
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                return mediaPlayer;
            } catch (Exception e) {
                e.printStackTrace();
                // A null result makes play log the failure and stop.
                return null;
            }
        }
    }

    /**
     * Called once, after the last repetition, while the MediaPlayer has not yet been released.
     */
    public static interface OnCompletionListener{
        void onCompletion(MediaPlayer mediaPlayer);
    }

}
