package unnamed; public interface ReportSender {}
