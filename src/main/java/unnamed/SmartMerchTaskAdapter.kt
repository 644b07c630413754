package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.R
import com.fendavio.app.nextgen.ui.ReportSmartMerchTasksFragment
import com.fendavio.realm.dbmodel.Report
import com.fendavio.realm.dbmodel.SmartMerchTask
import com.google.android.material.button.MaterialButton

/**
 * The rows of ReportSmartMerchTasksFragment: one per SmartMerch task of the report, with its
 * scene, name, description, the number of photos taken for it and a button that opens the
 * SmartMerch camera on the task's photo directory (enabled while the report can be worked on).
 */
class SmartMerchTaskAdapter(
    private val report: Report,
    private val fragment: ReportSmartMerchTasksFragment,
    private val editable: Boolean
) : RecyclerView.Adapter<SmartMerchTaskAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val scene: TextView = view.findViewById(R.id.scene_name)!!
        val title: TextView = view.findViewById(R.id.task_name)!!
        val description: TextView = view.findViewById(R.id.task_description)!!
        val photos: TextView = view.findViewById(R.id.photo_count)!!
        val camera: MaterialButton = view.findViewById(R.id.take_photos)!!
    }

    override fun getItemCount(): Int = report.smartMerchTasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.smart_merch_task_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task: SmartMerchTask = report.smartMerchTasks[position]!!
        holder.scene.text = task.sceneName
        holder.title.text = task.taskName
        holder.description.text = task.taskDescription
        holder.description.visibility = if (task.taskDescription.isBlank()) View.GONE else View.VISIBLE
        val count = fragment.vm.taskDirectory(task).listFiles()?.size ?: 0
        holder.photos.text = holder.itemView.context.getString(R.string.smart_merch_photo_count, count)
        holder.camera.isEnabled = editable
        holder.camera.setOnClickListener { fragment.openCamera(task) }
    }
}
