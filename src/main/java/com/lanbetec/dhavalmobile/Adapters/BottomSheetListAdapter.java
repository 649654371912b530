/*
 * Lists bottom-sheet options, each row showing a model's title and drawable resource. Every row is
 * inflated from row_bottom_sheet whatever the view type. A tap anywhere on a row's content layout
 * reports that row's index to the BottomSheetItemClickListener.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.BottomSheetItemClickListener;
import com.lanbetec.dhavalmobile.Models.BottomSheetDataModel;
import com.lanbetec.dhavalmobile.R;

import java.util.ArrayList;

public class BottomSheetListAdapter extends RecyclerView.Adapter<BottomSheetListAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<BottomSheetDataModel> arrList;
    private final BottomSheetItemClickListener listener;



    public BottomSheetListAdapter(Context context,ArrayList<BottomSheetDataModel> arrList,BottomSheetItemClickListener listener) {

        this.context=context;
        this.arrList = arrList;
        this.listener = listener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the layout according to the view type
        View view = inflater.inflate(R.layout.row_bottom_sheet, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        final BottomSheetDataModel model = arrList.get(listPosition);

        holder.lblTitle.setText(model.getTitle());
        holder.img.setImageResource(model.getDrawableId());

        // Set on every bind, replacing the recycled row's earlier listener. The index sent to
        // onSelect is the position captured at bind time, so it refers to arrList as it stood
        // then.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(listPosition);
            }
        });


    }




    @Override
    public int getItemCount() {
        return arrList.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lblTitle)
        TextView lblTitle;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.content)
        ConstraintLayout content;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
