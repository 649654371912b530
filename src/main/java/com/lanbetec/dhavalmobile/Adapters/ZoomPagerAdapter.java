/*
 * Pages through a list of image URLs, one zoomable PhotoView per page, each loaded by Picasso with
 * a placeholder until the image arrives. The ViewPager calls instantiateItem to build and attach a
 * page, and destroyItem to remove it. The inflated page root itself is the page key, and
 * isViewFromObject compares it by identity.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanbetec.dhavalmobile.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ZoomPagerAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;

    //Image array object
    ArrayList<String> arrData ;
    public ZoomPagerAdapter(Context context , ArrayList<String> data) {
        mContext = context;
        this.arrData = data;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This cast and the one in destroyItem both need the root of pager_item to be a
        // FrameLayout.
        return view == ((FrameLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

        String data = arrData.get(position);

        PhotoView imageView = (PhotoView) itemView.findViewById(R.id.imageView);
        Picasso.with(mContext)
                .load(data)
                .placeholder(R.drawable.placeholder)
                .into(imageView);

        // The adapter must add the page to the container itself; the pager only keeps the returned
        // key.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((FrameLayout) object);
    }
}
