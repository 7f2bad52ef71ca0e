/*
 * Lists installed apps and acts on the one the user picks, based on an app-wide selected action.
 * onCreateView looks up seven views in a fixed order, builds the binding, sets the action to
 * user-app update, and starts loadApps. It then wires the filter button and a search watcher.
 * loadApps hides the body, shows the progress bar and runs ActionRunnable on a new thread, which
 * reports through a Handler whose callback is HandlerCallback built with 2 and this fragment. On
 * selection, the update actions go through the shared CallbackRunner and the uninstall action
 * opens the system uninstall screen. onDestroy clears that shared runner.
 */
package com.bralenor.hiddensettings.ui.fragments;

import views.ViewFinder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.ClickListener;

import app.tasks.ActionRunnable;

import app.ui.listeners.AppDetailsCallback;

import helpers.CallbackRunner;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.utils.ApplicationClass;

import java.util.ArrayList;

import model.AppAction;
import model.AppInfo;

import handlers.HandlerCallback;

import applist.AppListAdapter;
import applist.AppSelectionListener;

import layouts.AppsBinding;

import listeners.SearchTextWatcher;

public class UpdateAppsFragment extends Fragment implements AppSelectionListener {
    public AppsBinding binding;
    /**
     * The application singleton is captured when the fragment is constructed. Its
     * selected-activity value is shared app-wide and decides what onAppSelected does.
     */
    public final ApplicationClass application = ApplicationClass.getInstance();
    public ArrayList<AppInfo> apps;
    public PackageManager packageManager;
    public static final int MODE_ALL = 0;
    public AppListAdapter appFilter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_apps, container, false);
        // id is updated before each lookup, so the exception names the first view that is absent.
        // For example, if filter is missing, the message carries filter's resource name, not
        // etSearch's.
        int id = R.id.etSearch;
        EditText searchField = ViewFinder.findChildViewById(root, R.id.etSearch);
        if (searchField != null) {
            id = R.id.fb_banner;
            LinearLayout fbBanner = ViewFinder.findChildViewById(root, R.id.fb_banner);
            if (fbBanner != null) {
                id = R.id.filter;
                ImageView filterButton = ViewFinder.findChildViewById(root, R.id.filter);
                if (filterButton != null) {
                    id = R.id.list;
                    RecyclerView listView = ViewFinder.findChildViewById(root, R.id.list);
                    if (listView != null) {
                        id = R.id.llBody;
                        LinearLayout bodyLayout = ViewFinder.findChildViewById(root, R.id.llBody);
                        if (bodyLayout != null) {
                            id = R.id.llLoading;
                            ProgressBar loadingView = ViewFinder.findChildViewById(root, R.id.llLoading);
                            if (loadingView != null) {
                                id = R.id.toolbar;
                                RelativeLayout toolbar = ViewFinder.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    // The root is passed twice, as the root view and as another
                                    // RelativeLayout field, so the layout's top view must be a
                                    // RelativeLayout.
                                    binding = new AppsBinding((RelativeLayout) root, searchField, fbBanner, filterButton, listView, bodyLayout, loadingView, (RelativeLayout) root, toolbar);

                                    // Reset on every view creation, so selections take the update
                                    // branch until something else changes the value.
                                    application.setSelectedActivity(AppAction.UserAppUpdate.getValue());
                                    packageManager = requireActivity().getPackageManager();

                                    // One span with horizontal orientation lays the apps out in a
                                    // single row that scrolls sideways.
                                    GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false);
                                    binding.listView.setLayoutManager(layoutManager);
                                    // Called before the filter and search listeners are attached,
                                    // so loading begins as soon as the view is built.
                                    loadApps();

                                    binding.filterButton.setOnClickListener(new ClickListener(17, this));
                                    binding.searchField.addTextChangedListener(new SearchTextWatcher(2, this));

                                    return binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; id then holds that view's
        // resource id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void loadApps() {
        binding.bodyLayout.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // This Handler constructor binds to the calling thread's Looper. Called from onCreateView,
        // that is the main thread, so results from the worker thread are handled on the UI thread.
        Handler handler = new Handler(new HandlerCallback(2, this));
        ActionRunnable allPackages = new ActionRunnable(this, requireContext(), handler);

        // Each call starts a separate thread; nothing here keeps, stops or joins it.
        Thread thread = new Thread(allPackages);
        thread.start();

    }

    @Override
    public final void onAppSelected(AppInfo appInfo) {
        // Both user and system update actions share this path.
        if (application.getSelectedActivity() == AppAction.UserAppUpdate.getValue() || application.getSelectedActivity() == AppAction.SystemAppUpdate.getValue()) {
            Context context = requireContext();
            // The runner is created once, with the context of the first selection that reaches
            // here, and is reused until this fragment is destroyed.
            if (CallbackRunner.instance == null) {
                CallbackRunner.instance = new CallbackRunner(context);
            }
            CallbackRunner.instance.run(new AppDetailsCallback(this, appInfo, 0));
        }
        if (ApplicationClass.getInstance().getSelectedActivity() == AppAction.UnInstallApp.getValue()) {
            // The "package:" scheme plus the package name, for example
            // "package:com.example.notes", tells ACTION_DELETE which app the system should offer
            // to uninstall.
            String intentText = "package:" + appInfo.packageName;
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse(intentText));
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        // The runner holds this fragment's activity; the next fragment makes its own.
        CallbackRunner.instance = null;
        super.onDestroy();
    }
}
