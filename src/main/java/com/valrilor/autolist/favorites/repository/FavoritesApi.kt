/*
 * These are Retrofit endpoints that add or remove one favorite by VIN, sent as a query parameter.
 * A bulk sync endpoint sends the favorited and unfavorited VIN lists as form fields.
 */
package com.valrilor.autolist.favorites.repository

import com.valrilor.autolist.models.Favorite
import com.valrilor.autolist.models.Favorites
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface FavoritesApi {
    @POST("/favorites")
    suspend fun createFavorite(@Query("vin") vin: String): Favorite

    @DELETE("/favorites")
    suspend fun destroyFavorite(@Query("vin") vin: String): Favorite

    /**
     * Each list element is sent as its own repeated "vins[]" or "unfavorited_vins[]" field, and an
     * empty list sends no field for that key.
     */
    @FormUrlEncoded
    @POST("/favorites/sync")
    suspend fun syncFavorites(
        @Field("vins[]") vins: List<String>,
        @Field("unfavorited_vins[]") unfavoritedVins: List<String>,
    ): Favorites
}
