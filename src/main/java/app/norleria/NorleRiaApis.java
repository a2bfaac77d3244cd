package app.norleria;

import clients.ClientBuilder;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzal;

/**
 * Holds one Api handle, built at class load under the name "NorleRia.API" with a new client
 * key.
 */
public abstract class NorleRiaApis {

    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientBuilder builder = new ClientBuilder(4);
        API = new Api("NorleRia.API", builder, clientKey);
        new zzal();
    }
}
