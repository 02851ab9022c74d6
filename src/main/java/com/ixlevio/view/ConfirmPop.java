/*
 * Shows a full-screen privacy-policy consent popup and reports the user's choice to one
 * addSystemParameter callback as an integer code. showPopupWindow builds the window from a layout,
 * fills its text from HTML and sends clicks on the agree, cancel and text views to onClick. Agree
 * reports the locations value, cancel reports -10, and tapping the text reports 99 while the popup
 * stays open. isShow and m_share_pop are shared between showing, dismissing and clicking.
 */
package com.ixlevio.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlevio.R;

/**
 * 隐私政策确认弹窗
 */
public class ConfirmPop implements View.OnClickListener
{
    private  PopupWindow m_share_pop;
    private Activity m_activity;
    private boolean isShow;

    private addSystemParameter systemParameter;
    private TextView FirmwareUpdating;

    private int locations=0;
    private ProgressBar mprogressbar;

    public ConfirmPop(Activity activity) {
        m_activity=activity;
    }

    public  void setSystemParameter(addSystemParameter systemParameter)
    {
        this.systemParameter=systemParameter;
    }

    public void showPopupWindow(View parent) {
        // isShow blocks a second popup until it is dismissed by agree, cancel, Back or an outside
        // touch; while it is true, later calls return early.
        if (isShow) return;
        isShow = true;
        locations =-1;
        m_share_pop = new PopupWindow(m_activity);
        View view = m_activity.getLayoutInflater().inflate(R.layout.item_confirm_pop_tow, null);
        TextView cv_Match = view.findViewById(R.id.cv_Match);
        TextView cv_Cancel = view
                .findViewById(R.id.cv_Cancel);
        TextView cv_content = view
                .findViewById(R.id.cv_content);
        String str="请你务必审慎阅读、充分理解“隐私政策”各条款，包括但不限于：为了向你提供更好的服务，让您有更好的用户体验，我们需要收集您的设备信息，操作日志等个人信息。请你先阅读<font color='#007AFF'><small>《隐私政策》</small></font>了解详细信息。如你同意，请点击“同意”开始接受我们的服务";
        // Html.fromHtml turns the font tag into a colored, smaller span around the policy title;
        // the rest stays plain text.
        cv_content.setText(Html.fromHtml(str));

        cv_Cancel.setOnClickListener(ConfirmPop.this);

        cv_Cancel.setOnClickListener(ConfirmPop.this);
        cv_Match.setOnClickListener(ConfirmPop.this);
        view.setFocusable(true);
        cv_content.setOnClickListener(ConfirmPop.this);
        view.setFocusableInTouchMode(true);
        m_share_pop.setFocusable(true);
        m_share_pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        m_share_pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable lets the focusable window react to outside touches and Back by
        // dismissing, which fires the listener below.
        m_share_pop.setBackgroundDrawable(new BitmapDrawable());
        m_share_pop.setContentView(view);
        m_share_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal path, including dismiss() and both buttons, so a
                // later showPopupWindow can build a new window.
                isShow = false;
            }
        });
        m_share_pop.showAsDropDown(parent);

        // The view was made focusable in touch mode above so that it can receive key events;
        // returning true consumes Back.
        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public void dismiss() {
        // Clearing the reference makes repeated calls do nothing; the click handlers dismiss the
        // window directly and keep the reference.
        if (m_share_pop != null) {
            m_share_pop.dismiss();
            m_share_pop = null;
        }
    }

    /**
     * This sets the value that agree reports, but showPopupWindow resets it to -1, so it only
     * takes effect when called after showing.
     */
    public void setLocations(int locations){
        this.locations =locations;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case  R.id.cv_Match:
                isShow =false;
                // Dismissing here also triggers onDismiss, which sets isShow false a second time.
                m_share_pop.dismiss();
                if(systemParameter!=null)
                {
                    systemParameter.onSystemParameter(locations);
                }
                break;
            case  R.id.cv_Cancel: //取消
                isShow =false;
                m_share_pop.dismiss();
                if(systemParameter!=null)
                {
                    systemParameter.onSystemParameter(-10);
                }
                break;
            // Nothing is dismissed here, so the popup remains open while the callback handles code
            // 99.
            case R.id.cv_content:
                //隐私协议
                if(systemParameter!=null)
                {
                    systemParameter.onSystemParameter(99);
                }
                break;
        }
    }
    /**
     * The callback receives the locations value on agree, -10 on cancel and 99 when the text is
     * tapped.
     */
    public interface addSystemParameter
    {
        void  onSystemParameter(int value);
    }
}
