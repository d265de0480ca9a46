/*
 * A Callback whose fixed index picks the value it produces when invoked. Depending on the index,
 * that value is an empty-string mutable state, a configured or a default HTTP client, a JSON
 * serializer from JsonElementSerializer, null, or a ScenaRoute serializer. Indexes 1 and 2 throw
 * IllegalStateException instead, so any read that reaches them without a provided value fails with
 * a message naming what is missing.
 */
package app.ui.detail;

import runtime.ComposerHelper;
import runtime.EmptyMarker;
import http.HttpClient;
import http.HttpClientBuilder;
import bootstrap.BootstrapDefaults;
import netcheck.BootstrapDns;
import com.fentenex.cinema.presentation.navigation.ScenaRoute;

import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.JsonElementSerializer;
import functions.Callback;

public final class LocalDefaults implements Callback {
    public final int index;

    public LocalDefaults(int i) {
        this.index = i;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (index) {
            case 0:
                // Index 0 starts the state at the empty string with the default mutation policy.
                return ComposerHelper.mutableStateOf("", EmptyMarker.defaultPolicy);
            case 1:
                throw new IllegalStateException("ScenaDimens not provided");
            case 2:
                throw new IllegalStateException("Extended colors not provided");
            case 3:
                Object defaults = BootstrapDefaults.instance;
                HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                // Host names for this client are resolved through BootstrapDns.
                httpClientBuilder.dns(BootstrapDns.INSTANCE);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Connect and read are each limited to 4000 ms and the whole call to 8000 ms, and
                // retrying on connection failure is turned off.
                httpClientBuilder.connectTimeout(4000L, timeUnit);
                httpClientBuilder.readTimeout(4000L, timeUnit);
                httpClientBuilder.callTimeout(8000L, timeUnit);
                httpClientBuilder.retryOnConnectionFailure = false;
                return new HttpClient(httpClientBuilder);
            case 4:
                return JsonElementSerializer.b();
            case 5:
                return JsonElementSerializer.c();
            case 6:
                return JsonElementSerializer.d();
            case 7:
                return JsonElementSerializer.e();
            case 8:
                return JsonElementSerializer.f();
            case 9:
                // Index 9 returns a client with the builder's default settings, unlike the tuned
                // client of index 3.
                return new HttpClient();
            case 10:
                return null;
            case 11:
                return ScenaRoute.About.createSerializer();
            case 12:
                return ScenaRoute.AppLock.createSerializer();
            case 13:
                return ScenaRoute.AppearanceSettings.createSerializer();
            case 14:
                return ScenaRoute.AudioSettings.createSerializer();
            case 15:
                return ScenaRoute.BackupRestore.createSerializer();
            case 16:
                return ScenaRoute.BingeQueue.createSerializer();
            case 17:
                return ScenaRoute.ContinueWatching.createSerializer();
            case 18:
                return ScenaRoute.Downloads.createSerializer();
            case 19:
                return ScenaRoute.Genres.createSerializer();
            case 20:
                return ScenaRoute.Home.createSerializer();
            case 21:
                return ScenaRoute.LanguageSelection.createSerializer();
            case 22:
                return ScenaRoute.Library.createSerializer();
            case 23:
                return ScenaRoute.Main.createSerializer();
            case 24:
                return ScenaRoute.Movies.createSerializer();
            case 25:
                return ScenaRoute.NetworkSettings.createSerializer();
            case 26:
                return ScenaRoute.NotificationSettings.createSerializer();
            case 27:
                return ScenaRoute.NowPlaying.createSerializer();
            case 28:
                return ScenaRoute.Offline.createSerializer();
            // Any index from 29 up, or any negative index, falls through to the Onboarding
            // serializer.
            default:
                return ScenaRoute.Onboarding.createSerializer();
        }
    }
}
