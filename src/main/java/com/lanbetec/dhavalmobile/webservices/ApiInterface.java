/*
 * Declares the HTTP endpoints as Retrofit methods. A proxy made with create(ApiInterface.class)
 * resolves each relative path against the base URL of the Retrofit that made it, so the same
 * declarations serve whichever host that client points at. Every method returns
 * Call<ResponseBody>, which leaves the raw body for ResponseHandler to read as a string. Path
 * values are placed into the URL, Query values are appended and dropped when null, and FieldMap
 * entries become form fields.
 */
package com.lanbetec.dhavalmobile.webservices;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The caller builds the RequestBody from a JSON string, and this header declares the content
     * as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("orders")
    Call<ResponseBody> createOrder(@Body RequestBody body);

    @GET("posts")
    Call<ResponseBody> getHomeBannerList(@Query("categories") String id, @Query("per_page") String per_page);

    /**
     * This overloads the three-argument getProductList below, and Java picks between them by
     * argument count. ResponseHandler uses this version for the "simillerProduct" tag.
     */
    @GET("products")
    Call<ResponseBody> getProductList(@Query("category") String id);

    /**
     * Takes the parent as an int. ResponseHandler always passes 22 and does not read its parameter
     * map here.
     */
    @GET("products/categories")
    Call<ResponseBody> getBrandName(@Query("parent") int id);

    /**
     * Retrofit throws when a Path value is null, so the caller must supply the id.
     */
    @GET("products/{id}")
    Call<ResponseBody> getProductDetailsById(@Path("id") String id);

    @GET("wishlists/{id}")
    Call<ResponseBody> getWishList(@Path("id") String id);

    @DELETE("wishlists/{id}")
    Call<ResponseBody> removeWishlistItem(@Path("id") String id);

    /**
     * Each map entry becomes one form field, and Retrofit throws on a null key or value.
     */
    @FormUrlEncoded
    @POST("wishlists")
    Call<ResponseBody> addWishlist(@FieldMap HashMap<String, String> parameters);

    @GET("customers/{id}")
    Call<ResponseBody> getProfileDetails(@Path("id") String id);

    @Headers("Content-Type: application/json")
    @POST("customers")
    Call<ResponseBody> register(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @PUT("customers/{id}")
    Call<ResponseBody> updateProfile(@Body RequestBody body, @Path("id") String id);

    @FormUrlEncoded
    @POST("cart")
    Call<ResponseBody> addToCart(@FieldMap HashMap<String, String> parameters);

    @GET("cart/{id}")
    Call<ResponseBody> getMyCart(@Path("id") String id);

    @DELETE("clearcart/{id}")
    Call<ResponseBody> clearCart(@Path("id") String id);

    /**
     * A DELETE carrying query parameters only. A null variation_id is left out of the URL.
     */
    @DELETE("cart")
    Call<ResponseBody> deleteFromCart(@Query("user_id") String id, @Query("product_id") String product_id, @Query("variation_id") String variation_id);

    @GET("getbugytogether/{id}")
    Call<ResponseBody> getBuyTogetherProductList(@Path("id") String id);

    @GET("products")
    Call<ResponseBody> getLatestProducts(@Query("category") String id, @Query("orderby") String order_by, @Query("order") String order, @Query("per_page") String per_page);

    @GET("bestselling/{id}")
    Call<ResponseBody> getBestSellingProduct(@Path("id") String id);

    /**
     * A path that begins with a placeholder still resolves relative to the base URL, and the value
     * fills the first segment.
     */
    @GET("{mobile}/AUTOGEN/VerifyOTP")
    Call<ResponseBody> sendOTP(@Path("mobile") String mobile);

    @GET("VERIFY/{session}/{otp}")
    Call<ResponseBody> verifyOTP(@Path("session") String session, @Path("otp") String otp);

    @GET("{to}/12345/NEW")
    Call<ResponseBody> sendOrderSMS(@Path("to") String mobile);

    @GET("{to}/12345/CancelOrder")
    Call<ResponseBody> sendCancelOrder(@Path("to") String mobile);

    @FormUrlEncoded
    @POST("TSMS")
    Call<ResponseBody> sendSMS(@FieldMap HashMap<String, String> parameters);

    @FormUrlEncoded
    @POST("login")
    Call<ResponseBody> login(@FieldMap HashMap<String, String> parameters);

    @FormUrlEncoded
    @POST("sendotp")
    Call<ResponseBody> sendotp(@FieldMap HashMap<String, String> parameters);

    /**
     * Sends the id and the address book as query parameters, with no body.
     */
    @PUT("address")
    Call<ResponseBody> updateAddress(@Query("id") String id, @Query("addressbook") String address);

    @FormUrlEncoded
    @POST("address")
    Call<ResponseBody> addAddress(@FieldMap HashMap<String, String> parameters);

    @GET("address/{id}")
    Call<ResponseBody> getAddress(@Path("id") String id);

    @DELETE("address/{id}")
    Call<ResponseBody> deleteAddress(@Path("id") String id);

    @FormUrlEncoded
    @POST("firebase")
    Call<ResponseBody> updateFirebase(@FieldMap HashMap<String, String> parameters);

    @GET("notifications/{id}")
    Call<ResponseBody> getNotification(@Path("id") String id);

    @GET("productimage/{id}")
    Call<ResponseBody> getProductImage(@Path("id") String id);

    /**
     * There is no Content-Type header here, so the RequestBody's own media type is what gets sent.
     */
    @PUT("orders/{id}")
    Call<ResponseBody> cancelOrder(@Path("id") String id, @Body RequestBody body);
    
    @GET("products")
    Call<ResponseBody> getTopSellingAccessories(@Query("per_page") String per_page,@Query("category") String category);

    @GET("orders")
    Call<ResponseBody> getOrderList(@Query("customer") String id);

    @FormUrlEncoded
    @POST("orders/{id}/notes")
    Call<ResponseBody> addOrderNote(@Path("id") String id, @FieldMap HashMap<String, String> parameters);

    @GET("products")
    Call<ResponseBody> getSearchResult(@Query("search") String key);

    /**
     * Both values become URL path segments, so pincode 400001 and price 499 give
     * delivery_charge/400001/499.
     */
    @GET("delivery_charge/{pincode}/{price}")
    Call<ResponseBody> getDeliveryCharge(@Path("pincode") String pincode, @Path("price") String price);

    /**
     * The paged variant used by the "products" tag. Offset and per_page are passed through as
     * strings.
     */
    @GET("products")
    Call<ResponseBody> getProductList(@Query("category") String category, @Query("offset") String offset, @Query("per_page") String per_page);

    @GET("variation/{id}")
    Call<ResponseBody> getProductVariationDescription(@Path("id") String productId);
    
}
