package com.ixlevio.utis;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on the get-code button after an SMS code is requested: the button is disabled and
 * shows the seconds left in tickingColor, then is enabled again in finishedColor.
 */
public class SendSmsTimerUtils extends CountDownTimer {

    private final Button mButton;
    private final int mTickingColor;
    private final int mFinishedColor;

    public SendSmsTimerUtils(Button button, long millisInFuture, long countDownInterval, int tickingColor, int finishedColor) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mTickingColor = tickingColor;
        mFinishedColor = finishedColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "s后重新获取");
        mButton.setTextColor(mButton.getResources().getColor(mTickingColor));
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取");
        mButton.setTextColor(mButton.getResources().getColor(mFinishedColor));
    }
}
