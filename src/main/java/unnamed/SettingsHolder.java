/*
 * Builds one shared default AnalysisConfig once, at class load. The builder's options receive a
 * 640x480 resolution, flag 1, mode 0, a selector made from the default strategy and default size,
 * and the SDR range profile. ConfigSet.from then turns those options into the config stored in
 * defaultConfig. Every option must be inserted before that step to be part of the result.
 */
package unnamed;

import android.util.Size;

public final class SettingsHolder {
   public static final AnalysisConfig defaultConfig;

   static {
      Size resolution = new Size(640, 480);
      SelectorStrategy strategy = SelectorStrategy.DEFAULT;
      SizeHolder sizeHolder = new SizeHolder(SizeDefaults.DEFAULT);
      SelectorConfig selector = new SelectorConfig(strategy, sizeHolder);
      AnalysisConfigBuilder builder = new AnalysisConfigBuilder(0);
      OptionKey resolutionKey = ImageOutputKeys.RESOLUTION_KEY;
      MutableOptions options = builder.options;
      options.insert(resolutionKey, resolution);
      Integer flag = 1;
      options.insert(CaptureKeys.FLAG_KEY, flag);
      options.insert(ImageOutputKeys.MODE_KEY, 0);
      options.insert(ImageOutputKeys.SELECTOR_KEY, selector);
      RangeProfile range = RangeProfile.SDR;
      AnalysisConfig config = null;
      if(range.equals(range)) {
         options.insert(RangeKeys.PROFILE_KEY, range);
         config = new AnalysisConfig(ConfigSet.from(options));
      } else {
         ListMapper.fail("ImageAnalysis currently only supports SDR");
      }
      defaultConfig = config;
   }
}
