package network;

import retrofit2.Retrofit;

/**
 * The update API client, built on first use and then shared by the whole process.
 */
public final class ApiHolder {
    public static Retrofit client;

    private ApiHolder() {
    }
}
