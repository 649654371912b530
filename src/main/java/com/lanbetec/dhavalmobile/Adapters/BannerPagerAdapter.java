/*
 * Supplies banner fragments to a pager that can be swiped far in either direction. It reports
 * LOOPS_COUNT copies of the banner list and maps each page back to a banner by remainder.
 * FragmentStatePagerAdapter keeps only the fragments near the current page alive.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanbetec.dhavalmobile.Fragments.BannerFragment;
import com.lanbetec.dhavalmobile.Models.HomeBannerModel;

import java.util.ArrayList;

public class BannerPagerAdapter extends FragmentStatePagerAdapter {


    public static int LOOPS_COUNT = 1000;


    private ArrayList<HomeBannerModel> arrData;
    private Context context;


    public BannerPagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<HomeBannerModel> arrData) {
        super(fragmentManager);
        this.arrData = arrData;
        this.context = context;


    }

    @Override
    public Fragment getItem(int position) {
        // Example: with 3 banners the count is 3000, and page 1234 maps to banner 1234 % 3 = 1. An
        // empty list gives a count of 0; with no banners this line would throw
        // ArithmeticException.
        final int realPosition = position % arrData.size(); //Loop around
        return BannerFragment.newInstance(this.context, realPosition, arrData.get(realPosition));
    }




    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public int getCount() {
        return arrData.size() * LOOPS_COUNT;
    }
}
