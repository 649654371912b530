/*
 * Loads the signed-in user's notifications once, from onCreate, and lists them in a RecyclerView.
 * initNotificationAPI sends the stored user id to the "notifications" endpoint. On success it
 * refills arrData from the returned JSON array, toggles imgNoNotif and refreshes the list. The
 * inner adapter reads arrData directly, so that list is the only state shared between the callback
 * and the rows. The progress bar shows while the request runs and is hidden on success and on
 * failure.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the customer's notifications (title and message), or shows imgNoNotif when there are none.
 */
public class NotificationActivity extends AppCompatActivity {

    RecyclerView recycler;
    ImageView imgNoNotif;
    ProgressBar progress;

    /**
     * The adapter keeps no copy of its own and reads this list on every bind and count. Any change
     * to it needs a notify on the adapter.
     */
    private ArrayList<JSONObject> arrData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_notification);
        // Runs after setContentView, because binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new NotificationAdapter());
        // Started only after the adapter is attached, because the success callback calls
        // recycler.getAdapter() and notifies it.
        initNotificationAPI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    private void initNotificationAPI() {
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", PrefsManager.getInstance(this).getUserId());

        new ResponseHandler(this, "notifications", "GET", map, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                progress.setVisibility(View.GONE);
                // Clearing first makes a response replace the rows rather than add to them.
                arrData.clear();
                // If parsing stops part way, the objects read before the error stay in the list.
                // If the response is not an array at all, the list stays empty and the empty image
                // is shown.
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        arrData.add(jsonArray.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The image appears only when no notification object was read.
                imgNoNotif.setVisibility(arrData.isEmpty() ? View.VISIBLE : View.GONE);
                recycler.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                progress.setVisibility(View.GONE);
                // On failure arrData is left unchanged, and the empty image is shown whatever it
                // holds.
                imgNoNotif.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Inner class, so it reads the activity's arrData. getItemCount always matches that list's
     * current size.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.RecyclerViewHolder> {

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            JSONObject obj = arrData.get(position);
            // optString gives "" for a missing key, so a notification without a title or message
            // shows a blank line rather than failing.
            holder.lblTitle.setText(obj.optString("title"));
            holder.lblMessage.setText(obj.optString("message"));
        }

        @Override
        public int getItemCount() {
            return arrData.size();
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {

            TextView lblTitle;
            TextView lblMessage;

            RecyclerViewHolder(View view) {
                super(view);
                lblTitle = view.findViewById(R.id.lblTitle);
                lblMessage = view.findViewById(R.id.lblMessage);
            }
        }
    }
}
