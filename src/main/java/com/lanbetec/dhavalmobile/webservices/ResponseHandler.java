/*
 * Turns a tag string and an HTTP method name into one ApiInterface call, sends it at once, and
 * hands the outcome to a ResponseHandlerListener. The constructor does all the work. createCall
 * picks a Retrofit proxy, maps the tag to a numeric case through a string switch, and then chooses
 * the endpoint by method, pulling its arguments from the parameter map by fixed keys. enqueue runs
 * the request off the calling thread, and Retrofit on Android calls back on the main thread, which
 * is where the toasts run. On a response, ErrorResponseHandler decides between reading the body
 * for onSuccess and passing the HTTP reason phrase to onFailure. A transport failure is toasted
 * and also passed to onFailure.
 */
package com.lanbetec.dhavalmobile.webservices;

import android.content.Context;
import android.widget.Toast;

import com.lanbetec.dhavalmobile.Utility.ErrorResponseHandler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseHandler {


    /**
     * Constructing a handler sends the request as a side effect, so creating two handlers sends it
     * twice.
     */
    public ResponseHandler(final Context context, String tag, String method, HashMap<String, String> parameters, final ResponseHandlerListener listener) {

        Call<ResponseBody> call = createCall(context,tag, method, parameters);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // handleResponse receives the status code and the error body, and its boolean
                // picks the branch. When it returns false, the listener gets response.message(),
                // which is the HTTP status text rather than the error body.
                if(ErrorResponseHandler.handleResponse(context,response.code(),response.errorBody())) {
                    try {
                        // string() consumes the body, so it can be read only once. If reading
                        // fails, the listener's onFailure gets the error.
                        listener.onSuccess(response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure(e.getLocalizedMessage());
                    }
                }
                else
                    listener.onFailure(response.message());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Exceptions from the toast or the listener are swallowed here, so none escape the
                // callback.
                try {
                    // Like ErrorResponseHandler for an error status, a failed request is toasted.
                    Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    listener.onFailure(t.getLocalizedMessage());
                }
                catch(Exception ex)
                {
                }

            }
        });
    }

    private Call<ResponseBody> createCall(final Context context, String tag, String method, HashMap<String, String> parameters) {
        ApiInterface apiService;
        // getClient runs first for every tag, including "posts", because its first build is what
        // loads the BASE_URL_WORDPRESS value that getWordpressClient reads.
        apiService = ApiClient.getClient(context).create(ApiInterface.class);

        if(tag.equals("posts"))
            apiService = ApiClient.getWordpressClient(context).create(ApiInterface.class);

        int id=-1;
        // Tags must match exactly, so "products" and "products/" are different cases. An unknown
        // tag keeps id at -1 and ends at return null.
        switch(tag)
        {
            case "products":
                id=0;
                break;
            case "simillerProduct":
                id=1;
                break;
            case "products/":
                id=2;
                break;
            case "posts":
                id=3;
                break;
            case "products/categories":
                id=4;
                break;
            case "customers":
                id=5;
                break;
            case "cart":
                id=6;
                break;
            case "getbugytogether":
                id=7;
                break;
            case "bestselling":
                id=8;
                break;
            case "login":
                id=9;
                break;
            case "sendotp":
                id=10;
                break;
            case "address":
                id=11;
                break;
            case "latestproduct":
                id=12;
                break;
            case "TopProduct":
                id=13;
                break;
            case "orders":
                id=14;
                break;
            case "OrderNote":
                id=15;
                break;
            case "wishlist":
                id=16;
                break;
            case "firebase":
                id=17;
                break;
            case "notifications":
                id=18;
                break;
            case "productimage":
                id=19;
                break;
            case "products/search":
                id=20;
                break;
            case "clearcart":
                id=21;
                break;
            case "delivery_charge":
                id=22;
                break;
                case "variation":
                id=23;
                break;
            default:
        }

        switch(id)
        {
            case 0:
                if (method == "GET")
                {
                    // Reads the keys "id", "offset" and "per_page". A missing key gives a null
                    // query value, which Retrofit omits, so {"id":"15"} requests
                    // products?category=15.
                    return apiService.getProductList(parameters.get("id"),parameters.get("offset"),parameters.get("per_page"));
                }
                break;
            case 1:
                if (method == "GET")
                {
                    return apiService.getProductList(parameters.get("id"));
                }
                break;
            case 2:
                if (method == "GET")
                {
                    return apiService.getProductDetailsById(parameters.get("id"));
                }
                break;
            case 3:
                // Only GET produces a call, and it comes from the WordPress proxy chosen above.
                // For any other method, call is null.
                Call<ResponseBody> call = method == "GET" ? apiService.getHomeBannerList(parameters.get("categories"),parameters.get("per_page")) : null;
                // the next request builds the shared client anew
                ApiClient.retrofit=null;
                return call;
            case 4:
                // The parameter map is not read here, and the parent category is fixed.
                if(method=="GET")
                    return apiService.getBrandName(22);
                break;
            case 5:
                if (method == "GET")
                {
                    return apiService.getProfileDetails(parameters.get("id"));
                }
                else if (method == "POST")
                {
                    // "data" must hold the whole JSON document as a string. For PUT,
                    // {"id":"7","data":"{...}"} becomes PUT customers/7 with that JSON as the
                    // body.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),parameters.get("data"));
                    return apiService.register(body);
                }
                else if (method == "PUT")
                {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),parameters.get("data"));
                    return apiService.updateProfile(body,parameters.get("id"));
                }
                break;
            case 6:
                if (method == "POST")
                {
                    // The whole map is sent as form fields, so every entry must be non-null.
                    return apiService.addToCart(parameters);
                }
                else if (method == "GET")
                {
                    // GET reads "device_id", while DELETE below reads "user_id", so the map keys
                    // depend on the method.
                    return apiService.getMyCart(parameters.get("device_id"));
                }
                else if (method == "DELETE")
                {
                    // For example, user_id 3 and product_id 40 with no variation_id give DELETE
                    // cart?user_id=3&product_id=40.
                    return apiService.deleteFromCart(parameters.get("user_id"),parameters.get("product_id"),parameters.get("variation_id"));
                }
                break;
            case 7:
                if (method == "GET")
                    return apiService.getBuyTogetherProductList(parameters.get("id"));
                break;
            case 8:
                if (method == "GET")
                    return apiService.getBestSellingProduct(parameters.get("id"));
                break;
            case 9:
                if (method == "POST")
                    return apiService.login(parameters);
                break;
            case 10:
                if (method == "POST")
                    return apiService.sendotp(parameters);
                break;
            case 11:
                if (method == "POST")
                    return apiService.addAddress(parameters);
                else if (method == "PUT")
                    return apiService.updateAddress(parameters.get("id"),parameters.get("address"));
                else if (method == "GET")
                    return apiService.getAddress(parameters.get("id"));
                else if (method == "DELETE")
                    return apiService.deleteAddress(parameters.get("id"));

                break;
            case 12:
                if (method == "GET")
                    return apiService.getLatestProducts(parameters.get("id"),parameters.get("orderby"),parameters.get("order"),parameters.get("per_page"));
                break;
            case 13:
                if (method == "GET")
                    return apiService.getTopSellingAccessories(parameters.get("per_page"),parameters.get("category"));
                    break;
            case 14:
                if (method == "GET")
                    return apiService.getOrderList(parameters.get("id"));
                else if (method == "POST")
                {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),parameters.get("data"));
                    return apiService.createOrder(body);
                }
                else if (method == "PUT")
                {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),parameters.get("data"));
                    // Cancelling an order is a PUT on that order, with the JSON from "data" as the
                    // body and the id in the path.
                    return apiService.cancelOrder(parameters.get("id"),body);
                }
                break;

            case 15:
                if (method == "POST")
                    return apiService.addOrderNote(parameters.get("OrderId"),parameters);
                break;
            case 16:
                if (method == "GET")
                    return apiService.getWishList(parameters.get("id"));
                else if (method == "POST")
                    return apiService.addWishlist(parameters);
                else if (method == "DELETE")
                return apiService.removeWishlistItem(parameters.get("id"));

                break;
            case 17:
                if (method == "POST")
                    return apiService.updateFirebase(parameters);
                break;
            case 18:
                if (method == "GET")
                    return apiService.getNotification(parameters.get("user_id"));
                break;
            case 19:
                if (method == "GET")
                    return apiService.getProductImage(parameters.get("product_id"));
                break;
            case 20:
                if (method == "GET")
                    return apiService.getSearchResult(parameters.get("key"));
                // non-GET search requests fall through to the clearcart handling
            case 21:
                if (method == "DELETE")
                    return apiService.clearCart(parameters.get("id"));
                break;
            case 22:
                if (method == "GET")
                    return apiService.getDeliveryCharge(parameters.get("pincode"),parameters.get("price"));
                break;
            case 23:
                if (method == "GET")
                    return apiService.getProductVariationDescription(parameters.get("id"));
                break;
            default:
        }

        // Reached for an unknown tag, or for a method that the matched case does not handle, such
        // as POST with "products".
        return null;
    }
}
