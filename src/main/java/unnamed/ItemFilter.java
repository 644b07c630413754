/*
 * One predicate class whose kind, fixed at construction, chooses which check test runs. Each kind
 * casts the item to a different type, so an item of the wrong type for its kind throws
 * ClassCastException. Kinds 0 to 10 have their own checks, and any other kind falls back to a
 * repository results check.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;

import java.io.File;
import java.util.Objects;
import java.util.function.Predicate;

public final class ItemFilter implements Predicate {
   public final int kind;

   public ItemFilter(int kind) {
      this.kind = kind;
   }

   public final boolean test(Object item) {
      boolean result = false;
      switch (this.kind) {
         case 0:
            // The item is unboxed, so a null Integer throws NullPointerException; for example, 0
            // gives false and 3 gives true.
            if ((Integer)item != 0) {
               result = true;
            }
            break;
         case 1:
            result = ((File)item).exists();
            break;
         case 2:
            // Updated system app or system app.
            if ((((ApplicationInfo)item).flags & 128) != 0) {
               result = true;
            }

            // This bit is tested only when bit 128 was not set, and either bit alone makes the
            // result true.
            if (!result && (((ApplicationInfo)item).flags & 1) != 0) {
               result = true;
            }
            break;
         case 3:
            // The match can fall anywhere in the string, for example "arm64-v8a".
            if (((String)item).contains("64")) {
               result = true;
            }
            break;
         case 4:
            if (((Sku)item).getSignal() != null) {
               result = true;
            }
            break;
         case 5:
            // A null item passes the cast, so this only tests whether the item is non-null.
            result = Objects.nonNull((ReportValue)item);
            break;
         case 6:
            if (((ReportValue)item).getCompleted()) {
               result = true;
            }
            break;
         case 7:
            result = ((Report)item).isRevision();
            break;
         case 8:
            result = ((Sku)item).hasService();
            break;
         case 9:
            result = ((Sku)item).isAiShelfCompleted();
            break;
         case 10:
            // buildType is the receiver of equals, so a null buildType throws instead of returning
            // false.
            if (((ApkFile)item).buildType.equals("release")) {
               result = true;
            }
            break;
         default:
            // Every kind outside 0 to 10 falls through to this case.
            result = UserRepository.hasResults((RealmResultsList)item);
      }

      return result;
   }
}
