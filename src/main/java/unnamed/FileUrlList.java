package unnamed; public interface FileUrlList {}
