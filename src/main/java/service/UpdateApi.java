package service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The update API: the latest released version of a package.
 */
public interface UpdateApi {
    @GET("latest")
    Call<LatestVersion> getLatestVersion(@Query("package") String packageName);
}
