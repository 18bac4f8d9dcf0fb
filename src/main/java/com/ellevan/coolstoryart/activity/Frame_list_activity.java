/*
 * Shows the frames of one category. onCreate adds a Google Mobile Ads banner and a Facebook banner
 * to the same container, reads a Category parcelable from the launching intent's "category" extra,
 * and puts its name in a toast and a header. It then posts the category id to the frames endpoint
 * and, when a body arrives, fills the RecyclerView with a Frame_adpater built from that reply.
 */
package com.ellevan.coolstoryart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ellevan.coolstoryart.Adapter.Frame_adpater;
import com.ellevan.coolstoryart.R;
import com.ellevan.coolstoryart.Retrofit.RetrofitClient;
import com.ellevan.coolstoryart.Retrofit.RetrofitService;
import com.ellevan.coolstoryart.model.Category;
import com.ellevan.coolstoryart.model.Frame;
import com.ellevan.coolstoryart.model.Frames;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frame_list_activity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView tv_catname;
    List<Frame>frames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);
        getSupportActionBar().hide();

        View adcontainer = this.findViewById(R.id.adcontainer);
        AdView banner = new AdView(getApplicationContext());
        banner.setAdSize(AdSize.BANNER);
        banner.setBackgroundColor(getResources().getColor(R.color.white));
        banner.setAdUnitId(getString(R.string.admob_banner));
        ((RelativeLayout) adcontainer).addView(banner);
        AdRequest request = new AdRequest.Builder().build();
        banner.loadAd(request);


        com.facebook.ads.AdView banner_view=new com.facebook.ads.AdView(this,getString(R.string.facebook_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((RelativeLayout) adcontainer).addView(banner_view);
        banner_view.loadAd();


        // Launchers must put a Category under the "category" key, since its name and id are used
        // directly below.
        Category category=	getIntent().getParcelableExtra("category");
        Toast.makeText(this, category.getCategoryName(), Toast.LENGTH_SHORT).show();
        tv_catname=findViewById(R.id.tv_catname);
        tv_catname.setText(category.getCategoryName());
        recyclerView=findViewById(R.id.recyclerview);
        RetrofitService service= RetrofitClient.getService();
        // enqueue runs the request off the main thread and Retrofit delivers the callbacks on the
        // main thread on Android, so the adapter can be set here directly.
        service.fetchFrames(category.getId()).enqueue(new Callback<Frames>() {
            @Override
            public void onResponse(Call<Frames> call, Response<Frames> response) {
             Frames frames_root=response.body();
                // body() is null for a non-2xx status or an empty reply; the list then stays
                // without an adapter.
                if (frames_root == null) return;
                frames=frames_root.getFrames();
                // A new adapter is created for each response, built with the application context.
                Frame_adpater frame_adpater=new Frame_adpater(frames,getApplicationContext());
                recyclerView.setAdapter(frame_adpater);
            }

            @Override
            public void onFailure(Call<Frames> call, Throwable t) {

            }
        });

    }
}
