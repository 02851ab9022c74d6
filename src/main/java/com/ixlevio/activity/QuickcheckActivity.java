/*
 * Hosts a four-page ViewPager of waste-category fragments and a search box that asks MainHttp for
 * the category of a typed keyword. onCreate builds the fragments into fragmentList, opens the page
 * given by the "currentItem" intent extra, and wires the search box through initSerchEdittext.
 * Both search paths end in doGetType, whose RxJava request writes its result into the fragment at
 * the current page. The shared field currenttab picks that fragment, and the pager adapter's
 * finishUpdate keeps it in step with the visible page. The header buttons close the screen or open
 * the voice or photo recognition activities.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.main.quickcheckfagment.HarmFulWasterFragment;
import com.ixlevio.main.quickcheckfagment.KitchenWasteFragment;
import com.ixlevio.main.quickcheckfagment.OtherWasterFragment;
import com.ixlevio.main.quickcheckfagment.RecyclableFragment;
import com.ixlevio.utis.LogPlus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QuickcheckActivity extends BaseActivity {
    @BindView(R.id.quick_viewpager)
    ViewPager viewPager;
    @BindView(R.id.input_find_content_edittext)
    EditText input_find_content_edittext;
    @BindView(R.id.quickcheck_back_imageview)
    ImageView quickcheck_back_imageview;
    @BindView(R.id.quickcheck_back_relativelayout)
    RelativeLayout quickcheck_back_relativelayout;
    private RecyclableFragment recyclableFragment;
    private KitchenWasteFragment kitchenWasteFragment;
    private OtherWasterFragment otherWasterFragment;
    private HarmFulWasterFragment harmFulWasterFragment;
    /**
     * Holds the four fragments in page order (0 recyclable, 1 kitchen, 2 other, 3 harmful). The
     * adapter reads from it, and the index matches the currenttab values tested in doGetType.
     */
    private List<Fragment> fragmentList;
    /**
     * Page whose fragment receives search results. It is set from the intent in onCreate and
     * updated by the adapter's finishUpdate when the user swipes.
     */
    private int currenttab = 0;
    private Disposable searchDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra falls back to 0, the first page. A value outside 0..3 still goes to
        // setCurrentItem, but no fragment will then receive search output.
        currenttab = getIntent().getIntExtra("currentItem", 0);
        fragmentList = new ArrayList<>();
        recyclableFragment = new RecyclableFragment();
        kitchenWasteFragment = new KitchenWasteFragment();
        otherWasterFragment = new OtherWasterFragment();
        harmFulWasterFragment = new HarmFulWasterFragment();
        fragmentList.add(recyclableFragment);
        fragmentList.add(kitchenWasteFragment);
        fragmentList.add(otherWasterFragment);
        fragmentList.add(harmFulWasterFragment);
        // The fragments must be in fragmentList before the adapter is attached, because the
        // adapter reads that list for its count and items.
        viewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(currenttab);
        initSerchEdittext();
    }

    @Override
    protected void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Both back views share one case, so either closes the screen. The recognition icons only
     * start new activities and leave this one on the stack.
     */
    @OnClick({R.id.quickcheck_back_imageview, R.id.quickcheck_back_relativelayout,
            R.id.iv_to_voice_recognize, R.id.iv_to_photo_recognize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quickcheck_back_imageview:
            case R.id.quickcheck_back_relativelayout:
                finish();
                break;
            case R.id.iv_to_voice_recognize:
                startActivity(new Intent(this,RecognizeCategoryByAudioActivity.class));
                break;
            case R.id.iv_to_photo_recognize:
                startActivity(new Intent(this,RecognizeCategoryByTakePhotoActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quick_check_activity_layout;
    }

    /**
     * Registers two search triggers: every text change, and the keyboard action key. Both go
     * through doGetType, so each keystroke can start its own request.
     */
    public void initSerchEdittext() {
        input_find_content_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed and lowercased before searching, so " Battery " becomes
                // "battery". When the box is cleared, this passes an empty keyword, and doGetType
                // shows its prompt toast instead of sending a request.
                String keyWord = input_find_content_edittext.getText().toString().trim().toLowerCase();
                doGetType(keyWord);
            }
        });
        input_find_content_edittext.setOnEditorActionListener((v, actionId, event) -> {
            // Only action id 3 is consumed here. Returning false for any other action lets the
            // default editor handling run.
            if (actionId == 3) {
                if (TextUtils.isEmpty(input_find_content_edittext.getText())) {
                    return true;
                }
                // This path sends the raw text, without the trim and lowercase used in
                // afterTextChanged, so the keyword can differ from the per-keystroke search.
                doGetType(input_find_content_edittext.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * An empty keyword stops here with a toast and makes no network call. Otherwise the request
     * runs on the io scheduler and is delivered on the main thread, so the fragment setContent
     * calls touch views on the UI thread.
     */
    private void doGetType(String keyWord) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (TextUtils.isEmpty(keyWord)) {
            showOneToast("请输入关键字");
            return;
        }
        // retry(3) resubscribes after an error up to three times, so a failing lookup is tried
        // four times before onError runs.
        MainHttp.get().getGarbageCategory(keyWord)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainHttp.ApiGarbageCategoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(MainHttp.ApiGarbageCategoryResponse response) {
                        // Each outcome writes to exactly one fragment, chosen by currenttab at the
                        // moment of delivery. If the user swiped during the request, the text
                        // lands on the newly visible page.
                        if (response == null) {
                            if (currenttab == 0)
                                recyclableFragment.setContent("\n          暂没有搜索到相关内容");
                            if (currenttab == 1)
                                kitchenWasteFragment.setContent("\n          暂没有搜索到相关内容");
                            if (currenttab == 2)
                                otherWasterFragment.setContent("\n          暂没有搜索到相关内容");
                            if (currenttab == 3)
                                harmFulWasterFragment.setContent("\n          暂没有搜索到相关内容");
                            return;
                        }
                        // Only code 200 counts as success. For example, with currenttab 2 and code
                        // 500, otherWasterFragment shows a newline, ten spaces and response.msg.
                        if (response.code != 200) {
                            if (currenttab == 0)
                                recyclableFragment.setContent("\n          " + response.msg);
                            if (currenttab == 1)
                                kitchenWasteFragment.setContent("\n          " + response.msg);
                            if (currenttab == 2)
                                otherWasterFragment.setContent("\n          " + response.msg);
                            if (currenttab == 3)
                                harmFulWasterFragment.setContent("\n          " + response.msg);
                            return;
                        }
                        // On success, data is appended after a single newline, without the indent
                        // used for the no-result and error texts.
                        if (currenttab == 0)
                            recyclableFragment.setContent("\n" + response.data);
                        if (currenttab == 1)
                            kitchenWasteFragment.setContent("\n" + response.data);
                        if (currenttab == 2)
                            otherWasterFragment.setContent("\n" + response.data);
                        if (currenttab == 3)
                            harmFulWasterFragment.setContent("\n" + response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        if (currenttab == 0)
                            recyclableFragment.setContent("\n          " + e.getMessage());
                        if (currenttab == 1)
                            kitchenWasteFragment.setContent("\n          " + e.getMessage());
                        if (currenttab == 2)
                            otherWasterFragment.setContent("\n          " + e.getMessage());
                        if (currenttab == 3)
                            harmFulWasterFragment.setContent("\n          " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pages come straight from fragmentList, so the page count is always 4 and each position maps
     * to its fixed fragment instance.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * The pager calls this after each update pass. It copies the pager's current item into
         * currenttab, so later search results go to the page now on screen.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            if (viewPager.getCurrentItem() == currenttab) {
                return;
            }
            currenttab = viewPager.getCurrentItem();
            if (currenttab == 0)
                ;
            if (currenttab == 1)
                ;
            if (currenttab == 2)
                ;
            if (currenttab == 3)
                ;
        }
    }

}
