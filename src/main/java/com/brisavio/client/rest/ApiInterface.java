/*
 * Declares the Retrofit calls, each a GET relative to the base URL given to RestAdapter.createAPI,
 * with Gson turning response bodies into the callback classes.
 */
package com.brisavio.client.rest;

import com.brisavio.client.callback.CallbackBlok;
import com.brisavio.client.callback.CallbackLoginCbt;
import com.brisavio.client.callback.CallbackUrl;
import com.brisavio.client.utils.config.CallbackConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The exam server's calls. The free ("cbt") and pro servers answer the same paths.
 */
public interface ApiInterface {

    @GET("login.php")
    Call<CallbackLoginCbt> LoginCbtFree(@Query("username") String username);

    @GET("login.php")
    Call<CallbackLoginCbt> LoginCbtPro(@Query("username") String username);

    @GET("user.php")
    Call<CallbackLoginCbt> getuserfree(@Query("id") String id);

    /**
     * Unlike getuserfree, which sends id, the pro variant queries by id_sch.
     */
    @GET("user.php")
    Call<CallbackLoginCbt> getuserpro(@Query("id_sch") String idSch);

    /**
     * The key travels as the X-API-KEY header and the school as the id_sch query.
     */
    @GET("links.php")
    Call<CallbackUrl> getUrlFree(@Header("X-API-KEY") String apiKey, @Query("id_sch") String idSch);

    @GET("links.php")
    Call<CallbackUrl> getUrlPro(@Header("X-API-KEY") String apiKey, @Query("id_sch") String idSch);

    /**
     * Takes no parameters; the answer lists blocked package names.
     */
    @GET("blok.php")
    Call<CallbackBlok> get_blok();

    @GET("config.php")
    Call<CallbackConfig> getConfig(@Header("X-API-KEY") String apiKey, @Query("package_name") String packageName);
}
