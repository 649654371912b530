/*
 * Lists mobile brands in a two-column grid and opens ProductListActivity for the brand the user
 * taps. Views are bound in onCreateView. onViewCreated then starts the category request and
 * attaches an adapter over arrData. The response is parsed into arrData and the adapter is told to
 * redraw. The progress bar shows when the request is sent and is hidden on success or failure.
 */
package com.lanbetec.dhavalmobile.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanbetec.dhavalmobile.Activities.ProductListActivity;
import com.lanbetec.dhavalmobile.Adapters.MobileBrandAdepter;
import com.lanbetec.dhavalmobile.Interfaces.MobileBrandListner;
import com.lanbetec.dhavalmobile.Models.MobileBrandModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileBrandFragment extends Fragment {

    @BindView(R.id.recyclerViewItemList)
    RecyclerView recycler;

    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * The adapter holds this same list by reference, so the request callback must append to it
     * rather than replace it.
     */
    private ArrayList<MobileBrandModel> arrData = new ArrayList<>();
    private Unbinder unbinder;

    public static Fragment newInstance(Context context) {

        return Fragment.instantiate(context, MobileBrandFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_brand, container, false);

        // Must run before onViewCreated, which uses recycler and progress.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();

    }

    private void initRecyclerView() {

        // Shows the progress bar and sends the request; rows are added to arrData when the
        // response comes back.
        initGetBrandAPI();

        // A span count of 2 gives two brand tiles per row.
        GridLayoutManager recyclerLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycler.setLayoutManager(recyclerLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        MobileBrandAdepter adepter = new MobileBrandAdepter(getActivity(), arrData, new MobileBrandListner() {

            @Override
            public void onSelectBrand(int subCatregoryId, String keyword) {

                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                // The id travels as a String extra, so the receiver must read it with
                // getStringExtra, not getIntExtra.
                intent.putExtra("id", String.valueOf(subCatregoryId));
                intent.putExtra("title", keyword);
                startActivity(intent);
            }
        });

        recycler.setAdapter(adepter);
    }

    private void initGetBrandAPI() {

        progress.setVisibility(View.VISIBLE);

        HashMap<String, String> mapParam = new HashMap<>();
        // The request sends parent=22 as its only parameter.
        mapParam.put("parent", "22");

        new ResponseHandler(getActivity(), "products/categories", "GET", mapParam, new ResponseHandlerListener() {

            @Override
            public void onSuccess(String result) {
                progress.setVisibility(View.GONE);
                try {
                    // The response must be a JSON array of objects, each with an int id, a name,
                    // and an image object holding src. For example,
                    // [{"id":5,"name":"X","image":{"src":"u"}}] adds one MobileBrandModel(5, "X",
                    // "u").
                    JSONArray objArr = new JSONArray(result);

                    for (int i = 0; i < objArr.length(); i++) {

                        // A missing field throws JSONException and ends the loop. Entries added
                        // before it stay in arrData and are shown.
                        JSONObject obj = objArr.getJSONObject(i);

                        int id = obj.getInt("id");
                        String name = obj.getString("name");
                        JSONObject objImage = obj.getJSONObject("image");
                        String imgPath = objImage.getString("src");

                        arrData.add(new MobileBrandModel(id, name, imgPath));
                    }

                    // Redraws the whole grid once after all rows are added, rather than once per
                    // row.
                    recycler.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    recycler.getAdapter().notifyDataSetChanged();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the grid keeps whatever it already held, which is nothing on first
                // load; only the spinner is hidden.
                progress.setVisibility(View.GONE);
            }
        });

    }
}
