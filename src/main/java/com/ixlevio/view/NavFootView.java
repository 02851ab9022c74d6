/*
 * Lays out a horizontal bottom navigation bar of text tabs, each with an icon drawn below its
 * title. Callers chain addItem to register titles with unselected and selected icon resources, may
 * call setDefaultIndex, and then call build, which creates one TextView child per title in
 * insertion order. A touch maps its x position to a tab index. selectPage restyles every child for
 * that index, and the OnSelectPage listener receives the same index. The icon maps are keyed by
 * title, so selectPage finds a tab's icons through the text of its child view.
 */
package com.ixlevio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部导航栏布局
 */
public class NavFootView extends LinearLayout {
    /**
     * Because the map is keyed by title, adding the same title twice makes two tabs, and the later
     * addItem's icons replace the earlier ones for both.
     */
    private Map<String, Integer> icBeforeMap = new HashMap<>();
    private Map<String, Integer> icAfterMap = new HashMap<>();
    private List<String> titleList = new ArrayList<>();
    private int defaultIndex = -1;
    private int frameLayoutId;
    private int parentWidth;
    private int parentHeight;
    private Context context;
    private OnSelectPage mOnSelectPage;

    public void setOnSelectPage(OnSelectPage mOnSelectPage) {
        this.mOnSelectPage = mOnSelectPage;
    }

    public NavFootView(Context context) {
        super(context);
        this.context = context;
    }

    public NavFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NavFootView(Context context, AttributeSet attrs, int difStyle) {
        super(context, attrs, difStyle);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each tab takes an equal share of the width: with 400 px and 4 tabs, x = 250 gives
        // 250 * 4 / 400 = 2. With no measured width the division by zero gives no valid index.
        int position = (int) (event.getX() * titleList.size() / parentWidth);
        // An index outside 0 to childCount-1 matches no child, so every tab shows as unselected,
        // and the listener still receives that index.
        selectPage(position);
        if (mOnSelectPage != null) {
            mOnSelectPage.onSelectPage(position);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stores the width that onTouchEvent divides by; it stays 0 until the first measure
        // pass.
        parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(parentWidth, parentHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    //添加item
    public NavFootView addItem(String title, int beforeResource, int afterResource) {
        titleList.add(title);
        icBeforeMap.put(title, beforeResource);
        icAfterMap.put(title, afterResource);
        return this;
    }

    public void build() {
        for (String title : titleList) {
            // Each child starts with the unselected color and icon, and defaultIndex must be set
            // before build to take effect.
            addView(getTextView(title, icBeforeMap.get(title)));
        }
        //设置默认选择
        if (defaultIndex != -1) {
            selectPage(defaultIndex);
        }
    }

    //选中指定页
    public void selectPage(int position) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView childAt = (TextView) getChildAt(i);
            // The child's trimmed text is the lookup key into both icon maps.
            String title = childAt.getText().toString().trim();
            if (position == i) {
                childAt.setTextColor(getResources().getColor(R.color.text_color));
                setTextViewDrawable(childAt, icAfterMap.get(title), true);
            } else {
                childAt.setTextColor(getResources().getColor(R.color.gray_6));
                // With isSelect false the unselected icon is loaded but the bottom slot is
                // cleared, so after the first call only the selected tab shows an icon.
                setTextViewDrawable(childAt, icBeforeMap.get(title), false);
            }
        }
    }

    public void setFrameLayoutId(int frameLayoutId) {
        this.frameLayoutId = frameLayoutId;
    }

    public interface OnSelectPage {
        void onSelectPage(int index);
    }


    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    //获取textview
    private TextView getTextView(String title, int icDrawable) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        // Weight 1 on every tab splits the row's spare width among the children, and MATCH_PARENT
        // height fills the bar.
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        textView.setTextColor(getResources().getColor(R.color.gray_6));
        Drawable drawable = getResources().getDrawable(icDrawable);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // before attaching.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // The fourth slot places the icon below the text.
        textView.setCompoundDrawables(null, null, null, drawable);

        return textView;
    }

    //设置textview下方的图片
    private void setTextViewDrawable(TextView textView, int resource, boolean isSelect) {
        Drawable drawable = getResources().getDrawable(resource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, null, isSelect ? drawable : null);
    }

}
