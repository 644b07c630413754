/*
 * One three-argument function object whose behaviour is chosen by variant, fixed at construction.
 * Variant 0 treats the receiver as an AiShelfTaskFragment and opens a photo pager for a SKU's
 * media, unless the tag ai_shelf_availability_photo already finds something. Every other variant
 * treats the receiver as a SuspendSource and passes an element with its coroutine context to that
 * source's handler through UndeliveredHandlers.callHandler. Each path returns Unit.INSTANCE.
 */
package unnamed;

import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Sku;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

public final class PhotoSyncAction extends FunctionReference implements Function3 {
   public final int variant;

   public PhotoSyncAction(final int arity, final Object receiver, final Class clazz, final String name, final String signature, final int flags, final int variant) {
      super(arity, receiver, clazz, name, signature, flags);
      this.variant = variant;
   }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int variant = this.variant;
        final Unit instance = Unit.INSTANCE;
        final Object receiver = this.receiver;
        switch (variant) {
            case 0: {
                final Sku sku = (Sku) o;
                final List<RealmMedia> list = (List<RealmMedia>) o2;
                final int intValue = ((Number) o3).intValue();
                sku.getClass();
                list.getClass();
                final AiShelfTaskFragment aiShelfTaskFragment = (AiShelfTaskFragment) receiver;
                // The pager is opened only when looking up its tag through o().C returns null, so
                // nothing is opened when that lookup finds something.
                if (aiShelfTaskFragment.o().C("ai_shelf_availability_photo") == null) {
                    final UUID id = sku.getId();
                    // Etags are kept in insertion order without duplicates, and media with a null
                    // etag are left out, e.g. etags a, null, a, b give {a, b}.
                    final Collection<Object> set = new LinkedHashSet<>();
                    final Iterator<RealmMedia> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        final String etag = iterator.next().getEtag();
                        if (etag != null) {
                            set.add(etag);
                        }
                    }
                    // The key joins the task guid and the SKU id, e.g. guid g and id u give
                    // ai_shelf_availability_photo_deleted:g:u; the same key goes to both o().Z and
                    // the pager.
                    final String string = "ai_shelf_availability_photo_deleted:" + aiShelfTaskFragment.getViewModel().task.getGuid() + ":" + id;
                    aiShelfTaskFragment.o().Z(string, aiShelfTaskFragment.t(), new SwitchingCallback(set, aiShelfTaskFragment, id, 0));
                    final ArrayList list2 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                    final Iterator<RealmMedia> iterator2 = list.iterator();
                    while (iterator2.hasNext()) {
                        // Each media item becomes a Photo that is editable exactly when the view
                        // model is not read-only.
                        list2.add(new MediaItem.Photo(iterator2.next(), !aiShelfTaskFragment.getViewModel().readOnly));
                    }
                    final String guid = aiShelfTaskFragment.getViewModel().task.getGuid();
                    // The third invoke argument reaches the pager as the int passed to
                    // newInstance, along with the photos, the task guid and the key.
                    BoundedBuffer.newInstance(ImagePagerDialog.pool, list2, intValue, guid, null, string, 8).k0(aiShelfTaskFragment.o(), "ai_shelf_availability_photo");
                }
                return instance;
            }
            case 1: {
                final Throwable t = (Throwable)o;
                final CoroutineContext coroutineContext = (CoroutineContext)o3;
                final Consumer2 consumer2 = ((SuspendSource)receiver).handler;
                consumer2.getClass();
                UndeliveredHandlers.callHandler(consumer2, o2, coroutineContext);
                return instance;
            }
            default: {
                final Throwable t2 = (Throwable)o;
                Object value = ((ResultBox)o2).value;
                final CoroutineContext coroutineContext2 = (CoroutineContext)o3;
                final Consumer2 consumer3 = ((SuspendSource)receiver).handler;
                consumer3.getClass();
                // A FailureMarker value becomes null, which the getClass call then rejects, so
                // only other values reach callHandler.
                if (value instanceof FailureMarker) {
                    value = null;
                }
                value.getClass();
                UndeliveredHandlers.callHandler(consumer3, value, coroutineContext2);
                return instance;
            }
        }
    }
}
