/*
 * Retrofit declarations for the app's POST endpoints. Every method takes its full target through
 * @Url, so each call chooses its own URL rather than a fixed path. The two @FormUrlEncoded methods
 * also send a field map as the form body.
 */
package com.jaltenor.indonesia.retrofit;

import com.jaltenor.indonesia.model.SectionDataModel;
import com.jaltenor.indonesia.model.VideoGet;
import com.jaltenor.indonesia.model.adsidmodel;
import com.jaltenor.indonesia.model.myadsmodel;
import com.jaltenor.indonesia.model.nativemyadsmodel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {
    @POST
    Call<SectionDataModel> Categorynew(@Url String url);


    @POST
    Call<myadsmodel> Myads(@Url String url);


    @POST
    Call<nativemyadsmodel> NativeMyads(@Url String url);


    @POST
    Call<adsidmodel> apsid(@Url String url);


    @FormUrlEncoded
    @POST
    Call<VideoGet> VideoList(@Url String url, @FieldMap Map<String, String> parameter);


    /**
     * Void means the response body is discarded; only success or failure reaches the callback.
     */
    @FormUrlEncoded
    @POST
    Call<Void> Parameter(@Url String url, @FieldMap Map<String, String> parameter);

}
