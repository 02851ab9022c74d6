/*
 * Shows a points-exchange dialog where the user picks one of three fixed amounts (100, 200 or
 * 300), then confirms or cancels. The constructor inflates the layout and binds its views, then
 * wires confirm and cancel through initEvent. It next shows the user's current score and installs
 * the three amount handlers. Each amount handler stores its value in jifen_account and restyles
 * all three buttons so that only the chosen one looks selected. Confirm and cancel only forward to
 * the listener given to setOnClickBottomListener; none of the handlers here dismisses the dialog.
 */
package com.ixlevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.utis.DeviceHelper;

public class TransferPointDialog extends Dialog {

    /**
     * Used as the tag of the score log line in the constructor.
     */
    public static final String TAG = TransferPointDialog.class.getSimpleName();

    /**
     * 100积分兑换按钮
     */
    Button one_hundred_point_btn;
    /**
     * 200积分兑换按钮
     */
    Button two_hundred_point_btn;
    /**
     * 300积分兑换按钮
     */
    Button three_hundred_point_btn;
    /**
     * 取消按钮
     */
    Button cancle_jifen_dialog_btn;
    /**
     * 确认按钮
     */
    Button sure_jifen_dialog_btn ;

    /**
     * 当前的积分数量
     */
    TextView curremt_jifen_textview;

    /**
     * 选中的金额
     */
    String jifen_account = "";


    /**
     * Looked up by the same ids as sure_jifen_dialog_btn and cancle_jifen_dialog_btn, so each pair
     * of fields refers to the same button.
     */
    private Button positiveButton,negativeButton;

    /**
     * The context is final because the anonymous click handlers capture it to load drawables and
     * colors.
     */
    public TransferPointDialog(final Context context) {
        super(context,R.style.mydialog);

        // get the Refferances of views
        View localView = LayoutInflater.from(getContext()).inflate(R.layout.transfer_point_dialog_layout, null);

        one_hundred_point_btn = localView.findViewById(R.id.one_hundred_point_btn);
        two_hundred_point_btn = localView.findViewById(R.id.two_hundred_point_btn);
        three_hundred_point_btn = localView.findViewById(R.id.three_hundred_point_btn);
        cancle_jifen_dialog_btn = localView.findViewById(R.id.cancle_jifen_dialog_btn);
        sure_jifen_dialog_btn = localView.findViewById(R.id.sure_jifen_dialog_btn);
        curremt_jifen_textview = localView.findViewById(R.id.curremt_jifen_textview);

        positiveButton = (Button)localView. findViewById(R.id.sure_jifen_dialog_btn);
        negativeButton = (Button)localView. findViewById(R.id.cancle_jifen_dialog_btn);


        setContentView(localView);

        // Must run after positiveButton and negativeButton are assigned above, or setting their
        // listeners fails with a NullPointerException.
        initEvent();

        // The score is read through the DeviceHelper chain twice, once for this log line and once
        // for the label text.
        Log.e(TAG,"获取到用户当前的积分："+DeviceHelper.getUserInfo().getData().getUserinfo().getScore());
        // 设置当前用户剩余积分数量
        curremt_jifen_textview.setText("您当前的积分："+DeviceHelper.getUserInfo().getData().getUserinfo().getScore());

        // 设置 100积分兑换按钮点击事件
        one_hundred_point_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is stored as a decimal string, for example "100". Confirming before
                // any amount is tapped passes the field's initial value instead.
                jifen_account =100 + "";

                // All three backgrounds are reset on every tap: jifen_account_bg marks the chosen
                // button and jifen_normal_bg the other two.
                one_hundred_point_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jifen_account_bg));
                two_hundred_point_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jifen_normal_bg));
                three_hundred_point_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jifen_normal_bg));

                // text_color marks the chosen button and text_color_one the other two, matching
                // the backgrounds above.
                one_hundred_point_btn.setTextColor(context.getResources().getColor(R.color.text_color));
                two_hundred_point_btn.setTextColor(context.getResources().getColor(R.color.text_color_one));
                three_hundred_point_btn.setTextColor(context.getResources().getColor(R.color.text_color_one));
            }
        });

        // 设置 200积分兑换按钮点击事件
        two_hundred_point_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jifen_account =200 + "";

                one_hundred_point_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jifen_normal_bg));
                two_hundred_point_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jifen_account_bg));
                three_hundred_point_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jifen_normal_bg));

                one_hundred_point_btn.setTextColor(context.getResources().getColor(R.color.text_color_one));
                two_hundred_point_btn.setTextColor(context.getResources().getColor(R.color.text_color));
                three_hundred_point_btn.setTextColor(context.getResources().getColor(R.color.text_color_one));
            }
        });

        // 设置 300积分兑换按钮点击事件
        three_hundred_point_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jifen_account =300 + "";

                one_hundred_point_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jifen_normal_bg));
                two_hundred_point_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jifen_normal_bg));
                three_hundred_point_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jifen_account_bg));

                one_hundred_point_btn.setTextColor(context.getResources().getColor(R.color.text_color_one));
                two_hundred_point_btn.setTextColor(context.getResources().getColor(R.color.text_color_one));
                three_hundred_point_btn.setTextColor(context.getResources().getColor(R.color.text_color));
            }
        });
    }

    private void initEvent() {

        positiveButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, tapping confirm does nothing.
                if (onClickBottomListener != null) {
                    // Passes whichever amount was tapped last, because each amount handler
                    // overwrites jifen_account.
                    onClickBottomListener.onPositiveClick(jifen_account);
                }
            }
        });

        negativeButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Public, so it can also be assigned directly; setOnClickBottomListener sets the same field.
     */
    public OnClickEditBottomListener onClickBottomListener;

    /**
     * Callbacks for the two bottom buttons. onPositiveClick receives the selected amount as a
     * string.
     */
    public interface OnClickEditBottomListener {
        public void onPositiveClick(String jifen_account);

        public void onNegtiveClick();
    }

    /**
     * Returns this so calls can chain, for example new
     * TransferPointDialog(context).setOnClickBottomListener(listener).show().
     */
    public TransferPointDialog setOnClickBottomListener(OnClickEditBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
