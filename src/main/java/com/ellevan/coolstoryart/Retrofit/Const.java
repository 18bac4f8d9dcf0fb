/*
 * String constants shared across the app: key names, form field names, flag codes, the default
 * base URL and the endpoint paths that RetrofitService annotations and RetrofitClient build
 * requests from.
 */
package com.ellevan.coolstoryart.Retrofit;

public interface Const {
     String MY_PREF="mypref";
     String IS_LOGIN="islogin";
     String USER="user";
     String FIRST_NAME="firstname";
     String LAST_NAME="lastname";
     String FLAG="flag";
     String MOBILE="mobile";
     String MAIL="mail";
     String PASSWORD="password";
     String ID="id";
     /**
      * Codes meant for the flag form field that saveUser and varifyUser post to USERS; callers
      * choose which code to pass.
      */
     String SAVE_USER="1";
     String UPDATE_USER="2";
     String VARIFY_USER="5";
     String BASE_URL="https://frames-backend.example/";
     String TOKEN="token.php";
     String TOKEN_token="token";
     String CATEGORY="category_list";
     String CATEGORY_ID="category";
     String USERS="users.php";
     String UNFAVOURITE="unfavourite.php";
     String FAVOURITE="favourite.php";
     String FAVOURITE_FETCH="favourite_fetch.php";
     String FRAMES="frames.php";
     String FAVOURITE_UID="user_id";
     String FAVOURITE_FID="frame_id";
}
