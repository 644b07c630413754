package unnamed;

import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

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
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
      for (DetectionResult result : (ArrayList<DetectionResult>) results) {
         RectF rect = result.rect;
         // Each edge is divided by the image size and clamped to [0, 1]. For example, left 960 in
         // a 1920-wide image gives 0.5, and right 2000 gives 1.0. The SKU id, the classifier
         // confidence and whether the classification is confident are copied unchanged.
         list.add(new Detection(RangesKt.coerceIn(rect.left / width, 0.0F, 1.0F), RangesKt.coerceIn(rect.top / height, 0.0F, 1.0F),
               RangesKt.coerceIn(rect.right / width, 0.0F, 1.0F), RangesKt.coerceIn(rect.bottom / height, 0.0F, 1.0F), result.skuId, result.classifierConfidence, result.isConfident));
      }

      return list;
   }
}
