/*
 * Home screen that adds two ad banners, sets up a vertical list and a rate button, asks for
 * storage and camera permissions, then loads the category list from category.php and shows it
 * through Category_adapter. The permission check and the network call both run asynchronously, so
 * neither waits for the other; denying any of the permissions finishes the activity. The
 * categories field is replaced by the list from the response and holds data only after onResponse
 * has run.
 */
package com.ellevan.coolstoryart.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.ellevan.coolstoryart.Adapter.Category_adapter;
import com.ellevan.coolstoryart.R;
import com.ellevan.coolstoryart.Retrofit.RetrofitClient;
import com.ellevan.coolstoryart.Retrofit.RetrofitService;
import com.ellevan.coolstoryart.model.Category;
import com.ellevan.coolstoryart.model.CategoryRoot;
import com.ellevan.coolstoryart.model_pictogram.CategoryList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    ArrayList<Category> categories = new ArrayList<>();
    ArrayList<CategoryList> categoryLists = new ArrayList<>();
    RecyclerView recyclerView;
    Context context;
    RetrofitService retrofitService;
    ImageView img_rate;
    ArrayList<String>strings = new ArrayList<>();

    ImageView img_policy;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();


        this.context = this;



        // The adcontainer view must be a RelativeLayout, or the casts below throw
        // ClassCastException; both banners are added to it.
        View adcontainer = this.findViewById(R.id.adcontainer);

        AdView banner = new AdView(getApplicationContext());
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(getString(R.string.admob_banner));
        banner.setBackgroundColor(getResources().getColor(R.color.white));
        ((RelativeLayout) adcontainer).addView(banner);
        AdRequest request = new AdRequest.Builder().build();
        banner.loadAd(request);

        com.facebook.ads.AdView banner_view = new com.facebook.ads.AdView(this, getString(R.string.facebook_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((RelativeLayout) adcontainer).addView(banner_view);
        banner_view.loadAd();


        recyclerView = findViewById(R.id.recyclerview);
        // A RecyclerView lays out no items without a layout manager; this one stacks the
        // categories vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        img_rate=findViewById(R.id.img_rate);
        img_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The store listing is built from getPackageName, so it follows the installed
                // application id rather than a fixed string.
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rate);
            }
        });

        // Nothing happens on grant; denial of any requested permission closes this activity.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                MainActivity.this.finish();
            }

        };

        // Asks for read and write external storage and camera; the outcome arrives later through
        // permissionlistener, and a user who refuses sees the denied message.
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .check();


        retrofitService = RetrofitClient.getService();
        retrofitService.fetchCategory_().enqueue(new Callback<CategoryRoot>() {
            @Override
            public void onResponse(Call<CategoryRoot> call, Response<CategoryRoot> response) {
                CategoryRoot cat = response.body();
                if (cat == null) return;
                   // The cast requires getCategory to return an ArrayList; any other List type
                   // would throw ClassCastException here.
                   categories = (ArrayList<Category>) cat.getCategory();
                 Category_adapter category_adapter = new Category_adapter(categories, getApplicationContext());
                      recyclerView.setAdapter(category_adapter);

                // Logged after the adapter is set, so it appears only when a non-null body
                // arrived.
                Log.e("responce", response.toString());
            }

            @Override
            public void onFailure(Call<CategoryRoot> call, Throwable t) {
                // Failures are only logged; the list keeps no adapter.
                Log.e("error", t.toString());
            }
        });

    }



}
