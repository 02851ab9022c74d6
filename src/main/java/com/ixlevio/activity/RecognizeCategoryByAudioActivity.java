/*
 * Records speech while a button is held and shows the first recognized word. It then asks the
 * server for that word's garbage category. initSpeech creates and configures the recognizer before
 * initView installs the touch listener that starts and stops it. The recognizer reports to
 * recognizeListener. Its onResult parses the JSON text and passes a non-empty word to doGetType.
 * doGetType runs the MainHttp request off the main thread and shows the category on the main
 * thread. The recognizer is cancelled and destroyed in onDestroy.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.utis.LogPlus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 语音识别
 **/
public class RecognizeCategoryByAudioActivity extends BaseActivity {

    /**
     * Shows the recognized word as bold HTML; it is cleared at startup and again whenever new
     * speech begins.
     */
    @BindView(R.id.tv_result_label)
    TextView mTvResult;
    /**
     * Shows the category returned by the server; it is cleared together with mTvResult.
     */
    @BindView(R.id.tv_category_result)
    TextView mTvCategoryResult;

    //语音听写对象
    private SpeechRecognizer mIat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initView, which clears mTvResult and mTvCategoryResult, so those
        // fields must already be set.
        ButterKnife.bind(this);
        // The recognizer must exist before initView installs the touch listener that calls
        // startListening on it.
        initSpeech();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognize_by_voice;
    }

    @Override
    protected void onDestroy() {
        // Cancels any session still running before the recognizer is released.
        mIat.cancel();
        mIat.destroy();
        super.onDestroy();
    }

    private void initSpeech() {
        // The init callback reports a nonzero code as a toast. The parameters below are set on the
        // returned object right away, without waiting for that callback.
        mIat = SpeechRecognizer.createRecognizer(this, code -> {
            if (code != 0) {
                showOneToast("初始化失败,错误码：" + code);
            }
        });

        // 清空参数
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");

        mIat.setParameter("language", "zh_cn");
        //设置语言区域
        mIat.setParameter("accent", "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "2000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
    }

    /**
     * Receives the callbacks for one press. Begin clears the old texts and shows a dialog, end or
     * error removes the dialog, and each result may start a category lookup.
     */
    private RecognizerListener recognizeListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {
            LogPlus.INSTANCE.e("###onBeginOfSpeech###");
            showProgressDialog("正在录音");
            mTvResult.setText("");
            mTvCategoryResult.setText("");
        }

        @Override
        public void onEndOfSpeech() {
            LogPlus.INSTANCE.e("###onEndOfSpeech###");
            dismissProgressDialog();
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            LogPlus.INSTANCE.e("###onResult###" + recognizerResult.getResultString());

            // The result JSON holds a ws array of segments, each with a cw array of candidates.
            // Only the first candidate of the first segment is kept, so ws
            // [{cw:[{w:"bottle"},{w:"bowl"}]},{cw:[{w:"cap"}]}] gives "bottle".
            JSONObject object = JSONObject.parseObject(recognizerResult.getResultString());
            JSONArray ws = object.getJSONArray("ws");

            String result = "";
            if (ws.size() > 0) {
                LogPlus.INSTANCE.e("###xxx" + ws);
                JSONObject jo = (JSONObject) ws.get(0);
                JSONArray cws = jo.getJSONArray("cw");
                if (cws.size() > 0) {
                    JSONObject jobj = (JSONObject) cws.get(0);
                    result = jobj.getString("w");
                }
            }

            // Set even when result is empty, so the label then shows only its prefix. Each
            // onResult call replaces the previous text.
            mTvResult.setText(Html.fromHtml("<b>您说的是</b><b><font size='20px' color='green'>" + result + "</font></b>"));
            dismissProgressDialog();
            // An empty result starts no lookup, so the category text stays as onBeginOfSpeech
            // cleared it.
            if (!TextUtils.isEmpty(result)) {
                doGetType(result);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            LogPlus.INSTANCE.e("###onError###" + speechError.getErrorDescription());
            mTvResult.setText(speechError.getErrorDescription());
            dismissProgressDialog();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            LogPlus.INSTANCE.e("###onEvent###");
        }
    };

    private void initView() {
        // ACTION_DOWN starts a session with recognizeListener. ACTION_UP stops it so the
        // recognizer finishes with the speech heard so far.
        findViewById(R.id.hold_to_speak_btn).setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogPlus.INSTANCE.e("###ACTION_DOWN###");
                    mIat.startListening(recognizeListener);
                    break;
                case MotionEvent.ACTION_UP:
                    LogPlus.INSTANCE.e("###ACTION_UP###");
                    mIat.stopListening();
                    break;

            }
            // Returning true consumes the gesture; without it the view would not receive the later
            // ACTION_UP.
            return true;
        });

        mTvResult.setText("");
        mTvCategoryResult.setText("");
    }

    /**
     * Looks up the category of the recognized text; an empty text just clears the category view.
     */
    private void doGetType(String des) {
        if (TextUtils.isEmpty(des)) {
            mTvCategoryResult.setText("");
            return;
        }

        // retry(3) resubscribes after an error up to three times, so at most four requests go out
        // before onError. The request runs on the io scheduler and the callbacks on the main
        // thread, where the views may be changed.
        MainHttp.get()
                .getGarbageCategory(des)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainHttp.ApiGarbageCategoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MainHttp.ApiGarbageCategoryResponse response) {
                        // A code other than 200 shows the server message and leaves the category
                        // text unchanged.
                        if (response.code != 200) {
                            RecognizeCategoryByAudioActivity.this.showOneToast(response.msg);
                            return;
                        }

                        RecognizeCategoryByAudioActivity.this.mTvCategoryResult.setText(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        RecognizeCategoryByAudioActivity.this.showOneToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R.id.aotu_serch_back_relativelayout})
    public void onViewClicked(View view) {
        // Only the back area is bound to this handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.aotu_serch_back_relativelayout:
                finish();
                break;
            default:
                break;
        }
    }

}
