package com.bralenor.hiddensettings.ui.activities;

import views.ViewFinder;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import java.util.ArrayList;

import adapters.InfoAdapter;
import adbuilder.AdRequestBuilder;
import ads.AdBannerView;
import ads.AdRequest;
import ads.AdSize;
import app.events.BaseActivity;
import app.events.ClickListener;
import databinding.InfoListBinding;
import models.InfoRow;

/**
 * The shape shared by the System, CPU and Bluetooth screens: a toolbar whose back arrow goes
 * through ClickListener, label/value rows, and a banner at the bottom.
 */
public abstract class InfoListActivity extends BaseActivity {

    public InfoListBinding binding;
    public ArrayList<InfoRow> infoItems;
    public InfoAdapter adapter;
    public AdBannerView adView;

    /**
     * Shows the screen with the given title and rows; backKind is the ClickListener kind that
     * closes this screen.
     */
    public final void showRows(int titleRes, int backKind, ArrayList<InfoRow> rows) {
        View root = getLayoutInflater().inflate(R.layout.activity_info_list, null, false);
        binding = new InfoListBinding((ConstraintLayout) root,
                (RelativeLayout) requireView(root, R.id.bottom_banner),
                (RecyclerView) requireView(root, R.id.recycler_info),
                (Toolbar) requireView(root, R.id.toolbar),
                (TextView) requireView(root, R.id.toolbarTitle));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(binding.root);
        binding.toolbarTitle.setText(titleRes);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_small_left);
        binding.toolbar.setNavigationOnClickListener(new ClickListener(backKind, this));

        adView = addBanner(this, binding.bottomBanner);

        infoItems = rows;
        adapter = new InfoAdapter(rows, 0);
        binding.recyclerInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerInfo.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Puts an adaptive banner as wide as bottomBanner (or the screen, before layout) into it and
     * loads it.
     */
    static AdBannerView addBanner(Activity activity, ViewGroup bottomBanner) {
        AdBannerView adView = new AdBannerView(activity);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        bottomBanner.removeAllViews();
        bottomBanner.addView(adView);
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The banner is not laid out yet, so its width is normally 0 and the screen width is used.
        float adWidthPixels = bottomBanner.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        adView.setAdSize(AdSize.ofWidth(activity, (int) (adWidthPixels / outMetrics.density)));
        adView.loadAd(new AdRequest(new AdRequestBuilder(18)));
        return adView;
    }

    /**
     * Finds a required child view, failing with the view's resource name when it is missing.
     */
    static View requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
