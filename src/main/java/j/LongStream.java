/*
 * Declares the operations of a stream of primitive long values. Methods that return LongStream,
 * such as distinct, limit, skip, sorted and peek, chain into a further stream. sum, count, reduce,
 * toArray, forEach and collect produce a final result, and boxed and mapToObj lead into object
 * streams.
 */
package j$.util.stream;

import java.util.function.BiConsumer;
import java.util.function.LongBinaryOperator;
import java.util.function.LongConsumer;
import java.util.function.LongFunction;
import java.util.function.ObjLongConsumer;
import java.util.function.Supplier;

public interface LongStream extends g_2 {
   LongStream a();

   LongStream b();

   LongStream c();

   LongStream d();

   LongStream distinct();

   LongStream e(j$.util.p_2 function);

   j$.util.C_2 findAny();

   j$.util.C_2 findFirst();

   void forEach(LongConsumer action);

   void forEachOrdered(LongConsumer action);

   F_2 j();

   LongStream limit(long maxSize);

   IntStream A();

   LongStream parallel();

   LongStream peek(LongConsumer action);

   /**
    * Returns identity for an empty stream, so identity must be neutral for an associative op.
    */
   long reduce(long identity, LongBinaryOperator op);

   j$.util.C_2 reduce(LongBinaryOperator op);

   LongStream sequential();

   LongStream skip(long n);

   LongStream sorted();

   long sum();

   j$.util.z_2 summaryStatistics();

   long[] toArray();

   boolean l();

   boolean o();

   boolean w();

   Object collect(Supplier supplier, ObjLongConsumer accumulator, BiConsumer combiner);

   Stream mapToObj(LongFunction mapper);

   F_2 asDoubleStream();

   Stream boxed();

   j$.util.a0_2 spliterator_2();

   j$.util.O_2 iterator_2();

   j$.util.C_2 max();

   j$.util.C_2 min();

   j$.util.A_2 average();

   long count();
}
