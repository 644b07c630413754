/*
 * A Callable that runs one query with three string arguments against the dao of the repository's
 * DataService and returns the result unchanged. Modes 0 and 1 call query, and mode 2 and any other
 * value call queryAll.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryTask2 implements Callable {
   public final int mode;
   public final String first;
   public final String second;
   public final String third;
   public final Repository repository;

   public QueryTask2(Repository repository, String first, String second, String third, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.repository = repository;
   }

   @Override
   public final Object call() {
      int mode = this.mode;
      String third = this.third;
      String second = this.second;
      String first = this.first;
      Repository repository = this.repository;
      switch (mode) {
         case 0: {
            DataService service = repository.service;
            // ensureStarted runs before the dao field is read. checkStarted then receives that dao
            // before the query uses it, and every branch keeps this order.
            service.ensureStarted();
            QueryDao dao = service.dao;
            DataService.checkStarted(dao);
            return dao.query(first, second, third);
         }
         case 1: {
            DataService service = repository.service;
            service.ensureStarted();
            QueryDao dao = service.dao;
            DataService.checkStarted(dao);
            return dao.query(first, second, third);
         }
         case 2: {
            DataService service = repository.service;
            service.ensureStarted();
            QueryDao dao = service.dao;
            DataService.checkStarted(dao);
            return dao.queryAll(first, second, third);
         }
         // Any mode other than 0, 1 and 2, negative values included, ends here and also calls
         // queryAll.
         default: {
            DataService service = repository.service;
            service.ensureStarted();
            QueryDao dao = service.dao;
            DataService.checkStarted(dao);
            return dao.queryAll(first, second, third);
         }
      }
   }
}
