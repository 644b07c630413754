package unnamed; public interface FileClickCallback {}
