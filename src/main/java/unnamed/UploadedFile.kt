package unnamed

/**
 * A photo ReportPhotoManager.importReportPhoto filed in a report: the id (etag) of its report media
 * and where its copy lies.
 */
class UploadedFile(@JvmField val mediaId: String, @JvmField val url: String)
