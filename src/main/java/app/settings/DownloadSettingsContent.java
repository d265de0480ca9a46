/*
 * Renders one of two groups of network settings rows as a two-argument composable function,
 * reading current values from a NetworkSettings object and wiring each row to a
 * SettingChangeListener bound to the SettingsViewModel. classId 0 gives the Wi-Fi downloads, Wi-Fi
 * streaming and parallel downloads rows; any other value gives the data saver, image quality and
 * image preloading rows. Each listener is taken from composer.K() and replaced through e0 only
 * when h reports the view model as changed or K returns the l_2.a marker. Every invocation returns
 * Unit, whether rows were emitted or skipped.
 */
package app.settings;

import W.l_2;
import W.p_2;

import app.components.EpisodesLoader;

import com.fentenex.cinema.domain.model.ImageQualitySetting;
import com.fentenex.cinema.domain.model.NetworkSettings;

import n4.Function1;
import n4.Function2;

import a4.Pair;
import a4.Unit;

import b4.m_2;

import s4.a_2;

import app.input2.c_2;

import java.util.List;

public final class DownloadSettingsContent implements Function2 {
  // Selects which settings section this instance renders.
  public final int classId;
  /**
   * Every listener created here is bound to this view model, and it is also the argument passed to
   * h when deciding whether a stored listener must be rebuilt.
   */
  public final SettingsViewModel $viewModel;
  /**
   * The rows take their displayed values from this object on every invocation; nothing here writes
   * to it.
   */
  public final NetworkSettings settings;

  public DownloadSettingsContent(NetworkSettings networkSettings, SettingsViewModel settingsViewModel, int i) {
    this.classId = i;
    this.settings = networkSettings;
    this.$viewModel = settingsViewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    boolean z = true;
    NetworkSettings networkSettings = this.settings;
    Unit unit = Unit.INSTANCE;
    SettingsViewModel settingsViewModel = this.$viewModel;
    switch (this.classId) {
      case 0:
        p_2 composer = (p_2) obj;
        // When the low two bits of the int argument are 2 and B() returns true, only O() is called
        // and no row is emitted; for example 6 & 3 = 2 takes this branch, while 7 & 3 = 3 always
        // renders.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
          composer.O();
        } else {
          String wifiDownloadsTitle = c_2.G(2131755655, composer);
          boolean wifiOnlyDownloads = networkSettings.getWifiOnlyDownloads();
          composer.U(1263294);
          boolean downloadsChanged = composer.h(settingsViewModel);
          Object wifiDownloadsCallback = composer.K();
          // A new listener is built only if h reports a different view model or K returns the
          // l_2.a marker; otherwise the listener object from the previous call is reused
          // unchanged.
          if (downloadsChanged || wifiDownloadsCallback == l_2.a) {
            // z is true at this point, so the selector passed is 1; the other rows in this class
            // use 2 through 6, one distinct value per setting.
            wifiDownloadsCallback = new SettingChangeListener(settingsViewModel, z ? 1 : 0);
            composer.e0(wifiDownloadsCallback);
          }
          // p(false) closes the bracket opened by U(1263294); each row uses its own U key, so rows
          // cannot share a stored listener.
          composer.p(false);
          EpisodesLoader.switchSetting(wifiDownloadsTitle, wifiOnlyDownloads, (Function1) wifiDownloadsCallback, null, c_2.G(2131755656, composer), null, 0L, false, false, composer, 0, 488);
          String wifiStreamingTitle = c_2.G(2131755657, composer);
          boolean wifiOnlyStreaming = networkSettings.getWifiOnlyStreaming();
          composer.U(1271550);
          boolean streamingChanged = composer.h(settingsViewModel);
          Object wifiStreamingCallback = composer.K();
          if (streamingChanged || wifiStreamingCallback == l_2.a) {
            wifiStreamingCallback = new SettingChangeListener(settingsViewModel, 2);
            composer.e0(wifiStreamingCallback);
          }
          composer.p(false);
          EpisodesLoader.switchSetting(wifiStreamingTitle, wifiOnlyStreaming, (Function1) wifiStreamingCallback, null, c_2.G(2131755658, composer), null, 0L, false, false, composer, 0, 488);
          String parallelDownloadsTitle = c_2.G(2131755636, composer);
          // The int getter is widened to float for the slider value, while the same count is boxed
          // again as an Integer for the summary text.
          float maxParallelDownloads = networkSettings.getMaxParallelDownloads();
          composer.U(1283622);
          boolean parallelChanged = composer.h(settingsViewModel);
          Object parallelDownloadsCallback = composer.K();
          if (parallelChanged || parallelDownloadsCallback == l_2.a) {
            parallelDownloadsCallback = new SettingChangeListener(settingsViewModel, 3);
            composer.e0(parallelDownloadsCallback);
          }
          composer.p(false);
          // With a count of 3, for example, the slider receives 3.0f and c_2.H receives Integer 3
          // in its argument array; the a_2 built from 1.0f and 4.0f is passed alongside.
          EpisodesLoader.sliderSetting(parallelDownloadsTitle, maxParallelDownloads, (Function1) parallelDownloadsCallback, new a_2(1.0f, 4.0f), null, 2, c_2.H(2131755637, new Object[]{Integer.valueOf(networkSettings.getMaxParallelDownloads())}, composer), null, false, composer, 100859904, 144);
        }
        return unit;
      // Any classId other than 0 lands here, not only 1.
      default:
        p_2 composer2 = (p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
          composer2.O();
        } else {
          String dataSaverTitle = c_2.G(2131755638, composer2);
          boolean dataSaver = networkSettings.getDataSaver();
          composer2.U(1302486);
          boolean dataSaverChanged = composer2.h(settingsViewModel);
          Object dataSaverCallback = composer2.K();
          if (dataSaverChanged || dataSaverCallback == l_2.a) {
            dataSaverCallback = new SettingChangeListener(settingsViewModel, 4);
            composer2.e0(dataSaverCallback);
          }
          composer2.p(false);
          EpisodesLoader.switchSetting(dataSaverTitle, dataSaver, (Function1) dataSaverCallback, null, c_2.G(2131755639, composer2), null, 0L, false, false, composer2, 0, 488);
          String imageQualityTitle = c_2.G(2131755644, composer2);
          // Options are listed in the fixed order LOW, MEDIUM, HIGH, ORIGINAL, each paired with
          // its label; the current ImageQualitySetting is passed to choiceSetting as a separate
          // argument.
          List qualityOptions = m_2.h0(new Pair[]{new Pair(ImageQualitySetting.LOW, c_2.G(2131755641, composer2)), new Pair(ImageQualitySetting.MEDIUM, c_2.G(2131755642, composer2)), new Pair(ImageQualitySetting.HIGH, c_2.G(2131755640, composer2)), new Pair(ImageQualitySetting.ORIGINAL, c_2.G(2131755643, composer2))});
          ImageQualitySetting imageQuality = networkSettings.getImageQuality();
          composer2.U(1328569);
          boolean qualityChanged = composer2.h(settingsViewModel);
          Object imageQualityCallback = composer2.K();
          if (qualityChanged || imageQualityCallback == l_2.a) {
            // Selector 5 belongs to the image quality row; the choice callback is built the same
            // way as the switch callbacks.
            imageQualityCallback = new SettingChangeListener(settingsViewModel, 5);
            composer2.e0(imageQualityCallback);
          }
          composer2.p(false);
          EpisodesLoader.choiceSetting(imageQualityTitle, qualityOptions, imageQuality, (Function1) imageQualityCallback, null, null, false, composer2, 0, 112);
          String preloadTitle = c_2.G(2131755645, composer2);
          boolean preloadImages = networkSettings.getPreloadImages();
          composer2.U(1334714);
          boolean preloadChanged = composer2.h(settingsViewModel);
          Object preloadCallback = composer2.K();
          if (preloadChanged || preloadCallback == l_2.a) {
            preloadCallback = new SettingChangeListener(settingsViewModel, 6);
            composer2.e0(preloadCallback);
          }
          composer2.p(false);
          // This switch passes 12582912 and 360 as its trailing ints, where the other two switch
          // rows pass 0 and 488.
          EpisodesLoader.switchSetting(preloadTitle, preloadImages, (Function1) preloadCallback, null, c_2.G(2131755646, composer2), null, 0L, false, false, composer2, 12582912, 360);
        }
        return unit;
    }
  }
}
