package unnamed; public interface HotlineItemsSource {}
