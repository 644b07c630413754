/*
 * Binds the photo parts of a task row that takes an answer. bindPhotos shows or hides the photo
 * button and wires it to a ClickHandler with code 9 and the value. It also fills a horizontal
 * strip with thumbnails of the value's media paths, through a private adapter.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.ReportValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A task row that takes an answer. Its photo button opens the value's photo capture (ClickHandler
 * case 9) and its strip shows the photos the value holds.
 */
public abstract class ReportValueViewHolder extends BindableViewHolder {

    public ReportValueViewHolder(View itemView, ReportValueFactory callbacks) {
        super(itemView, callbacks);
    }

    /**
     * The photo button shows only where the task asks for a photo.
     */
    protected final void bindPhotos(View photoButton, RecyclerView photoStrip, ReportValue value, boolean photoTask) {
        // The button shows when the caller marks a photo task or the value itself requires a
        // photo. Otherwise its listener is cleared, so a recycled row keeps no earlier click.
        if (photoTask || value.getRequiresPhoto()) {
            photoButton.setVisibility(View.VISIBLE);
            photoButton.setOnClickListener(new ClickHandler(this, 9, value));
        } else {
            photoButton.setVisibility(View.GONE);
            photoButton.setOnClickListener(null);
        }
        // Media without a path are skipped: a value with two media, one of them pathless, shows
        // one thumbnail.
        List<String> paths = new ArrayList<>();
        for (RealmMedia media : value.getMediaList()) {
            if (media.getPath() != null) {
                paths.add(media.getPath());
            }
        }
        // A recycled row reuses its strip, so the layout manager is set only once per strip view.
        // The adapter is replaced on every bind, and an empty path list hides the strip.
        if (photoStrip.getLayoutManager() == null) {
            photoStrip.setLayoutManager(new LinearLayoutManager(photoStrip.getContext(), RecyclerView.HORIZONTAL, false));
        }
        photoStrip.setVisibility(paths.isEmpty() ? View.GONE : View.VISIBLE);
        photoStrip.setAdapter(new PhotoStripAdapter(paths));
    }

    /**
     * Thumbnails of the value's photo files.
     */
    private static final class PhotoStripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> paths;

        PhotoStripAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Thumbnails are 64 dp square with a 4 dp end margin, converted to pixels by screen
            // density: at density 2.0 that is 128 px with an 8 px margin.
            int size = Math.round(64 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMarginEnd(Math.round(4 * parent.getResources().getDisplayMetrics().density));
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass holds the
            // ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageURI(Uri.fromFile(new File(paths.get(position))));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
