package unnamed;

import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayList;

public abstract class NormalizedRects {
   public static final int COLOR_GREEN = Color.rgb(0, 150, 70);
   public static final int COLOR_BLUE = Color.rgb(21, 101, 192);
   public static final int COLOR_ORANGE = Color.rgb(255, 152, 0);

   public static final ArrayList normalizeRects(DetectionOutput output, int imageWidth, int imageHeight) {
      // Sizes below 1 are raised to 1 so the divisions below never divide by zero.
      float width = imageWidth;
      if (width < 1.0F) {
         width = 1.0F;
      }
      float height = imageHeight;
      if (height < 1.0F) {
         height = 1.0F;
      }

      ArrayList results = output.results;
      ArrayList list = new ArrayList<>(CollectionHelpers.sizeOrDefault(results, 10));
      for (DetectionResult result : (ArrayList<DetectionResult>) results) {
         RectF rect = result.rect;
         // Each edge is divided by the image size and clamped to [0, 1]. For example, left 960 in
         // a 1920-wide image gives 0.5, and right 2000 gives 1.0. Class id, label and track id are
         // copied unchanged.
         list.add(new NormalizedRect(RangeUtils.clamp(rect.left / width, 0.0F, 1.0F), RangeUtils.clamp(rect.top / height, 0.0F, 1.0F),
               RangeUtils.clamp(rect.right / width, 0.0F, 1.0F), RangeUtils.clamp(rect.bottom / height, 0.0F, 1.0F), result.classId, result.label, result.trackId));
      }

      return list;
   }
}
