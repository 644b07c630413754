/*
 * EventBus subscriber that acts when an update is selected. It resolves the APK's target path
 * through the fragment's update repository and wraps that file in a FileProvider content URI. It
 * then starts an ACTION_VIEW activity for the APK MIME type, with read and write grants on the
 * URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.activity.UpdatePendingFragment;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public final class UpdateInstaller {
	
	public final UpdatePendingFragment fragment;
	
	public UpdateInstaller (final UpdatePendingFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	
	@Subscribe
	public void handleUpdateSelect (UpdateSelectEvent evt) {
		ApkFile apk = evt.apk;
		UpdateService updateRepository = fragment.updateRepository;
		// getClass() makes a null repository fail here with NullPointerException.
		updateRepository.getClass();
		Context appContext = FendavioApplication.appContext;
		
		Context context = FendavioApplication.getInstance().getApplicationContext();
		String targetFile = updateRepository.targetPath(apk);
		Context ctx = context.getApplicationContext();
		// The authority is the package name plus .fileprovider. It must match a FileProvider
		// declared for this app, or getUriForFile throws IllegalArgumentException.
		String authorty = ctx.getPackageName() + ".fileprovider";
		
		Uri u = FileProvider.getUriForFile(context, authorty, new File(targetFile));
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
		// Started from the application context, so a new task is required
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.setDataAndType(u, "application/vnd.android.package-archive");
		
		context.grantUriPermission(context.getApplicationContext().getPackageName(), u, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		
		FendavioApplication.getInstance().startActivity(intent);
		
		
		
	}
	
	
}
