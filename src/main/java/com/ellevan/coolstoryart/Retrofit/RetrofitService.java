/*
 * Declares the backend HTTP API as a Retrofit interface whose methods return a Call that callers
 * run with enqueue. Relative paths resolve against the base URL chosen in RetrofitClient. Only
 * fetchCategory_ is a GET without parameters; every other method is a form-encoded POST whose
 * field names come from the @Field values, most of them constants from Const. Replies are turned
 * into the model types by the Gson converter.
 */
package com.ellevan.coolstoryart.Retrofit;

import com.ellevan.coolstoryart.model.CategoryRoot;
import com.ellevan.coolstoryart.model.Favourite_Root;
import com.ellevan.coolstoryart.model.Frames;
import com.ellevan.coolstoryart.model.UserRoot;
import com.ellevan.coolstoryart.model_pictogram.CategoryList;
import com.ellevan.coolstoryart.model_pictogram.SourceList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import static com.ellevan.coolstoryart.Retrofit.Const.*;

public interface RetrofitService {
    @GET("category.php")
    Call<CategoryRoot> fetchCategory_();

    /**
     * saveUser and varifyUser post to the same USERS path and differ only in the fields they send;
     * the flag argument carries a code such as Const.SAVE_USER or Const.VARIFY_USER.
     */
    @FormUrlEncoded
    @POST(Const.USERS)
    Call<String> saveUser(@Field("flag")String flag,
                          @Field("firstname") String firstname,
                          @Field("lastname") String lastname,
                          @Field("mobile") String mobile,
                          @Field("mail") String mail,
                          @Field("password") String password);

    @FormUrlEncoded
    @POST(Const.USERS)
    Call<UserRoot> varifyUser(@Field("flag")String flag,
                              @Field("mail") String mail,
                              @Field("password") String password);

    @FormUrlEncoded
    @POST(Const.TOKEN)
    Call<String> sendToken(@Field(TOKEN_token) String token);

    /**
     * fetchCategory and fetchsource use paths without a .php suffix, unlike the other endpoints,
     * and both send a Main_Category_Id field.
     */
    @FormUrlEncoded
    @POST(CATEGORY)
    Call<CategoryList> fetchCategory(@Field("Main_Category_Id") String Main_Category_Id);

    @FormUrlEncoded
    @POST("source_list")
    Call<SourceList> fetchsource(@Field("Main_Category_Id") String Main_Category_Id,
                                 @Field("Language_Id") String Language_Id,
                                 @Field("Sub_Category_Id") String Sub_Category_Id,
                                 @Field("Category_Id") String Category_Id);

    /**
     * addtofavourite and unfavourite send the same user_id and frame_id pair to different paths,
     * while fetchFavourites needs only user_id.
     */
    @FormUrlEncoded
    @POST(FAVOURITE)
    Call<String> addtofavourite(@Field(FAVOURITE_UID) String user_id,
                                @Field(FAVOURITE_FID) String frame_id);

    @FormUrlEncoded
    @POST(UNFAVOURITE)
    Call<String> unfavourite(@Field(FAVOURITE_UID) String user_id,
                             @Field(FAVOURITE_FID) String frame_id);

    @FormUrlEncoded
    @POST(FAVOURITE_FETCH)
    Call<Favourite_Root> fetchFavourites(@Field(FAVOURITE_UID) String user_id);

    /**
     * The field is named by Const.CATEGORY_ID, that is "category"; Frame_list_activity fills it
     * with Category.getId().
     */
    @FormUrlEncoded
    @POST(FRAMES)
    Call<Frames> fetchFrames(@Field(CATEGORY_ID) String category);
}
