/*
 * Shows a list of image strings passed in the Intent, one at a time in a pager backed by
 * ZoomPagerAdapter. A horizontal strip of thumbnails uses ItemDetailAdapter over the same list,
 * and tapping a thumbnail moves the pager to that index. The pager opens on the index from the
 * "pos" extra, which defaults to 0.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.ItemDetailAdapter;
import com.lanbetec.dhavalmobile.Adapters.ZoomPagerAdapter;
import com.lanbetec.dhavalmobile.Interfaces.SingleImageClickListener;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.MyPhotoViewPager;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class ZoomItemActivity extends AppCompatActivity {


    @BindView(R.id.pager)
    MyPhotoViewPager pager;

    @BindView(R.id.recyclerItemDetail)
    RecyclerView recyclerItemDetail;


    private ItemDetailAdapter adapterItemDetail;

    private int currentPosition = 0;


    private ArrayList<String> arrData = new ArrayList<>();

    private int pos=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_zoom_item);

        ButterKnife.bind(this);

        // getStringArrayListExtra returns null when the "data" extra is absent, and that null
        // replaces the initial empty list.
        arrData = getIntent().getStringArrayListExtra("data");
        pos = getIntent().getIntExtra("pos",0);

        initRecyclerView();

        // This runs after initRecyclerView, so the pager already has its adapter and the requested
        // page exists.
        pager.setCurrentItem(pos);
    }





    private void initRecyclerView() {



        ZoomPagerAdapter adapter = new ZoomPagerAdapter(this,arrData);

        pager.setAdapter(adapter);

        adapterItemDetail = new ItemDetailAdapter(this, arrData, new SingleImageClickListener() {
            @Override
            public void onClick(int position, String imgurl) {
                // The pager and the strip are built over the same arrData, so a thumbnail's
                // position is also its page index.
                currentPosition = position;
                pager.setCurrentItem(currentPosition);
            }
        });

        recyclerItemDetail.setHasFixedSize(false);

        LinearLayoutManager horizontalLayoutManagaer =new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerItemDetail.setLayoutManager(horizontalLayoutManagaer);

        recyclerItemDetail.setAdapter(adapterItemDetail);


    }



}
