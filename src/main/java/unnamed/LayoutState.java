/*
 * Mutable holder for a visible flag, an enabled flag, container and content view groups, and a
 * width and height.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutState
{
  public boolean visible;
  public boolean enabled;
  public ViewGroup container;
  public ViewGroup content;
  public int width;
  public int height;
}
