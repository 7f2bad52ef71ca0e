package common;

import android.view.View;

import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.appsupdate.AppsUpdatesDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import service.LatestVersion;

/**
 * Shows the update API's answer on the app detail screen: the latest version, marked as a new
 * update when it differs from the installed one, or a failure text.
 */
public final class UpdateCheckCallback implements Callback<LatestVersion> {
    public final AppsUpdatesDetailActivity activity;

    public UpdateCheckCallback(AppsUpdatesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LatestVersion> call, Response<LatestVersion> response) {
        LatestVersion body = response.body();
        if (!response.isSuccessful() || body == null || body.latestVersion == null) {
            onFailure(call, null);
            return;
        }
        activity.appUpdateBinding.llLoading.setVisibility(View.GONE);
        int text = body.latestVersion.equals(activity.appModel.versionName) ? R.string.latest_version : R.string.update_available_version;
        activity.appUpdateBinding.tvCheckUpdate.setText(activity.getString(text, body.latestVersion));
    }

    @Override
    public void onFailure(Call<LatestVersion> call, Throwable error) {
        activity.appUpdateBinding.llLoading.setVisibility(View.GONE);
        activity.appUpdateBinding.tvCheckUpdate.setText(R.string.update_check_failed);
    }
}
