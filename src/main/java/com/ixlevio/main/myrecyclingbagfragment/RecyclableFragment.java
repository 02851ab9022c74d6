/*
 * Provides a fixed tab layout with no binding, data or state. onCreateView inflates it from the
 * activity's inflater with no parent and ignores the container and inflater it is given.
 */
package com.ixlevio.main.myrecyclingbagfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixlevio.R;

public class RecyclableFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.recyclable_fragment_tab_layout, null);
        return inflate;
    }

}
