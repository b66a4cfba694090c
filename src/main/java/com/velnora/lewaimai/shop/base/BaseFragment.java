package com.velnora.lewaimai.shop.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments: keeps the host (as hostContext, context, mContext and
 * activity), reads the fragment's data when it is created and builds its view in onCreateView.
 * The fragments name the two steps initFragmentData, initData or loadData, and
 * createFragmentView, createView or getContentView; each name passes on to the next unless the
 * fragment overrides it.
 */
public class BaseFragment extends Fragment {
    protected Context hostContext;
    protected Context context;
    protected Context mContext;
    /**
     * All four fields are the same host, set in onAttach. They are null before it.
     */
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
    }

    public Activity getBaseActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onCreateView, so the data step must not touch views.
        initFragmentData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With none of the view names overridden, this returns null and the fragment has no UI.
        return createFragmentView();
    }

    public void initFragmentData() {
        initData();
    }

    public void initData() {
        loadData();
    }

    public void loadData() {
    }

    public View createFragmentView() {
        return createView();
    }

    public View createView() {
        return getContentView();
    }

    public View getContentView() {
        return null;
    }
}
