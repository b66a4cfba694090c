package com.velnora.lewaimai.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.function.adapter.MoreFragmentGridViewAdapter;
import com.velnora.lewaimai.shop.function.errand.ErrandActivity;
import com.velnora.lewaimai.shop.function.takeout.TakeOutActivity;

import java.util.ArrayList;

/**
 * 订单首页: the home's order tab for the shop's owner roles, a grid of the order kinds; each
 * opens its order lists (外卖 the takeout lists, 跑腿 the errand lists).
 */
public class NewOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    View ll_add_view;
    GridView gvMoreFragment;
    private View rootView;
    private final ArrayList<Integer> images = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<Class<?>> screens = new ArrayList<>();

    @Override
    public void initFragmentData() {
        add(R.mipmap.takeout, "外卖订单", TakeOutActivity.class);
        add(R.mipmap.icon_paotuitj, "跑腿订单", ErrandActivity.class);
    }

    private void add(int image, String title, Class<?> screen) {
        images.add(image);
        titles.add(title);
        screens.add(screen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_new_order, null);
            ButterKnife.bind(this, rootView);
            gvMoreFragment.setAdapter(new MoreFragmentGridViewAdapter(hostContext, images, titles));
            gvMoreFragment.setOnItemClickListener(this);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(hostContext, screens.get(position)));
    }
}
