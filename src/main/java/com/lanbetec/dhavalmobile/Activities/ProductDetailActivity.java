/*
 * Shows the detail screen for one product. It wires five horizontal lists (gallery thumbnails,
 * color, RAM, storage and buy-together items), then requests the product whose id came in the
 * intent. The product response fills the title, description, price, stock state and images, builds
 * the option lists from "attributes" and the variation records from "variations", and then picks a
 * current color, RAM and storage, either from the intent's variant id or from the first option of
 * each list. findvariationID matches that triple to a variation and updates the stock labels,
 * buttons, price, images and description; every option click changes one part of the triple and
 * runs the same match again. Further requests fill the similar-products grid, the buy-together
 * list and the per-variation descriptions, while the buy and cart actions send the product id
 * together with curVariationID.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.ProductDetailColorAdapter;
import com.lanbetec.dhavalmobile.Adapters.ProductDetailFrequantAdapter;
import com.lanbetec.dhavalmobile.Adapters.ProductDetailImageAdapter;
import com.lanbetec.dhavalmobile.Adapters.ProductDetailVarientAdapter;
import com.lanbetec.dhavalmobile.Adapters.ProductListAdapter;
import com.lanbetec.dhavalmobile.Adapters.ProductRomAdapter;
import com.lanbetec.dhavalmobile.Interfaces.ProductDetailColorListner;
import com.lanbetec.dhavalmobile.Interfaces.ProductDetailImageListner;
import com.lanbetec.dhavalmobile.Interfaces.ProductFrequantListner;
import com.lanbetec.dhavalmobile.Interfaces.ProductListListner;
import com.lanbetec.dhavalmobile.Interfaces.ProductRomListner;
import com.lanbetec.dhavalmobile.Interfaces.ProductVarientListner;
import com.lanbetec.dhavalmobile.Models.ProductDetailColorModel;
import com.lanbetec.dhavalmobile.Models.ProductDetailFrequantModel;
import com.lanbetec.dhavalmobile.Models.ProductDetailImageModel;
import com.lanbetec.dhavalmobile.Models.ProductDetailVarientModel;
import com.lanbetec.dhavalmobile.Models.ProductListModel;
import com.lanbetec.dhavalmobile.Models.ProductRamNameModel;
import com.lanbetec.dhavalmobile.Models.ProductRomNamrModel;
import com.lanbetec.dhavalmobile.Models.ProductVariationDataModel;
import com.lanbetec.dhavalmobile.Models.TmpProductImageList;
import com.lanbetec.dhavalmobile.Models.VariationDescription;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.gson.JsonIOException;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen's state lives in its fields. The option lists and the variation records are filled
 * once per response, and the current selection triple is rewritten by clicks and by
 * findvariationID. Every request callback touches views directly, so the lists must be wired to
 * their adapters before any response arrives.
 */
public class ProductDetailActivity extends AppCompatActivity {
    private ProductDetailImageAdapter productDetailImageAdapter;
    private ProductDetailColorAdapter productDetailColorAdapter;
    private ProductDetailVarientAdapter productDetailVarientAdapter;
    private ProductDetailFrequantAdapter productDetailFrequantAdapter;
    private ProductListAdapter productListAdapter;
    private ProductRomAdapter productromadapter;
    private ArrayList<ProductDetailImageModel> productDetailImageModels = new ArrayList<>();
    private ArrayList<ProductDetailColorModel> productDetailColorModels = new ArrayList<>();
    private ArrayList<ProductRamNameModel> productRamNameModel = new ArrayList<>();
    private ArrayList<ProductRomNamrModel> productRomNamrModels = new ArrayList<>();
    private ArrayList<ProductDetailVarientModel> productDetailVarientModels = new ArrayList<>();
    private ArrayList<ProductDetailFrequantModel> productDetailFrequantModels = new ArrayList<>();
    /**
     * Similar products for the two-column grid, filled by initSimilarProductAPI before
     * initsimillerRCV builds the adapter around this list.
     */
    private ArrayList<ProductListModel> arrData = new ArrayList<>();
    /**
     * Gallery image URLs for the current variation or the plain product. The list is cleared and
     * refilled in place, never replaced, and the adapter is notified after each change. The zoom
     * screen also receives this list.
     */
    private ArrayList<String> arrProductImageList = new ArrayList<>();
    /**
     * One record per entry of the response's "variations" array, filled by addVariationToMdele. It
     * is searched by id in findColorRamStorage, by the full color, RAM and storage triple in
     * findvariationID, and by color alone in updateProductImageWithColorOnly.
     */
    private ArrayList<ProductVariationDataModel> arrProductVariation = new ArrayList<>();
    /**
     * Starts as the intent's "varientId" (0 when absent) and is replaced with the id of each
     * variation that findvariationID matches. The buy and cart requests send it as variation_id,
     * so it stays 0 for a product without variations unless the intent supplied one.
     */
    private int curVariationID = 0;
    /**
     * The current selection that findvariationID compares against each variation. Color starts as
     * "", while RAM and storage start null until the response sets them.
     */
    private String currentColor = "", currentRam, currentStorage;
    private String highlightString;
    /**
     * Index of the picture shown in the main image. It is reset to 0 whenever the gallery is
     * rebuilt and is passed to the zoom screen as "pos".
     */
    private int curImagePos;
    /**
     * Every product image whose alt text is not empty, paired with that alt, which holds a
     * variation id. updatePRoductImageFromVar picks from this list the images that belong to one
     * variation.
     */
    private ArrayList<TmpProductImageList> arrTmpProductImageList = new ArrayList<>();
    /**
     * Descriptions per variation id from the variation request, read by updateProductDescription.
     */
    private ArrayList<VariationDescription> arrVariationDescription = new ArrayList<>();
    /**
     * isOutOfStockVIsable is set by the two methods that disable the buttons, and findvariationID
     * re-enables the buttons only while it is true. hasvariation is set when any attribute carries
     * "options", and it decides whether the variation descriptions are requested at all.
     */
    private boolean firstCall = true, isOutOfStockVIsable = false, hasvariation = false;
    /**
     * selectedProductId is the intent's "id" and is sent in most requests. similarCategoryId is
     * the id of the product's first category, which the similar-products request uses.
     */
    private int selectedProductId, varientIDFromIntent, similarCategoryId;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.lblFinalPrice)
    TextView lblFinalPrice;
    @BindView(R.id.lblRealPrice)
    TextView lblRealPrice;
    @BindView(R.id.lblPrcnt)
    TextView lblPrcnt;
    @BindView(R.id.colorRCV)
    RecyclerView colorRCV;
    @BindView(R.id.lblHighlight)
    TextView lblHighlight;
    @BindView(R.id.productImageRCV)
    RecyclerView productImageRCV;
    @BindView(R.id.varientRCV)
    RecyclerView varientRCV;
    @BindView(R.id.simillerRCV)
    RecyclerView simillerRCV;
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.frequantRCV)
    RecyclerView frequantRCV;
    @BindView(R.id.storageRCV)
    RecyclerView storageRCV;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnCart)
    Button btnCart;
    @BindView(R.id.btnBuy)
    Button btnBuy;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.outofstock)
    TextView outofstock;
    @BindView(R.id.lblFewLeft)
    TextView lblFewLeft;
    @BindView(R.id.lblBuyTogether)
    TextView lblBuyTogether;
    /**
     * Raw "variations" array of the product response, kept after parsing.
     */
    private JSONArray arrVariations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Crashlytics is started before the layout is inflated, so crashes during setup are
        // reported as well.
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_product_detail);
        // ButterKnife fills every @BindView field from the layout, and each later line here uses
        // them, so the bind call must come right after setContentView.
        ButterKnife.bind(this);
        // This looks up the same toolbar view that ButterKnife already bound. Its empty title
        // leaves the product name to lblTitle.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Raises the progress bar above its sibling views so it stays visible while the first
        // request runs.
        progressBar.bringToFront();
        // The same intent extra is read twice: here it becomes the variation id sent to buy and
        // cart until a match replaces it, and below it chooses which variation to preselect.
        curVariationID = getIntent().getIntExtra("varientId", 0);
        // All five list adapters must exist before the product request starts, because the
        // response callbacks call getAdapter().notifyDataSetChanged() on these views and would
        // fail on a list that has no adapter yet.
        initProductImageRCV();
        initProductColorRCV();
        initProductVarientRCV();
        initproductStorageRcv();
        initfrequantRCV();
        varientIDFromIntent = getIntent().getIntExtra("varientId", 0);
        //Pass Selected Id
        selectedProductId = getIntent().getIntExtra("id", 0);
        // The request runs asynchronously, and the whole screen is filled from its onSuccess
        // callback.
        initProductDetailsAPI(selectedProductId);
    }

    /**
     * Finds the variation whose id equals the intent's variant id, copies its color, RAM and
     * storage into the current selection, and runs the match at once; the caller runs
     * findvariationID again afterwards. If no id matches, the selection keeps what
     * addVariationToMdele set: the first variation's RAM and storage and the initial color "".
     */
    private void findColorRamStorage(int varientIDFromIntent) {
        if (arrProductVariation.size() > 0) {
            for (int i = 0; i < arrProductVariation.size(); i++) {
                int varientId = arrProductVariation.get(i).variationId;
                if (varientId ==
                        varientIDFromIntent) {
                    //Selected find color
                    currentColor = arrProductVariation.get(i).color;
                    currentRam = arrProductVariation.get(i).ram;
                    currentStorage = arrProductVariation.get(i).storage;
                    findvariationID();
                    return;
                }

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Adds no items of its own and only returns the default result.
        return super.onCreateOptionsMenu(menu);
    }

    private void initProductImageRCV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        productImageRCV.setLayoutManager(layoutManager);
        productImageRCV.setItemAnimator(new DefaultItemAnimator());
        // Each thumbnail click records its index for the zoom screen and loads that picture into
        // the main image, with the placeholder drawable shown while it loads.
        productDetailImageAdapter = new ProductDetailImageAdapter(this, arrProductImageList,
                new ProductDetailImageListner() {
                    @Override
                    public void ProductImageSelected(String path,int i) {
                        curImagePos = i;
                        Picasso.with(ProductDetailActivity.this).load(path).placeholder(R.drawable.placeholder).
                                into(productImage);
                    }
                });
        productImageRCV.setAdapter(productDetailImageAdapter);
    }

    private void initProductColorRCV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorRCV.setLayoutManager(layoutManager);
        colorRCV.setItemAnimator(new DefaultItemAnimator());
        productDetailColorAdapter = new ProductDetailColorAdapter(this, productDetailColorModels,
                new ProductDetailColorListner() {
                    @Override
                    public void onClickColor(int position, String colorValue) {
                        // The clicked color first becomes the only selected chip, then the gallery
                        // switches to the images of the first variation with that color.
                        // findvariationID then re-marks every option list from the matched
                        // variation, or reports that no variation has this combination.
                        currentColor = colorValue;
                        for (ProductDetailColorModel productDetailColorModel : productDetailColorModels) {
                            productDetailColorModel.setSelected(false);
                        }
                        productDetailColorModels.get(position).setSelected(true);
                        productDetailColorAdapter.notifyDataSetChanged();
                        updateProductImageWithColorOnly();
                        findvariationID();
                    }
                });
        colorRCV.setAdapter(productDetailColorAdapter);
    }

    private void validateColor(String var) {
        arrProductVariation.clear();
        if (arrVariations.length() > 0) {
            try {
                //Showing first product varient to select by default
                if (arrProductVariation.size() > 0) {
                    curVariationID = arrProductVariation.get(0).variationId;

                    arrProductVariation.get(0).selected = true;
                    currentStorage = arrProductVariation.get(0).storage;
                    currentRam = arrProductVariation.get(0).ram;

                    arrProductImageList.clear();

                    if (!arrProductVariation.get(0).inStock) {
                        //Product button disabled
                        btnBuy.setClickable(false);
                        btnCart.setClickable(false);
                        btnCart.setBackgroundColor(getColor(R.color.colorLightGray));
                        btnBuy.setBackgroundColor(getColor(R.color.colorLightGray));
                        outofstock.setVisibility(View.VISIBLE);


                    } else {
                        btnBuy.setClickable(true);
                        btnCart.setClickable(true);
                        btnCart.setBackgroundColor(Color.parseColor("#ff9f00"));
                        btnBuy.setBackgroundColor(Color.parseColor("#fb631b"));
                        outofstock.setVisibility(View.GONE);
                    }

                }
                //size 0 then hide
                if (arrProductVariation.size() == 0) {

                    varientRCV.setVisibility(View.GONE);
                }
                varientRCV.getAdapter().notifyDataSetChanged();
                productImageRCV.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            varientRCV.setVisibility(View.GONE);
        }

    }

    private void initfrequantRCV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        frequantRCV.setLayoutManager(layoutManager);
        frequantRCV.setItemAnimator(new DefaultItemAnimator());

        // The checkbox state of each buy-together item is stored in its model's selected flag,
        // which onBuyNow and addSelectedFrequent read later to decide which items go along with
        // the main product.
        productDetailFrequantAdapter = new ProductDetailFrequantAdapter(this, productDetailFrequantModels, new ProductFrequantListner() {
            @Override
            public void onFrequantSelected(int pos, boolean isSelected) {
                if (isSelected) {
                    productDetailFrequantModels.get(pos).selected = true;
                } else {
                    productDetailFrequantModels.get(pos).selected = false;
                }
            }

            @Override
            public void openProductDetail(int pos) {
                // Opens another detail screen for the tapped item. No "varientId" extra is passed,
                // so that screen starts from the first option of each attribute.
                Intent intent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", productDetailFrequantModels.get(pos).id);

                startActivity(intent);
            }

        });
        frequantRCV.setAdapter(productDetailFrequantAdapter);
    }

    private void initProductVarientRCV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        varientRCV.setLayoutManager(layoutManager);
        varientRCV.setItemAnimator(new DefaultItemAnimator());
        productDetailVarientAdapter = new ProductDetailVarientAdapter(this, productRamNameModel, new ProductVarientListner() {
            @Override
            public void prodcutVarientSelected(String varientName, final Boolean isSelected) {
                // Marks every RAM option whose title equals the clicked name, so the comparison is
                // exact and case-sensitive. The new RAM value then goes through the same variation
                // match as a color click.
                currentRam = varientName;
                for (ProductRamNameModel productRamNameModel1 : productRamNameModel) {
                    if (productRamNameModel1.title.equals(varientName)) {
                        productRamNameModel1.isSelected = true;
                    } else {
                        productRamNameModel1.isSelected = false;
                    }
                }
                productDetailVarientAdapter.notifyDataSetChanged();
                findvariationID();
            }
        });
        varientRCV.setAdapter(productDetailVarientAdapter);
    }

    private void initproductStorageRcv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        storageRCV.setLayoutManager(layoutManager);
        storageRCV.setItemAnimator(new DefaultItemAnimator());
        productromadapter = new ProductRomAdapter(this, productRomNamrModels, new ProductRomListner() {
            @Override
            public void productRomSeleted(String romTilte, final Boolean isSelected) {
                // Storage works like RAM: exact title equality marks the chosen option, and
                // findvariationID looks for a variation with the new storage.
                currentStorage = romTilte;
                for (ProductRomNamrModel productRomNamrModel1 : productRomNamrModels) {
                    if (productRomNamrModel1.title.equals(romTilte)) {
                        productRomNamrModel1.isSelected = true;
                    } else {
                        productRomNamrModel1.isSelected = false;
                    }
                }
                productromadapter.notifyDataSetChanged();
                findvariationID();
            }
        });
        storageRCV.setAdapter(productromadapter);
    }

    /**
     * Unlike the other lists, this grid gets its adapter only inside the similar-products
     * callback, once arrData has been filled. Tapping a product opens another detail screen for
     * that id without a variant id.
     */
    private void initsimillerRCV() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        simillerRCV.setLayoutManager(layoutManager);
        simillerRCV.setItemAnimator(new DefaultItemAnimator());
        productListAdapter = new ProductListAdapter(this, arrData, new ProductListListner() {
            @Override
            public void onShoppingDetails(ImageView imageView, int productId) {
                Intent intent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", productId);
                startActivity(intent);
            }
        });
        simillerRCV.setAdapter(productListAdapter);

    }


    /**
     * Opens the zoom screen on the picture that is currently shown, passing the current gallery
     * list and curImagePos. Both change whenever a variation's images are loaded.
     */
    public void productImage() {
        Intent i=new Intent(this,ZoomItemActivity.class);
        i.putExtra("pos",curImagePos);
        i.putStringArrayListExtra("data",arrProductImageList);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen. The method returns true for every item, so no menu item
        // is passed on to other handlers.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        // Closes this screen directly.
        finish();
    }
    public void onBuyNow(View v) {
        // Only a stored user id that is not empty leads to checkout; otherwise the login screen
        // opens and nothing is bought.
        if (PrefsManager.getInstance(this).getUserId() != "" && !PrefsManager.getInstance(this).getUserId().isEmpty()) {
            // The main product id comes first, followed by each checked buy-together id in list
            // order. For example, main product 10 with items 21 and 35 checked gives [10, 21, 35].
            // Only the main product's variation id goes along with the list.
            ArrayList<Integer> arrProductID = new ArrayList<Integer>();
            arrProductID.add(selectedProductId);
            for (int i=0;i<productDetailFrequantModels.size();i++)
            {
                if(productDetailFrequantModels.get(i).selected)
                {
                    arrProductID.add(productDetailFrequantModels.get(i).id);
                }
            }

            Bundle arrIds = new Bundle();
            arrIds.putIntegerArrayList("productId", arrProductID);
            arrIds.putInt("variation_id",curVariationID);
            Intent intent = new Intent(this, BuyNowActivity.class);
            intent.putExtras(arrIds);
            startActivity(intent);
        }else{
            startActivity(new Intent(this, LoginOneActivity.class));
        }
    }

    private void initProductDetailsAPI(int id) {
        // The progress bar is hidden in both callbacks, including when the response fails to
        // parse.
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", String.valueOf(id));

        new ResponseHandler(this, "products/",
                "GET", hashMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The value is not kept, but getInt still throws when "id" is missing or not a
                    // number, and that skips the rest of parsing.
                    jsonObject.getInt("id");
                    String name = jsonObject.getString("name");
                    lblTitle.setText(name);
                    String price = jsonObject.getString("price");
                    String regular_price = jsonObject.getString("regular_price");
                    String sale_price = jsonObject.getString("sale_price");

                    String description = jsonObject.getString("description");
                    lblHighlight.setText(Html.fromHtml(description));
                    //Get Categories
                    JSONArray arrCategories = jsonObject.getJSONArray("categories");
                    //Similler product cat id from 0th position
                    similarCategoryId = arrCategories.getJSONObject(0).getInt("id");
                    // Both requests start here, before the rest of the response is parsed; the
                    // similar-products request depends on similarCategoryId set just above.
                    initSimilarProductAPI();
                    initBuyTogetherAPI();
                    boolean stock = jsonObject.getBoolean("in_stock");
                    // An out-of-stock product disables both buttons and shows the label. An
                    // in-stock product with managed stock shows the "few left" label below three
                    // units: a quantity of 2 shows it and 3 hides it.
                    if (!stock) {
                        //Product button disabled
                        btnBuy.setClickable(false);
                        btnCart.setClickable(false);
                        btnCart.setBackgroundColor(getColor(R.color.colorLightGray));
                        btnBuy.setBackgroundColor(getColor(R.color.colorLightGray));
                        outofstock.setVisibility(View.VISIBLE);
                    } else {
                        if (jsonObject.has("manage_stock")) {
                            boolean isManagStockAvailable = jsonObject.getBoolean("manage_stock");
                            if (isManagStockAvailable) {
                                int stockQty = jsonObject.getInt("stock_quantity");
                                if (stockQty < 3)
                                    lblFewLeft.setVisibility(View.VISIBLE);
                                else if (lblFewLeft.getVisibility() == View.VISIBLE)
                                    lblFewLeft.setVisibility(View.GONE);
                            }
                        } else {
                            if (lblFewLeft.getVisibility() == View.VISIBLE)
                                lblFewLeft.setVisibility(View.GONE);
                        }
                    }
                    // An empty sale_price means no discount: only the price is shown and the
                    // strike-through and percent labels are cleared. &#8377; is the rupee-sign
                    // HTML entity, decoded by Html.fromHtml.
                    if (sale_price.isEmpty()) {
                        String formatedPrice = "&#8377;" + price;
                        lblFinalPrice.setText(Html.fromHtml(formatedPrice));
                        lblRealPrice.setText("");
                        lblPrcnt.setText("");
                    } else {
                        String formatedPrice = "&#8377;" + sale_price;
                        lblFinalPrice.setText(Html.fromHtml(formatedPrice));
                        String formatedSalePrice = "<STRIKE>&#8377;" + regular_price + " <STRIKE>";
                        lblRealPrice.setText(Html.fromHtml(formatedSalePrice));
                        // The discount is truncated: regular 1000 and sale 850 give 15; regular 999
                        // and sale 900 give 9900 / 999 = 9. Prices may have decimals, and
                        // regular_price must be non-zero.
                        int prcn = (int) ((Double.parseDouble(regular_price) - Double.parseDouble(sale_price)) * 100 / Double.parseDouble(regular_price));
                        lblPrcnt.setText(prcn + "% Off");
                    }
                    // Images without alt text belong to the product itself; the others carry a variation id as alt
                    JSONArray jsonArray = jsonObject.getJSONArray("images");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String imgPath = jsonObject1.getString("src");
                        String alt = jsonObject1.getString("alt");
                        //Check if alt is empty then add to arrProductImageList

                        if (!alt.isEmpty()) { //alt not empty
                            arrTmpProductImageList.add(new TmpProductImageList(imgPath, alt));
                        } else {
                            // Images without alt text are added to the gallery, and the main image
                            // is reloaded with the first of them each time one is added.
                            arrProductImageList.add(imgPath);

                            //set image of product
                            String imgPathFirst = arrProductImageList.get(0);
                            curImagePos = 0;
                            Picasso.with(ProductDetailActivity.this).load(imgPathFirst).placeholder(R.drawable.placeholder).into(productImage);
                        }
                    }
                    // From here on the order matters. The option lists must exist before the
                    // default selection reads their first titles, and the variation records must
                    // exist before findvariationID searches them.
                    productImageRCV.getAdapter().notifyDataSetChanged();
                    JSONArray arrAttributes = jsonObject.getJSONArray("attributes");
                    showColorRamStorage(arrAttributes);
                    //Variations API arrVariations
                    arrVariations = jsonObject.getJSONArray("variations");
                    // Besides building the records, this sets currentRam and currentStorage from
                    // the first variation. The else branch below overrides them with the first
                    // option of each list when those lists are not empty.
                    addVariationToMdele(arrVariations);//Update Color RamStorage Refernces
                    if (varientIDFromIntent != 0) {
                        findColorRamStorage(varientIDFromIntent);
                    } else {
                        // With no variant id in the intent, each part of the selection defaults to
                        // the first option, matching the options that showColorRamStorage already
                        // marked as selected. An attribute without options keeps the value set
                        // above, and color keeps "".
                        if (productDetailColorModels.size() > 0)
                            currentColor = productDetailColorModels.get(0).title;
                        if (productRomNamrModels.size() > 0)
                            currentStorage = productRomNamrModels.get(0).title;
                        if (productRamNameModel.size() > 0)
                            currentRam = productRamNameModel.get(0).title;
                    }

                    // Runs the match for the initial selection, which sets the stock state, price,
                    // images and curVariationID of the chosen variation.
                    findvariationID();
                } catch (JSONException e) {
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                // This check runs even when parsing failed partway, so the descriptions are still
                // requested whenever the attributes had been read with options.
                if (hasvariation) {
                    initVariationAPI();
                }

            }

            @Override
            public void onFailure(String response) {
                // A failed request only hides the progress bar and leaves the labels and lists
                // empty.
                progressBar.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Walks the variations in order until one matches all three current values. Each variation
     * that does not match disables the buttons with the "not available" message and refreshes the
     * images on the way, so when no variation matches, the screen ends in that state. For example,
     * if the selection is 128GB/6GB/Blue and only the second variation matches, the first pass
     * disables the buttons, and the second pass re-enables them through removeOutOfStock because
     * the flag is now set. The same "few left" rule applies, below three units.
     */
    private void findvariationID() {
        if (arrProductVariation.size() > 0) {
            for (int i = 0; i < arrProductVariation.size(); i++) {
                String storageProductVariation = arrProductVariation.get(i).storage;
                String ramProductvariation = arrProductVariation.get(i).ram;
                String colorProductvariation = arrProductVariation.get(i).color;

                // currentStorage, currentRam and currentColor must be non-null whenever variations
                // exist, because equals is called on them; RAM and storage start null and are set
                // from intent data, attributes or the first variation, and color starts as "", which
                // a variation without a color also holds.
                if (currentStorage.equals(storageProductVariation) && currentRam.equals(ramProductvariation) && currentColor.equals(colorProductvariation)) {

                    if (arrProductVariation.get(i).inStock) {
                        if (isOutOfStockVIsable) {
                            removeOutOfStock();
                        }
                        //Check for quantity
                        if (arrProductVariation.get(i).manage_stock) {
                            int quantity = arrProductVariation.get(i).stock_quantity;
                            if (quantity < 3) {
                                lblFewLeft.setVisibility(View.VISIBLE);
                            } else if (lblFewLeft.getVisibility() == View.VISIBLE)
                                lblFewLeft.setVisibility(View.GONE);
                        } else {
                            if (lblFewLeft.getVisibility() == View.VISIBLE)
                                lblFewLeft.setVisibility(View.GONE);
                        }
                    } else {
                        addOutOfStock();
                    }
                    // Mark the matching storage, color and RAM as selected

                    for (ProductRomNamrModel productRomNamrModel1 : productRomNamrModels) {
                        if (productRomNamrModel1.title.equals(storageProductVariation)) {
                            productRomNamrModel1.isSelected = true;
                        } else {
                            productRomNamrModel1.isSelected = false;
                        }
                    }
                    for (ProductDetailColorModel productDetailColorModel : productDetailColorModels) {
                        if (productDetailColorModel.title.equals(currentColor)) {
                            productDetailColorModel.setSelected(true);
                        } else {
                            productDetailColorModel.setSelected(false);
                        }
                    }

                    for (ProductRamNameModel productRamNameModel1 : productRamNameModel) {
                        if (productRamNameModel1.title.equals(currentRam)) {
                            productRamNameModel1.isSelected = true;
                        } else {
                            productRamNameModel1.isSelected = false;
                        }
                    }


                    // From here on, buy and cart send this variation's id.
                    curVariationID = arrProductVariation.get(i).variationId; //varient id reinit

                    updateProductImageWithColorOnly();
                    // The price labels come from the matched variation, and its description
                    // replaces the current text only if the descriptions have already arrived.
                    updatePriceAndDesc(i);
                    updateProductDescription();

                    break;
                }
                //addNotavailable
                addNotAvailable();
                updateProductImageWithColorOnly();

            }


        }


    }

    /**
     * Shows the images of the first variation whose color equals currentColor, so variations
     * sharing a color also share that first variation's pictures. When no variation has that
     * color, the gallery and the main image stay as they are.
     */
    private void updateProductImageWithColorOnly() {
        if (arrProductVariation.size() > 0) {
            for (int i = 0; i < arrProductVariation.size(); i++) {
                if (arrProductVariation.get(i).color.equals(currentColor)) {
                    updatePRoductImageFromVar(arrProductVariation.get(i).variationId);
                    break;
                }
            }
        }
    }

    /**
     * The alt must equal the decimal id exactly, for example id 123 matches alt "123". If nothing
     * matches, the gallery list stays empty and the main image keeps its last picture.
     */
    private void updatePRoductImageFromVar(int variationId) {
        arrProductImageList.clear();
        int count = 0;
        for (int i = 0; i < arrTmpProductImageList.size(); i++) {
            TmpProductImageList cur = arrTmpProductImageList.get(i);
            if (String.valueOf(variationId).equals(cur.alt)) {
                // Only the first matching image goes to the main view; every match is added to the
                // gallery.
                if (count == 0) {
                    curImagePos = 0;
                    Picasso.with(this).load(cur.path).placeholder(R.drawable.placeholder).into(productImage);
                    count++;
                }
                arrProductImageList.add(cur.path);
                productImageRCV.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Searches the loaded descriptions for the current variation id. If several entries carry that
     * id, the last one wins, and if none does, the label keeps its text, which at first is the
     * product description.
     */
    private void updateProductDescription() {
        for (int i = 0; i < arrVariationDescription.size(); i++) {
            VariationDescription cur = arrVariationDescription.get(i);
            if (cur.getVariationId() == curVariationID) {
                String description = cur.getDescription();
                lblHighlight.setText(Html.fromHtml(description));
            }

        }
    }


    /**
     * Shares the out-of-stock label but restyles it smaller and in red. addOutOfStock resets the
     * text appearance because the same view serves both messages.
     */
    private void addNotAvailable() {
        outofstock.setText("Varient Not Available Please Select Different Model");
        outofstock.setTextSize(12);
        outofstock.setTextColor(Color.RED);
        isOutOfStockVIsable = true;
        //Product button disabled
        btnBuy.setClickable(false);
        btnCart.setClickable(false);
        btnCart.setBackgroundColor(getColor(R.color.colorLightGray));
        btnBuy.setBackgroundColor(getColor(R.color.colorLightGray));
        outofstock.setVisibility(View.VISIBLE);

    }

    /**
     * When a sale exists, the final label still shows variationPrice, and the percentage compares
     * it with the regular price: regular 20000 and price 18000 give 10% Off. As for the product
     * price, prices may have decimals and the regular price must be non-zero.
     */
    private void updatePriceAndDesc(int position) {

        String price = arrProductVariation.get(position).variationPrice;
        String variationRegularPrice = arrProductVariation.get(position).variationRegularPrice;
        // Whether a strike-through regular price and a percentage are shown depends only on
        // whether the variation's sale price is empty.
        if (arrProductVariation.get(position).variationSalePrice.isEmpty()) {
            String formatedPrice = "&#8377;" + price;
            lblFinalPrice.setText(Html.fromHtml(formatedPrice));
            lblRealPrice.setText("");
            lblPrcnt.setText("");
        } else {
            String formatedPrice = "&#8377;" + price;
            lblFinalPrice.setText(Html.fromHtml(formatedPrice));
            String formatedSalePrice = "<STRIKE>&#8377;" + variationRegularPrice + " <STRIKE>";
            lblRealPrice.setText(Html.fromHtml(formatedSalePrice));
            int prcn = (int) ((Double.parseDouble(variationRegularPrice) - Double.parseDouble(price)) * 100 / Double.parseDouble(variationRegularPrice));
            lblPrcnt.setText(prcn + "% Off");
        }

    }

    private void addOutOfStock() {
        outofstock.setText("Out Of Stock");
        // Resets the style that addNotAvailable may have applied, so "Out Of Stock" appears in the
        // default text look.
        outofstock.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault);
        isOutOfStockVIsable = true;
        //Product button disabled
        btnBuy.setClickable(false);
        btnCart.setClickable(false);
        btnCart.setBackgroundColor(getColor(R.color.colorLightGray));
        btnBuy.setBackgroundColor(getColor(R.color.colorLightGray));
        outofstock.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables both buttons with their normal colors and hides the label. findvariationID calls
     * this only for an in-stock match after one of the disabling methods has run.
     */
    private void removeOutOfStock() {
        isOutOfStockVIsable = true;
        //Product button enabled
        btnBuy.setClickable(true);
        btnCart.setClickable(true);
        btnCart.setBackgroundColor(Color.parseColor("#ff9f00"));
        btnBuy.setBackgroundColor(Color.parseColor("#fb631b"));
        outofstock.setVisibility(View.GONE);
    }


    /**
     * Parses each variation into a record with its prices, stock data and its storage, RAM and
     * color options. Attribute names are matched case-insensitively, and a missing attribute stays
     * "", which is the same value the initial currentColor holds. Because the labels are written
     * on every pass, they show the last variation's price until findvariationID picks the matching
     * one.
     */
    private void addVariationToMdele(JSONArray arrVariations) {
        if (arrVariations.length() > 0) {
            try {
                for (int i = 0; i < arrVariations.length(); i++) {
                    JSONObject jsonObjectLV1 = arrVariations.getJSONObject(i);
                    int id = jsonObjectLV1.getInt("id");
                    String variationPrice = jsonObjectLV1.getString("price");
                    String variationRegularPrice = jsonObjectLV1.getString("regular_price");
                    String variationSalePrice = jsonObjectLV1.getString("sale_price");
                    boolean inStock = jsonObjectLV1.getBoolean("in_stock");

                    //Show Price Here
                    if (variationSalePrice.isEmpty()) {
                        String formatedPrice = "&#8377;" + variationPrice;
                        lblFinalPrice.setText(Html.fromHtml(formatedPrice));
                        lblRealPrice.setText("");
                        lblPrcnt.setText("");
                    } else {
                        String formatedPrice = "&#8377;" + variationPrice;
                        lblFinalPrice.setText(Html.fromHtml(formatedPrice));
                        String formatedSalePrice = "<STRIKE>&#8377;" + variationRegularPrice + " <STRIKE>";
                        lblRealPrice.setText(Html.fromHtml(formatedSalePrice));
                        int prcn = (int) ((Double.parseDouble(variationRegularPrice) - Double.parseDouble(variationPrice)) * 100 / Double.parseDouble(variationRegularPrice));
                        lblPrcnt.setText(prcn + "% Off");
                    }

                    //get attributes to show varients
                    JSONArray arrAttributesLV1 = jsonObjectLV1.getJSONArray("attributes");
                    String variationStorage = "";
                    String variationRam = "";
                    String variationColor = "";
                    for (int j = 0; j < arrAttributesLV1.length(); j++) {
                        JSONObject jsonObjectLV1Inner = arrAttributesLV1.getJSONObject(j);
                        if (jsonObjectLV1Inner.getString("name").equalsIgnoreCase("storage")) {
                            variationStorage = jsonObjectLV1Inner.getString("option");
                        }
                        if (jsonObjectLV1Inner.getString("name").equalsIgnoreCase("ram")) {
                            variationRam = jsonObjectLV1Inner.getString("option");
                        }
                        if (jsonObjectLV1Inner.getString("name").equalsIgnoreCase("color")) {
                            variationColor = jsonObjectLV1Inner.getString("option");
                        }
                    }
                    boolean isMnageStock = false;
                    int Quantity = 0;
                    if (jsonObjectLV1.has("manage_stock")) {
                        try {
                            isMnageStock = jsonObjectLV1.getBoolean("manage_stock");
                        } catch (Exception e) {
                            // A non-boolean value is treated as managed stock
                            isMnageStock = true;
                        }


                        if (isMnageStock) {
                            // A stock_quantity that is not an integer throws a JSONException,
                            // which ends the whole loop. The variations read before it are kept.
                            Quantity = jsonObjectLV1.getInt("stock_quantity");
                        }
                    }

                    //Store to model
                    ProductVariationDataModel productVariationDataModel = new ProductVariationDataModel(id, variationPrice,
                            variationRegularPrice, variationSalePrice, variationStorage, variationRam, variationColor, false, inStock, isMnageStock, Quantity);
                    arrProductVariation.add(productVariationDataModel);
                    // Seeds the selection with the first variation's RAM and storage, so
                    // findvariationID has non-null values even for attributes that have no option
                    // list.
                    if (i == 0) {

                        currentRam = variationRam;
                        currentStorage = variationStorage;
                    }
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds the chip lists only from attributes that carry "options" and whose name is exactly
     * "RAM", "Storage" or "Color"; any other name is skipped but still sets hasvariation. Options
     * are appended to the existing lists, and the first option of each list is marked selected.
     * Any exception ends the loop silently. At the end, every list that received no option is
     * hidden, including lists whose attribute never appeared.
     */
    private void showColorRamStorage(JSONArray arrAttributes) {
        boolean isVisible = false, isVisibleCol = false, isVisibleInterNal = false;
        try {


            if (arrAttributes.length() > 0) {
                for (int i = 0; i < arrAttributes.length(); i++) {
                    JSONObject jsonObject = arrAttributes.getJSONObject(i);
                    if (jsonObject.has("options")) { //variations are there
                        hasvariation = true;
                        String attrName = jsonObject.getString("name");
                        JSONArray arrOptions = jsonObject.getJSONArray("options");
                        switch (attrName) {
                            case "RAM":
                                //Check Size of array if 0 then hide that atrr
                                if (arrOptions.length() == 0) {
                                    varientRCV.setVisibility(View.GONE);
                                } else {
                                    isVisible = true;
                                    for (int j = 0; j < arrOptions.length(); j++) {
                                        String avail = arrOptions.getString(j);
                                        //One Avail need to be highlighted
                                        productRamNameModel.add(new ProductRamNameModel(avail, false));
                                    }
                                    productRamNameModel.get(0).isSelected = true;
                                    varientRCV.getAdapter().notifyDataSetChanged();
                                }

                                break;
                            case "Storage":
                                //Check Size of array if 0 then hide that atrr
                                if (arrOptions.length() == 0) {
                                    storageRCV.setVisibility(View.GONE);
                                } else {
                                    isVisibleInterNal = true;
                                    for (int j = 0; j < arrOptions.length(); j++) {
                                        String avail = arrOptions.getString(j);
                                        //One Avail need to be highlighted
                                        productRomNamrModels.add(new ProductRomNamrModel(avail, false));
                                    }
                                    productRomNamrModels.get(0).isSelected = true;
                                    storageRCV.getAdapter().notifyDataSetChanged();
                                }


                                break;

                            case "Color":
                                //Check Size of array if 0 then hide that atrr
                                if (arrOptions.length() == 0) {
                                    colorRCV.setVisibility(View.GONE);
                                } else {
                                    isVisibleCol = true;
                                    for (int j = 0; j < arrOptions.length(); j++) {
                                        String avail = arrOptions.getString(j);
                                        //One Avail need to be highlighted
                                        productDetailColorModels.add(new ProductDetailColorModel(avail, false));
                                    }
                                    productDetailColorModels.get(0).isSelected = true;
                                    colorRCV.getAdapter().notifyDataSetChanged();
                                }


                                break;
                        }
                    }

                }

            } else {
                colorRCV.setVisibility(View.GONE);
                varientRCV.setVisibility(View.GONE);
                storageRCV.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        firstCall = false;
        if (!isVisible)
            varientRCV.setVisibility(View.GONE);
        if (!isVisibleCol)
            colorRCV.setVisibility(View.GONE);

        if (!isVisibleInterNal)
            storageRCV.setVisibility(View.GONE);


    }

    /**
     * Requests all variation descriptions of the product by its id and stores each id and
     * description pair. A parse error part-way keeps the entries read so far.
     */
    private void initVariationAPI() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", String.valueOf(selectedProductId));
        new ResponseHandler(this, "variation",
                "GET", hashMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        String description = jsonObject.getString("description");
                        VariationDescription d = new VariationDescription(id, description);
                        arrVariationDescription.add(d);
                    }

                    // Shows the description of the variation chosen before the descriptions arrived.
                    updateProductDescription();


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String response) {

            }
        });
    }

    private void initBuyTogetherAPI() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", String.valueOf(selectedProductId));
        new ResponseHandler(this, "getbugytogether",
                "GET", hashMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // An empty answer hides the "buy together" heading and leaves the list empty.
                    // Otherwise every item is added unchecked, so nothing extra is bought until
                    // the user ticks it.
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() == 0) {
                        lblBuyTogether.setVisibility(View.GONE);
                        return;
                    } else {
                        lblBuyTogether.setVisibility(View.VISIBLE);

                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String price = jsonObject.getString("price");
                        String regularPrice = jsonObject.getString("regular_price");
                        String salePrice = jsonObject.getString("sale_price");
                        String img = jsonObject.getString("image_src");
                        productDetailFrequantModels.add(new ProductDetailFrequantModel(id, name, price, regularPrice, salePrice, false, img));
                    }
                    frequantRCV.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response) {

            }
        });

    }

    private void initSimilarProductAPI() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Asks for products of the category taken from the product's first category. This only
        // works because the product response set similarCategoryId before calling this method.
        hashMap.put("id", String.valueOf(similarCategoryId));
        new ResponseHandler(this, "simillerProduct",
                "GET", hashMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int id = jsonObject.getInt("id");
                            // The product already on screen is left out of its own similar list.
                            if (selectedProductId == id)
                                continue;
                            String name = jsonObject.getString("name");
                            String price = jsonObject.getString("price");
                            String regularPrice = jsonObject.getString("regular_price");
                            String salePrice = jsonObject.getString("sale_price");
                            // A product without images throws here, which ends the loop; the grid
                            // then shows the products read before it.
                            String imagePath = jsonObject.getJSONArray("images").getJSONObject(0).getString("src");
                            ProductListModel productListModel = new ProductListModel(id, 0, name, price,
                                    regularPrice, salePrice, imagePath, null);
                            arrData.add(productListModel);
                        }
                        // The grid is built on both the success path and the parse-error path, so
                        // it always shows whatever was read. On a failed request it is never set
                        // up.
                        initsimillerRCV();

                    } catch (JSONException e) {
                        initsimillerRCV();
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(String response) {

            }
        });

    }

    /**
     * The device's ANDROID_ID is sent as user_id. Only success == 1 shows feedback; any other
     * answer is silent, while a failed request gets ResponseHandler's toast.
     */
    public void onClickWish() {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("product_id", String.valueOf(selectedProductId));
        hashMap.put("user_id", android_id);
        new ResponseHandler(this, "wishlist", "POST", hashMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("success");
                    // Only success equal to 1 shows the toast; any other answer is ignored
                    // silently.
                    if (status == 1) {
                        Toast.makeText(ProductDetailActivity.this, "Added To Wishlist", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response) {

            }
        });
    }

    /**
     * Sends one cart request for the main product and one for each checked buy-together item. The
     * responses arrive independently, and each one that reports success opens the cart screen.
     */
    public void onAddCart(View view) {
        //Add selectedId Product
        addMainProductTocart();

        //Add Frequnet product to cart
        addSelectedFrequent();

    }

    /**
     * Each checked item is posted as its own cart request with variation id 0 and the device's
     * ANDROID_ID as device_id. Unchecked items and an empty list send nothing.
     */
    private void addSelectedFrequent() {
        if (productDetailFrequantModels.size() > 0) {
            for (int i = 0; i < productDetailFrequantModels.size(); i++) {
                if (productDetailFrequantModels.get(i).selected) {
                    int pid = productDetailFrequantModels.get(i).id;
                    // Add Product to Cart
                    String androidId = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("product_id", String.valueOf(pid));
                    hashMap.put("variation_id", String.valueOf(0));
                    hashMap.put("device_id", androidId);
                    new ResponseHandler(this, "cart", "POST", hashMap, new ResponseHandlerListener() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.getInt("success");
                                if (status == 1) {

                                    startActivity(new Intent(ProductDetailActivity.this, CartActivity.class));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(String response) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Posts the main product with curVariationID, which is either the last matched variation, the
     * intent's value, or 0, and uses the device's ANDROID_ID in place of a user id. The cart
     * screen opens only when the response has success equal to 1.
     */
    private void addMainProductTocart() {
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("product_id", String.valueOf(selectedProductId));
        hashMap.put("variation_id", String.valueOf(curVariationID));
        hashMap.put("device_id", androidId);
        new ResponseHandler(this, "cart", "POST", hashMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("success");
                    if (status == 1) {

                        startActivity(new Intent(ProductDetailActivity.this, CartActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String response) {
            }
        });


    }


}
