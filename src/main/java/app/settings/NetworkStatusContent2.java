/*
 * Renders one of two groups of settings rows from a SettingsState read through the state delegate,
 * with each action an EventDispatchAction bound to the SettingsViewModel. classId 0 builds a
 * server row, a network check row and a DNS row; any other value builds the cache row. The network
 * check and DNS icons are built from path commands on first use and kept in static fields. Action
 * objects come from composer.K() and are rebuilt through e0 only when h reports the view model as
 * changed or K returns the l_2.a marker.
 */
package app.settings;

import W.Q;
import W.R0_2;
import W.S0_2;
import W.X_2;
import W.l_2;
import W.p_2;

import P.b_2;

import app.components.EpisodePlaceholder;
import app.components.EpisodesLoader;
import app.data.MediaFormats;
import app.util.HashCombiner;

import v0.F_2;
import v0.ImageVector;
import v0.d_2;

import n4.Function0;
import n4.Function2;

import a4.Unit;

import p0.SolidColor;
import p0.u_2;

import app.input2.c_2;

import java.text.SimpleDateFormat;

public final class NetworkStatusContent2 implements Function2 {
  // Selects which settings section this instance renders.
  public final int classId;
  /**
   * Every EventDispatchAction created here is bound to this view model, and it is the argument
   * passed to h when deciding whether to rebuild an action.
   */
  public final SettingsViewModel $viewModel;
  /**
   * Each property read calls getValue() again and casts the result to SettingsState, so one
   * invocation performs several separate reads.
   */
  public final X_2 _state$delegate;

  public NetworkStatusContent2(SettingsViewModel settingsViewModel, X_2 state, int i) {
    this.classId = i;
    this.$viewModel = settingsViewModel;
    this._state$delegate = state;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    boolean z = false;
    Unit unit = Unit.INSTANCE;
    // Compared against K() results to detect that no action has been stored yet.
    Q emptyMarker = l_2.a;
    SettingsViewModel settingsViewModel = this.$viewModel;
    S0_2 state = this._state$delegate;
    switch (this.classId) {
      case 0:
        p_2 composer = (p_2) obj;
        // If the low two bits of the int argument equal 2 and B() returns true, only O() runs; for
        // example 2 & 3 = 2 takes this path.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
          composer.O();
        } else {
          String serverTitle = c_2.G(2131755619, composer);
          // The server row shows the URL itself as its summary text.
          String serverUrl = ((SettingsState) state.getValue()).serverUrl;
          ImageVector serverIcon = EpisodesLoader.serverIcon();
          String serverStatus;
          // serverConnected chooses between two string resources for the status text, each fetched
          // with its own group key.
          if (((SettingsState) state.getValue()).serverConnected) {
            serverStatus = android.support.v4.media.c_2.g(composer, 42055036, 2131755622, composer, false);
          } else {
            serverStatus = android.support.v4.media.c_2.g(composer, 42170015, 2131755618, composer, false);
          }
          composer.U(1352662);
          boolean serverChanged = composer.h(settingsViewModel);
          Object serverAction = composer.K();
          if (serverChanged || serverAction == emptyMarker) {
            // Selector 2 is used for the server row; 3 and 4 go to the network check and cache
            // rows.
            serverAction = new EventDispatchAction(settingsViewModel, 2);
            composer.e0(serverAction);
          }
          composer.p(false);
          EpisodesLoader.actionSetting(serverTitle, null, serverUrl, serverIcon, 0L, serverStatus, (Function0) serverAction, false, null, false, false, composer, 0, 0, 1938);
          String networkCheckTitle = c_2.G(2131755626, composer);
          String networkCheckSummary = c_2.G(2131755625, composer);
          // The icon is built once and cached for later compositions.
          ImageVector imageVector = b_2.a_3;
          // b_2.a_3 is static, so the first invocation to reach this point builds the vector for
          // every instance of this class.
          if (imageVector == null) {
            d_2 imageVectorBuilder = new d_2("Filled.NetworkCheck", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = F_2.a;
            SolidColor fill = new SolidColor(u_2.b);
            // Each subpath ends with b(); after the last one, path.d goes to d_2.a with the
            // SolidColor fill, and b() on the builder then produces the ImageVector.
            R0_2 path = HashCombiner.startPath(15.9f, 5.0f);
            path.d(-0.17f, 0.0f, -0.32f, 0.09f, -0.41f, 0.23f);
            path.h(-0.07f, 0.15f);
            path.h(-5.18f, 11.65f);
            path.d(-0.16f, 0.29f, -0.26f, 0.61f, -0.26f, 0.96f);
            path.d(0.0f, 1.11f, 0.9f, 2.01f, 2.01f, 2.01f);
            path.d(0.96f, 0.0f, 1.77f, -0.68f, 1.96f, -1.59f);
            path.h(0.01f, -0.03f);
            path.g(16.4f, 5.5f);
            path.d(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
            path.b();
            path.i(1.0f, 9.0f);
            path.h(2.0f, 2.0f);
            path.d(2.88f, -2.88f, 6.79f, -4.08f, 10.53f, -3.62f);
            path.h(1.19f, -2.68f);
            path.c(9.89f, 3.84f, 4.74f, 5.27f, 1.0f, 9.0f);
            path.b();
            path.i(21.0f, 11.0f);
            path.h(2.0f, -2.0f);
            path.d(-1.64f, -1.64f, -3.55f, -2.82f, -5.59f, -3.57f);
            path.h(-0.53f, 2.82f);
            path.d(1.5f, 0.62f, 2.9f, 1.53f, 4.12f, 2.75f);
            path.b();
            path.i(17.0f, 15.0f);
            path.h(2.0f, -2.0f);
            path.d(-0.8f, -0.8f, -1.7f, -1.42f, -2.66f, -1.89f);
            path.h(-0.55f, 2.92f);
            path.d(0.42f, 0.27f, 0.83f, 0.59f, 1.21f, 0.97f);
            path.b();
            path.i(5.0f, 13.0f);
            path.h(2.0f, 2.0f);
            path.d(1.13f, -1.13f, 2.56f, -1.79f, 4.03f, -2.0f);
            path.h(1.28f, -2.88f);
            path.d(-2.63f, -0.08f, -5.3f, 0.87f, -7.31f, 2.88f);
            path.b();
            d_2.a(imageVectorBuilder, path.d, 0, fill);
            imageVector = imageVectorBuilder.b();
            b_2.a_3 = imageVector;
          }
          // networkCheckEnabled is false while checkingNetwork is true; the action object is still
          // created and passed either way.
          boolean networkCheckEnabled = !((SettingsState) state.getValue()).checkingNetwork;
          composer.U(1373652);
          boolean networkCheckChanged = composer.h(settingsViewModel);
          Object networkCheckAction = composer.K();
          if (networkCheckChanged || networkCheckAction == emptyMarker) {
            networkCheckAction = new EventDispatchAction(settingsViewModel, 3);
            composer.e0(networkCheckAction);
          }
          composer.p(false);
          EpisodesLoader.actionSetting(networkCheckTitle, null, networkCheckSummary, imageVector, 0L, null, (Function0) networkCheckAction, false, null, false, networkCheckEnabled, composer, 12582912, 0, 818);
          String dnsTitle = c_2.G(2131755615, composer);
          String dnsSummary = c_2.G(2131755616, composer);
          // The icon is built once and cached for later compositions.
          ImageVector imageVector2 = EpisodePlaceholder.dnsIcon;
          // Uses the same lazy pattern as the network check icon, but the result is kept in
          // EpisodePlaceholder.dnsIcon.
          if (imageVector2 == null) {
            d_2 imageVectorBuilder2 = new d_2("Filled.Dns", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = F_2.a;
            SolidColor fill = new SolidColor(u_2.b);
            // Unlike the network check icon, the path object is constructed directly rather than
            // through HashCombiner.startPath.
            R0_2 path = new R0_2(2);
            path.i(20.0f, 13.0f);
            path.e(4.0f);
            path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
            path.m(6.0f);
            path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
            path.f(16.0f);
            path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
            path.m(-6.0f);
            path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
            path.b();
            path.i(7.0f, 19.0f);
            path.d(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
            path.k(0.9f, -2.0f, 2.0f, -2.0f);
            path.k(2.0f, 0.9f, 2.0f, 2.0f);
            path.k(-0.9f, 2.0f, -2.0f, 2.0f);
            path.b();
            path.i(20.0f, 3.0f);
            path.e(4.0f);
            path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
            path.m(6.0f);
            path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
            path.f(16.0f);
            path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
            path.l(4.0f);
            path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
            path.b();
            path.i(7.0f, 9.0f);
            path.d(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
            path.k(0.9f, -2.0f, 2.0f, -2.0f);
            path.k(2.0f, 0.9f, 2.0f, 2.0f);
            path.k(-0.9f, 2.0f, -2.0f, 2.0f);
            path.b();
            d_2.a(imageVectorBuilder2, path.d, 0, fill);
            imageVector2 = imageVectorBuilder2.b();
            EpisodePlaceholder.dnsIcon = imageVector2;
          }
          // The DNS row passes null where the other rows pass an action, and it has no U and
          // p(false) bracket around it.
          EpisodesLoader.actionSetting(dnsTitle, null, dnsSummary, imageVector2, 0L, null, null, false, null, false, false, composer, 817889280, 0, 1394);
        }
        return unit;
      default:
        p_2 composer2 = (p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
          composer2.O();
        } else {
          String cacheTitle = c_2.G(2131755635, composer2);
          SimpleDateFormat simpleDateFormat = MediaFormats.isoDateFormat;
          // cacheSize is formatted by MediaFormats.formatFileSize, and the result is passed as the
          // single argument for the summary text.
          String cacheSummary = c_2.H(2131755634, new Object[]{MediaFormats.formatFileSize(((SettingsState) state.getValue()).cacheSize)}, composer2);
          ImageVector storageIcon = EpisodesLoader.storageIcon();
          // z becomes true only when no clear is in progress and cacheSize is positive; with
          // cacheSize 0, or while clearingCache is true, z stays false.
          if (!((SettingsState) state.getValue()).clearingCache && ((SettingsState) state.getValue()).cacheSize > 0) {
            z = true;
          }
          composer2.U(1405680);
          boolean cacheChanged = composer2.h(settingsViewModel);
          Object cacheAction = composer2.K();
          if (cacheChanged || cacheAction == emptyMarker) {
            cacheAction = new EventDispatchAction(settingsViewModel, 4);
            composer2.e0(cacheAction);
          }
          composer2.p(false);
          EpisodesLoader.actionSetting(cacheTitle, null, cacheSummary, storageIcon, 0L, null, (Function0) cacheAction, false, null, false, z, composer2, 817889280, 0, 306);
        }
        return unit;
    }
  }
}
