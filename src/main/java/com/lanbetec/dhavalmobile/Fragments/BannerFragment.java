/*
 * Shows one home banner image inside a pager, and opens SearchResultActivity with the banner's
 * keyword when the image is tapped. newInstance packs the position and the banner model into the
 * fragment's arguments, and onCreateView reads the model back from them, so the model must be
 * Serializable. onCreate also records the screen size in pixels.
 */
package com.lanbetec.dhavalmobile.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanbetec.dhavalmobile.Activities.SearchResultActivity;
import com.lanbetec.dhavalmobile.Models.HomeBannerModel;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

public class BannerFragment extends Fragment {

    private static final String POSITON = "position";
    private static final String SCALE = "scale";
    private int screenHeight;
    private int screenWidth;

    /**
     * @return a new instance of {@link BannerFragment}, adding the parameters into a bundle and
     * setting them as arguments.
     */
    public static Fragment newInstance(Context context, int pos, HomeBannerModel data) {

        Bundle b = new Bundle();
        b.putInt(POSITON, pos);
        b.putSerializable("data", data);
        // The bundle becomes the fragment's arguments, which survive when the fragment is
        // recreated, unlike constructor parameters.
        return Fragment.instantiate(context, BannerFragment.class.getName(), b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWidthAndHeight();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null container means there is no parent to host the view, so no view is built.
        if (container == null) {
            return null;
        }

        final HomeBannerModel data = (HomeBannerModel) getArguments().getSerializable("data");

        FrameLayout fragmentView = (FrameLayout) inflater.inflate(R.layout.fragment_banner, container, false);

        ImageView imageView = (ImageView) fragmentView.findViewById(R.id.imgRecyclerMain);
        Picasso.with(getActivity())
                .load(data.getImgPath())
                .placeholder(R.drawable.placeholder)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                // The keyword goes out under the extra name "key", and the receiving activity must
                // read that same name.
                intent.putExtra("key", data.getKeyword());
                startActivity(intent);
            }
        });

        return fragmentView;
    }

    private void getWidthAndHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Needs an attached activity. onCreate runs after attach, so getActivity is set by this
        // point.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }
}
