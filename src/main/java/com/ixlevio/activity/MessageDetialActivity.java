/*
 * Loads one message, using the id passed in the "messageid" extra, and shows it as a single line
 * built from the order's booking time and the status message. The request runs off the main thread
 * and reports back on it. Each subscription's Disposable is kept in disposableList so onDestroy
 * can cancel requests that are still running. Tapping the header layout closes the screen.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.MessageCenterBen;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageDetialActivity extends BaseSimpleActivity {

    public static final String TAG = MessageDetialActivity.class.getSimpleName();
    @BindView(R.id.tv_detail)
    TextView mTvMsgContent;
    private Gson mGson = MySimpleConvert.getGson();
    private String messageId;
    /**
     * Collects the Disposable of every request getMessageDetial starts; entries are never removed.
     */
    private List<Disposable> disposableList = new ArrayList<>();

    @BindView(R.id.message_detial_imageview)
    ImageView message_detial_imageview;


    @BindView(R.id.message_detial_relativelayout)
    RelativeLayout message_detial_relativelayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_detial_activity_layout);

        ButterKnife.bind(this);

        // The extra is read as a String, matching the string the message list puts in, and is
        // passed to the request as is.
        messageId = getIntent().getStringExtra("messageid");

        getMessageDetial(messageId);

        message_detial_relativelayout.setOnClickListener(v->finish());
    }

    public void getMessageDetial(String messageId) {

        // retry(3) resubscribes up to three more times, so one failing load can make up to four
        // requests.
        MainHttp.get().getMessageDetail(messageId)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageCenterBen>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is stored on subscribe, so onDestroy can cancel the
                        // request before it finishes.
                        disposableList.add(d);
                    }

                    @Override
                    public void onNext(MessageCenterBen data) {
                        // The line reads prefix, then booking time, then the order separator, then
                        // the status message.
                        mTvMsgContent.setText("您预约的" + data.getRecoveryOrder().getBooktime() + "订单," + data.getStatusMsg());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the text view keeps whatever the
                        // layout set.
                        Toast.makeText(MessageDetialActivity.this, "消息加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing a subscription that has already finished has no effect, so completed entries
        // can safely stay in the list.
        for (Disposable d : disposableList) {
            d.dispose();
        }
    }

}
