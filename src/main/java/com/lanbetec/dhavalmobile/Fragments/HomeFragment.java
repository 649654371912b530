/*
 * Builds a shop home screen from six two-column product grids, a banner pager and six fixed banner
 * images, each filled by its own GET request through ResponseHandler. onViewCreated attaches an
 * adapter to each grid and then starts that grid's request. Each success callback parses a JSON
 * array into model objects, appends them to the list the adapter was built on, and calls
 * notifyDataSetChanged. Only after the banner posts arrive does initHomePageBanner build the pager
 * and start a timer that moves it every three seconds; onDestroyView cancels that timer. The
 * wishlist grid is fetched again on every onResume.
 */
package com.lanbetec.dhavalmobile.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanbetec.dhavalmobile.Activities.ProductDetailActivity;
import com.lanbetec.dhavalmobile.Activities.ProductListActivity;
import com.lanbetec.dhavalmobile.Activities.SearchActivity;
import com.lanbetec.dhavalmobile.Activities.SearchResultActivity;
import com.lanbetec.dhavalmobile.Activities.WishlistActivity;
import com.lanbetec.dhavalmobile.Adapters.BannerPagerAdapter;
import com.lanbetec.dhavalmobile.Adapters.TopAccessoriesAdapter;
import com.lanbetec.dhavalmobile.Adapters.TopAvgbudgetAdapter;
import com.lanbetec.dhavalmobile.Adapters.TopBudgetAdapter;
import com.lanbetec.dhavalmobile.Adapters.TopFlagshipAdapter;
import com.lanbetec.dhavalmobile.Adapters.TopSmartphoneAdapter;
import com.lanbetec.dhavalmobile.Adapters.TopWishlistAdapter;
import com.lanbetec.dhavalmobile.Interfaces.HomeProductSelectListner;
import com.lanbetec.dhavalmobile.Models.HomeBannerModel;
import com.lanbetec.dhavalmobile.Models.TopAccessories;
import com.lanbetec.dhavalmobile.Models.TopAvgBudget;
import com.lanbetec.dhavalmobile.Models.TopBudget;
import com.lanbetec.dhavalmobile.Models.TopFlagship;
import com.lanbetec.dhavalmobile.Models.TopSmartphone;
import com.lanbetec.dhavalmobile.Models.TopWishlist;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each grid's list field is shared by reference with its adapter, so callbacks change the list in
 * place rather than handing the adapter a new one.
 */
public class HomeFragment extends Fragment {

    /**
     * ButterKnife fills these views in onCreateView; until then they are null, so nothing below
     * may touch them before onCreateView has run.
     */
    @BindView(R.id.recyclerTopSellingSmartphone)
    RecyclerView recyclerTopSellingSmartphone;
    @BindView(R.id.recyclerTopSellingAccessories)
    RecyclerView recyclerTopSellingAccessories;
    @BindView(R.id.recyclerTopBudgetSmartphone)
    RecyclerView recyclerTopBudgetSmartphone;
    @BindView(R.id.recyclerTopAvgBudgetSmartphone)
    RecyclerView recyclerTopAvgBudgetSmartphone;
    @BindView(R.id.recyclerTopFlagshipSmartphone)
    RecyclerView recyclerTopFlagshipSmartphone;
    @BindView(R.id.recyclerWishlist)
    RecyclerView recyclerWishlist;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * The six fixed banner images get their picture, tag and click listener only in the banner
     * posts callback; until then a tap does nothing.
     */
    @BindView(R.id.imgBannerOne)
    ImageView imgBannerOne;
    @BindView(R.id.imgBannerTwo)
    ImageView imgBannerTwo;
    @BindView(R.id.imgBannerThree)
    ImageView imgBannerThree;
    @BindView(R.id.imgBannerFour)
    ImageView imgBannerFour;
    @BindView(R.id.imgBannerFive)
    ImageView imgBannerFive;
    @BindView(R.id.imgBannerSix)
    ImageView imgBannerSix;


    /**
     * Built in initHomePageBanner on the banner list, so it exists only after the posts request
     * succeeds.
     */
    private BannerPagerAdapter bannerPagerAdapter;

    private TopWishlistAdapter topWishlistAdapter;
    private TopFlagshipAdapter topFlagshipAdapter;
    private TopAvgbudgetAdapter topAvgbudgetAdapter;
    private TopBudgetAdapter topBudgetAdapter;
    private TopAccessoriesAdapter topAccessoriesAdapter;
    private TopSmartphoneAdapter topSmartphoneAdapter;

    private ArrayList<Object> arrDealOfMonthData = new ArrayList<>();
    /**
     * Banner posts in response order; indexes 5 to 10 feed the six fixed images and the whole list
     * is handed to the pager adapter.
     */
    private ArrayList<HomeBannerModel> itemListData = new ArrayList<>();

    /**
     * Handle returned by ButterKnife.bind for the views of the current layout.
     */
    private Unbinder unbinder;
    private Gson gson;

    /**
     * Each list belongs to one grid adapter, and only that grid's success callback appends to it.
     */
    private ArrayList<TopSmartphone> arrTopSmartphone = new ArrayList<>();
    private ArrayList<TopAccessories> arrTopAccessories = new ArrayList<>();
    private ArrayList<TopBudget> arrTopBudget = new ArrayList<>();
    private ArrayList<TopAvgBudget> arrTopAvgBudget = new ArrayList<>();
    private ArrayList<TopFlagship> arrTopFlagship = new ArrayList<>();
    private ArrayList<TopWishlist> arrWishlist = new ArrayList<>();
    /**
     * Next page the auto-advance will show; onPageSelected overwrites it with the page the user
     * swiped to, so the timer continues from there.
     */
    private int currentPage = 1;
    /**
     * Null until the banner posts load and initHomePageBanner runs, which is why onDestroyView
     * checks it first.
     */
    private Timer swipeTimer;

    /**
     * Fragment.instantiate creates the fragment by reflection, which needs this public constructor
     * with no parameters.
     */
    public HomeFragment() {

    }

    /**
     * Creates the fragment by its class name with no arguments bundle; every setup happens later
     * in the lifecycle callbacks.
     */
    public static Fragment newInstance(Context context) {
        return instantiate(context, HomeFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding here, before onViewCreated, is what lets the init methods there use the bound
        // fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from another activity, so the wishlist grid
        // is fetched again each time.
        initWishlistAPI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The auto-advance stops with the pager it moves.
        if (swipeTimer != null) swipeTimer.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTopSellingSmartphoneRecycler();
        initTopSellingAccessoriesRecycler();
        initTopBudgetSmartphoneRecycler();
        initTopAvgBudgetSmartphoneRecycler();
        initTopFlagshipSmartphoneRecycler();
        initWishlistRecycler();
        initBannerListAPI();
    }

    /**
     * Sizes the banner pager, gives it an adapter over itemListData, tracks the selected page and
     * starts the auto-advance timer. Any exception inside is caught and ignored, in which case the
     * timer is not started.
     */
    private void initHomePageBanner() throws NullPointerException {
        try {
            imgBannerOne.setImageResource(R.drawable.banner1);
            // The pager is 100 pixels narrower than the screen and 600 pixels tall, centred; on a
            // 1080-pixel-wide display it becomes 980 by 600.
            int widthLayout = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            widthLayout = widthLayout - 100;
            if (mViewPager != null) {
                bannerPagerAdapter = new BannerPagerAdapter(getActivity(), getActivity().getSupportFragmentManager(), itemListData);

                mViewPager.setLayoutParams(
                        new FrameLayout.LayoutParams(
                                widthLayout, 600, Gravity.CENTER_HORIZONTAL));

                mViewPager.setAdapter(bannerPagerAdapter);
            }
            // Keeps currentPage in step with manual swipes, so the next automatic move starts from
            // the page the user left.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The Handler binds to the looper of the thread that creates it, so posting through it
            // runs Update there rather than on the Timer's own background thread.
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // The counter returns to 0 once it reaches 3, also after a swipe past it.
                    // Post-increment shows the current value and stores the next one, so starting
                    // from 1 the pages shown are 1, 2, then 0.
                    if (currentPage >= 3) {
                        currentPage = 0;
                    }
                    mViewPager.setCurrentItem(currentPage++, true);
                }
            };
            // The first move happens after 10000 ms and each later one every 3000 ms, until
            // onDestroyView cancels the timer.
            swipeTimer = new Timer();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Posts the runnable rather than calling it, so the ViewPager is not changed
                    // from the Timer thread.
                    handler.post(Update);
                }
            }, 10000, 3000);

        } catch (Exception e) {
        }
    }

    /**
     * Two columns, so the four requested wishlist items fill two rows.
     */
    private void initWishlistRecycler() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerWishlist.setLayoutManager(mLayoutManager);
        recyclerWishlist.setItemAnimator(new DefaultItemAnimator());
        topWishlistAdapter = new TopWishlistAdapter(getActivity(), arrWishlist, new HomeProductSelectListner() {
            @Override
            public void onProductSelect(int id) {
                // ProductDetailActivity receives the product id as an int extra under "id", unlike
                // the category list screens, which get a String.
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        recyclerWishlist.setAdapter(topWishlistAdapter);
    }

    private void initWishlistAPI() {
        // The device's ANDROID_ID stands in for the user id, so the wishlist is tied to the device
        // and not to an account.
        String userId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("orderby", "date");
        params.put("order", "desc");
        // Asks for the four newest wishlist entries, newest first.
        params.put("per_page", "4");

        // The endpoint name "wishlist" and the params are handed to ResponseHandler, which calls
        // back onSuccess with the raw response body or onFailure with an error text.
        new ResponseHandler(getActivity(), "wishlist", "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray latestProductArray = new JSONArray(response);
                    // Clearing as each answer lands keeps repeated resumes from stacking duplicate
                    // wishlist items.
                    arrWishlist.clear();
                    for (int i = 0; i < latestProductArray.length(); i++) {
                        JSONObject jsonObject = latestProductArray.getJSONObject(i);
                        // getInt and getString throw JSONException when a key is missing; parsing
                        // stops at that item, and notifyDataSetChanged below is then skipped.
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String price = jsonObject.getString("price");
                        String regularPrice = jsonObject.getString("regular_price");
                        String salePrice = jsonObject.getString("sale_price");
                        // Wishlist items carry their picture as the single string "image_src", not
                        // as an images array.
                        String imgPath = jsonObject.getString("image_src");
                        TopWishlist wishlist = new TopWishlist(id, name, price, regularPrice, salePrice, imgPath);
                        arrWishlist.add(wishlist);
                    }
                    // The adapter was built on arrWishlist itself, so notifying it is enough to
                    // redraw the grid with the new contents.
                    recyclerWishlist.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure the grid keeps whatever items it already showed.
            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Two-column grid for category 35; tapping an item opens its detail screen.
     */
    private void initTopFlagshipSmartphoneRecycler() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerTopFlagshipSmartphone.setLayoutManager(mLayoutManager);
        recyclerTopFlagshipSmartphone.setItemAnimator(new DefaultItemAnimator());
        topFlagshipAdapter = new TopFlagshipAdapter(getActivity(), arrTopFlagship, new HomeProductSelectListner() {
            @Override
            public void onProductSelect(int id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        recyclerTopFlagshipSmartphone.setAdapter(topFlagshipAdapter);
        initTopFlagshipSmartphone();
    }

    private void initTopFlagshipSmartphone() {
        HashMap<String, String> params = new HashMap<>();
        // Category 35 is the same id the flagship "view all" button passes to the list screen;
        // per_page 4 gives two rows of two.
        params.put("category", "35");
        params.put("per_page", "4");

        // Shares the "TopProduct" endpoint with the average-budget and accessories grids; only the
        // category param differs.
        new ResponseHandler(getActivity(), "TopProduct", "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray latestProductArray = new JSONArray(response);
                    for (int i = 0; i < latestProductArray.length(); i++) {
                        JSONObject jsonObject = latestProductArray.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String price = jsonObject.getString("price");
                        String regularPrice = jsonObject.getString("regular_price");
                        String salePrice = jsonObject.getString("sale_price");
                        JSONArray jsonArray = jsonObject.getJSONArray("images");
                        // Takes the first entry of "images"; an empty array makes getJSONObject(0)
                        // throw JSONException, which stops parsing at that item.
                        String imgPath = jsonArray.getJSONObject(0).getString("src");

                        TopFlagship smartphone = new TopFlagship(id, name, price, regularPrice, salePrice, imgPath);
                        // Items are only ever appended to this list; it is never cleared before
                        // the new ones are added.
                        arrTopFlagship.add(smartphone);
                    }
                    recyclerTopFlagshipSmartphone.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Grid for category 30, set up the same way as the flagship grid.
     */
    private void initTopAvgBudgetSmartphoneRecycler() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerTopAvgBudgetSmartphone.setLayoutManager(mLayoutManager);
        recyclerTopAvgBudgetSmartphone.setItemAnimator(new DefaultItemAnimator());
        topAvgbudgetAdapter = new TopAvgbudgetAdapter(getActivity(), arrTopAvgBudget, new HomeProductSelectListner() {
            @Override
            public void onProductSelect(int id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        recyclerTopAvgBudgetSmartphone.setAdapter(topAvgbudgetAdapter);
        initAvgBudgetSmartphoneAPI();
    }

    private void initAvgBudgetSmartphoneAPI() {
        HashMap<String, String> params = new HashMap<>();
        // Matches the id the average-budget "view all" button sends, so the preview and the full
        // list show the same category.
        params.put("category", "30");
        params.put("per_page", "4");

        new ResponseHandler(getActivity(), "TopProduct", "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray latestProductArray = new JSONArray(response);
                    for (int i = 0; i < latestProductArray.length(); i++) {
                        JSONObject jsonObject = latestProductArray.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String price = jsonObject.getString("price");
                        String regularPrice = jsonObject.getString("regular_price");
                        String salePrice = jsonObject.getString("sale_price");
                        JSONArray jsonArray = jsonObject.getJSONArray("images");
                        // Same image rule as the other "TopProduct" grids: the first object's
                        // "src" in "images".
                        String imgPath = jsonArray.getJSONObject(0).getString("src");

                        TopAvgBudget smartphone = new TopAvgBudget(id, name, price, regularPrice, salePrice, imgPath);
                        arrTopAvgBudget.add(smartphone);
                    }
                    // Runs only when every item parsed; one malformed item leaves the earlier
                    // appended items in the list without a redraw.
                    recyclerTopAvgBudgetSmartphone.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Grid for category 16, the accessories row.
     */
    private void initTopSellingAccessoriesRecycler() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerTopSellingAccessories.setLayoutManager(mLayoutManager);
        recyclerTopSellingAccessories.setItemAnimator(new DefaultItemAnimator());
        topAccessoriesAdapter = new TopAccessoriesAdapter(getActivity(), arrTopAccessories, new HomeProductSelectListner() {
            @Override
            public void onProductSelect(int id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        recyclerTopSellingAccessories.setAdapter(topAccessoriesAdapter);
        initTopSellingAccessoriesAPI();
    }

    private void initTopSellingAccessoriesAPI() {
        HashMap<String, String> params = new HashMap<>();
        // Category 16 matches the accessories "view all" button.
        params.put("category", "16");
        params.put("per_page", "4");

        new ResponseHandler(getActivity(), "TopProduct", "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray latestProductArray = new JSONArray(response);
                    for (int i = 0; i < latestProductArray.length(); i++) {
                        JSONObject jsonObject = latestProductArray.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String price = jsonObject.getString("price");
                        String regularPrice = jsonObject.getString("regular_price");
                        String salePrice = jsonObject.getString("sale_price");
                        JSONArray jsonArray = jsonObject.getJSONArray("images");
                        String imgPath = jsonArray.getJSONObject(0).getString("src");

                        // Built from the same six fields as the phone models, but stored in its
                        // own type and list.
                        TopAccessories accessories = new TopAccessories(id, name, price, regularPrice, salePrice, imgPath);
                        arrTopAccessories.add(accessories);
                    }
                    recyclerTopSellingAccessories.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Budget grid: unlike the other category grids it uses the "bestselling" endpoint.
     */
    private void initTopBudgetSmartphoneRecycler() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerTopBudgetSmartphone.setLayoutManager(mLayoutManager);
        recyclerTopBudgetSmartphone.setItemAnimator(new DefaultItemAnimator());
        topBudgetAdapter = new TopBudgetAdapter(getActivity(), arrTopBudget, new HomeProductSelectListner() {
            @Override
            public void onProductSelect(int id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        recyclerTopBudgetSmartphone.setAdapter(topBudgetAdapter);
        intTopBudgetSmartphoneAPI();
    }

    private void intTopBudgetSmartphoneAPI() {
        HashMap<String, String> params = new HashMap<>();
        // Sends the category as "id" with no per_page, so the server decides how many items come
        // back.
        params.put("id", "21");

        new ResponseHandler(getActivity(), "bestselling", "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray latestProductArray = new JSONArray(response);
                    for (int i = 0; i < latestProductArray.length(); i++) {
                        JSONObject jsonObject = latestProductArray.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String price = jsonObject.getString("price");
                        String regularPrice = jsonObject.getString("regular_price");
                        String salePrice = jsonObject.getString("sale_price");
                        // This endpoint returns "imagedata" as an array of plain strings, so the
                        // first string is the image path itself.
                        JSONArray jsonArray = jsonObject.getJSONArray("imagedata");
                        String imgPath = jsonArray.getString(0);

                        TopBudget smartphone = new TopBudget(id, name, price, regularPrice, salePrice, imgPath);
                        arrTopBudget.add(smartphone);
                    }
                    // Redraws only after the whole array has parsed.
                    recyclerTopBudgetSmartphone.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Latest-products grid; its "view all" button uses category 22.
     */
    private void initTopSellingSmartphoneRecycler() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerTopSellingSmartphone.setLayoutManager(mLayoutManager);
        recyclerTopSellingSmartphone.setItemAnimator(new DefaultItemAnimator());
        topSmartphoneAdapter = new TopSmartphoneAdapter(getActivity(), arrTopSmartphone, new HomeProductSelectListner() {
            @Override
            public void onProductSelect(int id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        recyclerTopSellingSmartphone.setAdapter(topSmartphoneAdapter);
        initLatestProductAPI();
    }

    private void initLatestProductAPI() {

        HashMap<String, String> params = new HashMap<>();
        // Asks for the four newest products of category 22, newest first, from the "latestproduct"
        // endpoint.
        params.put("id", "22");
        params.put("orderby", "date");
        params.put("order", "desc");
        params.put("per_page", "4");

        new ResponseHandler(getActivity(), "latestproduct", "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray latestProductArray = new JSONArray(response);
                    for (int i = 0; i < latestProductArray.length(); i++) {
                        JSONObject jsonObject = latestProductArray.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String price = jsonObject.getString("price");
                        String regularPrice = jsonObject.getString("regular_price");
                        String salePrice = jsonObject.getString("sale_price");
                        JSONArray jsonArray = jsonObject.getJSONArray("images");
                        // Same image rule as the "TopProduct" grids: the first object's "src" in
                        // "images".
                        String imgPath = jsonArray.getJSONObject(0).getString("src");

                        TopSmartphone smartphone = new TopSmartphone(id, name, price, regularPrice, salePrice, imgPath);
                        arrTopSmartphone.add(smartphone);
                    }
                    // Appends then redraws; a failure in onFailure leaves the grid empty.
                    recyclerTopSellingSmartphone.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * The "view all" buttons pass the category id as a String extra under "id", matching the ids
     * each grid fetches.
     */
    @OnClick(R.id.btnTopSellingSmartphoneViewAll)
    public void btnTopSellingSmartphoneViewAll() {
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        intent.putExtra("id", "22");
        startActivity(intent);
    }

    /**
     * Accessories list, category 16.
     */
    @OnClick(R.id.btnToPSellingAccessoriesViewAll)
    public void btnToPSellingAccessoriesViewAll() {
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        intent.putExtra("id", "16");
        startActivity(intent);
    }

    /**
     * Budget list, category 21.
     */
    @OnClick(R.id.btnBudgetSmartphoneViewAll)
    public void btnBudgetSmartphoneViewAll() {
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        intent.putExtra("id", "21");
        startActivity(intent);
    }

    /**
     * Average-budget list, category 30.
     */
    @OnClick(R.id.btnTopAverageBudgetSmartphoneViewAll)
    public void btnTopAverageBudgetSmartphoneViewAll() {
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        intent.putExtra("id", "30");
        startActivity(intent);
    }

    /**
     * Flagship list, category 35.
     */
    @OnClick(R.id.btnTopFlagshipSmartphoneViewAll)
    public void btnTopFlagshipSmartphoneViewAll() {
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        intent.putExtra("id", "35");
        startActivity(intent);
    }

    /**
     * The full wishlist screen gets no extra; it has to work out on its own whose wishlist to
     * show.
     */
    @OnClick(R.id.btnWishlistViewAll)
    public void btnWishlistViewAll() {
        Intent intent = new Intent(getActivity(), WishlistActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the search screen without any preset keyword.
     */
    @OnClick(R.id.txtSearch)
    public void txtSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * A single listener serves all six fixed banners and tells them apart only by the tag on the
     * tapped view.
     */
    View.OnClickListener BannerClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The tag is the post's keyword, set in the banner posts callback; a view whose tag
            // was never set makes getTag() return null.
            String keyword = view.getTag().toString();

            // The keyword reaches SearchResultActivity as a String extra under "key".
            Intent intent = new Intent(getActivity(), SearchResultActivity.class);
            intent.putExtra("key", keyword);
            startActivity(intent);

        }
    };

    /**
     * Loads the posts of category 36 that drive both the pager and the six fixed banners; per_page
     * 11 is exactly what indexes 0 to 10 need.
     */
    private void initBannerListAPI() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categories", "36");
        params.put("per_page", "11");

        new ResponseHandler(getActivity(), "posts", "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        // WordPress-style posts keep their text under "rendered" inside the title
                        // and content objects.
                        String title = jsonObject.getJSONObject("title").getString("rendered");
                        String content = jsonObject.getJSONObject("content").getString("rendered");
                        // Strips the paragraph tags and newlines around the body, so
                        // "<p>banner.jpg=phones</p>\n" becomes "banner.jpg=phones".
                        content = content.replace("<p>", "").replace("</p>", "").replace("\n", "");
                        // content is "imagePath=keyword"
                        String[] strArray = content.split("=");
                        // The part before the first "=" is the image path, so a path that contains
                        // "=" itself is cut short.
                        String imgPath = strArray[0];
                        // A body with no "=" yields a one-element array, and the
                        // ArrayIndexOutOfBoundsException here is caught by the RuntimeException
                        // handler below.
                        String keyword = strArray[1];
                        HomeBannerModel homeBannerModel = new HomeBannerModel(id, title, imgPath, keyword);
                        itemListData.add(homeBannerModel);
                    }

                    // The six fixed banners use entries 5 to 10, so the response must hold at
                    // least 11 posts, which is what per_page asks for. With fewer, get() throws
                    // IndexOutOfBoundsException, which the handler below catches like a
                    // JSONException, and the pager is not set up. The pager adapter is given the
                    // whole list.
                    Picasso.with(getActivity())
                            .load(itemListData.get(5).getImgPath())
                            .placeholder(R.drawable.placeholder)
                            .into(imgBannerOne);

                    // Picasso shows the placeholder at once and swaps in the downloaded picture
                    // when it arrives.
                    Picasso.with(getActivity())
                            .load(itemListData.get(6).getImgPath())
                            .placeholder(R.drawable.placeholder)
                            .into(imgBannerTwo);

                    Picasso.with(getActivity())
                            .load(itemListData.get(7).getImgPath())
                            .placeholder(R.drawable.placeholder)
                            .into(imgBannerThree);

                    Picasso.with(getActivity())
                            .load(itemListData.get(8).getImgPath())
                            .placeholder(R.drawable.placeholder)
                            .into(imgBannerFour);

                    Picasso.with(getActivity())
                            .load(itemListData.get(9).getImgPath())
                            .placeholder(R.drawable.placeholder)
                            .into(imgBannerFive);

                    Picasso.with(getActivity())
                            .load(itemListData.get(10).getImgPath())
                            .placeholder(R.drawable.placeholder)
                            .into(imgBannerSix);

                    // Tags use the same indexes as the pictures above, so each banner searches for
                    // the keyword of the post it shows.
                    imgBannerOne.setTag(itemListData.get(5).getKeyword());
                    imgBannerTwo.setTag(itemListData.get(6).getKeyword());
                    imgBannerThree.setTag(itemListData.get(7).getKeyword());
                    imgBannerFour.setTag(itemListData.get(8).getKeyword());
                    imgBannerFive.setTag(itemListData.get(9).getKeyword());
                    imgBannerSix.setTag(itemListData.get(10).getKeyword());

                    // Listeners are attached only now, after the tags exist, so no tap can reach
                    // BannerClickListner with a missing tag.
                    imgBannerOne.setOnClickListener(BannerClickListner);
                    imgBannerTwo.setOnClickListener(BannerClickListner);
                    imgBannerThree.setOnClickListener(BannerClickListner);
                    imgBannerFour.setOnClickListener(BannerClickListner);
                    imgBannerFive.setOnClickListener(BannerClickListner);
                    imgBannerSix.setOnClickListener(BannerClickListner);

                    // The pager and its timer start only when every step above succeeded; any
                    // exception before this skips them.
                    initHomePageBanner();
                } catch (JSONException | RuntimeException e) {
                    e.printStackTrace();
                }
            }

            // On failure no banners, pager or timer are set up, and swipeTimer stays null.
            @Override
            public void onFailure(String error) {

            }
        });
    }
}
